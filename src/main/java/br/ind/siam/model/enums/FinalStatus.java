/*
 * Maps each outcome a service can report to a fixed int code and a Portuguese message: 1 means
 * partial success, 0 means success and negative values mean errors, grouped by subject in bands of
 * tens, hundreds or larger. The private constructor stores each constant's code and message, and
 * getValue and getMsg read them back. valueOf(int) goes the other way: it turns a code received
 * from elsewhere into a constant by scanning values() in declaration order, so declaration order
 * decides which constant a shared code resolves to. doc() returns the same rules as the type's
 * Javadoc, as an HTML fragment.
 */
package br.ind.siam.model.enums;

/**
 * C&oacute;digo 0 significa sucesso e c&oacute;digos negativos significam erro.<br />
 * C&oacute;digo 1 significa que algumas opera&ccedil;&otilde;es foram efetuadas com
 * sucesso, mas n&atilde;o todas. O servi&ccedil;o retornar&aacute; apenas os
 * registros que resultaram em sucesso.<br />
 * <br />
 * C&oacute;digos de erro de valor igual ou inferior a -1.000 (cujo nome inic&iacute;a com 'ERRO')
 * s&atilde;o erros internos (solicite suporte).<br />
 * Os demais c&oacute;digos (de -1 a -9.999)
 * indicam que h&aacute; erro na requisi&ccedil;&atilde;o do cliente (deve ser tratado pela aplica&ccedil;&atilde;o cliente).
 *
 */
public enum FinalStatus {

    // 1 (sucesso parcial).
    SUCESSO_PARCIAL(1, "Sucesso parcial."),

    // 0 (Sucesso).
    SUCESSO(0, "Sucesso."),

    // -1 (Autenticacao).
    AUTENTICACAO_REQUERIDA(-1, "Autentica\u00e7\u00e3o requerida."),
    /**
     * Codes -1 to -3 form the authentication-required group. AUTENTICACAO_REQUERIDA heads it with
     * -1, and each further level takes the next lower number.
     */
    AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA(-2, "Autentica\u00e7\u00e3o de segundo n\u00edvel requerida."),
    AUTENTICACAO_LOCALHOST_REQUERIDA(-3, "Autentica\u00e7\u00e3o localhost requerida."),

    // -10 (Autenticacao-falha).
    LOGIN_INVALIDO(-10, "Login inv\u00e1lido."),
    /**
     * Login failures count down from -10. As in most groups, a new entry takes the next free code
     * below the last one, so valueOf resolves that code to the one constant.
     */
    LOGIN_ERRO(-11, "Login erro."),
    USUARIO_INVALIDO(-12, "Usu\u00e1rio inv\u00e1lido."),
    LEMBRAR_SENHA_ERRO(-13, "Erro no lembrar senha."),

    // -20 (Campo).
    PREENCHA_OS_CAMPOS(-20, "Preencha os campos."),

    // -30 (Tamanho).
    TAMANHO_INVALIDO(-30, "Tamanho inv\u00e1lido."),

    // -40 (Campo).
    CAMPO_SENHA_INVALIDO(-40, "Campo senha inv\u00e1lido."),
    /**
     * Field checks pair an invalid code with a not-informed code two steps lower: -40/-42 for the
     * password field, -41/-43 for the code field and -44/-45 for the serial code.
     */
    CAMPO_CODIGO_INVALIDO(-41, "Campo c\u00f3digo inv\u00e1lido."),
    CAMPO_SENHA_NAO_INFORMADO(-42, "Campo senha n\u00e3o informado."),
    CAMPO_CODIGO_NAO_INFORMADO(-43, "Campo c\u00f3digo n\u00e3o informado."),
    CAMPO_CODIGO_SERIAL_INVALIDO(-44, "Campo c\u00f3digo serial inv\u00e1lido."),
    CAMPO_CODIGO_SERIAL_NAO_INFORMADO(-45, "Campo c\u00f3digo serial n\u00e3o informado."),

