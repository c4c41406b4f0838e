package br.ind.siam.utils;

import br.ind.siam.exceptions.SiamException;

import java.security.MessageDigest;

public final class Md5Utils {
	private static final String ALGORITHM = "MD5";
	private static final String PSEUDO_PROTOCOL = "md5://";

	public static final byte[] encode(byte[] b) {
		if (b == null) {
			return null;
		}
		try {
			MessageDigest m = MessageDigest.getInstance(ALGORITHM);
			m.update(b);
			return m.digest();
		} catch (Exception e) {
			throw SiamException.siamException(e);
		}
	}
	
	public static final String encode(String senha) {
		if(senha == null) {
			return null;
		}
	    try {
			MessageDigest m = MessageDigest.getInstance(ALGORITHM);
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// across platforms.
			m.update(senha.getBytes());
			byte[] h = m.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0, max = h.length; i < max; i++) {
	            // Adding 0x100 forces three hex digits and dropping the first leaves two
	            // zero-padded ones: byte 0x0A gives 266, then "10a", then "0a".
	            sb.append(Integer.toString((h[i] & 0xff) + 0x100, 16).substring(1));
	        }
			return sb.toString();
		} catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static final String encodeIfNotEncoded(String senha) {
		if(senha == null) {
			return null;
		}
		// Prefixed input is returned untouched, so repeated calls never hash twice.
		if(senha.startsWith(PSEUDO_PROTOCOL)) {
			return senha;
		}
		return PSEUDO_PROTOCOL + encode(senha);
	}
	
	public static final String fix(String senha) {
		if(senha == null) {
			return null;
		}
		if(senha.startsWith(PSEUDO_PROTOCOL)) {
			return removePseudoProtocol(senha, "");
		}
		return senha;
	}
	
	/**
	 * replaceFirst reads the prefix as a regex, which it holds no metacharacters for, and callers
	 * check startsWith first, so the leading prefix is the one removed.
	 */
	private static final String removePseudoProtocol(String senha, String replacement) {
		return senha.replaceFirst(PSEUDO_PROTOCOL, replacement);
	}

	private Md5Utils() {
		
	}
}
