/*
 * Product families with an int id and a display name, looked up by id.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumFamiliaPojo
{
    /**
     * Família M3
     */
    M3(1, "Família M3"),
    /**
     * Família X5
     */
    X5(2, "Família X5");

    /**
     * A null id, or an id matching no constant, yields null. valueOf(2) gives X5 and valueOf(3)
     * gives null.
     */
    public static EnumFamiliaPojo valueOf(final Integer id)
    {
        if (id == null)
            return null;

        final int id2 = id;
        for (final EnumFamiliaPojo e : values())
            if (e.id == id2)
                return e;

        return null;
    }

    private final int id;

    private final String nome;

    private EnumFamiliaPojo(final int id, final String nome)
    {
        this.id = id;
        this.nome = nome;
    }

    public final int getId()
    {
        return id;
    }

    /**
     * Same text as name(), such as M3.
     */
    public final String getName()
    {
        return super.name();
    }

    public final String getNome()
    {
        return nome;
    }
}
