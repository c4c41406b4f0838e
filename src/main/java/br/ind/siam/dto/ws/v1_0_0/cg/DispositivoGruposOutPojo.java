/*
 * Response for DispositivoGrupoPojo lists. Three static factories wrap a FinalStatus for
 * authentication and XML failures with no list, and the ordinary constructors plus
 * setDispositivoGrupos build a response that carries data.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.cg.DispositivoGrupoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class DispositivoGruposOutPojo extends OutPojo {

	public static final DispositivoGruposOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new DispositivoGruposOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final DispositivoGruposOutPojo autenticacaoRequerida() {
		return new DispositivoGruposOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final DispositivoGruposOutPojo xmlInvalido() {
		return new DispositivoGruposOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<DispositivoGrupoPojo> dispositivoGrupos;

	public DispositivoGruposOutPojo() {
		super();
	}

	/**
	 * Leaves dispositivoGrupos null, so only the status is set here.
	 */
	public DispositivoGruposOutPojo(final FinalStatus status) {
		super(status);
	}

	public final ArrayList<DispositivoGrupoPojo> getDispositivoGrupos() {
		return dispositivoGrupos;
	}

	public final void setDispositivoGrupos(final List<DispositivoGrupoPojo> dispositivoGrupos) {
		// Converts any List to the ArrayList the field needs: null stays null, an ArrayList is
		// shared with the caller, and anything else is copied.
		this.dispositivoGrupos = dispositivoGrupos == null || dispositivoGrupos instanceof ArrayList ? (ArrayList<DispositivoGrupoPojo>) dispositivoGrupos : new ArrayList<DispositivoGrupoPojo>(dispositivoGrupos);
	}

}