    // -50 (Operacao).
    OPERACAO_ALTERACAO_INVALIDA(-50, "Opera\u00e7\u00e3o altera\u00e7\u00e3o inv\u00e1lida."),
    /**
     * The operation group leaves -55 to -57 unused, and -58 and -59 sit at the end of the -50
     * band.
     */
    OPERACAO_CRIACAO_INVALIDA(-51, "Opera\u00e7\u00e3o cria\u00e7\u00e3o inv\u00e1lida."),
    OPERACAO_EXCLUSAO_INVALIDA(-52, "Opera\u00e7\u00e3o exclus\u00e3o inv\u00e1lida."),
    OPERACAO_CANCELAMENTO_INVALIDA(-53, "Opera\u00e7\u00e3o cancelamento inv\u00e1lida."),
    OPERACAO_ATIVACAO_INVALIDA(-54, "Opera\u00e7\u00e3o ativa\u00e7\u00e3o inv\u00e1lida."),
    OPERACAO_NAO_AUTORIZADA(-58, "Opera\u00e7\u00e3o n\u00e3o autorizada."),
    OPERACAO_INVALIDA(-59, "Opera\u00e7\u00e3o inv\u00e1lida."),

    // -60 (Dados).
    XML_INVALIDO(-60, "XML inv\u00e1lido."),
    /**
     * Data-format errors share the -60 band: -60 for XML, -61 for JSON and -62 for a list.
     */
    JSON_INVALIDO(-61, "JSON inv\u00e1lido."),
    LISTA_INVALIDA(-62, "Lista inv\u00e1lida."),

    // -70 (File).
    ARQUIVO_NAO_ENCONTRADO(-70, "Arquivo n\u00e3o encontrado."),
    DIRETORIO_NAO_ENCONTRADO(-71, "Diret\u00f3rio n\u00e3o encontrado."),

    // -80 (HTTP).
    ERRO_HTTP_STATUS(-80, "Erro HTTP."),
    /**
     * TIMEOUT and CONEXAO_NEGADA use the -90 band although they sit under the HTTP heading.
     * valueOf matches their numbers, not their position in the list.
     */
    TIMEOUT(-90, "Tempo limite de resposta excedido."),
    CONEXAO_NEGADA(-91, "Erro HTTP - conex\u00e3o negada."),

    // -100 (Usuario-campo).
    CAMPO_LOGIN_JA_EXISTE(-100, "Campo login j\u00e1 existe."),
    CAMPO_LOGIN_NAO_INFORMADO(-101, "Campo login n\u00e3o informado."),
    /**
     * CAMPO_TIPO_INVALIDO and the next constant both carry -110. valueOf(-110) therefore returns
     * CAMPO_TIPO_INVALIDO, the one declared first, and TIPO_INVALIDO can only be reached by name.
     */
    CAMPO_TIPO_INVALIDO(-110, "Campo tipo inv\u00e1lido."),
    TIPO_INVALIDO(-110, "Tipo inv\u00e1lido."),
    CAMPO_TIPO_NAO_INFORMADO(-111, "Campo tipo n\u00e3o informado."),
    TIPO_CAPTURADO_INESPERADO(-112, "Tipo capturado inesperado."),
    BOTAO_CAPTURADO_INESPERADO(-113, "Bot\u00e3o capturado inesperado."),
    /**
     * The same sharing holds here: -120 resolves to CAMPO_ID_INVALIDO and, two lines down, -121
     * resolves to CAMPO_ID_NAO_INFORMADO, because each is declared before its twin.
     */
    CAMPO_ID_INVALIDO(-120, "Campo id inv\u00e1lido."),
    ID_INVALIDO(-120, "Id inv\u00e1lido."),
    CAMPO_ID_NAO_INFORMADO(-121, "Campo id n\u00e3o informado."),
    ID_NAO_INFORMADO(-121, "Id n\u00e3o informado."),

