package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo.ConfiguracaoDispositivoEstadoPojo;
import br.ind.siam.utils.IntrospectionUtils;

import java.util.List;

/**
 * Unlike its nested classes such as ComandoAcaoPojo and ComandoDispositivoPojo, this class does
 * not extend Pojo, so it inherits nothing from that type.
 */
public final class ComandoPojo {

	private ComandoAcaoPojo acao;
	/**
	 * Null means no choice was given. Unboxing it when null throws NullPointerException.
	 */
	private Boolean aguardarResposta;
	private ComandoAmbientePojo ambiente;
	private ComandoDispositivoPojo dispositivo;
	private ComandoOperacaoPojo operacao;
	/**
	 * The list is stored and returned as the same instance, not copied.
	 */
	private List<String> parametros;

	/**
	 * Método "get" do campo "acao".
	 *
	 * @return Ação.
	 */
	public final ComandoAcaoPojo getAcao() {
		return this.acao;
	}

	/**
	 * Método "get" do campo "aguardarResposta".
	 *
	 * @return Aguardar resposta.
	 */
	public final Boolean getAguardarResposta() {
		return this.aguardarResposta;
	}

	/**
	 * Método "get" do campo "ambiente".
	 *
	 * @return Ambiente.
	 */
	public final ComandoAmbientePojo getAmbiente() {
		return this.ambiente;
	}

	/**
	 * Método "get" do campo "dispositivo".
	 *
	 * @return Dispositivo.
	 */
	public final ComandoDispositivoPojo getDispositivo() {
		return this.dispositivo;
	}

	/**
	 * Método "get" do campo "operacao".
	 *
	 * @return Operação.
	 */
	public final ComandoOperacaoPojo getOperacao() {
		return this.operacao;
	}

	/**
	 * Método "get" do campo "parametros".
	 *
	 * @return Parâmetros.
	 */
	public final List<String> getParametros() {
		return this.parametros;
	}

	/**
	 * Método "set" do campo "acao".
	 *
	 * @param acao
	 *            Ação.
	 */
	public final void setAcao(final ComandoAcaoPojo acao) {
		this.acao = acao;
	}

	/**
	 * Método "set" do campo "aguardarResposta".
	 *
	 * @param aguardarResposta
	 *            Aguardar resposta.
	 */
	public final void setAguardarResposta(final Boolean aguardarResposta) {
		this.aguardarResposta = aguardarResposta;
	}

	/**
	 * Método "set" do campo "ambiente".
	 *
	 * @param ambiente
	 *            Ambiente.
	 */
	public final void setAmbiente(final ComandoAmbientePojo ambiente) {
		this.ambiente = ambiente;
	}

