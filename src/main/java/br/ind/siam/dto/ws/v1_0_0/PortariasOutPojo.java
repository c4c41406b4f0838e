package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PortariaPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com portarias
 */
public final class PortariasOutPojo extends OutPojo {

	/** portarias */
	private ArrayList<PortariaPojo> portarias;

	public static final PortariasOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new PortariasOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	/**
	 * This is the reply for a missing filter type. Like the other factories it holds only a
	 * status, with portarias null.
	 */
	public static final PortariasOutPojo filtroTipoNaoInformado() {
		return new PortariasOutPojo(FinalStatus.FILTRO_TIPO_NAO_INFORMADO);
	}
	
	public static final PortariasOutPojo xmlInvalido() {
		return new PortariasOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public PortariasOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link PortariasOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public PortariasOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #portarias} 
	 */
	public final ArrayList<PortariaPojo> getPortarias() {
		return portarias;
	}

	/**
	 * Setter for {@link #portarias} 
	 * @param portarias the portarias to set
	 */
	public final void setPortarias(List<PortariaPojo> portarias) {
		this.portarias = portarias == null || portarias instanceof ArrayList ? (ArrayList<PortariaPojo>) portarias : new ArrayList<PortariaPojo>(portarias);
	}
}