    // -200 (Dispositivo).
    DISPOSITIVO_INATIVO(-200, "Dispositivo inativo."),
    /**
     * From -200 down, most entity groups follow one suffix scheme: x00 inactive, x01 not found,
     * x02 not informed, x03 none informed or invalid id, with extra cases after that. Here -201 is
     * the not-found case for devices.
     */
    DISPOSITIVO_NAO_ENCONTRADO(-201, "Dispositivo n\u00e3o encontrado."),
    DISPOSITIVO_NAO_INFORMADO(-202, "Dispositivo n\u00e3o informado."),
    DISPOSITIVO_TIPO_INVALIDO(-203, "Dispositivo tipo inv\u00e1lido."),
    NENHUM_DISPOSITIVO_INFORMADO(-204, "Nenhum dispositivo informado."),
    /**
     * Device type not informed takes -205, the next free number, because -202 already holds device
     * not informed.
     */
    DISPOSITIVO_TIPO_NAO_INFORMADO(-205, "Dispositivo tipo n\u00e3o informado."),

    // -300 (Usuario).
    USUARIO_INATIVO(-300, "Usu\u00e1rio inativo."),
    USUARIO_NAO_ENCONTRADO(-301, "Usu\u00e1rio n\u00e3o encontrado."),
    USUARIO_NAO_INFORMADO(-302, "Usu\u00e1rio n\u00e3o informado."),
    USUARIO_TIPO_INVALIDO(-303, "Usu\u00e1rio tipo inv\u00e1lido."),
    USUARIO_NAO_AUTORIZADO(-304, "Usu\u00e1rio n\u00e3o autorizado."),
    NENHUM_USUARIO_INFORMADO(-305, "Nenhum usu\u00e1rio informado."),
    /**
     * -306 checks the document length for a user. The general document-length check uses -10006 in
     * the size group further down.
     */
    USUARIO_CPF_CNPJ_TAMANHO_INVALIDO(-306, "Usu\u00e1rio CPF/CNPJ tamanho inv\u00e1lido."),

    // -400 (Automacao).
    AUTOMACAO_INATIVA(-400, "Automa\u00e7\u00e3o inativa."),
    AUTOMACAO_NAO_ENCONTRADA(-401, "Automa\u00e7\u00e3o n\u00e3o encontrada."),
    AUTOMACAO_NAO_INFORMADA(-402, "Automa\u00e7\u00e3o n\u00e3o informada."),

    // -500 (Visita).
    VISITA_CHAVE_ACESSO_JA_EXISTE(-500, "Chave de acesso de visita j\u00e1 existe."),
    VISITA_NAO_ENCONTRADA(-501, "Visita n\u00e3o encontrada."),

    // -600 (Chave acesso).
    CHAVE_ACESSO_INATIVA(-600, "Chave acesso inativa."),
    CHAVE_ACESSO_NAO_ENCONTRADA(-601, "Chave acesso n\u00e3o encontrada."),
    CHAVE_ACESSO_NAO_INFORMADA(-602, "Chave acesso n\u00e3o informada."),
    CHAVE_ACESSO_ID_INVALIDO(-603, "Id de chave de acesso inv\u00e1lido."),

    // -700 (Configuracao visitante rota).
    CONFIGURACAO_VISITANTE_ROTA_INATIVA(-700, "Rota (visitas) inativa."),
    CONFIGURACAO_VISITANTE_ROTA_NAO_ENCONTRADA(-701, "Rota (visitas) n\u00e3o encontrada."),
    CONFIGURACAO_VISITANTE_ROTA_NAO_INFORMADA(-702, "Rota (visitas) n\u00e3o informada."),
    CONFIGURACAO_VISITANTE_ROTA_ID_INVALIDO(-703, "Id de rota (visitas) inv\u00e1lido."),

    // -800 (Usuario visitado).
    USUARIO_VISITADO_INATIVO(-800, "Usu\u00e1rio visitado inativo."),
    USUARIO_VISITADO_NAO_ENCONTRADO(-801, "Usu\u00e1rio visitado n\u00e3o encontrado."),
    USUARIO_VISITADO_NAO_INFORMADO(-802, "Usu\u00e1rio visitado n\u00e3o informado."),
    USUARIO_VISITADO_ID_INVALIDO(-803, "Id de usu\u00e1rio visitado inv\u00e1lido."),

