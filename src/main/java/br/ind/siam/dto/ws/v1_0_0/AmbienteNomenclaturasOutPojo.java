/*
 * Carries the response for environment nomenclatures: an OutPojo status and a list of
 * AmbienteNomenclaturaPojo. Each of the four static factories builds a reply with only a failure
 * FinalStatus and a null list. The failures are second-level authentication required,
 * authentication required, invalid user and invalid XML. A reply with data is built through a
 * constructor followed by setNomenclaturas.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AmbienteNomenclaturaPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para devolver dados de Nomenclaturas de
 * Ambientes
 *
 */
public final class AmbienteNomenclaturasOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AmbienteNomenclaturaPojo> nomenclaturas;

	/*
	 * CONSTRUCTORS
	 */

	public AmbienteNomenclaturasOutPojo() {
		super();
	}

	public AmbienteNomenclaturasOutPojo(FinalStatus status) {
		super(status);
	}

	public static final AmbienteNomenclaturasOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new AmbienteNomenclaturasOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final AmbienteNomenclaturasOutPojo autenticacaoRequerida() {
		return new AmbienteNomenclaturasOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final AmbienteNomenclaturasOutPojo usuarioInvalido() {
		return new AmbienteNomenclaturasOutPojo(FinalStatus.USUARIO_INVALIDO);
	}

	public static final AmbienteNomenclaturasOutPojo xmlInvalido() {
		return new AmbienteNomenclaturasOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AmbienteNomenclaturaPojo> getNomenclaturas() {
		return nomenclaturas;
	}

	/**
	 * Keeps null or an ArrayList by reference and copies any other List. A caller that passes an
	 * ArrayList and then changes it also changes this reply.
	 */
	public final void setNomenclaturas(List<AmbienteNomenclaturaPojo> nomenclaturas) {
		this.nomenclaturas = nomenclaturas == null || nomenclaturas instanceof ArrayList ? (ArrayList<AmbienteNomenclaturaPojo>) nomenclaturas : new ArrayList<AmbienteNomenclaturaPojo>(nomenclaturas);
	}

}
