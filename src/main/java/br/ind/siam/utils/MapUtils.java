/*
 * Static helpers for string-keyed maps: lookups across arrays of maps, key-presence checks, a
 * null-aware emptiness test and a builder from alternating key and value arguments.
 */
package br.ind.siam.utils;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {

	public static final Object any(Map<String, Object>[] array, String key) {
		// Reads only the first map, and an empty array gives null.
		return array.length > 0? array[0].get(key) : null;
	}

	public static final boolean contains(Map<String, Object>[] array, String key, Long value) {
		for(Map<String, Object> map : array) {
			Object mapValue = map.get(key);
			if(mapValue == null) {
				continue;
			}
			// Matching uses the stored value's equals, so an Integer 5 in the map does not match a
			// Long 5.
			if(mapValue.equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static final boolean containsAllKeys(Map<?, ?> map, String ... keys) {
		for(String key : keys) {
			if(!map.containsKey(key)) {
				return false;
			}
		}
		return true;
	}
	
	public static final boolean containsSomeKey(Map<?, ?> map, String ... keys) {
		for(String key : keys) {
			if(map.containsKey(key)) {
				return true;
			}
		}
		return false;
	}
	
	public static final boolean notEmpty(Map<?, ?> map) {
		return map != null && map.size() > 0;
	}

	public static final Map<String, Object> newHashMap(Object ... args) {
		Map<String, Object> map = args == null? null : new HashMap<String, Object>();
		if(map == null) {
			return map;
		}
		// Arguments alternate key, value; a null key consumes only itself
		for(int i = 0, max = args.length; i < max; ) {
			// A non-String key throws ClassCastException, and an odd trailing non-null key with no
			// value runs past the end of the array.
			String key = (String)args[i++];
			if(key != null) {
				map.put(key, args[i++]);
			}
		}
		return map;
	}

	private MapUtils() {
		
	}
}