    // -1000
    CHAVE_JA_VINCULADA(-1000, "Chave j\u00e1 vinculada."),
    /**
     * Email codes start their own -1100 band after the -1000 key code.
     */
    CAMPO_EMAIL_JA_EXISTE(-1100, "Campo email j\u00e1 existe."),
    CAMPO_EMAIL_NAO_INFORMADO(-1101, "Campo email n\u00e3o informado."),

    // Dashboard.
    DASHBOARD_INATIVO(-1200, "Dashboard inativo."),
    DASHBOARD_NAO_ENCONTRADO(-1201, "Dashboard n\u00e3o encontrado."),
    DASHBOARD_NAO_INFORMADO(-1202, "Dashboard n\u00e3o informado."),
    NENHUM_DASHBOARD_INFORMADO(-1203, "Nenhum dashboard informado."),
    /**
     * -1204 is a rule about the default dashboard rather than about presence or state, so it takes
     * the first number after the x00 to x03 suffixes.
     */
    DASHBOARD_PADRAO_NAO_PODE_TER_USUARIO(-1204, "Dashboard padrao n\u00e3o pode ter usu\u00e1rio."),

    // Tudo bem.
    TUDO_BEM_INATIVO(-1300, "Tudo bem inativo."),
    TUDO_BEM_NAO_ENCONTRADO(-1301, "Tudo bem n\u00e3o encontrado."),
    TUDO_BEM_NAO_INFORMADO(-1302, "Tudo bem n\u00e3o informado."),

    // Tudo bem ignorado.
    TUDO_BEM_IGNORADO_INATIVO(-1400, "Tudo bem ignorado inativo."),
    TUDO_BEM_IGNORADO_NAO_ENCONTRADO(-1401, "Tudo bem ignorado n\u00e3o encontrado."),
    TUDO_BEM_IGNORADO_NAO_INFORMADO(-1402, "Tudo bem ignorado n\u00e3o informado."),

    // Portaria.
    PORTARIA_INATIVA(-1500, "Portaria inativa."),
    PORTARIA_NAO_ENCONTRADA(-1501, "Portaria n\u00e3o encontrada."),
    PORTARIA_NAO_INFORMADA(-1502, "Portaria n\u00e3o informada."),
    PORTARIA_ID_INVALIDO(-1503, "Id de portaria inv\u00e1lido."),

    // Status.
    STATUS_NAO_INFORMADO(-1602, "Status n\u00e3o informado."),

    // Parametro.
    PARAMETRO_INATIVO(-1700, "Par\u00e2metro inativo."),
    PARAMETRO_NAO_ENCONTRADO(-1701, "Par\u00e2metro n\u00e3o encontrado."),
    PARAMETRO_NAO_INFORMADO(-1702, "Par\u00e2metro n\u00e3o informado."),

    // Portaria passo.
    PORTARIA_PASSO_INATIVO(-1800, "Portaria passo inativo."),
    PORTARIA_PASSO_NAO_ENCONTRADO(-1801, "Portaria passo n\u00e3o encontrado."),
    PORTARIA_PASSO_NAO_INFORMADO(-1802, "Portaria passo n\u00e3o informado."),
    PORTARIA_PASSO_ID_INVALIDO(-1803, "Id de portaria passo inv\u00e1lido."),

    // Camera.
    CAMERA_INATIVA(-1900, "C\u00e2mera inativa."),
    CAMERA_NAO_ENCONTRADA(-1901, "C\u00e2mera n\u00e3o encontrada."),
    CAMERA_NAO_INFORMADA(-1902, "C\u00e2mera n\u00e3o informada."),

    // Portaria passo camera.
    PORTARIA_PASSO_CAMERA_INATIVO(-2000, "Portaria passo c\u00e2mera inativo."),
    PORTARIA_PASSO_CAMERA_NAO_ENCONTRADO(-2001, "Portaria passo c\u00e2mera n\u00e3o encontrado."),
    PORTARIA_PASSO_CAMERA_NAO_INFORMADA(-2002, "Portaria passo c\u00e2mera n\u00e3o informada."),

