/*
 * Contract for objects with a readable and writable Integer id.
 */
package br.ind.siam.model;

public interface IIdentifiable {

    Integer getId();

    void setId(Integer id);

}
