package br.ind.siam.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SiamPojoClass
{
    /**
     * Aqui você deve colocar o nome da coluna que corresponde a chave
     * primária da classe sendo referenciada.
     */
    String value();
}
