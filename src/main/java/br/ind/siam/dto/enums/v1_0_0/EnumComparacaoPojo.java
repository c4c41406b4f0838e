package br.ind.siam.dto.enums.v1_0_0;

public enum EnumComparacaoPojo
{
    /**
     * Contains
     */
    CN(1, "Contains"),
    /**
     * Equals
     */
    EQ(2, "Equals"),
    /**
     * Ends with
     */
    EW(3, "Ends with"),
    /**
     * Greater or equals
     */
    GE(4, "Greater or equals"),
    /**
     * Greater than
     */
    GT(5, "Greater than"),
    /**
     * Lower or equals
     */
    LE(6, "Lower or equals"),
    /**
     * Lower than
     */
    LT(7, "Lower than"),
    /**
     * Not contains
     */
    NC(8, "Not contains"),
    /**
     * Not equals
     */
    NE(9, "Not equals"),
    /**
     * Is null
     */
    NL(10, "Null"),
    /**
     * Not null
     */
    NN(11, "Not null"),
    /**
     * Starts with
     */
    SW(12, "Starts with");

    public static EnumComparacaoPojo valueOf(final Integer id)
    {
        if (id == null)
            return null;

        final int id2 = id;

        for (final EnumComparacaoPojo e : values())
            if (e.id.equals(id2))
                return e;

        return null;
    }

    public final Integer id;

    public final String nome;

    private EnumComparacaoPojo(final Integer id, final String nome)
    {
        this.id = id;
        this.nome = nome;
    }

}
