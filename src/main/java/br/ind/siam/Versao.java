/*
 * Parses dotted version strings into numeric parts and compares them part by part. The named
 * constants cover the known releases. equals pads missing parts with 0, while greaterOrEquals and
 * lowerOrEquals pad them with Integer.MIN_VALUE. A version with no parsed parts passes both bound
 * checks against any argument.
 */
package br.ind.siam;

import br.ind.siam.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public final class Versao
{
	public static final Versao _0_0_24 = new Versao("0.0.24");
	public static final Versao _0_0_25 = new Versao("0.0.25");
	public static final Versao _0_0_26 = new Versao("0.0.26");
	public static final Versao _0_0_27 = new Versao("0.0.27");
	public static final Versao _0_0_28 = new Versao("0.0.28");
	public static final Versao _0_0_29 = new Versao("0.0.29");
	public static final Versao _0_0_30 = new Versao("0.0.30");
	public static final Versao _0_0_31 = new Versao("0.0.31");
	public static final Versao _0_0_32 = new Versao("0.0.32");
	public static final Versao _0_0_33 = new Versao("0.0.33");
	public static final Versao _0_0_34 = new Versao("0.0.34");
	public static final Versao _0_0_35 = new Versao("0.0.35");
	public static final Versao _0_0_36 = new Versao("0.0.36");
	public static final Versao _0_0_37 = new Versao("0.0.37");
	public static final Versao _0_0_38 = new Versao("0.0.38");
	public static final Versao _0_0_39 = new Versao("0.0.39");
	public static final Versao _0_0_40 = new Versao("0.0.40");
	public static final Versao _0_0_41 = new Versao("0.0.41");
	public static final Versao _0_0_42 = new Versao("0.0.42");
	public static final Versao _0_0_43 = new Versao("0.0.43");
	public static final Versao _0_0_44 = new Versao("0.0.44");
	public static final Versao _0_0_45 = new Versao("0.0.45");
	public static final Versao _0_0_46 = new Versao("0.0.46");
	public static final Versao _0_0_47 = new Versao("0.0.47");
	public static final Versao _0_0_48 = new Versao("0.0.48");
	public static final Versao _0_0_49 = new Versao("0.0.49");
	public static final Versao _0_0_50 = new Versao("0.0.50");
	public static final Versao _0_0_51 = new Versao("0.0.51");
	public static final Versao _0_0_52 = new Versao("0.0.52");
	public static final Versao _0_0_53 = new Versao("0.0.53");
	public static final Versao _0_0_54 = new Versao("0.0.54");
	public static final Versao _0_0_55 = new Versao("0.0.55");
	public static final Versao _0_0_56 = new Versao("0.0.56");
	
	/**
	 * Because this is null, new Versao(INDEFINIDA) has empty parts, so it satisfies
	 * greaterOrEquals and lowerOrEquals for any bound.
	 */
	public static final String INDEFINIDA = null;
	
	private final String version;
	/**
	 * Holds the leading numeric elements of version. It may be empty but is never null.
	 */
	private final Integer[] parts;
	
	public Versao(final String version)
	{
		this.version = version;
		if (version != null)
		{
			// Splits on dots and hyphens and parses elements until the first one for which
			// NumberUtils.parseInt yields null. "1.2.3-beta" gives [1,2,3]. "1.2-rc-4" gives
			// [1,2], with the 4 ignored.
			final String[] elements = version.split("\\.|-");
			final List<Integer> parts = new ArrayList<>();
			
			Integer part;
			for (String element : elements)
			{
				part = NumberUtils.parseInt(element, null);
				if (part == null) break;
				parts.add(part);
			}
			this.parts = parts.toArray(new Integer[0]);
		}
		else
		{
			this.parts = new Integer[0];
		}
	}
	
	/**
	 * This takes a Versao, so it overloads Object.equals rather than overriding it; hash
	 * collections still compare by identity. Missing parts count as 0, so "1.2" equals "1.2.0".
	 */
	public final boolean equals(final Versao versao)
	{
		final int partsLength = this.parts.length;
		final int partsMaxLength = Math.max(partsLength, versao.parts.length);
		
		Integer part;
		Integer versaoPart;
		
		for (int index = 0; index < partsMaxLength; index++)
		{
			part = index < partsLength ? this.parts[index] : 0;
			versaoPart = index < versao.parts.length ? versao.parts[index] : 0;
			
			if (part.intValue() != versaoPart.intValue()) return false;
		}
		
		return true;
	}
	
	public final String getVersion()
	{
		return this.version;
	}
	
	public final boolean greaterOrEquals(final Versao versao)
	{
		final int partsLength = this.parts.length;
		
		// A receiver with empty parts, from null or a non-numeric start, returns true whatever the
		// argument is.
		if (partsLength == 0) return true;
		
		final int partsMaxLength = Math.max(partsLength, versao.parts.length);
		
		Integer part;
		Integer versaoPart;
		
		for (int index = 0; index < partsMaxLength; index++)
		{
			// Missing parts count as MIN_VALUE, so the longer version ranks higher. "1.2.1" >=
			// "1.2" is true. Unlike equals, "1.2" >= "1.2.0" is false.
			part = index < partsLength ? this.parts[index] : Integer.MIN_VALUE;
			versaoPart = index < versao.parts.length ? versao.parts[index] : Integer.MIN_VALUE;
			
			if (part.intValue() > versaoPart.intValue()) return true;
			if (part.intValue() < versaoPart.intValue()) return false;
		}
		
		return true;
	}
	
	public final boolean lowerOrEquals(final Versao versao)
	{
		final int partsLength = this.parts.length;
		
		// Same empty-parts rule as greaterOrEquals, so an undefined version is also lower-or-equal
		// to anything.
		if (partsLength == 0) return true;
		
		final int partsMaxLength = Math.max(partsLength, versao.parts.length);
		
		Integer part;
		Integer versaoPart;
		
		for (int index = 0; index < partsMaxLength; index++)
		{
			// Missing parts count as MIN_VALUE, so the longer version counts as higher. "1.2" <=
			// "1.2.1" is true, while "1.2.1" <= "1.2" is false.
			part = index < partsLength ? this.parts[index] : Integer.MIN_VALUE;
			versaoPart = index < versao.parts.length ? versao.parts[index] : Integer.MIN_VALUE;
			
			if (part.intValue() < versaoPart.intValue()) return true;
			if (part.intValue() > versaoPart.intValue()) return false;
		}
		
		return true;
	}
	
	@Override
	public final String toString()
	{
		// Returns the original text, including any suffix that parsing ignored, or null for an
		// undefined version.
		return this.version;
	}
}
