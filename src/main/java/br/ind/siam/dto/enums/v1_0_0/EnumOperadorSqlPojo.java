/*
 * SQL logical operators AND and OR, each tagged with an Integer id.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumOperadorSqlPojo
{
    /**
     * E (And)
     */
    AND(1),
    /**
     * OU (Or)
     */
    OR(2);

    /**
     * A null or unmatched id returns null. The unboxed int is reboxed for equals, so valueOf(2)
     * gives OR.
     */
    public static EnumOperadorSqlPojo valueOf(final Integer id)
    {
        if (id == null)
            return null;

        final int id2 = id;

        for (final EnumOperadorSqlPojo e : values())
            if (e.id.equals(id2))
                return e;

        return null;
    }

    public final Integer id;

    private EnumOperadorSqlPojo(final Integer id)
    {
        this.id = id;
    }
}