    // Portaria passo dispositivo.
    PORTARIA_PASSO_DISPOSITIVO_INATIVO(-2100, "Portaria passo dispositivo inativo."),
    PORTARIA_PASSO_DISPOSITIVO_NAO_ENCONTRADO(-2101, "Portaria passo dispositivo n\u00e3o encontrado."),
    PORTARIA_PASSO_DISPOSITIVO_NAO_INFORMADO(-2102, "Portaria passo dispositivo n\u00e3o informado."),

    // ARN
    ARN_INATIVO(-2200, "ARN inativo."),
    ARN_NAO_ENCONTRADO(-2201, "ARN n\u00e3o encontrado."),
    ARN_NAO_INFORMADO(-2202, "ARN n\u00e3o informado."),
    NENHUM_ARN_INFORMADO(-2203, "Nenhum ARN informado."),
    ARN_NAO_PERTENCE_AO_USUARIO(-2204, "ARN n\u00e3o pertence ao usu\u00e1rio."),
    /**
     * -2204 and -2205 are opposite ownership checks: the ARN does not belong to the user, or it
     * already does.
     */
    ARN_JA_PERTENCE_AO_USUARIO(-2205, "ARN j\u00e1 pertence ao usu\u00e1rio."),

    // Ambiente.
    AMBIENTE_INATIVO(-2300, "Ambiente inativo."),
    AMBIENTE_NAO_ENCONTRADO(-2301, "Ambiente n\u00e3o encontrado."),
    AMBIENTE_NAO_INFORMADO(-2302, "Ambiente n\u00e3o informado."),
    NENHUM_AMBIENTE_INFORMADO(-2303, "Nenhum ambiente informado."),

    // Nomenclatura.
    NOMENCLATURA_INATIVA(-2400, "Nomenclatura inativa."),
    NOMENCLATURA_NAO_ENCONTRADA(-2401, "Nomenclatura n\u00e3o encontrada."),
    NOMENCLATURA_NAO_INFORMADA(-2402, "Nomenclatura n\u00e3o informada."),
    NENHUM_NOMENCLATURA_INFORMADA(-2403, "Nenhum nomenclatura informada."),

    // Nome.
    CAMPO_NOME_INVALIDO(-2500, "Campo nome inv\u00e1lido."),
    CAMPO_NOME_NAO_INFORMADO(-2501, "Campo nome n\u00e3o informado."),

    // Filtro.
    FILTRO_CAMPO_NAO_INFORMADO(-2601, "Campo (filtro) n\u00e3o informado."),
    FILTRO_TIPO_NAO_INFORMADO(-2602, "Tipo (filtro) n\u00e3o informado."),

    // Configuração visitante.
    CONFIGURACAO_VISITANTE_INATIVA(-2700, "Configura\u00e7\u00e3o visitante inativa."),
    CONFIGURACAO_VISITANTE_NAO_ENCONTRADA(-2701, "Configura\u00e7\u00e3o visitante n\u00e3o encontrada."),

    // Usuario id
    USUARIO_ID_INVALIDO(-2803, "Id de usu\u00e1rio inv\u00e1lido."),

    // Usuario nome
    USUARIO_NOME_NAO_INFORMADO(-2902, "Nome de usu\u00e1rio n\u00e3o informado."),

    // Capacidade
    CAPACIDADE_NAO_INFORMADA(-3002, "Capacidade n\u00e3o informada."),

    // Dispositivo grupo
    DISPOSITIVO_GRUPO_NAO_INFORMADO(-3102, "Dispositivo grupo n\u00e3o informado."),

    // Limitar
    LIMITAR_NAO_INFORMADO(-3202, "Limitar n\u00e3o informado."),

    // Sincronizado
    SINCRONIZADO_NAO_INFORMADO(-3302, "Sincronizado n\u00e3o informado."),

    // Usuario grupo
    USUARIO_GRUPO_NAO_INFORMADO(-3402, "Usu\u00e1rio grupo n\u00e3o informado."),

