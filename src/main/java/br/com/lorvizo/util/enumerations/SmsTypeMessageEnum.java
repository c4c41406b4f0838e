/*
 * Defines the categories that SmsStatusEnum assigns to each status through its errorType field,
 * each with a code and a Portuguese label for display.
 */
package br.com.lorvizo.util.enumerations;

public enum SmsTypeMessageEnum {

	/**
	 * Codes are not unique: this constant and MENSAGEM_ENVIADA both carry 0, so a code alone
	 * cannot tell them apart.
	 */
	MENSAGEM_NAO_ENVIADA(0, "Mensagem não enviada"),
	MENSAGEM_ENVIADA(0, "Mensagem enviada"),
	ERRO_NA_MENSAGEM(1, "Erro na mensagem"),
	ERRO_GERAL(2, "Erro geral"),
	MENSAGEM_ENVIADA_PARCIALMENTE(3, "Mensagem Enviadas Parcialmente - Contate Suporte"),
	/**
	 * The label matches that of ERRO_GERAL, so compare constants or codes rather than
	 * descriptions.
	 */
	ERRO_NO_ARQUIVO(4, "Erro geral"),	
	MENSAGEM_EM_PROCESSO_ENTREGA(5, "Mensagem em processo normal de entrega"),
	MENSAGEM_NAO_ENTREGUE(6, "Mensagem não entregue"),
	ERRO_NA_CONSULTA(7, "Erro na consulta"),
	MENSAGEM_EM_PROCESSO_CANCELAMENTO(8, "Mensagem em processo normal de cancelamento"),
	MENSAGEM_NAO_CANCELADA(9, "Mensagem não cancelada"),
	RETORNO_NORMAL_CONSULTA(10, "Retorno Normal de Consulta");	
	
	private int code;
	private String description;
	
	private SmsTypeMessageEnum(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Each constant is one shared instance, so a change here is seen by every status that points
	 * to this category.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
}
