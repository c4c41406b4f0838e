package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com usuários
 */
public final class UsuariosOutPojo extends OutPojo {

	/** usuarios */
	private ArrayList<UsuarioPojo> usuarios;

	/**
	 * These are status-only replies: each is a new object, and usuarios stays null.
	 */
	public static final UsuariosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new UsuariosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final UsuariosOutPojo autenticacaoRequerida() {
		return new UsuariosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final UsuariosOutPojo xmlInvalido() {
		return new UsuariosOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public UsuariosOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link UsuariosOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public UsuariosOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #usuarios} 
	 */
	public final ArrayList<UsuarioPojo> getUsuarios() {
		return usuarios;
	}

	/**
	 * Setter for {@link #usuarios} 
	 * @param usuarios the usuarios to set
	 */
	public final void setUsuarios(List<UsuarioPojo> usuarios) {
		this.usuarios = usuarios == null || usuarios instanceof ArrayList ? (ArrayList<UsuarioPojo>) usuarios : new ArrayList<UsuarioPojo>(usuarios);
	}
}
