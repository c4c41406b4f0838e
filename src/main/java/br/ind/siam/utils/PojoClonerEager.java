/*
 * Copies field values by reflection into a new instance of a destination class, pairing fields by
 * name level by level up both class hierarchies. Fields of IIdentifiable type are cloned
 * recursively into fresh destination-typed instances, and other fields are assigned by reference.
 * An identity map shared within one top-level clone makes repeated or cyclic references resolve to
 * a single clone. Reflection failures are rethrown through SiamException.siamException.
 */
package br.ind.siam.utils;

import br.ind.siam.exceptions.SiamException;
import br.ind.siam.model.IIdentifiable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class PojoClonerEager {

	public static final <T extends IIdentifiable> List<T> cloneList(List<?> src, Class<T> clazzDest) {
		try {
			if(src == null) {
				return null;
			}
			List<T> dest = new ArrayList<T>(); 
			if(src.size() == 0) {
				return dest;
			}
			Class<?> clazzSrc = src.get(0).getClass();
			for(Object o : src) {
				T t = clazzDest.getConstructor().newInstance();
				// Each element is walked from its own runtime class and gets its own identity map,
				// so objects shared between elements become separate clones.
				cloneObject(o, o.getClass(), t, clazzDest);
				dest.add(t);
			}
			return dest;
		} catch(Exception e) {
			throw SiamException.siamException(e);
		}
	}
	
	private static <T> T cloneObject(Object o, Class<?> clazzO, T clone, Class<?> clazzClone) {
		return cloneObject(o, clazzO, clone, clazzClone, new IdentityHashMap<Object, Object>());
	}

	private static <T> T cloneObject(Object o, Class<?> clazzO, T clone, Class<?> clazzClone, Map<Object, Object> clones) {
		try {
			// Registering the clone before visiting fields lets a cycle back to o reuse this clone
			// instead of recursing forever.
			clones.put(o, clone);
			Field[] fs = clazzO.getDeclaredFields();
			for(Field f : fs) {
				if(Modifier.isTransient(f.getModifiers()) || Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				// A source field with no same-named field at the matching destination level throws
				// NoSuchFieldException.
				Field cloneField = clazzClone.getDeclaredField(f.getName());
				cloneField.setAccessible(true);
				if(IIdentifiable.class.isAssignableFrom(f.getType())) {
					Object fieldValue = f.get(o);
					if(fieldValue == null) {
						cloneField.set(clone, fieldValue);
					} else {
						Object cloneFieldValue = clones.get(fieldValue);
						if(cloneFieldValue == null) {
							// The nested clone is built from the destination field's declared
							// type, which needs a public no-argument constructor.
							cloneFieldValue = cloneField.getType().getConstructor().newInstance();
							cloneObject(fieldValue, f.getType(), cloneFieldValue, cloneField.getType(), clones);
						}
						cloneField.set(clone, cloneFieldValue);
					}
				} else {
					cloneField.set(clone, f.get(o));
				}
			}
			Class<?> superClazzO = clazzO.getSuperclass();
			if(superClazzO != null) {
				// Recurses into the superclass so inherited fields are copied, which requires the
				// destination hierarchy to line up level by level.
				return cloneObject(o, superClazzO, clone, clazzClone.getSuperclass(), clones);
			} else {
				return clone;
			}
		} catch(Exception e) {
			throw SiamException.siamException(e);
		}
	}

	public static <T> T cloneObject(Object o, Class<T> clazzClone) {
		try {
			if(o == null) {
				return null;
			}
			T clone = clazzClone.getConstructor().newInstance();
			return cloneObject(o, o.getClass(), clone, clone.getClass());
		} catch(Exception e) {
			throw SiamException.siamException(e);
		}
	}
	
	private PojoClonerEager() {
		
	}
}