    // Tipo
    TIPO_NAO_INFORMADO(-3502, "Tipo n\u00e3o informado."),

    // Usuario tipo
    USUARIO_TIPO_NAO_INFORMADO(-3602, "Tipo de usu\u00e1rio n\u00e3o informado."),

    // Dispositivo sentido dispositivo
    DISPOSITIVO_SENTIDO_DISPOSITIVO_NAO_INFORMADO(-3702, "Dispositivo de sentido de dispositivo n\u00e3o informado."),

    // Dispositivo tipo
    DESCRICAO_NAO_INFORMADA(-3802, "Descricao n\u00e3o informada."),
    /**
     * From -3802 to -4102 each field gets its own hundred band, but only the x02 not-informed slot
     * is used.
     */
    DISPOSITIVO_TIPO_DESCRICAO_NAO_INFORMADA(-3902, "Descri\u00e7\u00e3o de tipo de dispositivo n\u00e3o informada."),
    CODIGO_NAO_INFORMADO(-4002, "C\u00f3digo n\u00e3o informado."),
    DISPOSITIVO_TIPO_CODIGO_NAO_INFORMADO(-4102, "C\u00f3digo de tipo de dispositivo n\u00e3o informado."),

    // Tamanho
    CPF_CNPJ_TAMANHO_INVALIDO(-10006, "CPF/CNPJ tamanho inv\u00e1lido."),
    /**
     * Size errors end in 6, sit below -10000 and lie one hundred apart: -10006, -10106 and -10206.
     */
    CODIGO_TAMANHO_INVALIDO(-10106, "C\u00f3digo tamanho inv\u00e1lido."),
    DISPOSITIVO_TIPO_CODIGO_TAMANHO_INVALIDO(-10206, "C\u00f3digo de tipo de dispositivo tamanho inv\u00e1lido."),

    // Equipamento
    EQUIPAMENTO_NAO_INFORMADO(-10302, "Equipamento n\u00e3o informado."),

    // Controle remoto equipamento
    CONTROLE_REMOTO_EQUIPAMENTO_NAO_INFORMADO(-10402, "Equipamento  de controle remoto n\u00e3o informado."),

    // Marca
    MARCA_NAO_INFORMADA(-10502, "Marca n\u00e3o informada."),

    // Controle remoto marca
    CONTROLE_REMOTO_MARCA_NAO_INFORMADA(-10602, "Marca de controle remoto n\u00e3o informada."),

    // Modelo
    MODELO_NAO_INFORMADO(-10702, "Modelo n\u00e3o informado."),

    // Controle remoto modelo
    CONTROLE_REMOTO_MODELO_NAO_INFORMADO(-10802, "Modelo  de controle remoto n\u00e3o informado."),

    // Nome
    NOME_NAO_INFORMADO(-10902, "Nome n\u00e3o informado."),

    // Camera tipo
    CAMERA_TIPO_NAO_INFORMADO(-11002, "Tipo de c\u00e2mera n\u00e3o informado."),

    // Portaria passo dispositivo dispositivo
    PORTARIA_PASSO_DISPOSITIVO_DISPOSITIVO_NAO_INFORMADO(-11102, "Portaria passo dispositivo dispositivo n\u00e3o informado."),

    // Operador sql
    OPERADOR_SQL_NAO_INFORMADO(-11202, "Operador SQL n\u00e3o informado."),

    // Operador sql do tudo bem
    TUDO_BEM_OPERADOR_SQL_NAO_INFORMADO(-11302, "Operador SQL de tudo bem n\u00e3o informado."),

    // Controle grupo
    CONTROLE_GRUPO_NAO_ENCONTRADO(-11401, "Controle grupo n\u00e3o encontrado."),
    /**
     * Control groups have no x00 inactive code, so their band starts at -11401.
     */
    CONTROLE_GRUPO_NAO_INFORMADO(-11402, "Controle grupo n\u00e3o informado."),
    NENHUM_CONTROLE_GRUPO_INFORMADO(-11403, "Nenhum controle grupo informado."),

