package br.ind.siam.dto.enums.v1_0_0;

/**
 * <pre>
 * new Obj(0, "Nenhum"), 
 * new Obj(1, "Antipassback"), 
 * new Obj(2, "Controle ponto"), 
 * new Obj(3, "Aplicação web"),
 * new Obj(4, "Aplicação móvel"), 
 * new Obj(5, "Controladora"), 
 * new Obj(6, "PABX"), 
 * new Obj(7, "Ponto de recuperação de logs"), 
 * new Obj(8, "Portaria"), 
 * new Obj(9, "Automação")
 * </pre>
 */
public enum EnumFonteLiberacaoPojo
{
    NENHUM(0, "Nenhum"),
    ANTI_PASSBACK(1, "Antipassback"),
    CONTROLE_PONTO(2, "Controle ponto"),
    ACESSO_WEB(3, "Aplicação web"),
    ACESSO_MOVEL(4, "Aplicação móvel"),
    ACESSO_DISPOSITIVO(5, "Controladora"),
    ACESSO_PABX(6, "PABX"),
    PONTO_RECUPERACAO(7, "Ponto de recuperação de logs"),
    PORTARIA(8, "Portaria"),
    AUTOMACAO(9, "Automação");

    private final String description;

    private final int value;

    private EnumFonteLiberacaoPojo(final int value, final String description)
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
