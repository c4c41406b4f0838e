package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.ParametroPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para a
 * operação de busca e alteração de parâmetros dos dispositivos
 */
public final class ParametrosOutPojo extends OutPojo {

	/** parametros */
	private ArrayList<ParametroPojo> parametros;

	/**
	 * Each call returns a new object with only the status set and parametros null. Other statuses
	 * are built through the FinalStatus constructor.
	 */
	public static final ParametrosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ParametrosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final ParametrosOutPojo xmlInvalido() {
		return new ParametrosOutPojo(FinalStatus.XML_INVALIDO);
	}

	/**
	 * empty, zero-argument constructor.
	 */
	public ParametrosOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link ParametrosOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public ParametrosOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #parametros} 
	 */
	public final ArrayList<ParametroPojo> getParametros() {
		return parametros;
	}

	/**
	 * Setter for {@link #parametros} 
	 * @param parametros the parametros to set
	 */
	public final void setParametros(List<ParametroPojo> parametros) {
		this.parametros = parametros == null || parametros instanceof ArrayList ? (ArrayList<ParametroPojo>) parametros : new ArrayList<ParametroPojo>(parametros);
	}
}