    // Capacidade
    CAPACIDADE_INVALIDA(-11503, "Capacidade inv\u00e1lida."),

    // Alerta
    ALERTA_NAO_ENCONTRADO(-11601, "Alerta n\u00e3o encontrado."),
    ALERTA_NAO_INFORMADO(-11602, "Alerta n\u00e3o informado."),
    NENHUM_ALERTA_INFORMADO(-11603, "Nenhum alerta informado."),
    /**
     * -11604 rejects a request that carries more than one alert, the opposite case of -11603,
     * where none is informed.
     */
    MAIS_DE_UM_ALERTA_INFORMADO(-11604, "Mais de um alerta informado."),

    // Comando
    COMANDO_NAO_INFORMADO(-11702, "Comando n\u00e3o informado."),
    NENHUM_COMANDO_INFORMADO(-11703, "Nenhum comando informado."),

    // Dispositivo id
    DISPOSITIVO_ID_NAO_INFORMADO(-11802, "Id de dispositivo n\u00e3o informado."),
    DISPOSITIVO_ID_INVALIDO(-11803, "Id de dispositivo inv\u00e1lido."),

    // Comando acao
    COMANDO_ACAO_NAO_INFORMADA(-11901, "A\u00e7\u00e3o de comando n\u00e3o informada."),
    /**
     * The command-action group shifts the scheme by one: -11901 not informed, -11902 id not
     * informed, -11903 id invalid and -11904 not found.
     */
    COMANDO_ACAO_ID_NAO_INFORMADO(-11902, "Id de a\u00e7\u00e3o de comando n\u00e3o informado."),
    COMANDO_ACAO_ID_INVALIDO(-11903, "Id de a\u00e7\u00e3o de comando inv\u00e1lido."),
    COMANDO_ACAO_NAO_ENCONTRADA(-11904, "Comando a\u00e7\u00e3o n\u00e3o encontrada."),


    /**
     * The codes from here on are multiples of -100000, which leaves wide gaps between bands.
     */
    ERRO_DESALINHAMENTO_DE_VERSOES(-100000, "Erro desalinhamento de vers\u00f5es."),

    ERRO_DE_INTEGRACAO(-200000, "Erro de integra\u00e7\u00e3o."),

    SERVICO_DEPRECIADO(-300000, "Servico depreciado."),

    SERVICO_NAO_IMPLEMENTADO(-400000, "Servico n\u00e3o implementado."),

    /**
     * -500000 ends this series, and the licensing codes below start at -1000000.
     */
    EVENTO_NAO_SUPORTADO(-500000, "Evento n\u00e3o suportado."),

    // -1000000 (licensamento)
    ACESSO_BLOQUEADO(-1000000, "Acesso bloqueado."),

    /**
     * -1000001 sits one below ACESSO_BLOQUEADO and covers the block caused by too many attempts.
     */
    ACESSO_BLOQUEADO_EXCESSO_TENTATIVAS(-1000001, "Acesso bloqueado por excesso tentativas."),

    /**
     * These licensing messages contain a {0} placeholder in the syntax of java.text.MessageFormat.
     * Nothing in this enum fills it, so getMsg returns the text with {0} still in place, and any
     * substitution happens outside this type.
     */
    MAX_INTEGRATIONS_UTECH_EXCEEDED(-10000010, "N\u00famero máximo de integrações uTech{0}atingido."),
    MAX_PUSH_NOTIFICATIONS_EXCEEDED(-10000020, "N\u00famero máximo de push notifications no mês{0}atingido."),
    MAX_REQUESTS_EXCEEDED(-10000030, "N\u00famero máximo de requisições no mês{0}atingido."),
    MAX_RESERVATIONS_EXCEEDED(-10000040, "N\u00famero máximo de reservas no mês{0}atingido."),
    MAX_USERS_EXCEEDED(-10000050, "N\u00famero máximo de usuários ativos{0}atingido."),
    MAX_VISITS_EXCEEDED(-10000060, "N\u00famero máximo de visitas no mês{0}atingido."),
    /**
     * Unlike the six codes above it, this message has no {0} placeholder.
     */
    SMARTPHONE_DISALLOWED(-10000070, "Acesso através de smartphone não é permitido."),
    /**
     * Client and license-state codes use the -10001000 series and step by 10, from -10001010 down
     * to -10001080.
     */
    CLIENT_DISABLED(-10001010, "Cliente inativo."),
    CLIENT_NULL(-10001020, "Cliente vazio."),
    EXPIRED(-10001030, "Expirada."),
    INVALID(-10001040, "Inválida."),
    INVALID_VALIDITY(-10001050, "Validade inválida."),
    LICENSE_DISABLED(-10001060, "Licença inativa."),
    VALIDATION_DATE_FUTURE(-10001070, "Data de validação no futuro."),
    VALIDATION_DATE_NULL(-10001080, "Data de validação vazia."),

