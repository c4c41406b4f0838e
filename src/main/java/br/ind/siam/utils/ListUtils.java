/*
 * Null-tolerant helpers for lists and string arrays: emptiness and size checks that accept null,
 * comparisons, joining and splitting strings, filtering nulls, and a one-way list difference. Most
 * methods treat a null list as empty, but contains, notNull, notNulls and the three-argument
 * toString iterate their argument directly and need it non-null.
 */
package br.ind.siam.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ListUtils
{
	/**
	 * Linear equals scan; the array and its elements must be non-null.
	 */
	public static final boolean contains(String[] strings, String string)
	{
		for (String s : strings)
		{
			if (s.equals(string))
				return true;
		}
		
		return false;
	}
	/**
	 * Returns the items of listDiff that are absent from list, e.g. list [1,2] and listDiff [2,3]:
	 * copy [1,2], remove [2,3] gives [1], add gives [1,2,3], remove [1,2] gives [3]. A null list
	 * returns a copy of listDiff; a null listDiff returns an empty list.
	 */
	public static <T> List<T> diff(List<T> list, List<T> listDiff)
	{
		if (list == null && listDiff == null)
			return new ArrayList<>();
		
		List<T> listRet = list == null ? new ArrayList<>() : new ArrayList<>(list);
		
		if (listDiff != null)
		{
			listRet.removeAll(listDiff);
			listRet.addAll(listDiff);
		}
		
		if (list != null)
			listRet.removeAll(list);
		
		return listRet;
	}
	public static final boolean empty(List<?> list)
	{
		return list == null || list.isEmpty();
	}
	/**
	 * Two nulls are equal; lists are compared element by element in order through their arrays,
	 * other objects through equals.
	 */
	public static final boolean equals(Object a, Object b)
	{
		if (a != null && b == null)
			return false;
		else if (a == null && b != null)
			return false;
		else if (a == null && b == null)
			return true;
			
		if (a instanceof List<?>)
			return Arrays.equals(((List<?>)a).toArray(), ((List<?>)b).toArray());
		else
			return a.equals(b);
	}
	public static final <T> T first(List<T> list)
	{
		return empty(list) ? null : list.iterator().next();
	}
	public static final String join(List<String> listString, char delimitador)
	{
		return join(listString, String.valueOf(delimitador));
	}
	/**
	 * A null list gives null and an empty list gives ""; the delimiter goes only between items.
	 */
	public static final String join(List<String> listString, String delimitador)
	{
		if (listString == null)
			return null;
		
		StringBuilder builder = new StringBuilder();
		
		for (int i = 0, size = listString.size(); i < size; i++)
		{
			builder.append(listString.get(i));
			
			if (i < size - 1)
				builder.append(delimitador);
		}
		
		return builder.toString();
	}
	public static final boolean notEmpty(Collection<?> lista)
	{
		return lista != null && !lista.isEmpty();
	}
	/**
	 * Returns the first non-null item, or null when there is none.
	 */
	public static final <T> T notNull(List<T> list)
	{
		for (T item : list)
		{
			if (item != null)
				return item;
		}
		
		return null;
	}
	public static final <T> List<T> notNulls(List<T> list)
	{
		List<T> listRet = new ArrayList<>();
		
		for (T item : list)
		{
			if (item != null)
				listRet.add(item);
		}
		
		return listRet;
	}
	@SafeVarargs
	public static final <T> List<T> notNulls(T...itens)
	{
		return notNulls(Arrays.asList(itens));
	}
	public static final <T> List<T> nullSafe(List<T> list)
	{
		return list == null ? new ArrayList<>() : list;
	}
	public static final int size(List<?> list)
	{
		return empty(list) ? 0 : list.size();
	}
	/**
	 * Each piece is trimmed, e.g. "a, b ,c" split on "," gives [a, b, c]; null or empty input
	 * gives an empty list.
	 */
	public static final List<String> split(String string, String regex)
	{
		List<String> list = new ArrayList<>();
		
		if (!StringUtils.empty(string))
		{
			String[] strings = string.split(regex);
			
			for (String str : strings)
				list.add(str.trim());
		}
		
		return list;
	}
	public static final List<Integer> splitParseInt(String string, String regex)
	{
		List<Integer> list = new ArrayList<>();
		
		if (!StringUtils.empty(string))
		{
			String[] strings = string.split(regex);
			
			for (String str : strings)
				list.add(NumberUtils.parseInt(str.trim()));
		}
		
		return list;
	}
	/**
	 * True when the string starts with any prefix; a null string gives false.
	 */
	public static final boolean startsWith(String string, String[] prefixs)
	{
		if (string != null)
		{
			for (String pref : prefixs)
			{
				if (string.startsWith(pref))
					return true;
			}
		}
		return false;
	}
	public static final boolean startsWith(String[] strings, String string)
	{
		if (strings != null)
		{
			for (String str : strings)
			{
				if (str.startsWith(string))
					return true;
			}
		}
		
		return false;
	}
	/**
	 * Null or empty lists give ""; items are joined with the delimiter using their toString.
	 */
	public static final String toString(List<?> list, String delimitador)
	{
		StringBuilder builder = new StringBuilder();
		
		if (!empty(list))
		{
			builder.append(list.get(0));
			
			for (int i = 1; i < list.size(); i++)
				builder.append(delimitador).append(list.get(i));
		}
		
		return builder.toString();
	}
	/**
	 * Wraps every item, e.g. "<", [1,2], ">" gives "<1><2>".
	 */
	public static final String toString(String prefixo, List<?> list, String sufixo)
	{
		StringBuilder builder = new StringBuilder();
		
		for (int i = 0; i < list.size(); i++)
			builder.append(prefixo).append(list.get(i)).append(sufixo);

		return builder.toString();
	}
	
	private ListUtils() {}
}
