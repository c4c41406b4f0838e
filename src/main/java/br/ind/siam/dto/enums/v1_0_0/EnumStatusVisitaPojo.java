/*
 * Visit statuses with an int value from 0 to 4 and a description, plus a lookup from Integer to
 * constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumStatusVisitaPojo
{
    AGUARDANDO_PRIMEIRO_ACESSO(0, "Aguardando primeiro acesso"),
    ABERTO(1, "Aberto"),
    ENCERRADO(2, "Encerrado"),
    BLOQUEADO(3, "Bloqueado"),
    EXPIRADO(4, "Expirado");

    /**
     * The null check sits inside the loop, so a null id scans all constants and returns null, as
     * does an unmatched id. valueOf(4) gives EXPIRADO.
     */
    public static EnumStatusVisitaPojo valueOf(final Integer id)
    {
        for (final EnumStatusVisitaPojo e : values())
            if (id != null && e.getValue() == id.intValue())
                return e;

        return null;
    }

    private final String description;

    private final int value;

    private EnumStatusVisitaPojo(final int value, final String description)
    {
        this.value = value;
        this.description = description;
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
