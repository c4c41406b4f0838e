package br.ind.siam.dto.v1_0_0;

import br.ind.siam.model.enums.Parametros;
import br.ind.siam.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Forms a tree: configuracoesAmbiente holds child nodes of this same type, and idPai holds the
 * parent id. The class does not extend Pojo.
 */
public final class ConfiguracaoAmbientePojo {

	private AmbientePojo ambiente;
	/**
	 * Fields are declared as ArrayList rather than List, so the camera and device setters keep an
	 * ArrayList argument and copy any other list into one.
	 */
	private ArrayList<ConfiguracaoAmbientePojo> configuracoesAmbiente;
	private ArrayList<ConfiguracaoCameraPojo> configuracoesCamera;
	private ArrayList<ConfiguracaoDispositivoPojo> configuracoesDispositivo;
	private Long idPai;

	/**
	 * Método "get" do campo "ambiente".
	 *
	 * @return Ambiente.
	 */
	public final AmbientePojo getAmbiente() {
		return this.ambiente;
	}

	/**
	 * Método "get" do campo "configuracoesAmbiente".
	 *
	 * @return Configurações de ambiente.
	 */
	public final ArrayList<ConfiguracaoAmbientePojo> getConfiguracoesAmbiente() {
		return this.configuracoesAmbiente;
	}

	/**
	 * Método "get" do campo "configuracoesCamera".
	 *
	 * @return Configurações de câmera.
	 */
	public final ArrayList<ConfiguracaoCameraPojo> getConfiguracoesCamera() {
		return this.configuracoesCamera;
	}

	/**
	 * Método "get" do campo "configuracoesDispositivo".
	 *
	 * @return Configurações de dispositivo.
	 */
	public final ArrayList<ConfiguracaoDispositivoPojo> getConfiguracoesDispositivo() {
		return this.configuracoesDispositivo;
	}

	/**
	 * Método "get" do campo "idPai".
	 *
	 * @return ID do pai.
	 */
	public final Long getIdPai() {
		return this.idPai;
	}

	/**
	 * Método "set" do campo "ambiente".
	 *
	 * @param ambiente
	 *            Ambiente.
	 */
	public final void setAmbiente(final AmbientePojo ambiente) {
		this.ambiente = ambiente;
	}

	/**
	 * Método "set" do campo "configuracoesAmbiente".
	 *
	 * @param configuracoesAmbiente
	 *            Configurações de Ambiente.
	 */
	public final void setConfiguracoesAmbiente(final ArrayList<ConfiguracaoAmbientePojo> configuracoesAmbiente) {
		this.configuracoesAmbiente = configuracoesAmbiente;
	}

	/**
	 * Método "set" do campo "configuracoesCamera".
	 *
	 * @param configuracoesCamera
	 *            Configurações de Câmera.
	 */
	public final void setConfiguracoesCamera(final List<ConfiguracaoCameraPojo> configuracoesCamera) {
		this.configuracoesCamera = configuracoesCamera == null || configuracoesCamera instanceof ArrayList ? (ArrayList<ConfiguracaoCameraPojo>) configuracoesCamera : new ArrayList<ConfiguracaoCameraPojo>(configuracoesCamera);
	}

	/**
	 * Método "set" do campo "configuracoesDispositivo".
	 *
	 * @param configuracoesDispositivo
	 *            Configurações de dispositivo.
	 */
	public final void setConfiguracoesDispositivo(final List<ConfiguracaoDispositivoPojo> configuracoesDispositivo) {
		this.configuracoesDispositivo = configuracoesDispositivo == null || configuracoesDispositivo instanceof ArrayList ? (ArrayList<ConfiguracaoDispositivoPojo>) configuracoesDispositivo : new ArrayList<ConfiguracaoDispositivoPojo>(configuracoesDispositivo);
	}

	/**
	 * Método "set" do campo "idPai".
	 *
	 * @param idPai
	 *            ID do pai.
	 */
	public final void setIdPai(final Long idPai) {
		this.idPai = idPai;
	}

