/*
 * Access-key permission states with an int value from 0 to 4 in declaration order and a display
 * description. The enum offers no lookup from value to constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumPermissaoChaveAcessoPojo
{
    BLOQUEADO(0, "Bloqueado"),
    PERFIL(1, "Perfil de acesso"),
    PERSONALIZADO(2, "Personalizado"),
    BLOQUEADO_POR_INATIVIDADE(3, "Bloqueado por inatividade"),
    BLOQUEADO_VALIDADE_ACESSO(4, "Bloqueado por prazo da validade do acesso");

    private final String description;

    private final int value;

    private EnumPermissaoChaveAcessoPojo(final int value, final String description)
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
