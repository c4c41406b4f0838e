/*
 * Declares no field or method of its own, so it holds only the inherited field name and comparison
 * code.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroListPojo extends AFiltroPojo {
}
