/*
 * Response carrying a ControleGrupoPojo list plus the FinalStatus held by OutPojo. The static
 * factories build error responses whose list stays null, and otherwise the list is filled through
 * setControlesGrupos.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.cg.ControleGrupoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ControlesGruposOutPojo extends OutPojo {

	public static ControlesGruposOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ControlesGruposOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final ControlesGruposOutPojo autenticacaoLocalhostRequerida() {
		return new ControlesGruposOutPojo(FinalStatus.AUTENTICACAO_LOCALHOST_REQUERIDA);
	}

	public static final ControlesGruposOutPojo xmlInvalido() {
		return new ControlesGruposOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<ControleGrupoPojo> controlesGrupos;

	public ControlesGruposOutPojo() {
		super();
	}

	public ControlesGruposOutPojo(final FinalStatus status) {
		super(status);
	}

	public final ArrayList<ControleGrupoPojo> getControlesGrupos() {
		return controlesGrupos;
	}

	public final void setControlesGrupos(final List<ControleGrupoPojo> controlesGrupos) {
		// Null is kept as null, and an ArrayList is stored as the same object, so later changes by
		// the caller show here. Any other List, such as one from List.of, is copied into a new
		// ArrayList.
		this.controlesGrupos = controlesGrupos == null || controlesGrupos instanceof ArrayList ? (ArrayList<ControleGrupoPojo>) controlesGrupos : new ArrayList<ControleGrupoPojo>(controlesGrupos);
	}

}
