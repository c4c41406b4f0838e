/*
 * Copies objects between parallel DTO classes by matching field names through reflection,
 * recursing into lists and into annotated nested objects. clone maps each list element through
 * cloneObject, and cloneObject calls back into clone for List fields, so nested structures are
 * rebuilt as instances of the target classes. Reflection failures propagate to the caller as
 * checked exceptions.
 */
package br.ind.siam.utils;

import br.ind.siam.annotations.SiamPojoClass;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class DtoCloner {
    
    /**
     * Returns a new ArrayList in the same order as the source; a null list throws
     * NullPointerException.
     */
    public static final <T> List<T> clone(final List<?> list, final Class<T> clazz) throws Exception {
        final List<T> out = new ArrayList<>();
        for (final Object item : list) {
            out.add(cloneObject(item, clazz));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T cloneObject(final Object in, final Class<T> clazz) throws Exception {
        final T out = clazz.getConstructor().newInstance();
        for (final Field inField : IntrospectionUtils.getFields(in.getClass())) {
            final Field outField = IntrospectionUtils.getDeclaredField(inField.getName(), out);
            // A parameterized List field is rebuilt element by element, using the target field's
            // first type argument as the element class. A raw List field is skipped and keeps the
            // target's default.
            if (inField.getType().equals(List.class)) {
                if (inField.getGenericType() instanceof ParameterizedType) {
                    List<?> inList = (List<?>) IntrospectionUtils.getValue(inField, in);
                    IntrospectionUtils.setValue(outField, out, 
                            clone(inList, (Class<Object>) ((ParameterizedType) outField.getGenericType()).getActualTypeArguments()[0]));
                }
                continue;
            }
            Object value = IntrospectionUtils.getValue(inField, in);
            
            // Enums are mapped by constant name into the target field's enum type; a null value or
            // a name with no match leaves the target field unset.
            if (inField.getType().isEnum()) {
                for (Object enumConstant : outField.getType().getEnumConstants()) {
                    if (value != null && ((Enum<?>) enumConstant).name().equals(((Enum<?>) value).name())) {
                        IntrospectionUtils.setValue(outField, out, enumConstant);
                        break;
                    }
                }
                
                continue;
            }

            // Fields annotated with SiamPojoClass are cloned into the class the annotation names;
            // all other values are assigned as they are, so mutable objects end up shared with the
            // source.
            SiamPojoClass siamPojoClassAnnotation = inField.getAnnotation(SiamPojoClass.class);
            if (siamPojoClassAnnotation == null) {
                IntrospectionUtils.setValue(outField, out, value);
            } else {
                Class<?> pojoClass = Class.forName(siamPojoClassAnnotation.value());
                IntrospectionUtils.setValue(outField, out, cloneObject(value, pojoClass));
            }
        }

        return out;
    }

    private DtoCloner() {}

}
