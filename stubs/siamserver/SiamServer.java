/*
 * Stand-in for the SIAM server (the building's home-automation web service, which commands the
 * building's devices and can't be had here). It answers the app's two transports on a loopback
 * port: the JSON web service (POST <group>/<operation>, bodies encoded and decoded with the
 * project's own br.ind.siam JsonUtils and DTOs) and the REST API under /wssiam-ws/api/
 * (SiamRestApi). Its state is loaded from one data file (stubs/siam-server.json) and changed by
 * the requests; every answer is computed from that state and the request.
 *
 *   mvn -q compile exec:java -Dexec.mainClass=siamserver.SiamServer -Dexec.args=8080
 */
package siamserver;

import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.v1_0_0.AlertaPojo;
import br.ind.siam.dto.v1_0_0.ArnPojo;
import br.ind.siam.dto.v1_0_0.AutomacaoAcaoPojo;
import br.ind.siam.dto.v1_0_0.AutomacaoPojo;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo.ConfiguracaoDispositivoEstadoPojo;
import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo;
import br.ind.siam.dto.v1_0_0.DashboardPojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InOutPojo;
import br.ind.siam.dto.v1_0_0.LogAcessoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PortariaPassoPojo;
import br.ind.siam.dto.v1_0_0.PortariaPojo;
import br.ind.siam.dto.v1_0_0.Pojo;
import br.ind.siam.dto.v1_0_0.PojoWithFilter;
import br.ind.siam.dto.v1_0_0.StatusDispositivoPojo;
import br.ind.siam.dto.v1_0_0.TudoBemPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.v1_0_0.iv.BotaoPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;
import br.ind.siam.dto.v1_0_0.iv.OperacaoPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosOutPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LembrarSenhaInPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LembrarSenhaOutPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LoginInPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LoginOutPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosInPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.AlertasInPojo;
import br.ind.siam.dto.ws.v1_0_0.AlertasOutPojo;
import br.ind.siam.dto.ws.v1_0_0.ArnsInPojo;
import br.ind.siam.dto.ws.v1_0_0.ArnsOutPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesInPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesOutPojo;
import br.ind.siam.dto.ws.v1_0_0.DashboardsInPojo;
import br.ind.siam.dto.ws.v1_0_0.DashboardsOutPojo;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosInPojo;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.PortariasInPojo;
import br.ind.siam.dto.ws.v1_0_0.PortariasOutPojo;
import br.ind.siam.dto.ws.v1_0_0.UsuariosInPojo;
import br.ind.siam.dto.ws.v1_0_0.UsuariosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.iv.ControlesRemotosInPojo;
import br.ind.siam.dto.ws.v1_0_0.iv.ControlesRemotosOutPojo;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.IntrospectionUtils;
import br.ind.siam.utils.JsonUtils;
import br.ind.siam.utils.Md5Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class SiamServer {

	/** acao ids the app sends: toggle an actuator, pulse a controller, press a remote's button. */
	static final int ACAO_ACTUATOR = 111, ACAO_CONTROLLER = 33, ACAO_IR = 347;
	static final String ON = "Ligado", OFF = "Desligado", RELEASED = "Liberado";

	private final HttpServer http;
	private final String versao;
	private final String wsAuth;
	private final SiamRestApi rest;
	private final Map<String, Integer> sessions = new HashMap<>();
	private final Map<Integer, String> passwords = new HashMap<>();
	private int nextId = 1000;

	// state of the JSON web service, decoded from the data file's "ws" object
	private final UsuariosOutPojo usuarios = new UsuariosOutPojo();
	private final EstadosDispositivosOutPojo estados = new EstadosDispositivosOutPojo();
	private final AutomacoesOutPojo automacoes = new AutomacoesOutPojo();
	private final PortariasOutPojo portarias = new PortariasOutPojo();
	private final DashboardsOutPojo dashboards = new DashboardsOutPojo();
	private final ControlesRemotosOutPojo controles = new ControlesRemotosOutPojo();
	private final RelatorioAcessosOutPojo relatorios = new RelatorioAcessosOutPojo();
	private final List<AlertaPojo> alertas = new ArrayList<>();
	private final List<ArnPojo> arns = new ArrayList<>();
	private final List<ComandoPojo> executedCommands = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		SiamServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/siam-server.json"));
		System.out.println("SIAM stand-in server on http://127.0.0.1:" + server.getPort() + "/ (Ctrl+C stops it)");
	}

	/** Starts on 127.0.0.1; port 0 takes a free one (getPort tells which). */
	public static SiamServer start(int port, Path dataFile) throws IOException {
		return new SiamServer(port, new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
	}

	private SiamServer(int port, String data) throws IOException {
		JsonObject root = JsonParser.parseString(data).getAsJsonObject();
		versao = root.get("versao").getAsString();
		wsAuth = root.get("wsAuth").getAsString();
		String ws = root.getAsJsonObject("ws").toString();
		for (OutPojo state : new OutPojo[]{usuarios, estados, automacoes, portarias, dashboards, controles, relatorios}) {
			JsonUtils.decode(ws, state);
		}
		for (UsuarioPojo usuario : usuarios.getUsuarios()) {
			passwords.put(usuario.getId(), usuario.getSenha());
			usuario.setSenha(null);
		}
		rest = new SiamRestApi(this, root.getAsJsonObject("api"));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The commands the devices received, oldest first (what a building's event log shows). */
	public synchronized List<ComandoPojo> getExecutedCommands() {
		return new ArrayList<>(executedCommands);
	}

	public synchronized List<AlertaPojo> getAlerts() {
		return new ArrayList<>(alertas);
	}

	public synchronized List<ArnPojo> getArns() {
		return new ArrayList<>(arns);
	}

	/** The current state text of a device of the ambiences, or null for an unknown device. */
	public synchronized String getDeviceState(int deviceId) {
		ConfiguracaoDispositivoPojo device = findDevice(deviceId);
		return device == null ? null : device.getEstado();
	}

	synchronized int newId() {
		return nextId++;
	}

	/** The user id of a session token, or null. */
	synchronized Integer userOf(String token) {
		return token == null ? null : sessions.get(token);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		String answer;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			List<String> path = new ArrayList<>();
			for (String part : exchange.getRequestURI().getPath().split("/")) {
				if (!part.isEmpty()) path.add(part);
			}
			synchronized (this) {
				if (path.size() >= 2 && path.get(1).equals("api")) {
					SiamRestApi.Answer restAnswer = rest.handle(exchange, path.subList(2, path.size()), body);
					code = restAnswer.code;
					answer = restAnswer.body;
					exchange.getResponseHeaders().set("Content-Type", restAnswer.contentType);
				} else {
					answer = path.size() == 4 ? jsonService(path.get(2), path.get(3), body)
							: JsonUtils.encode(FinalStatus.OPERACAO_INVALIDA, versao, "Caminho desconhecido: " + exchange.getRequestURI().getPath());
					exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
				}
			}
		} catch (Exception e) {
			answer = JsonUtils.encode(FinalStatus.ERRO, versao, String.valueOf(e));
		}
		byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	// ---------------------------------------------------------------- JSON web service

	private String jsonService(String group, String operation, String body) {
		String key = group + "/" + operation;
		if (key.equals("login/login")) return JsonUtils.encode(login(JsonUtils.decode(body, new LoginInPojo())));
		if (key.equals("login/lembrarSenha")) return JsonUtils.encode(rememberPassword(JsonUtils.decode(body, new LembrarSenhaInPojo())));

		InOutPojo in = JsonUtils.decode(body, inPojoFor(key));
		if (in == null) return JsonUtils.encode(FinalStatus.OPERACAO_INVALIDA, versao, "Opera\u00e7\u00e3o desconhecida: " + key);
		Integer user = userOf(in.getAuth());
		if (user == null) return JsonUtils.encode(FinalStatus.AUTENTICACAO_REQUERIDA, versao, FinalStatus.AUTENTICACAO_REQUERIDA.getMsg());
		OutPojo out;
		switch (key) {
			case "get/estadosDispositivos":
				out = ok(new EstadosDispositivosOutPojo());
				((EstadosDispositivosOutPojo) out).setConfiguracoesAmbiente(estados.getConfiguracoesAmbiente());
				break;
			case "get/automacoes":
				out = ok(new AutomacoesOutPojo());
				((AutomacoesOutPojo) out).setAutomacoes(select(automacoes.getAutomacoes(), ((AutomacoesInPojo) in).getAutomacoes()));
				break;
			case "get/portarias":
				out = ok(new PortariasOutPojo());
				((PortariasOutPojo) out).setPortarias(select(portarias.getPortarias(), ((PortariasInPojo) in).getPortarias()));
				break;
			case "get/usuarios":
				out = ok(new UsuariosOutPojo());
				((UsuariosOutPojo) out).setUsuarios(select(usuarios.getUsuarios(), ((UsuariosInPojo) in).getUsuarios()));
				break;
			case "get/controlesRemotos":
				out = ok(new ControlesRemotosOutPojo());
				((ControlesRemotosOutPojo) out).setControlesRemotos(select(controles.getControlesRemotos(), ((ControlesRemotosInPojo) in).getControlesRemotos()));
				break;
			case "get/dashboards":
				out = ok(new DashboardsOutPojo());
				((DashboardsOutPojo) out).setDashboards(dashboardsOf(user));
				break;
			case "execute/avaliacaoDashboards":
				out = evaluateDashboards(user, (DashboardsInPojo) in);
				break;
			case "set/dashboards":
				out = saveDashboards(user, (DashboardsInPojo) in);
				break;
			case "set/portarias":
				out = savePortarias((PortariasInPojo) in);
				break;
			case "set/arns":
				for (ArnPojo arn : ((ArnsInPojo) in).getArns()) {
					arn.setUsuario(userPojo(user));
					arn.setDataCadastro(new Date());
					arns.add(arn);
				}
				out = ok(new ArnsOutPojo());
				break;
			case "alertas/gerar":
				for (AlertaPojo alerta : ((AlertasInPojo) in).getAlertas()) {
					alerta.setId(newId());
					alerta.setUsuario(userPojo(user));
					alerta.setDataCadastro(new Date());
					alertas.add(alerta);
				}
				out = ok(new AlertasOutPojo());
				((AlertasOutPojo) out).setAlertas(((AlertasInPojo) in).getAlertas());
				break;
			case "execute/comandos":
				out = execute(user, ((ComandosInPojo) in).getComandos());
				break;
			case "execute/automacoes":
				out = runPrograms(user, ((AutomacoesInPojo) in).getAutomacoes());
				break;
			default: // report/relatorioAcessos
				RelatorioAcessosOutPojo report = ok(new RelatorioAcessosOutPojo());
				List<LogAcessoPojo> entries = select(relatorios.getRelatoriosAcesso(), ((RelatorioAcessosInPojo) in).getRelatoriosAcesso());
				entries.sort((a, b) -> "DESC".equals(in.getDirecao()) ? b.getDataAcesso().compareTo(a.getDataAcesso()) : a.getDataAcesso().compareTo(b.getDataAcesso()));
				report.setRelatoriosAcesso(entries);
				out = report;
		}
		return JsonUtils.encode(out);
	}

	private static InOutPojo inPojoFor(String key) {
		switch (key) {
			case "get/estadosDispositivos": return new EstadosDispositivosInPojo();
			case "get/automacoes": case "execute/automacoes": return new AutomacoesInPojo();
			case "get/portarias": case "set/portarias": return new PortariasInPojo();
			case "get/usuarios": return new UsuariosInPojo();
			case "get/controlesRemotos": return new ControlesRemotosInPojo();
			case "get/dashboards": case "set/dashboards": case "execute/avaliacaoDashboards": return new DashboardsInPojo();
			case "set/arns": return new ArnsInPojo();
			case "alertas/gerar": return new AlertasInPojo();
			case "execute/comandos": return new ComandosInPojo();
			case "report/relatorioAcessos": return new RelatorioAcessosInPojo();
			default: return null;
		}
	}

	private <T extends OutPojo> T ok(T out) {
		out.setStatus(FinalStatus.SUCESSO.getValue());
		out.setVersao(versao);
		return out;
	}

	private <T extends OutPojo> T fail(T out, FinalStatus status, String message) {
		out.setStatus(status.getValue());
		out.setErro(status.name());
		out.setMensagemErro(message == null ? status.getMsg() : message);
		out.setVersao(versao);
		return out;
	}

	private LoginOutPojo login(LoginInPojo in) {
		if (!wsAuth.equals(in.getAuth())) return fail(new LoginOutPojo(), FinalStatus.AUTENTICACAO_REQUERIDA, null);
		UsuarioPojo sent = in.getUsuario();
		for (UsuarioPojo usuario : usuarios.getUsuarios()) {
			if (sent != null && Objects.equals(usuario.getLogin(), sent.getLogin()) && Boolean.TRUE.equals(usuario.getStatus())
					&& Md5Utils.encode(passwords.get(usuario.getId())).equals(sent.getSenha())) {
				String token = UUID.randomUUID().toString();
				sessions.put(token, usuario.getId());
				LoginOutPojo out = ok(new LoginOutPojo());
				out.setAuth(token);
				out.setUsuario(userPojo(usuario.getId()));
				return out;
			}
		}
		return fail(new LoginOutPojo(), FinalStatus.LOGIN_INVALIDO, null);
	}

	private LembrarSenhaOutPojo rememberPassword(LembrarSenhaInPojo in) {
		if (!wsAuth.equals(in.getAuth())) return fail(new LembrarSenhaOutPojo(), FinalStatus.AUTENTICACAO_REQUERIDA, null);
		for (UsuarioPojo usuario : usuarios.getUsuarios()) {
			if (in.getUsuario() != null && usuario.getEmail() != null && usuario.getEmail().equalsIgnoreCase(in.getUsuario().getEmail())) {
				return ok(new LembrarSenhaOutPojo());
			}
		}
		return fail(new LembrarSenhaOutPojo(), FinalStatus.USUARIO_NAO_ENCONTRADO, "Nenhum usu\u00e1rio com o e-mail informado.");
	}

	/** The user as other entities refer to it: id and name. */
	UsuarioPojo userPojo(int id) {
		UsuarioPojo pojo = new UsuarioPojo();
		pojo.setId(id);
		for (UsuarioPojo usuario : usuarios.getUsuarios()) {
			if (usuario.getId() == id) pojo.setNome(usuario.getNome());
		}
		return pojo;
	}

	// ---------------------------------------------------------------- filters

	/** The entities that match any of the sent entities' filter lists (all of a list's filters). */
	private static <T> ArrayList<T> select(List<T> all, List<? extends PojoWithFilter> queries) {
		ArrayList<T> result = new ArrayList<>();
		for (T entity : all == null ? new ArrayList<T>() : all) {
			boolean any = queries == null || queries.isEmpty();
			for (PojoWithFilter query : queries == null ? new ArrayList<PojoWithFilter>() : queries) {
				boolean all_ = true;
				for (AFiltroPojo filtro : query.getFiltro() == null ? new ArrayList<AFiltroPojo>() : query.getFiltro()) {
					all_ &= matches(entity, filtro);
				}
				any |= all_;
			}
			if (any) result.add(entity);
		}
		return result;
	}

	private static boolean matches(Object entity, AFiltroPojo filtro) {
		List<Object> values = new ArrayList<>();
		collect(entity, filtro.getCampo().split("\\."), 0, values);
		Object wanted = IntrospectionUtils.getValue("valor", filtro);
		boolean caseSensitive = !Boolean.FALSE.equals(IntrospectionUtils.getValue("sensivelCaso", filtro));
		switch (filtro.getTipo()) {
			case NN: return !values.isEmpty();
			case NL: return values.isEmpty();
			case EQ: return values.stream().anyMatch(v -> same(v, wanted, caseSensitive));
			case NE: return values.stream().noneMatch(v -> same(v, wanted, caseSensitive));
			default: throw new IllegalArgumentException("filtro " + filtro.getTipo() + " n\u00e3o suportado");
		}
	}

	private static boolean same(Object value, Object wanted, boolean caseSensitive) {
		if (value instanceof String && wanted instanceof String && !caseSensitive) return ((String) value).equalsIgnoreCase((String) wanted);
		return Objects.equals(value, wanted);
	}

	/** The non-null values at a dotted path, through lists. */
	private static void collect(Object object, String[] path, int index, List<Object> values) {
		if (object == null) return;
		if (object instanceof Collection) {
			for (Object element : (Collection<?>) object) collect(element, path, index, values);
			return;
		}
		if (index == path.length) {
			values.add(object);
			return;
		}
		if (IntrospectionUtils.getField(path[index], object) != null) {
			collect(IntrospectionUtils.getValue(path[index], object), path, index + 1, values);
		}
	}

	// ---------------------------------------------------------------- devices and programs

	private ConfiguracaoDispositivoPojo findDevice(Integer id) {
		for (ConfiguracaoAmbientePojo group : estados.getConfiguracoesAmbiente()) {
			for (ConfiguracaoAmbientePojo ambiente : group.getConfiguracoesAmbiente()) {
				for (ConfiguracaoDispositivoPojo device : ambiente.getConfiguracoesDispositivo() == null ? new ArrayList<ConfiguracaoDispositivoPojo>() : ambiente.getConfiguracoesDispositivo()) {
					if (device.getDispositivo().getId().equals(id)) return device;
				}
			}
		}
		return null;
	}

	/** The full device (name, type, status) of an id sent alone, or the sent one when unknown. */
	DispositivoPojo fullDevice(DispositivoPojo sent) {
		ConfiguracaoDispositivoPojo device = sent == null ? null : findDevice(sent.getId());
		return device == null ? sent : device.getDispositivo();
	}

	private static boolean isOn(ConfiguracaoDispositivoPojo device) {
		return device.getEstadoAtual() != null && !OFF.equals(device.getEstadoAtual().getDescricao());
	}

	private static void setState(ConfiguracaoDispositivoPojo device, String state) {
		device.setEstado(state);
		if (!RELEASED.equals(state)) {
			if (device.getEstadoAtual() == null) device.setEstadoAtual(new ConfiguracaoDispositivoEstadoPojo());
			device.getEstadoAtual().setDescricao(state);
		}
	}

	private void logAccess(int user, ConfiguracaoDispositivoPojo device) {
		LogAcessoPojo entry = new LogAcessoPojo();
		entry.setId(newId());
		entry.setDataAcesso(new Date());
		entry.setDispositivo(device.getDispositivo());
		entry.setUsuario(userPojo(user));
		entry.setStatusDispositivo(new StatusDispositivoPojo());
		entry.getStatusDispositivo().setTraducao(RELEASED);
		relatorios.getRelatoriosAcesso().add(entry);
	}

	private ComandosOutPojo execute(int user, List<ComandoPojo> comandos) {
		ComandosOutPojo out = ok(new ComandosOutPojo());
		out.setComandos(new ArrayList<>());
		for (ComandoPojo comando : comandos == null ? new ArrayList<ComandoPojo>() : comandos) {
			Integer acao = comando.getAcao() == null ? null : comando.getAcao().getId();
			Integer deviceId = comando.getDispositivo() == null ? null : comando.getDispositivo().getId();
			String state;
			if (acao != null && acao == ACAO_IR) {
				state = pressButton(comando);
				if (state == null) return fail(out, FinalStatus.BOTAO_CAPTURADO_INESPERADO, "Bot\u00e3o " + comando.getOperacao() + " n\u00e3o pertence ao dispositivo " + deviceId + ".");
			} else {
				ConfiguracaoDispositivoPojo device = findDevice(deviceId);
				if (device == null) return fail(out, FinalStatus.DISPOSITIVO_NAO_ENCONTRADO, null);
				if (acao != null && acao == ACAO_ACTUATOR) {
					setState(device, isOn(device) ? OFF : ON);
				} else if (acao != null && acao == ACAO_CONTROLLER) {
					setState(device, RELEASED);
					logAccess(user, device);
				} else {
					return fail(out, FinalStatus.OPERACAO_INVALIDA, "A\u00e7\u00e3o " + acao + " desconhecida.");
				}
				state = device.getEstado();
			}
			executedCommands.add(comando);
			ComandoPojo answer = new ComandoPojo();
			answer.setDispositivo(new ComandoPojo.ComandoDispositivoPojo());
			answer.getDispositivo().setId(deviceId);
			answer.getDispositivo().setEstado(state);
			out.getComandos().add(answer);
		}
		return out;
	}

	/** The pressed button's name when the button belongs to a remote of the device, else null. */
	private String pressButton(ComandoPojo comando) {
		if (comando.getOperacao() == null || comando.getOperacao().getBotoes() == null || comando.getOperacao().getBotoes().isEmpty()) return null;
		Integer button = comando.getOperacao().getBotoes().get(0).getId();
		for (ControleRemotoPojo controle : controles.getControlesRemotos()) {
			boolean hasDevice = false;
			for (DispositivoPojo dispositivo : controle.getDispositivos()) {
				hasDevice |= dispositivo.getId().equals(comando.getDispositivo().getId());
			}
			for (OperacaoPojo operacao : hasDevice ? controle.getOperacoes() : new ArrayList<OperacaoPojo>()) {
				for (BotaoPojo botao : operacao.getBotoes()) {
					if (botao.getId().equals(button)) return botao.getNome();
				}
			}
		}
		return null;
	}

	private AutomacoesOutPojo runPrograms(int user, List<AutomacaoPojo> sent) {
		AutomacoesOutPojo out = ok(new AutomacoesOutPojo());
		out.setAutomacoes(new ArrayList<>());
		List<String> errors = new ArrayList<>();
		for (AutomacaoPojo program : sent == null ? new ArrayList<AutomacaoPojo>() : sent) {
			AutomacaoPojo stored = byId(automacoes.getAutomacoes(), program.getId());
			if (stored == null || !Boolean.TRUE.equals(stored.getStatus())) return fail(out, FinalStatus.AUTOMACAO_NAO_ENCONTRADA, null);
			int before = errors.size();
			for (AutomacaoAcaoPojo acao : stored.getAcoes()) {
				ConfiguracaoDispositivoPojo device = acao.getDispositivo() == null ? null : findDevice(acao.getDispositivo().getId());
				if (device == null) {
					errors.add(FinalStatus.DISPOSITIVO_NAO_ENCONTRADO.getMsg() + "-" + acao.getId());
					continue;
				}
				String command = acao.getComandoRas().getDispositivoTipoComandos().get(0).getDescricaoComando();
				if (command.startsWith("Deslig")) {
					setState(device, OFF);
				} else if (command.startsWith("Lig")) {
					setState(device, ON);
				} else {
					setState(device, RELEASED);
					logAccess(user, device);
				}
			}
			if (errors.size() == before) out.getAutomacoes().add(stored);
		}
		return errors.isEmpty() ? out : fail(out, FinalStatus.SUCESSO_PARCIAL, String.join("\n", errors));
	}

	static <T extends Pojo> T byId(List<T> list, Integer id) {
		for (T item : list == null ? new ArrayList<T>() : list) {
			if (item.getId() != null && item.getId().equals(id)) return item;
		}
		return null;
	}

	// ---------------------------------------------------------------- gateways

	/**
	 * A negative id deletes the gateway; a gateway sent with a name is saved whole (new ids for
	 * what has none); one sent by id alone deletes the stages and stage entries sent with negative
	 * ids.
	 */
	private PortariasOutPojo savePortarias(PortariasInPojo in) {
		PortariasOutPojo out = ok(new PortariasOutPojo());
		out.setPortarias(new ArrayList<>());
		for (PortariaPojo sent : in.getPortarias()) {
			Integer id = sent.getId();
			if (id != null && id < 0) {
				if (!portarias.getPortarias().remove(byId(portarias.getPortarias(), -id))) return fail(out, FinalStatus.OPERACAO_EXCLUSAO_INVALIDA, null);
				continue;
			}
			PortariaPojo stored = byId(portarias.getPortarias(), id);
			if (sent.getNome() != null) {
				if (id == null) sent.setId(newId());
				else if (stored == null) return fail(out, FinalStatus.ID_INVALIDO, null);
				for (PortariaPassoPojo passo : sent.getPassos() == null ? new ArrayList<PortariaPassoPojo>() : sent.getPassos()) {
					if (passo.getId() == null) passo.setId(newId());
					for (Pojo entry : entriesOf(passo)) {
						if (entry.getId() == null) entry.setId(newId());
					}
					if (passo.getPassosDispositivos() != null) passo.getPassosDispositivos().forEach(d -> d.setDispositivo(fullDevice(d.getDispositivo())));
					if (passo.getPassosCameras() != null) passo.getPassosCameras().forEach(c -> c.setCamera(camera(c.getCamera().getId())));
				}
				if (stored != null) portarias.getPortarias().set(portarias.getPortarias().indexOf(stored), sent);
				else portarias.getPortarias().add(sent);
				out.getPortarias().add(sent);
			} else {
				if (stored == null) return fail(out, FinalStatus.ID_INVALIDO, null);
				for (PortariaPassoPojo passo : sent.getPassos() == null ? new ArrayList<PortariaPassoPojo>() : sent.getPassos()) {
					if (passo.getId() != null && passo.getId() < 0) {
						stored.getPassos().remove(byId(stored.getPassos(), -passo.getId()));
						continue;
					}
					PortariaPassoPojo storedStep = byId(stored.getPassos(), passo.getId());
					for (Pojo entry : entriesOf(passo)) {
						if (storedStep == null || entry.getId() == null || entry.getId() >= 0
								|| !(storedStep.getPassosCameras() != null && storedStep.getPassosCameras().remove(byId(storedStep.getPassosCameras(), -entry.getId()))
									|| storedStep.getPassosDispositivos() != null && storedStep.getPassosDispositivos().remove(byId(storedStep.getPassosDispositivos(), -entry.getId())))) {
							return fail(out, FinalStatus.OPERACAO_EXCLUSAO_INVALIDA, null);
						}
					}
				}
				out.getPortarias().add(stored);
			}
		}
		return out;
	}

	private static List<Pojo> entriesOf(PortariaPassoPojo passo) {
		List<Pojo> entries = new ArrayList<>();
		if (passo.getPassosCameras() != null) entries.addAll(passo.getPassosCameras());
		if (passo.getPassosDispositivos() != null) entries.addAll(passo.getPassosDispositivos());
		return entries;
	}

	private br.ind.siam.dto.v1_0_0.CameraPojo camera(Integer id) {
		for (ConfiguracaoAmbientePojo group : estados.getConfiguracoesAmbiente()) {
			for (ConfiguracaoAmbientePojo ambiente : group.getConfiguracoesAmbiente()) {
				for (ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo camera : ambiente.getConfiguracoesCamera() == null ? new ArrayList<ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo>() : ambiente.getConfiguracoesCamera()) {
					if (camera.getCamera().getId().equals(id)) return camera.getCamera();
				}
			}
		}
		br.ind.siam.dto.v1_0_0.CameraPojo unknown = new br.ind.siam.dto.v1_0_0.CameraPojo();
		unknown.setId(id);
		return unknown;
	}

	// ---------------------------------------------------------------- dashboards

	private ArrayList<DashboardPojo> dashboardsOf(int user) {
		ArrayList<DashboardPojo> result = new ArrayList<>();
		for (DashboardPojo dashboard : dashboards.getDashboards()) {
			if (dashboard.getUsuario() != null && dashboard.getUsuario().getId() == user) result.add(dashboard);
		}
		return result;
	}

	/** A negative id deletes; otherwise the dashboard is saved whole, its removed entries (negative ids) left out. */
	private DashboardsOutPojo saveDashboards(int user, DashboardsInPojo in) {
		DashboardsOutPojo out = ok(new DashboardsOutPojo());
		out.setDashboards(new ArrayList<>());
		for (DashboardPojo sent : in.getDashboards()) {
			Integer id = sent.getId();
			DashboardPojo stored = byId(dashboardsOf(user), id == null ? null : Math.abs(id));
			if (id != null && (stored == null)) return fail(out, FinalStatus.DASHBOARD_NAO_ENCONTRADO, null);
			if (id != null && id < 0) {
				dashboards.getDashboards().remove(stored);
				continue;
			}
			if (id == null) sent.setId(newId());
			sent.setUsuario(userPojo(user));
			List<TudoBemPojo> kept = new ArrayList<>();
			for (TudoBemPojo bem : sent.getTudoBens() == null ? new ArrayList<TudoBemPojo>() : sent.getTudoBens()) {
				if (bem.getId() != null && bem.getId() < 0 || bem.getDispositivo() == null) continue;
				if (bem.getId() == null) bem.setId(newId());
				bem.setDispositivo(fullDevice(bem.getDispositivo()));
				if (bem.getTudoBens() != null) bem.getTudoBens().forEach(condition -> condition.setDispositivo(fullDevice(condition.getDispositivo())));
				kept.add(bem);
			}
			sent.setTudoBens(kept);
			if (stored != null) dashboards.getDashboards().set(dashboards.getDashboards().indexOf(stored), sent);
			else dashboards.getDashboards().add(sent);
			out.getDashboards().add(sent);
		}
		return out;
	}

	/**
	 * Each entry holds when its device is in the wanted state ("*_LIGADO"/"*_DESLIGADO") and its
	 * conditions on the device's first parameter hold; a dashboard is all right when all its
	 * entries are (any, for the OR operator).
	 */
	private DashboardsOutPojo evaluateDashboards(int user, DashboardsInPojo in) {
		DashboardsOutPojo out = ok(new DashboardsOutPojo());
		out.setDashboards(new ArrayList<>());
		for (DashboardPojo sent : in.getDashboards() == null ? new ArrayList<DashboardPojo>() : in.getDashboards()) {
			DashboardPojo dashboard = byId(dashboardsOf(user), sent.getId());
			if (dashboard == null) return fail(out, FinalStatus.DASHBOARD_NAO_ENCONTRADO, null);
			boolean or = dashboard.getOperadorSql() != null && dashboard.getOperadorSql().name().equals("OR");
			boolean result = !or;
			for (TudoBemPojo bem : dashboard.getTudoBens()) {
				bem.setAvaliacao(holds(bem));
				result = or ? result || bem.getAvaliacao() : result && bem.getAvaliacao();
			}
			dashboard.setAvaliacao(result);
			out.getDashboards().add(dashboard);
		}
		return out;
	}

	private boolean holds(TudoBemPojo bem) {
		ConfiguracaoDispositivoPojo device = bem.getDispositivo() == null ? null : findDevice(bem.getDispositivo().getId());
		if (device == null) return false;
		boolean holds = true;
		if (bem.getStatusDispositivo() != null && bem.getStatusDispositivo().getConstante() != null) {
			holds = bem.getStatusDispositivo().getConstante().endsWith("_DESLIGADO") != isOn(device);
		}
		if (bem.getStatusParametro() != null && bem.getStatusParametro().getValor() != null) {
			double value = device.getParametros() == null || device.getParametros().isEmpty() ? 0 : device.getParametros().get(0).getValor();
			double limit = bem.getStatusParametro().getValor();
			switch (bem.getStatusParametro().getComparacao()) {
				case GE: holds = value >= limit; break;
				case LE: holds = value <= limit; break;
				case GT: holds = value > limit; break;
				case LT: holds = value < limit; break;
				default: holds = value == limit;
			}
		}
		for (TudoBemPojo condition : bem.getTudoBens() == null ? new ArrayList<TudoBemPojo>() : bem.getTudoBens()) {
			holds &= holds(condition);
		}
		return holds;
	}
}
