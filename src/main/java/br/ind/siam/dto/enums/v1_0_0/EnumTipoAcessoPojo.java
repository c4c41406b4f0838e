package br.ind.siam.dto.enums.v1_0_0;

/**
 * Enum usada para definir se um registro está Entrando ou Saindo do ambiente.
 */
public enum EnumTipoAcessoPojo
{
    E("entrada"), S("saída");

    private final String label;

    private EnumTipoAcessoPojo(final String label)
    {
        this.label = label;
    }

    public final String getLabel()
    {
        return label;
    }

    public final String getName()
    {
        return super.name();
    }
}
