/*
 * Reservation states, each with a display description and an int value; the values run 0 to 4 in
 * declaration order, and no method maps a value back to a constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumEstadoReservaPojo
{
    RESERVADO("Reservado", 0),
    PENDENTE_APROVACAO("Pendente de aprovação", 1),
    CANCELADO("Cancelado", 2),
    FINALIZADO_PENDENTE_PAGAMENTO("Finalizado e pendente de pagamento", 3),
    FINALIZADO("Finalizado", 4),
    /**
     * Integer.MAX_VALUE keeps this value clear of the 0–4 range used by the other constants.
     */
    OCULTO("Estado desconhecido", Integer.MAX_VALUE);

    private final String description;

    private final int value;

    private EnumEstadoReservaPojo(final String description, final int value)
    {
        this.description = description;
        this.value = value;
    }

    public final String getDescription()
    {
        return description;
    }

    public final int getValue()
    {
        return value;
    }
}
