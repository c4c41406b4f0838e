/*
 * Reflection helpers for reading and writing fields, invoking methods by name and creating objects
 * from class names. Field discovery walks the superclass chain and skips static and transient
 * fields, and name lookup, copying, toString and sorting all build on it. Object creation accepts
 * either a public no-argument constructor or one taking two Boolean values, and the DAO helpers
 * derive a class name from an entity type before creating it. Most failures are rethrown through
 * ExceptionUtils.runtimeException, while the overloads that take a default value, or that return
 * null for a missing field, swallow them instead.
 */
package br.ind.siam.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class IntrospectionUtils {
	
	/**
	 * Calls a public static method with no parameters, since invoke gets a null target; a missing
	 * method, an instance method or an exception inside it all yield defaultValue.
	 */
	public static Object callMethod(final Class<? extends Object> clasz, final String methodName, final Object defaultValue) {
		try {
			return clasz.getMethod(methodName).invoke(null);
		}catch (Exception e) {
			return defaultValue;
		}
	}
	
	public static Object callMethod(final Class<? extends Object> clasz, final String methodName, final Object object, final Object defaultValue) {
		try {
			// The parameter type is the argument's exact runtime class, so a method declared with
			// a supertype or interface parameter is not found and defaultValue is returned; a null
			// argument also ends in defaultValue.
			return clasz.getMethod(methodName, new Class<?>[]{object.getClass()}).invoke(null, object);
		}catch (Exception e) {
			return defaultValue;
		}
	}
	
	public static Object callMethod(final Object clasz, final String methodName, final byte[] param1, final byte[] param2, final byte[] param3) {
		Class<byte[]> type = byte[].class;
		try {
			return clasz.getClass().getMethod(methodName, new Class<?>[]{type, type, type}).invoke(clasz, param1, param2, param3);
		}catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	/**
	 * Unlike the public callMethod overloads, these let every reflection exception propagate,
	 * which tryCallMethodWithException relies on to catch NoSuchMethodException.
	 */
	private static Object callMethodWithException(final Object clasz, final String methodName, final Object object, final Class<?> clasz1) throws Exception {
		return clasz.getClass().getMethod(methodName, new Class<?>[]{clasz1}).invoke(clasz, object);
	}
	
	private static Object callMethodWithException(final Object clasz, final String methodName, final Object object1, final Class<?> clasz1, final Object object2, final Class<?> clasz2) throws Exception {
		return clasz.getClass().getMethod(methodName, new Class<?>[]{clasz1, clasz2}).invoke(clasz, object1, object2);
	}
	
	public static void copyValue(final Field field, final Object from, final Object to){
		// The same Field is applied to both objects, so both must be instances of the class
		// declaring it, or the wrapped IllegalArgumentException is thrown.
		IntrospectionUtils.setValue(field, to, IntrospectionUtils.getValue(field, from));
	}
	
	public static void copyValues(final Object from, final Object to, final String...fieldsNames){
		if(fieldsNames == null)
			return;
		
		for(String fieldName : fieldsNames){
			// The field is looked up by name separately in each object, so source and target may
			// be different classes; a name missing from either makes the null Field fail inside
			// getValue or setValue, which rethrow the wrapped exception.
			IntrospectionUtils.setValue(IntrospectionUtils.getField(fieldName, to), to, IntrospectionUtils.getValue(IntrospectionUtils.getField(fieldName, from), from));
		}
	}

	public static boolean extendsFrom(final Class<?> clasz, final Class<?> superClasz){
		try{
			// asSubclass succeeds whenever superClasz is assignable from clasz, so this is also
			// true for the same class and for an implemented interface.
			clasz.asSubclass(superClasz);
			return true;
		}catch(ClassCastException e){
			return false;
		}
	}
	
	public static boolean extendsFrom(final Type type, final Class<?> superClasz){
		// Tests the first type argument, so for List<Foo> it checks Foo.
		return IntrospectionUtils.extendsFrom(IntrospectionUtils.getGenericClass(type), superClasz);
	}
	
	/**
	 * Only the object's own class is searched, not its superclasses, and static fields can match;
	 * null when no field has the name.
	 */
	public static Field getDeclaredField(final String fieldName, final Object object){
		final Field[] declaredFields = object.getClass().getDeclaredFields();
		for(int i=0; i<declaredFields.length; i++){
			final Field field = declaredFields[i];
			if(field.getName().equals(fieldName))
				return field;
		}
		return null;
	}
	
	public static Object getDeclaredValue(final String field, final Object object){
		Field declaredField = IntrospectionUtils.getDeclaredField(field, object);
		return declaredField == null ? null : IntrospectionUtils.getValue(declaredField, object);
	}
	
	public static Object getDeclaredValue(final String field1, final String field2, final Object object){
		Object getValue = getDeclaredValue(field1, object);
		// The first non-null value wins; a missing field and a field holding null are treated
		// alike, so both fall through to field2.
		return getValue == null ? getDeclaredValue(field2, object) : getValue;
	}
	
	public static Object getDeclaredValue(final String field1, final String field2, final String field3, final Object object){
		Object getValue = getDeclaredValue(field1, object);
		return getValue == null ? getDeclaredValue(field2, field3, object) : getValue;
	}
	
	public static Field getField(final String fieldName, final Object object){
		// Uses getFields, so inherited fields are found but static and transient ones are not;
		// with a duplicated name the ancestor's field is listed first and is returned.
		for(Field field : IntrospectionUtils.getFields(object.getClass())){
			if(field.getName().equals(fieldName))
				return field;
		}
		return null;
	}
	
	public static List<Field> getFields(final Class<?> clasz){
		return IntrospectionUtils.getFields(clasz, new String[0]);
	}
	
	public static List<Field> getFields(final Class<?> clasz, final String[] exludeFieldsNames){
		try{
			List<Field> result = new ArrayList<Field>();
			Field fields[] = clasz.getDeclaredFields();
			for (int i=0; i<fields.length;i++){
				Field field = fields[i];
				if(Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || ArrayUtils.contains(exludeFieldsNames, field.getName()))
					continue;
				
				result.add(field);
			}
			final Class<?> superClass = clasz.getSuperclass();
			if(superClass != null){
				// Superclass fields are inserted at the front, so the list runs from the topmost
				// ancestor down to clasz, and the exclusions apply at every level.
				result.addAll(0, IntrospectionUtils.getFields(superClass, exludeFieldsNames));
			}
			return result;
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	private static Class<?> getGenericClass(final Type type){
		// Expects a ParameterizedType whose first argument is a plain Class, such as Foo in
		// List<Foo>; a raw type or a wildcard argument throws ClassCastException.
		return (Class<?>) ((ParameterizedType)type).getActualTypeArguments()[0];
	}
	
	public static Object getValue(final Field field, final Object object){
		try{
			// setAccessible lets private fields be read; access or type errors are wrapped into a
			// runtime exception.
			field.setAccessible(true);
			return field.get(object);
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static Object getValue(final String fieldName, final Object object){
		Field field = IntrospectionUtils.getField(fieldName, object);
		return field == null ? null : IntrospectionUtils.getValue(field, object);
	}
	
	public static Object getValue(final String field1, final String field2, final Object object){
		Object getValue = getValue(field1, object);
		return getValue == null ? getValue(field2, object) : getValue;
	}

	private static Integer getValueAsInteger(final Field field, final Object object){
		try{
			field.setAccessible(true);
			// A primitive field is read with getInt, which also widens byte, short and char; a
			// boxed field is cast, so a Long field throws the wrapped ClassCastException.
			return field.getType().isPrimitive() ? Integer.valueOf(field.getInt(object)) : (Integer) field.get(object);
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	public static Integer getValueAsInteger(final Object object, final String fieldName){
		Field field = IntrospectionUtils.getField(fieldName, object);
		// Returns null both for a missing field and for a null Integer value.
		return field == null ? null : IntrospectionUtils.getValueAsInteger(field, object);
	}
	
	public static <T> List<T> getValues(final Class<?> clasz, final int fieldModifiers, final Class<T> fieldType) {
		try {
			final List<T> valuesList = new ArrayList<T>();
			for (final Field field : clasz.getDeclaredFields()) {
				// fieldModifiers is matched as a bitmask where any shared bit is enough, so
				// PUBLIC|STATIC also accepts a field that is only public; the type must equal
				// fieldType exactly, excluding subclasses.
				if ((field.getModifiers() & fieldModifiers) != 0 && field.getType().equals(fieldType)) {
					@SuppressWarnings("unchecked")
					final T value = (T) field.get(null);
					valuesList.add(value);
				}
			}
			return valuesList;
		} catch (final Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}	
	}
	
	public static Object[] newArrayForField(final Field field, final int size){
		// Matches the tail of an array's binary name: for a Long[] field the name is
		// "[Ljava.lang.Long;", which ends with "java.lang.Long;", giving new Long[size]; a field
		// type outside the listed types reaches the IllegalAccessError.
		if(field.getType().getName().endsWith(Map.class.getName()+";"))
			return new Map[size];
		if(field.getType().getName().endsWith(Long.class.getName()+";"))
			return new Long[size];
		if(field.getType().getName().endsWith(Integer.class.getName()+";"))
			return new Integer[size];
		if(field.getType().getName().endsWith(Double.class.getName()+";"))
			return new Double[size];
		if(field.getType().getName().endsWith(Float.class.getName()+";"))
			return new Float[size];
		if(field.getType().getName().endsWith(String.class.getName()+";"))
			return new String[size];
		if(field.getType().getName().endsWith(Boolean.class.getName()+";"))
			return new Boolean[size];
		throw new IllegalAccessError("introspectionutils non implemented!!!");
	}
	
	public static Class<?> newClass(final String clasz){
		try{
			return Class.forName(clasz);
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	// builds the DAO class name from the base package, the entity's last package segment (skipped when "entity") and the suffix
	public static Object newDaoObject(final Class<?> objType, final String baseDaoPckg, final String daoSufix, final boolean isFilter){
		// For com.x.entity.Foo with base "com.x.dao" and suffix "Dao" the name is
		// com.x.dao.FooDao; for com.x.model.Foo it is com.x.dao.model.FooDao. The created object
		// gets false and isFilter as its two Boolean constructor arguments.
		String finalPckg = StringUtils.lastPart(objType.getPackage().getName(), "\\.");
		return IntrospectionUtils.newObject(baseDaoPckg + (finalPckg.equals("entity") ? "" : "." + finalPckg) + 
				"." + objType.getSimpleName() + daoSufix, false, isFilter);
	}
	
	public static Object newDaoObject(final Type type, final String daoPckg, final String daoSufix, final boolean isFilter){
		Class<?> genericClass = IntrospectionUtils.getGenericClass(type);
		String finalPckg = genericClass.getPackage().getName();
		// Here the whole package is tested with endsWith, so a package such as com.x.myentity also
		// drops its last segment, while the Class overload compares the segment exactly.
		finalPckg = finalPckg.endsWith("entity") ? "" : StringUtils.lastPart(finalPckg, "\\.") + ".";
		return IntrospectionUtils.newObject(daoPckg + "." + finalPckg + genericClass.getSimpleName() + daoSufix, false, isFilter);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T newObject(final Class<?> clasz){
		try{
			// Only a public no-argument constructor qualifies, and the cast to T is unchecked, so
			// a wrong T fails later at the caller's assignment.
			Constructor<?> constructor = clasz.getConstructor();
	        return (T) constructor.newInstance();
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static Object newObject(final Class<?> clasz, final boolean asc, final boolean asRowSelector){
		try{
			// The constructor must declare boxed Boolean parameters; one taking primitive boolean
			// is not found and the lookup error is wrapped.
			Constructor<?> constructor = clasz.getConstructor(new Class[]{Boolean.class, Boolean.class});
	        return constructor.newInstance(new Object[]{asc , asRowSelector});
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static Object newObject(final String clasz){
		try{
			return IntrospectionUtils.newObject(Class.forName(clasz));
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	public static Object newObject(final String clasz, final boolean asc, final boolean asRowSelector){
		try{
			return IntrospectionUtils.newObject(Class.forName(clasz), asc, asRowSelector);
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static Object newObject(final String clasz, final Object defaultValue){
		try{
			// Any failure, an unknown class or a constructor that throws, gives defaultValue
			// instead of an exception.
			return IntrospectionUtils.newObject(Class.forName(clasz));
		}catch (Exception e){
			return defaultValue;
		}
	}
	
	public static Object newObject(final String[] basePackages, final String[] classes, final Object defaultValue){
		// Class names form the outer loop, so every base package is tried for the first name
		// before the next name; the first object created is returned.
		for(String clasz : classes){
			for(String basePackage : basePackages){
				Object newObject = IntrospectionUtils.newObject(basePackage + "." + clasz, null);
				if(newObject != null)
					return newObject;
			}
		}
		return defaultValue;
	}
	
	public static Object newObjectForList(final Type type){
		Class<?> genericClass = IntrospectionUtils.getGenericClass(type);
		return IntrospectionUtils.newObject(genericClass.getName());
	}
	
	public static List<Field> nonStaticDeclaredFields(final Class<?> clasz){
		try{
			List<Field> result = new ArrayList<Field>();
			Field fields[] = clasz.getDeclaredFields();
			for (int i=0; i<fields.length;i++){
				Field field = fields[i];
				// Same filtering as getFields, but only the class's own fields and with no name
				// exclusions.
				if(Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()))
					continue;
				
				result.add(field);
			}
			
			return result;
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static List<String> nonStaticFieldsNamesForClass(final Class<?> clasz, final Class<?> typeFilter, final String[] exludeFieldsNames){
		try{
			List<String> result = new ArrayList<String>();
			Field fields[] 			= clasz.getDeclaredFields();
			String typeFilterName   = typeFilter.getName();
			for (int i=0; i<fields.length;i++){
				Field field = fields[i];
				if(Modifier.isStatic(field.getModifiers()) 		|| Modifier.isTransient(field.getModifiers()) || 
				   ArrayUtils.contains(exludeFieldsNames, 			  field.getName()) 			||
				   ! field.getType().getName().equals(typeFilterName))
					continue;
				
				result.add(field.getName());
			}
			return result;
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static void setValue(final Field field, final Object object, final Object value){
		try{
			field.setAccessible(true);
			field.set(object, value);
		}catch (Exception e){
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	public static void sortByInteger(final List<?> list, final String integerField){
		Collections.sort(list, new Comparator<Object>(){
			@Override
			public int compare(final Object o1, final Object o2) {
				// Sorts the list in place in ascending order; every element needs the field with a
				// non-null value, because a null from getValueAsInteger fails on compareTo.
				return IntrospectionUtils.getValueAsInteger(o1, integerField).compareTo(IntrospectionUtils.getValueAsInteger(o2, integerField));
			}
		});	
	}
	
	public static String toString(final Object object){
		StringBuilder sb = new StringBuilder();
		if(object == null)
			return "null";
		Class<? extends Object> clasz = object.getClass();
		sb.append(clasz.getName() + "[");
		// The length after the opening bracket marks where the pairs start, so a separator is
		// added only once a pair has been written; for two set fields the result reads like
		// com.x.Foo[a=1, b=x], with null fields left out.
		final int sbLenSize = sb.length();
		List<Field> fields = IntrospectionUtils.getFields(clasz);
		for(int i = 0 ; i < fields.size() ; i++){
			Field field = fields.get(i);
			Object value = IntrospectionUtils.getValue(field, object);
			if(value == null)
				continue;
			if(sb.length() > sbLenSize)
				sb.append(", ");
			
			sb.append(field.getName());
			sb.append("=");
			sb.append(value);
		}
		sb.append("]");
		return sb.toString();
	}
	
	public static Object tryCallMethodWithException(final Object clasz, final String methodName, final Object object1, final Class<?> clasz1, final Object object2, final Class<?> clasz2) throws Exception {
		try {
			// Tries the two-argument method first; only when it doesn't exist is the one-argument
			// method called with object1, and every other exception propagates to the caller.
			return IntrospectionUtils.callMethodWithException(clasz, methodName, object1, clasz1, object2, clasz2);
		}catch (NoSuchMethodException e) {
			return IntrospectionUtils.callMethodWithException(clasz, methodName, object1, clasz1);
		}
	}
	
}
