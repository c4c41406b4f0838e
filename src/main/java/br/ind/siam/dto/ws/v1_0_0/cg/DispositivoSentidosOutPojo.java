/*
 * Response carrying a DispositivoSentidoPojo list and the FinalStatus kept by OutPojo. Each
 * factory returns a new instance per call with only a failure status set, one each for
 * second-level authentication, authentication and invalid XML. A filled response is built with a
 * constructor followed by setDispositivoSentidos.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.cg.DispositivoSentidoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class DispositivoSentidosOutPojo extends OutPojo {

	public static final DispositivoSentidosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new DispositivoSentidosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final DispositivoSentidosOutPojo autenticacaoRequerida() {
		return new DispositivoSentidosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final DispositivoSentidosOutPojo xmlInvalido() {
		return new DispositivoSentidosOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<DispositivoSentidoPojo> dispositivoSentidos;

	public DispositivoSentidosOutPojo() {
		super();
	}

	public DispositivoSentidosOutPojo(final FinalStatus status) {
		super(status);
	}

	public final ArrayList<DispositivoSentidoPojo> getDispositivoSentidos() {
		return dispositivoSentidos;
	}

	public final void setDispositivoSentidos(final List<DispositivoSentidoPojo> dispositivoSentidos) {
		// Keeps the field an ArrayList: null passes through, an ArrayList is shared rather than
		// copied, and other lists are copied element by element.
		this.dispositivoSentidos = dispositivoSentidos == null || dispositivoSentidos instanceof ArrayList ? (ArrayList<DispositivoSentidoPojo>) dispositivoSentidos : new ArrayList<DispositivoSentidoPojo>(dispositivoSentidos);
	}

}