    // -2^30
    ERRO_REQUISICAO(-1073741824, "Erro na requisi\u00e7\u00e3o."),

    // -2^31 (erro geral)
    ERRO(Integer.MIN_VALUE, "Erro geral.");

    // =================================================================================================================

    public static final String doc() {
        // Mensagem.
        final StringBuilder builder = new StringBuilder();
        // doc() builds the same text as the type's Javadoc, with HTML entities and <br /> breaks,
        // so the result is HTML markup, not plain text. A change to the stated rules has to be
        // made here and in the Javadoc alike, and each call builds a new string.
        builder.append("C&oacute;digo 0 significa sucesso e c&oacute;digos negativos significam erro.<br />");
        builder.append("C&oacute;digo 1 significa que algumas opera&ccedil;&otilde;es foram efetuadas com sucesso, mas n&atilde;o todas. O servi&ccedil;o retornar&aacute; apenas os registros que resultaram em sucesso.<br />");
        builder.append("<br />");
        // The last appended line has no trailing <br />, so the fragment ends on its final
        // sentence.
        builder.append("C&oacute;digos de erro de valor igual ou inferior a -1.000 (cujo nome inic&iacute;a com 'ERRO') s&atilde;o erros internos (solicite suporte).<br />");
        builder.append("Os demais c&oacute;digos (de -1 a -9.999) indicam que h&aacute; erro na requisi&ccedil;&atilde;o do cliente (deve ser tratado pela aplica&ccedil;&atilde;o cliente).");
        return builder.toString();
    }

    // Atributos.
    private final int value;
    /**
     * The constructor sets value and msg once and both are final, so each constant's code and text
     * stay fixed for the life of the program.
     */
    private final String msg;

    // =================================================================================================================

    // Pesquisa enum pelo valor.
    public static FinalStatus valueOf(int value) {
        // values() returns a new array on each call, and the loop walks it in declaration order. A
        // lookup therefore costs one pass over the constants, and the first constant with a
        // matching code wins.
        for (FinalStatus status : FinalStatus.values())
            if (status.value == value)
                return status;
        // An unknown code yields null rather than an exception, unlike the inherited
        // valueOf(String). For example, valueOf(2) returns null because no constant uses 2, so
        // callers must check the result before using it.
        return null;
    }

    // =================================================================================================================

    // Construtor.
    private FinalStatus(int value, String msg) {
        // The constructor stores its arguments without checks, so a repeated code such as -110 is
        // accepted and only declaration order separates the twins in valueOf.
        this.value = value;
        this.msg = msg;
    }

    // Getters.
    public final String getMsg() { return msg; }
    /**
     * getValue returns the stored code, for example 0 for SUCESSO and Integer.MIN_VALUE
     * (-2147483648) for ERRO.
     */
    public final int getValue() { return value; }

    /**
     * name(Object) appends a hyphen and the argument's string form to the constant name.
     * LOGIN_INVALIDO.name(42) gives "LOGIN_INVALIDO-42", and a null argument gives
     * "LOGIN_INVALIDO-null" through string concatenation.
     */
    public final String name(Object o) {
        return name() + "-" + o;
    }

}
