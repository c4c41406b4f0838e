/*
 * Contract for objects exposing a name; only a getter is required.
 */
package br.ind.siam.model;

public interface INameable {

    public String getName();

}
