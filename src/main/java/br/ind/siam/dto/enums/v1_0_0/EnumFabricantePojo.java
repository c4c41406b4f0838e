/*
 * Manufacturers, each with an int id, a display name and a default port, plus a lookup from id to
 * constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumFabricantePojo
{
    INDIFERENTE(0, "Compatível com qualquer fabricante", 0),
    ZK_TECO(1, "ZKTeco", 4070),
    CONTROL_ID(2, "Control iD", 80),
    ANVIZ(3, "Anviz", 5010),
    UTECH(4, "uTech", 8080);

    /**
     * Overloads the built-in valueOf(String). A linear scan returns the constant with that id, or
     * null for a null id or no match. So valueOf(2) gives CONTROL_ID and valueOf(9) gives null.
     */
    public static EnumFabricantePojo valueOf(final Integer id)
    {
        if (id == null)
            return null;

        final int id2 = id;
        for (final EnumFabricantePojo e : values())
            if (e.id == id2)
                return e;

        return null;
    }

    private final int id;

    private final String nome;

    private final int portaPadrao;

    private EnumFabricantePojo(final int id, final String nome, final int portaPadrao)
    {
        this.id = id;
        this.nome = nome;
        this.portaPadrao = portaPadrao;
    }

    public final int getId()
    {
        return id;
    }

    /**
     * Returns the constant's identifier, such as ZK_TECO, whereas getNome returns the display
     * name.
     */
    public final String getName()
    {
        return super.name();
    }

    public final String getNome()
    {
        return nome;
    }

    public final int getPortaPadrao()
    {
        return portaPadrao;
    }
}