	public static final class ConfiguracaoCameraPojo {

		private CameraPojo camera;

		/**
		 * Método "get" do campo "camera".
		 *
		 * @return Câmera.
		 */
		public final CameraPojo getCamera() {
			return this.camera;
		}

		/**
		 * Método "set" do campo "camera".
		 *
		 * @param camera
		 *            Câmera.
		 */
		public final void setCamera(final CameraPojo camera) {
			this.camera = camera;
		}

	}

	/*
	 * DISPOSITIVO.
	 **************************************************************************/
	public static final class ConfiguracaoDispositivoPojo {

		/**
		 * These constants equal the field names estadoAtual and ultimoEvento. Renaming either
		 * field requires updating its constant to match.
		 */
		public static final String _estadoAtual = "estadoAtual";
		public static final String _ultimoEvento = "ultimoEvento";

		private DispositivoPojo dispositivo;
		private ConfiguracaoEquipamentoPojo equipamento;
		private String estado;
		private ConfiguracaoDispositivoEstadoPojo estadoAtual;
		private List<ConfiguracaoParametroPojo> parametros;
		private ConfiguracaoDispositivoEstadoPojo ultimoEvento;

		/**
		 * Método "get" do campo "dispositivo".
		 *
		 * @return Dispositivo.
		 */
		public final DispositivoPojo getDispositivo() {
			return this.dispositivo;
		}

