/*
 * Contract for entities with creation and update dates; the two constants spell the same names as
 * the getter suffixes.
 */
package br.ind.siam.model;

import java.util.Date;

public interface IDates {

    public static final String DateCreate = "DateCreate";
    public static final String DateUpdate = "DateUpdate";

    Date getDateCreate();

    Date getDateUpdate();

    void setDateCreate(Date date);

    void setDateUpdate(Date date);

}
