package br.ind.siam.utils;

import br.ind.siam.exceptions.SiamException;
import br.ind.siam.model.IIdentifiable;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class PojoClonerLazzy {

	public static final <T extends IIdentifiable> List<T> cloneList(List<?> src, Class<T> clazzDest) {
		try {
			if(src == null) {
				return null;
			}
			List<T> dest = new ArrayList<T>(); 
			if(src.size() == 0) {
				return dest;
			}
			for(Object o : src) {
				Class<?> clazzSrc = o.getClass();
				T t = clazzDest.getConstructor().newInstance();
				cloneObject(o, clazzSrc, t, clazzDest);
				dest.add(t);
			}
			return dest;
		} catch(Exception e) {
			throw SiamException.siamException(e);
		}
	}
	
	private static <T extends IIdentifiable> T cloneObject(Object o, Class<?> clazzO, T clone, Class<?> clazzClone) {
		return cloneObject(o, clazzO, clone, clazzClone, new IdentityHashMap<Object, Object>());
	}

	private static <T extends IIdentifiable> T cloneObject(Object o, Class<?> clazzO, T clone, Class<?> clazzClone, Map<Object, Object> clones) {
		try {
			clones.put(o, clone);
			Method[] methodsO = clazzO.getMethods();
			Method[] methodsClone = clazzClone.getMethods();
			for(Method m : methodsO) {
				if(!m.getName().startsWith("get")) {
					continue;
				}
				if(m.getReturnType().getName().equals("org.hibernate.proxy.LazyInitializer")) {
					continue;
				}
				if(Modifier.isNative(m.getModifiers())||  Modifier.isStatic(m.getModifiers())) {
					continue;
				}
				Method setter = getSetter(methodsClone, m);
				if(IIdentifiable.class.isAssignableFrom(m.getReturnType())) {
					IIdentifiable value = (IIdentifiable) m.invoke(o);
					if(value == null) {
						setter.invoke(clone, value);
					} else {
						IIdentifiable newValue = (IIdentifiable) clones.get(value);
						if(newValue == null) {
							Class<?> parameterTypes = setter.getParameterTypes()[0];
							newValue = (IIdentifiable) parameterTypes.getConstructor().newInstance();
							cloneObject(value, m.getReturnType(), newValue, parameterTypes, clones);
						}
						setter.invoke(clone, newValue);
					}
				} else {
					setter.invoke(clone, m.invoke(o));
				}
			}
			return clone;
		} catch(Exception e) {
			throw SiamException.siamException(e);
		}
	}

	public static <T extends IIdentifiable> T cloneObject(Object o, Class<T> clazzClone) {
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
	
	private static Method getSetter(Method[] methods, Method m) {
		String setterMethodName = m.getName().replaceFirst("g", "s");
		for(Method setterMethod : methods) {
			if(setterMethod.getName().equals(setterMethodName)) {
				return setterMethod;
			}
		}
		return null;
	}
	
	private PojoClonerLazzy() {
		
	}
}
