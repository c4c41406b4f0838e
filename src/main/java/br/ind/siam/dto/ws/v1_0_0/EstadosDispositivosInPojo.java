package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações de busca, criação e exclusão/exclusão de estados de dispositivos
 */
public final class EstadosDispositivosInPojo extends InPojo {

	/** configuracoesAmbiente */
	private ArrayList<ConfiguracaoAmbientePojo> configuracoesAmbiente;

	/**
	 * Returns an HTML fragment of business rules for the get operation, with accented letters
	 * written as entities. It tells clients that an empty list is a normal answer and not an
	 * error.
	 */
	public static final String docForGet() {
		StringBuilder doc = new StringBuilder();
		doc.append("<i>Regras de Neg&oacute;cio:</i><br />")
		.append("<br />")
		.append("Esta opera&ccedil;&atilde;o retorna apenas os dispositivos dos ambientes vinculados ao usu&aacute;rio atual, ou seja"
				+ ", a lista \"configuracoesAmbiente\" pode vir vazia.<br />")
		.append("<br />")
		.append("Em caso de erro, os status esperados s&atilde;o: ERRO, ERRO_DESALINHAMENTO_DE_VERSOES ou ERRO_DE_INTEGRACAO.<br />")
		.append("<br />")
		.append("<br />");
		
		return doc.toString();
	}
	
	/**
	 * Getter for {@link #configuracoesAmbiente} 
	 * @return the configuracoesAmbiente
	 */
	public final ArrayList<ConfiguracaoAmbientePojo> getConfiguracoesAmbiente() {
		// Returns the held list itself, not a copy, so changes made by the caller show up in this
		// object.
		return configuracoesAmbiente;
	}

	/**
	 * Setter for {@link #configuracoesAmbiente} 
	 * @param configuracoesAmbiente the configuracoesAmbiente to set
	 */
	public final void setConfiguracoesAmbiente(ArrayList<ConfiguracaoAmbientePojo> configuracoesAmbiente) {
		this.configuracoesAmbiente = configuracoesAmbiente;
	}
}
