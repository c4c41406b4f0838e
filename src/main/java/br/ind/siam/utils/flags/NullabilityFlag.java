/*
 * Immutable wrapper around one boolean, fixed once by the constructor.
 */
package br.ind.siam.utils.flags;

/**
 * Marcador de nulidade intencional.
 */
public final class NullabilityFlag {
  public final boolean isNullable;

  public NullabilityFlag(boolean isNullable) {
	this.isNullable = isNullable;
  }
}
