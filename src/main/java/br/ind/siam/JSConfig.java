/*
 * Loads the client's endpoint settings from the META-INF/js-config bundle, and timeout and version
 * from META-INF/stubs-config. This happens once, when the eagerly created singleton instance is
 * built. Each endpoint URL is stored as a template. The getUrl methods fill the ${PROTOCOL},
 * ${HOST} and ${PORT} placeholders through fixProtocolHostPort, using either the configured values
 * or ones the caller passes. The Operations enums only declare names grouped per endpoint and hold
 * no state.
 */
package br.ind.siam;

import br.ind.siam.utils.BooleanUtils;
import br.ind.siam.utils.NumberUtils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JSConfig {
	
	/**
	 * Each constant's name is its only data, so renaming or reordering one changes name() and
	 * ordinal() for any code that relies on them.
	 */
	public enum OperationsForAlertas { gerar, resolver; }
	public enum OperationsForControlesGrupos { decContagem, incContagem, setContagem; }
	public enum OperationsForEvents { report; }
	public enum OperationsForExecute { automacoes, avaliacaoDashboards, capturaDeChave, comandos; }
	public enum OperationsForGet
			{
				alertas, ambienteNomenclaturas, ambientes, arns, automacoes, botoes, chavesAcesso, cidades, comandosRas,
				configuracoesGerais, configuracoesVisitantes, controlesGrupos, controlesRemotos, dashboards,
				dispositivoGrupos, dispositivos, dispositivoSentidos, dispositivoTipoComandos, dispositivoTipos,
				empresas, equipamentos, estadosDispositivos, licenseCounters, marcas, modelos, modos, parametros,
				perfilAcessoAgendamentos, perfisAcesso, perfisTarefa, personalInvite, portarias, reservasAmbiente,
				triggerEvents, usuarioGrupos, usuarios, visitas, webHooks
			}
	public enum OperationsForLogin { lembrarSenha, login, validateToken; }
	public enum OperationsForPing { ping; }
	public enum OperationsForReport { notificacoes, relatorioAcessos; }
	public enum OperationsForReservas { ambientes, aprovar, cancelar, get, set, sincronizar, usuarios; }
	public enum OperationsForSet
			{
				alertas, ambientes, arns, automacoes, chavesAcesso, chavesAcessoMd, configuracoesGerais,
				configuracoesVisitantes, controlesGrupos, controlesRemotos, dashboards, dispositivoGrupos, dispositivos,
				dispositivoSentidos, empresas, perfilAcessoAgendamentos, perfisAcesso, portarias, usuarioGrupos, usuarios,
				visitas, webHooks
			}
	public enum OperationsForVisitas { finalizar; }
	
	/**
	 * Constant names are used verbatim as property keys through name(), so a renamed constant must
	 * match its key in js-config. PROTOCOL, HOST and PORT also name the ${...} placeholders inside
	 * the URL templates.
	 */
	private enum JSConfigClientKeys
			{
				ACCEPT_INVALID_CERTIFICATE, WS_AUTH, PROTOCOL, HOST, PORT, TIMEOUT, URL_ALERTAS, URL_EVENTS, URL_EXECUTE, URL_CONTROLES_GRUPOS, URL_GET, URL_LOGIN, URL_PING, URL_REPORT, URL_RESERVAS, URL_SET, URL_VISITAS, VERSION
			}

	/**
	 * Keys looked up in the stubs-config bundle, not in js-config.
	 */
	private enum JSConfigStubsKeys { TIMEOUT, VERSION }
	
	/**
	 * Built during class initialisation. A missing bundle or required key throws from the
	 * constructor, which surfaces as ExceptionInInitializerError on first use of the class and as
	 * NoClassDefFoundError after that.
	 */
	public static final JSConfig instance = new JSConfig();
	
	/**
	 * Instance field initialisers run before the constructor body, so the logger already exists
	 * when the constructor calls getString.
	 */
	private final Logger LOGGER = Logger.getAnonymousLogger();
	
	private final Boolean acceptInvalidCertificate;
	private final String wsAuth;
	private final String protocol;
	private final String host;
	private final int port;
	/**
	 * URL fields hold the raw configured text with placeholders intact. Substitution happens on
	 * each call, so caller overrides never change the stored template.
	 */
	private final String urlAlertas;
	private final String urlControlesGrupos;
	private final String urlEvents;
	private final String urlExecute;
	private final String urlGet;
	private final String urlLogin;
	private final String urlPing;
	private final String urlReservas;
	private final String urlReport;
	private final String urlSet;
	private final String urlVisitas;
	private final int timeout;
	private final String version;
	
	private JSConfig()
	{
		// getBundle resolves the base name on the classpath, for example as
		// META-INF/js-config.properties, and throws MissingResourceException when nothing is
		// found.
		final ResourceBundle config = ResourceBundle.getBundle("META-INF/js-config");
		
		// Only this key and URL_EVENTS go through getString, which logs and yields null when the
		// key is missing. Every other key uses ResourceBundle.getString directly and throws
		// MissingResourceException when absent.
		this.acceptInvalidCertificate = BooleanUtils.parse(this.getString(config, JSConfigClientKeys.ACCEPT_INVALID_CERTIFICATE.name()), false);
		this.wsAuth = config.getString(JSConfigClientKeys.WS_AUTH.name());
		this.protocol = config.getString(JSConfigClientKeys.PROTOCOL.name());
		this.host = config.getString(JSConfigClientKeys.HOST.name());
		// PORT is stored as text and converted here. fixProtocolHostPort later turns the int back
		// into text with String.valueOf.
		this.port = NumberUtils.parseInt(config.getString(JSConfigClientKeys.PORT.name()));
		this.urlAlertas = config.getString(JSConfigClientKeys.URL_ALERTAS.name());
		this.urlControlesGrupos = config.getString(JSConfigClientKeys.URL_CONTROLES_GRUPOS.name());
		this.urlEvents = this.getString(config, JSConfigClientKeys.URL_EVENTS.name());
		this.urlExecute = config.getString(JSConfigClientKeys.URL_EXECUTE.name());
		this.urlGet = config.getString(JSConfigClientKeys.URL_GET.name());
		this.urlLogin = config.getString(JSConfigClientKeys.URL_LOGIN.name());
		this.urlPing = config.getString(JSConfigClientKeys.URL_PING.name());
		this.urlReservas = config.getString(JSConfigClientKeys.URL_RESERVAS.name());
		this.urlReport = config.getString(JSConfigClientKeys.URL_REPORT.name());
		this.urlSet = config.getString(JSConfigClientKeys.URL_SET.name());
		this.urlVisitas = config.getString(JSConfigClientKeys.URL_VISITAS.name());
		
		// Timeout and version come from a second bundle, loaded only after every js-config value
		// is read. A missing stubs-config bundle also aborts construction.
		final ResourceBundle stubs = ResourceBundle.getBundle("META-INF/stubs-config");
		this.timeout = NumberUtils.parseInt(stubs.getString(JSConfigStubsKeys.TIMEOUT.name()));
		this.version = stubs.getString(JSConfigStubsKeys.VERSION.name());
	}
	
	private final String fixProtocolHostPort(final String url, final String protocol, final String host, final int port)
	{
		// Only urlEvents can reach here as null, when URL_EVENTS was absent. In that case the
		// getter returns null instead of throwing.
		if (url == null) return null;
		return url.replaceAll("\\$\\{" + JSConfigClientKeys.PROTOCOL.name() + "\\}", protocol).replaceAll("\\$\\{" + JSConfigClientKeys.HOST.name() + "\\}", host).replaceAll("\\$\\{" + JSConfigClientKeys.PORT.name() + "\\}", String.valueOf(port));
	}
	
	/**
	 * These plain getters return the configured values, never ones passed to the URL overloads.
	 */
	public final Boolean getAcceptInvalidCertificate()
	{
		return this.acceptInvalidCertificate;
	}
	
	public final String getHost()
	{
		return this.host;
	}
	
	public final int getPort()
	{
		return this.port;
	}
	
	public final String getProtocol()
	{
		return this.protocol;
	}
	
	/**
	 * Used for optional keys. A missing key is logged at WARNING with its exception and null is
	 * returned, so construction continues.
	 */
	private final String getString(final ResourceBundle resourceBundle, final String key)
	{
		try
		{
			return resourceBundle.getString(key);
		}
		catch (MissingResourceException exception)
		{
			LOGGER.log(Level.WARNING, exception.getMessage(), exception);
			return null;
		}
	}
	
	/**
	 * Read from stubs-config and converted by NumberUtils.parseInt. This class defines no unit for
	 * it.
	 */
	public final int getTimeout()
	{
		return this.timeout;
	}
	
	/**
	 * Every endpoint has the same five overloads. With no arguments, all configured values are
	 * used. (port) overrides only the port. (port, protocol) overrides those two and keeps the
	 * host. (host, port) overrides those two and keeps the protocol. (protocol, host, port)
	 * overrides all three.
	 */
	public final String getUrlAlertas()
	{
		return this.fixProtocolHostPort(this.urlAlertas, this.protocol, this.host, this.port);
	}
	
	public final String getUrlAlertas(final int port)
	{
		return this.fixProtocolHostPort(this.urlAlertas, this.protocol, this.host, port);
	}
	
	/**
	 * Parameter order tells this overload apart from (host, port). For example,
	 * getUrlAlertas(8080, "http") keeps the configured host, while getUrlAlertas("h", 8080) keeps
	 * the configured protocol.
	 */
	public final String getUrlAlertas(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlAlertas, protocol, this.host, port);
	}
	
	public final String getUrlAlertas(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlAlertas, this.protocol, host, port);
	}
	
	public final String getUrlAlertas(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlAlertas, protocol, host, port);
	}
	
	/**
	 * Same five-overload scheme as above, applied to the controles grupos template.
	 */
	public final String getUrlControlesGrupos()
	{
		return this.fixProtocolHostPort(this.urlControlesGrupos, this.protocol, this.host, this.port);
	}
	
	public final String getUrlControlesGrupos(final int port)
	{
		return this.fixProtocolHostPort(this.urlControlesGrupos, this.protocol, this.host, port);
	}
	
	public final String getUrlControlesGrupos(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlControlesGrupos, protocol, this.host, port);
	}
	
	public final String getUrlControlesGrupos(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlControlesGrupos, this.protocol, host, port);
	}
	
	public final String getUrlControlesGrupos(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlControlesGrupos, protocol, host, port);
	}
	
	/**
	 * Every URL_EVENTS overload returns null when that key was absent, because this template alone
	 * was read through getString.
	 */
	public final String getUrlEvents()
	{
		return this.fixProtocolHostPort(this.urlEvents, this.protocol, this.host, this.port);
	}
	
	public final String getUrlEvents(final int port)
	{
		return this.fixProtocolHostPort(this.urlEvents, this.protocol, this.host, port);
	}
	
	public final String getUrlEvents(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlEvents, protocol, this.host, port);
	}
	
	public final String getUrlEvents(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlEvents, this.protocol, host, port);
	}
	
	public final String getUrlEvents(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlEvents, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the execute template read from URL_EXECUTE.
	 */
	public final String getUrlExecute()
	{
		return this.fixProtocolHostPort(this.urlExecute, this.protocol, this.host, this.port);
	}
	
	public final String getUrlExecute(final int port)
	{
		return this.fixProtocolHostPort(this.urlExecute, this.protocol, this.host, port);
	}
	
	public final String getUrlExecute(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlExecute, protocol, this.host, port);
	}
	
	public final String getUrlExecute(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlExecute, this.protocol, host, port);
	}
	
	public final String getUrlExecute(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlExecute, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the get template read from URL_GET.
	 */
	public final String getUrlGet()
	{
		return this.fixProtocolHostPort(this.urlGet, this.protocol, this.host, this.port);
	}
	
	public final String getUrlGet(final int port)
	{
		return this.fixProtocolHostPort(this.urlGet, this.protocol, this.host, port);
	}
	
	public final String getUrlGet(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlGet, protocol, this.host, port);
	}
	
	public final String getUrlGet(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlGet, this.protocol, host, port);
	}
	
	public final String getUrlGet(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlGet, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the login template read from URL_LOGIN.
	 */
	public final String getUrlLogin()
	{
		return this.fixProtocolHostPort(this.urlLogin, this.protocol, this.host, this.port);
	}
	
	public final String getUrlLogin(final int port)
	{
		return this.fixProtocolHostPort(this.urlLogin, this.protocol, this.host, port);
	}
	
	public final String getUrlLogin(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlLogin, protocol, this.host, port);
	}
	
	public final String getUrlLogin(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlLogin, this.protocol, host, port);
	}
	
	public final String getUrlLogin(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlLogin, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the ping template read from URL_PING.
	 */
	public final String getUrlPing()
	{
		return this.fixProtocolHostPort(this.urlPing, this.protocol, this.host, this.port);
	}
	
	public final String getUrlPing(final int port)
	{
		return this.fixProtocolHostPort(this.urlPing, this.protocol, this.host, port);
	}
	
	public final String getUrlPing(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlPing, protocol, this.host, port);
	}
	
	public final String getUrlPing(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlPing, this.protocol, host, port);
	}
	
	public final String getUrlPing(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlPing, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the report template read from URL_REPORT.
	 */
	public final String getUrlReport()
	{
		return this.fixProtocolHostPort(this.urlReport, this.protocol, this.host, this.port);
	}
	
	public final String getUrlReport(final int port)
	{
		return this.fixProtocolHostPort(this.urlReport, this.protocol, this.host, port);
	}
	
	public final String getUrlReport(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlReport, protocol, this.host, port);
	}
	
	public final String getUrlReport(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlReport, this.protocol, host, port);
	}
	
	public final String getUrlReport(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlReport, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the reservas template read from URL_RESERVAS.
	 */
	public final String getUrlReservas()
	{
		return this.fixProtocolHostPort(this.urlReservas, this.protocol, this.host, this.port);
	}
	
	public final String getUrlReservas(final int port)
	{
		return this.fixProtocolHostPort(this.urlReservas, this.protocol, this.host, port);
	}
	
	public final String getUrlReservas(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlReservas, protocol, this.host, port);
	}
	
	public final String getUrlReservas(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlReservas, this.protocol, host, port);
	}
	
	public final String getUrlReservas(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlReservas, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the set template read from URL_SET.
	 */
	public final String getUrlSet()
	{
		return this.fixProtocolHostPort(this.urlSet, this.protocol, this.host, this.port);
	}
	
	public final String getUrlSet(final int port)
	{
		return this.fixProtocolHostPort(this.urlSet, this.protocol, this.host, port);
	}
	
	public final String getUrlSet(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlSet, protocol, this.host, port);
	}
	
	public final String getUrlSet(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlSet, this.protocol, host, port);
	}
	
	public final String getUrlSet(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlSet, protocol, host, port);
	}
	
	/**
	 * Same scheme, applied to the visitas template read from URL_VISITAS.
	 */
	public final String getUrlVisitas()
	{
		return this.fixProtocolHostPort(this.urlVisitas, this.protocol, this.host, this.port);
	}
	
	public final String getUrlVisitas(final int port)
	{
		return this.fixProtocolHostPort(this.urlVisitas, this.protocol, this.host, port);
	}
	
	public final String getUrlVisitas(final int port, final String protocol)
	{
		return this.fixProtocolHostPort(this.urlVisitas, protocol, this.host, port);
	}
	
	public final String getUrlVisitas(final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlVisitas, this.protocol, host, port);
	}
	
	public final String getUrlVisitas(final String protocol, final String host, final int port)
	{
		return this.fixProtocolHostPort(this.urlVisitas, protocol, host, port);
	}
	
	/**
	 * Returns the VERSION value from stubs-config as raw text. It is not parsed.
	 */
	public final String getVersion()
	{
		return this.version;
	}
	
	/**
	 * Returned exactly as configured, with no placeholder substitution.
	 */
	public final String getWsAuth()
	{
		return this.wsAuth;
	}
}
