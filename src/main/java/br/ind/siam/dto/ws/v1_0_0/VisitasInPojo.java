package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoUsuarioPojo;
import br.ind.siam.dto.v1_0_0.ConvitePojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.VisitaPojo;

import java.util.List;

/**
 * DTO para que o cliente passe os dados necessários para as
 * operações de busca, criação e exclusão de visitas
 */
public final class VisitasInPojo extends InPojo {

	/** visitas */
	private List<VisitaPojo> visitas;
	/** convite */
	private ConvitePojo convite;

	/**
	 * Builds the HTML rule text for the set operation. The allowed user types come from the enum
	 * constants' name(), so renaming either constant changes this text.
	 */
	public static final String docForSet() {
		StringBuilder sbRegras = new StringBuilder();
		sbRegras.append("Usu&aacute;rio visitado deve ser do tipo ")
		.append(EnumTipoUsuarioPojo.PERMANENTE.name())
		.append(" ou ")
		.append(EnumTipoUsuarioPojo.AUTORIZADO_OU_DEPENDENTE.name())
		.append(".");
		
		StringBuilder sbDoc = new StringBuilder();
		sbDoc.append("<i>Regras de Neg&oacute;cio:</i><br />")
		.append("<br />")
		.append(sbRegras);

		return sbDoc.toString();
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public VisitasInPojo() {
		// Delegates with null login and senha, taking the same path as the two-argument
		// constructor.
		this(null, null);
	}

	/**
	 * Creates a new {@link VisitasInPojo} filling the following fields:
	 * {@link #login} and {@link #senha}
	 * @param login {@link InPojo#login}
	 * @param senha {@link InPojo#senha}
	 */
	public VisitasInPojo(String login, String senha) {
		super(login, senha);
	}

	/**
	 * Getter for {@link #convite} 
	 */
	public final ConvitePojo getConvite() {
		return convite;
	}

	/**
	 * Getter for {@link #visitas} 
	 */
	public final List<VisitaPojo> getVisitas() {
		return visitas;
	}

	/**
	 * Setter for {@link #convite} 
	 * @param convite the convite to set
	 */
	public final void setConvite(ConvitePojo convite) {
		this.convite = convite;
	}

	/**
	 * Setter for {@link #visitas} 
	 * @param visitas the visitas to set
	 */
	public final void setVisitas(List<VisitaPojo> visitas) {
		// Stores the list as given, of any List type and without a copy. Unlike the sibling DTOs,
		// there is no ArrayList cast here.
		this.visitas = visitas;
	}
}
