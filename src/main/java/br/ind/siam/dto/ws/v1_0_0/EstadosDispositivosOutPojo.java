package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com estados de dispositivos
 */
public final class EstadosDispositivosOutPojo extends OutPojo {

	/** configuracoesAmbiente */
	private ArrayList<ConfiguracaoAmbientePojo> configuracoesAmbiente;

	/**
	 * Each factory returns a new instance holding only the given status, with
	 * configuracoesAmbiente left null.
	 */
	public static final EstadosDispositivosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new EstadosDispositivosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final EstadosDispositivosOutPojo autenticacaoRequerida() {
		return new EstadosDispositivosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final EstadosDispositivosOutPojo xmlInvalido() {
		return new EstadosDispositivosOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public EstadosDispositivosOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link EstadosDispositivosOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public EstadosDispositivosOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #configuracoesAmbiente} 
	 * @return the configuracoesAmbiente
	 */
	public final ArrayList<ConfiguracaoAmbientePojo> getConfiguracoesAmbiente() {
		// Returns the stored reference itself, which is null until a setter runs.
		return configuracoesAmbiente;
	}

	/**
	 * Setter for {@link #configuracoesAmbiente} 
	 * @param configuracoesAmbiente the configuracoesAmbiente to set
	 */
	public final void setConfiguracoesAmbiente(List<ConfiguracaoAmbientePojo> configuracoesAmbiente) {
		this.configuracoesAmbiente = configuracoesAmbiente == null || configuracoesAmbiente instanceof ArrayList ? (ArrayList<ConfiguracaoAmbientePojo>) configuracoesAmbiente : new ArrayList<ConfiguracaoAmbientePojo>(configuracoesAmbiente);
	}
}
