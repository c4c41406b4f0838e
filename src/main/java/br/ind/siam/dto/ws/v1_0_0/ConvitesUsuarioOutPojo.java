/*
 * Response carrying a ConviteUsuarioPojo list. Its factories produce instances with no list for a
 * fixed FinalStatus, and the setter accepts only an ArrayList, storing it by reference.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConviteUsuarioPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;

public final class ConvitesUsuarioOutPojo extends OutPojo {

	public static ConvitesUsuarioOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new ConvitesUsuarioOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final ConvitesUsuarioOutPojo xmlInvalido(){
		return new ConvitesUsuarioOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private ArrayList<ConviteUsuarioPojo> convitesUsuario;

	public ArrayList<ConviteUsuarioPojo> getConvitesUsuario() {
		return convitesUsuario;
	}

	public void setConvitesUsuario(ArrayList<ConviteUsuarioPojo> convitesUsuario) {
		this.convitesUsuario = convitesUsuario;
	}
	
	public ConvitesUsuarioOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public ConvitesUsuarioOutPojo(FinalStatus finalStatus) {
		// Sets the inherited fields directly: status from getValue and erro from the constant's
		// name. For example, AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA becomes that exact string.
		this.status = finalStatus.getValue();
		erro = finalStatus.name();
	}

}