		/**
		 * Método "get" do campo "equipamento".
		 *
		 * @return Equipamento.
		 */
		public final ConfiguracaoEquipamentoPojo getEquipamento() {
			return this.equipamento;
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
		 * Busca um parâmetro pelo nome.
		 *
		 * @param nomeParametro
		 *            Nome do parâmetro.
		 * @return Parâmetro.
		 */
		public final ConfiguracaoParametroPojo getParametro(final String nomeParametro) {
			// Reads the field directly, so a lookup never creates the list. A null list gives
			// null.
			if (this.parametros == null) {
				return null;
			}

			// Returns the first match. Matching is case-sensitive. A null nomeParametro never matches
			// and gives null, while an entry with a null name throws NullPointerException.
			for (final ConfiguracaoParametroPojo parametro : this.parametros) {
				if (parametro.getNome().equals(nomeParametro)) {
					return parametro;
				}
			}

			return null;
		}

		/**
		 * Método "get" do campo "parametros".
		 *
		 * @return Parâmetros.
		 */
		public final List<ConfiguracaoParametroPojo> getParametros() {
			return this.parametros;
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
		 * The last three characters are taken as the unit. For "Consumo: 12.5kWh" the unit is
		 * "kWh" and the value text is "12.5" once the prefix is removed and the rest trimmed.
		 * replaceFirst treats parExp as a regular expression.
		 */
		private ConfiguracaoParametroPojo newParametroConsumo(final String parExp, final String estado) {
			final String nome = Parametros.consumo.name();
			final String parteEstado = estado.substring(0, estado.length() - 3).replaceFirst(parExp, "").trim();
			final String unidade = estado.substring(estado.length() - 3);

			final ConfiguracaoParametroPojo parametro = new ConfiguracaoParametroPojo();
			// Nested classes share private access, so the fields are set directly instead of
			// through setters.
			parametro.nome = nome;
			parametro.valor = NumberUtils.parseDouble(parteEstado);
			parametro.unidade = unidade;

			return parametro;
		}

		/**
		 * The last two characters are taken as the unit: "Temp: 23.5°C" gives unit "°C" and value
		 * text "23.5". If parExp does not occur in the string, replaceFirst leaves it unchanged.
		 */
		private ConfiguracaoParametroPojo newParametroTemperatura(final String parExp, final String estado) {
			final String nome = Parametros.temperatura.name();

			// Pega a parte que contém o valor do parâmetro.
			final String parteEstado = estado.substring(0, estado.length() - 2).replaceFirst(parExp, "").trim();

			// As duas últimas posições do estado sempre possuem a unidade do
			// parâmetro.
			final String unidade = estado.substring(estado.length() - 2);

			final ConfiguracaoParametroPojo parametro = new ConfiguracaoParametroPojo();
			parametro.nome = nome;
			parametro.valor = NumberUtils.parseDouble(parteEstado);
			parametro.unidade = unidade;

			return parametro;
		}

		/**
		 * Only the last character is the unit: "Umid: 60%" gives unit "%" and value text "60".
		 */
		private ConfiguracaoParametroPojo newParametroUmidade(final String parExp, final String estado) {
			final String nome = Parametros.umidade.name();

			// Pega a parte que contém o valor do parâmetro.
			final String parteEstado = estado.substring(0, estado.length() - 1).replaceFirst(parExp, "").trim();

			// Pega a unidade (sempre vem no final, sendo %).
			final String unidade = estado.substring(estado.length() - 1);

			final ConfiguracaoParametroPojo parametro = new ConfiguracaoParametroPojo();
			parametro.nome = nome;
			parametro.valor = NumberUtils.parseDouble(parteEstado);
			parametro.unidade = unidade;

			return parametro;
		}

		/**
		 * Creates the list on first use. setParametros appends through here and never clears it,
		 * so each call adds its entries again.
		 */
		private List<ConfiguracaoParametroPojo> parametros() {
			if (this.parametros == null) {
				this.parametros = new ArrayList<ConfiguracaoParametroPojo>();
			}
			return this.parametros;
		}

		/**
		 * Método "set" do campo "dispositivo".
		 *
		 * @param dispositivo
		 *            Dispositivo.
		 */
		public final void setDispositivo(final DispositivoPojo dispositivo) {
			this.dispositivo = dispositivo;
		}

		/**
		 * Método "set" do campo "equipamento".
		 *
		 * @param equipamento
		 *            Equipamento.
		 */
		public final void setEquipamento(final ConfiguracaoEquipamentoPojo equipamento) {
			this.equipamento = equipamento;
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
		 * Monta o campo "parametros" a partir do campo "estado".
		 */
		public final void setParametros() {
			// A null estado leaves the parameters unchanged. Any other estado replaces them, with
			// none for one without the three prefixes. Prefix matching is case-sensitive.
			if (this.estado != null) {
				parametros().clear();
				if (this.estado.startsWith("Consumo:")) {
					parametros().add(newParametroConsumo("Consumo:", this.estado));
				} else if (this.estado.startsWith("Temp:")) {
					parametros().add(newParametroTemperatura("Temp:", this.estado));
				} else if (this.estado.startsWith("Umid:")) {
					// Splits combined readings: "Umid: 60% Temp: 23.5°C" becomes "Umid: 60% " and
					// " 23.5°C", and both parts are trimmed before parsing.
					final String[] umidEtemp = this.estado.split("Temp:");

					parametros().add(newParametroUmidade("Umid:", umidEtemp[0].trim()));

					// Without a temperature part only humidity is added. A trailing "Temp:" with
					// nothing after it also gives a single element, since split drops trailing
					// empty strings.
					if (umidEtemp.length > 1) {
						// The second part contains neither "Temp:" nor "Umid:", so replaceFirst
						// removes nothing, and "23.5°C" yields value text "23.5" and unit "°C".
						parametros().add(newParametroTemperatura("Umid:", umidEtemp[1].trim()));
					}
				}
			}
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
	 * DISPOSITIVO ESTADO.
	 **************************************************************************/
	public static final class ConfiguracaoDispositivoEstadoPojo {

		private String codigo;
		private String constante;
		private String descricao;
		private Long id;
		private UsuarioPojo usuario;

		/**
		 * Método "get" do campo "codigo".
		 *
		 * @return Código.
		 */
		public final String getCodigo() {
			return this.codigo;
		}

		/**
		 * Método "get" do campo "constante".
		 *
		 * @return Constante.
		 */
		public final String getConstante() {
			return this.constante;
		}

		/**
		 * Método "get" do campo "descricao".
		 *
		 * @return Descrição.
		 */
		public final String getDescricao() {
			return this.descricao;
		}

		/**
		 * Método "get" do campo "id".
		 *
		 * @return ID.
		 */
		public final Long getId() {
			return this.id;
		}

		/**
		 * Método "get" do campo "usuario".
		 *
		 * @return Usuario.
		 */
		public final UsuarioPojo getUsuario() {
			return this.usuario;
		}

		/**
		 * Método "set" do campo "codigo".
		 *
		 * @param codigo
		 *            Código.
		 */
		public final void setCodigo(final String codigo) {
			this.codigo = codigo;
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
		 * Método "set" do campo "descricao".
		 *
		 * @param descricao
		 *            Descrição.
		 */
		public final void setDescricao(final String descricao) {
			this.descricao = descricao;
		}

		/**
		 * Método "set" do campo "id".
		 *
		 * @param id
		 *            Id.
		 */
		public final void setId(final Long id) {
			this.id = id;
		}

		/**
		 * Método "set" do campo "usuario".
		 *
		 * @param usuario
		 *            Usuário.
		 */
		public final void setUsuario(final UsuarioPojo usuario) {
			this.usuario = usuario;
		}

	}

	/*
	 * EQUIPAMENTO.
	 **************************************************************************/
	public static final class ConfiguracaoEquipamentoPojo {

		/**
		 * The equipment keeps its own estadoAtual and ultimoEvento, separate from those on the
		 * enclosing device configuration.
		 */
		private ConfiguracaoDispositivoEstadoPojo estadoAtual;
		private Long id;
		private ConfiguracaoDispositivoEstadoPojo ultimoEvento;

		/**
		 * Método "get" do campo "estadoAtual".
		 *
		 * @return Estado atual.
		 */
		public final ConfiguracaoDispositivoEstadoPojo getEstadoAtual() {
			return this.estadoAtual;
		}

		/**
		 * Método "get" do campo "id".
		 *
		 * @return Id.
		 */
		public final Long getId() {
			return this.id;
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
		 * Método "set" do campo "estadoAtual".
		 *
		 * @param estadoAtual
		 *            Estado atual.
		 */
		public final void setEstadoAtual(final ConfiguracaoDispositivoEstadoPojo estadoAtual) {
			this.estadoAtual = estadoAtual;
		}

		/**
		 * Método "set" do campo "id".
		 *
		 * @param id
		 *            ID.
		 */
		public final void setId(final Long id) {
			this.id = id;
		}

		/**
		 * Método "set" do campo "ultimoEvento".
		 *
		 * @param ultimoEvento
		 *            Último Evento.
		 */
		public final void setUltimoEvento(final ConfiguracaoDispositivoEstadoPojo ultimoEvento) {
			this.ultimoEvento = ultimoEvento;
		}

	}

	/*
	 * PARAMETRO.
	 **************************************************************************/
	public static final class ConfiguracaoParametroPojo {

		/**
		 * getParametro matches on this name. The builder methods fill it from Parametros constant
		 * names.
		 */
		private String nome;
		private String unidade;
		private Double valor;

		/**
		 * Método "get" do campo "nome".
		 *
		 * @return Nome.
		 */
		public final String getNome() {
			return this.nome;
		}

		/**
		 * Método "get" do campo "unidade".
		 *
		 * @return Unidade.
		 */
		public final String getUnidade() {
			return this.unidade;
		}

		/**
		 * Método "get" do campo "valor".
		 *
		 * @return Valor.
		 */
		public final Double getValor() {
			return this.valor;
		}

		/**
		 * Método "set" do campo "nome".
		 *
		 * @param nome
		 *            Nome.
		 */
		public final void setNome(final String nome) {
			this.nome = nome;
		}

		/**
		 * Método "set" do campo "unidade".
		 *
		 * @param unidade
		 *            Unidade.
		 */
		public final void setUnidade(final String unidade) {
			this.unidade = unidade;
		}

		/**
		 * Método "set" do campo "valor".
		 *
		 * @param valor
		 *            Valor.
		 */
		public final void setValor(final Double valor) {
			this.valor = valor;
		}

	}

}