	/**
	 * Método "set" do campo "dispositivo".
	 *
	 * @param dispositivo
	 *            Dispositivo.
	 */
	public final void setDispositivo(final ComandoDispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	/**
	 * Método "set" do campo "operacao".
	 *
	 * @param operacao
	 *            Operação.
	 */
	public final void setOperacao(final ComandoOperacaoPojo operacao) {
		this.operacao = operacao;
	}

	/**
	 * Método "set" do campo "parametros".
	 *
	 * @param parametros
	 *            Parâmetros.
	 */
	public final void setParametros(final List<String> parametros) {
		this.parametros = parametros;
	}

	/* (não-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// The text comes entirely from IntrospectionUtils.toString. This class adds no formatting
		// of its own.
		return IntrospectionUtils.toString(this);
	}

	/**
	 * These empty classes carry only what Pojo provides. As distinct types, each slot of the
	 * command accepts only its own kind.
	 */
	public static final class ComandoAcaoPojo extends Pojo {

	}

	public static final class ComandoAmbientePojo extends Pojo {

	}

	public static final class ComandoBotaoPojo extends Pojo {

	}

	/*
	 * DISPOSITIVO.
	 **************************************************************************/
	public static final class ComandoDispositivoPojo extends Pojo {

		/**
		 * estadoAtual and ultimoEvento reuse ConfiguracaoDispositivoEstadoPojo from
		 * ConfiguracaoAmbientePojo, so a change to that class changes this shape too. estado and
		 * evento sit beside them as plain strings.
		 */
		private String constante;
		private String estado;
		private ConfiguracaoDispositivoEstadoPojo estadoAtual;
		private String evento;
		private ConfiguracaoDispositivoEstadoPojo ultimoEvento;

		/**
		 * Método "get" do campo "constante".
		 *
		 * @return Constante.
		 */
		public final String getConstante() {
			return this.constante;
		}

		/**
		 * Método "get" do campo "estado".
		 *
		 * @return Estado.
		 */
		public final String getEstado() {
			return this.estado;
		}

		/**
		 * Método "get" do campo "estadoAtual".
		 *
		 * @return Estado atual.
		 */
		public final ConfiguracaoDispositivoEstadoPojo getEstadoAtual() {
			return this.estadoAtual;
		}

		/**
		 * Método "get" do campo "evento".
		 *
		 * @return Evento.
		 */
		public String getEvento() {
			// This is the only accessor here without final. The class itself is final, so it still
			// cannot be overridden.
			return this.evento;
		}

		/**
		 * Método "get" do campo "ultimoEvento".
		 *
		 * @return Último evento.
		 */
		public final ConfiguracaoDispositivoEstadoPojo getUltimoEvento() {
			return this.ultimoEvento;
		}

		/**
		 * Método "set" do campo "constante".
		 *
		 * @param constante
		 *            Constante.
		 */
		public final void setConstante(final String constante) {
			this.constante = constante;
		}

		/**
		 * Método "set" do campo "estado".
		 *
		 * @param estado
		 *            Estado.
		 */
		public final void setEstado(final String estado) {
			this.estado = estado;
		}

		/**
		 * Método "set" do campo "estadoAtual".
		 *
		 * @param estadoAtual
		 *            Estado atual.
		 */
		public final void setEstadoAtual(final ConfiguracaoDispositivoEstadoPojo estadoAtual) {
			this.estadoAtual = estadoAtual;
		}

		/**
		 * Método "set" do campo "evento".
		 *
		 * @param evento
		 *            Evento.
		 */
		public final void setEvento(final String evento) {
			this.evento = evento;
		}

		/**
		 * Método "set" do campo "ultimoEvento".
		 *
		 * @param ultimoEvento
		 *            Último evento.
		 */
		public final void setUltimoEvento(final ConfiguracaoDispositivoEstadoPojo ultimoEvento) {
			this.ultimoEvento = ultimoEvento;
		}

	}

	/*
	 * OPERAÇÃO.
	 **************************************************************************/
	public static final class ComandoOperacaoPojo {

		/**
		 * Like ComandoPojo, this class does not extend Pojo. The button list is held by reference
		 * and may be null or empty.
		 */
		private List<ComandoBotaoPojo> botoes;
		private ComandoModoPojo modo;

		/**
		 * Método "get" do campo "botoes".
		 *
		 * @return Botões.
		 */
		public final List<ComandoBotaoPojo> getBotoes() {
			return this.botoes;
		}

		/**
		 * Método "get" do campo "modo".
		 *
		 * @return Modo.
		 */
		public final ComandoModoPojo getModo() {
			return this.modo;
		}

		/**
		 * Método "set" do campo "botoes".
		 *
		 * @param botoes
		 *            Botões.
		 */
		public final void setBotoes(final List<ComandoBotaoPojo> botoes) {
			this.botoes = botoes;
		}

		/**
		 * Método "set" do campo "modo".
		 *
		 * @param modo
		 *            Modo.
		 */
		public final void setModo(final ComandoModoPojo modo) {
			this.modo = modo;
		}

	}

	public static final class ComandoModoPojo extends Pojo {

	}

}
