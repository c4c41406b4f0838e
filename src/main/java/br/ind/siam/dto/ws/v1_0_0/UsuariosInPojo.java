package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;

import java.util.ArrayList;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações de busca, criação e exclusão de usuários
 */
public final class UsuariosInPojo extends InPojo {

	/** usuarios */
	private ArrayList<UsuarioPojo> usuarios;

	/**
	 * empty, zero-argument constructor.
	 */
	public UsuariosInPojo() {
		// Goes through the two-argument constructor, so login and senha are set to null by the
		// same path.
		this(null, null);
	}

	/**
	 * Creates a new {@link InPojo} filling the following fields:
	 * {@link #login} and {@link #senha}
	 * @param login {@link InPojo#login}
	 * @param senha {@link InPojo#senha}
	 */
	public UsuariosInPojo(String login, String senha) {
		super(login, senha);
	}

	/**
	 * Adds the given users to {@link #usuarios}, creating the list if needed
	 * @param usuarios the usuarios to add
	 */
	public final void addUsuarios(UsuarioPojo... usuarios) {
		// The list is created only on the first add, even when the method is called with no
		// arguments.
		if(this.usuarios == null)
			this.usuarios = new ArrayList<UsuarioPojo>();
		
		// Null elements and duplicates are appended as given. A null array itself throws
		// NullPointerException here.
		for (UsuarioPojo usuarioPojo : usuarios) {
			this.usuarios.add(usuarioPojo);
		}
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
	public final void setUsuarios(ArrayList<UsuarioPojo> usuarios) {
		this.usuarios = usuarios;
	}
}
