/*
 * Request carrying a ConviteUsuarioPojo list built on InPojo. The setter stores the exact
 * ArrayList given, with no copy, and the no-argument constructor passes nulls for sistema and
 * versao.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConviteUsuarioPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class ConvitesUsuarioInPojo extends InPojo {
	
	public ConvitesUsuarioInPojo(){
		this(null, null);
	}
	
	public ConvitesUsuarioInPojo(String sistema, String versao){
		super(sistema, versao);
	}
	
	private ArrayList<ConviteUsuarioPojo> convitesUsuario;

	public ArrayList<ConviteUsuarioPojo> getConvitesUsuario() {
		return convitesUsuario;
	}

	public void setConvitesUsuario(ArrayList<ConviteUsuarioPojo> convitesUsuario) {
		this.convitesUsuario = convitesUsuario;
	}

}
