package br.ind.siam.model.enums;

/** <b>Códigos de erro retornados pela SIAM em requisições mobile.</b><br>
 * 
 * <p>Esta enumeração representa os códigos de erro retornados pelo WSSIAM.</p>
 *
 */
public enum MovelError {
	AUTH_USER_ERROR(1),
	MOVEL_ERROR(6), 
	NO_ERROR(0), 
	NO_RESULT(4), 
	PARAMS_ERROR(5), 
	SERVER_EXCEPTION(3), 
	VERSION_ERROR(2);

	public static final String INATIVO = "Inativo", NAO_AUTORIZADO = "N\u00e3o autorizado", OK = "OK";

	public static final String doc() {
		return "Esta enumera&ccedil;&atilde;o representa os c&oacute;digos de erro retornados pelo WSSIAM.";
	}

	public static MovelError valueOf(int value) {
		for(MovelError types : values())
			if (types.value == value)
				return types;

		return null;
	}

	private final int value;

	private MovelError(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	public final String name(Object msg) {
		return name() + "-" + msg;
	}
}
