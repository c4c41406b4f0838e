/*
 * Checks JsonUtils' reflective encoding and decoding of the web service pojos and of plain maps,
 * plus the SiamXJson reader. The tests cover nulls left out, enums written as type-prefixed names,
 * dates as epoch milliseconds, back references cut off, and filter lists wrapped in objects keyed
 * by a name derived from each class. Decoding fills an existing pojo. Further tests separate the
 * overloads that throw from those that return null.
 */
package br.ind.siam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.JsonObject;

import org.junit.Test;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoUsuarioPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo.FiltroTipoPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroIntPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroStringPojo;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.LogAcessoPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LoginInPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LoginOutPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosInPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosOutPojo;
import br.ind.siam.x.json.SiamXJson;

/**
 * JSON encoding and decoding of the web service's in/out pojos (server-protocol.md §3). Objects
 * are compared after parsing, because key order inside an object follows getDeclaredFields.
 */
public class JsonUtilsTest {

    private static JsonObject json(String text) {
        return Json.createReader(new StringReader(text)).readObject();
    }

    /**
     * JsonObject equality is map equality, so members in a different order still compare equal.
     */
    private static void assertJson(String expected, String actual) {
        assertEquals(json(expected), json(actual));
    }

    @Test
    public void encodesLoginRequestWithEnvelopeFirstAndNullsLeftOut() {
        // The constructor sets auth and versao; the usuario fields left null do not appear in the
        // output.
        LoginInPojo in = new LoginInPojo("WS", "0.19.0");
        UsuarioPojo usuario = new UsuarioPojo();
        usuario.setLogin("joao");
        usuario.setSenha("5ebe2294ecd0e0f08eab7690d2a6ee69");
        in.setUsuario(usuario);

        String out = JsonUtils.encode(in);

        assertJson("{\"auth\":\"WS\",\"versao\":\"0.19.0\",\"usuario\":{\"login\":\"joao\",\"senha\":\"5ebe2294ecd0e0f08eab7690d2a6ee69\"}}", out);
        // superclass (envelope) fields come before the subclass's own
        assertTrue(out, out.indexOf("\"versao\"") < out.indexOf("\"usuario\""));
    }

    @Test
    public void encodesScalarsEnumsDatesListsAndSkipsBackReference() {
        ComandoPojo comando = new ComandoPojo();
        comando.setAcao(new ComandoPojo.ComandoAcaoPojo());
        comando.getAcao().setId(111);
        comando.setAguardarResposta(true);
        // Special characters are escaped: a quote becomes \", a backslash becomes \\ and a newline
        // becomes \n.
        comando.setParametros(Arrays.asList("a\"b", "c\\d\n"));
        ComandosInPojo comandos = new ComandosInPojo();
        comandos.setComandos(Arrays.asList(comando));
        assertJson("{\"comandos\":[{\"acao\":{\"id\":111},\"aguardarResposta\":true,\"parametros\":[\"a\\\"b\",\"c\\\\d\\n\"]}]}",
                JsonUtils.encode(comandos));

        UsuarioPojo usuario = new UsuarioPojo();
        usuario.setId(7);
        usuario.setTipo(EnumTipoUsuarioPojo.SINDICO);
        // A Date is written as its epoch milliseconds.
        usuario.setDataCadastro(new Date(1700000000000L));
        UsuarioPojo pai = new UsuarioPojo();
        pai.setId(2);
        pai.setPai(usuario); // points back at the object being encoded
        usuario.setPai(pai);
        // The enum is written as its type name without "Pojo", then a dot and the constant. pai's
        // reference back to usuario is dropped, so pai encodes as just its id.
        assertJson("{\"id\":7,\"dataCadastro\":1700000000000,\"tipo\":\"EnumTipoUsuario.SINDICO\",\"pai\":{\"id\":2}}",
                JsonUtils.encode(usuario));

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("nan", Double.NaN);
        map.put("inf", Double.POSITIVE_INFINITY);
        map.put("ninf", Float.NEGATIVE_INFINITY);
        map.put("d", 0.5d);
        // NaN becomes null and the infinities become ±1E9999. The map keeps insertion order, so
        // the result can be compared as a string.
        assertEquals("{\"nan\":null,\"inf\":1E9999,\"ninf\":-1E9999,\"d\":0.5}", JsonUtils.encode(map));
    }

    @Test
    public void wrapsFiltersByClassNameAndDecodesThemBack() {
        LogAcessoPojo log = new LogAcessoPojo();
        ArrayList<AFiltroPojo> filtro = new ArrayList<>();
        // Each filter subclass gets its own wrapper key (FiltroIntPojo becomes "filtroInt"), and
        // the base FiltroPojo gets "filtro".
        filtro.add(new FiltroIntPojo("dispositivo.id", FiltroTipoPojo.EQ, 40));
        filtro.add(new FiltroStringPojo("telefone", FiltroTipoPojo.NE, "", false));
        filtro.add(new FiltroPojo("telefone", FiltroTipoPojo.NN));
        log.setFiltro(filtro);
        RelatorioAcessosInPojo in = new RelatorioAcessosInPojo("TOKEN", "0.19.0");
        in.addRelatoriosAcesso(log);

        String out = JsonUtils.encode(in);
        assertJson("{\"auth\":\"TOKEN\",\"versao\":\"0.19.0\",\"relatoriosAcesso\":[{\"filtro\":["
                + "{\"filtroInt\":{\"campo\":\"dispositivo.id\",\"tipo\":\"FiltroTipo.EQ\",\"valor\":40}},"
                + "{\"filtroString\":{\"campo\":\"telefone\",\"tipo\":\"FiltroTipo.NE\",\"valor\":\"\",\"sensivelCaso\":false}},"
                + "{\"filtro\":{\"campo\":\"telefone\",\"tipo\":\"FiltroTipo.NN\"}}]}]}", out);

        // decode fills and returns the instance it is given, and the wrapper key chooses the
        // subclass to build for each list item.
        RelatorioAcessosInPojo back = JsonUtils.decode(out, new RelatorioAcessosInPojo());
        List<AFiltroPojo> filtros = back.getRelatoriosAcesso().get(0).getFiltro();
        assertEquals(3, filtros.size());
        FiltroIntPojo f0 = (FiltroIntPojo) filtros.get(0);
        assertEquals("dispositivo.id", f0.getCampo());
        assertEquals(FiltroTipoPojo.EQ, f0.getTipo());
        assertEquals(Integer.valueOf(40), f0.getValor());
        assertEquals(FiltroTipoPojo.NE, ((FiltroStringPojo) filtros.get(1)).getTipo());
        assertEquals(FiltroPojo.class, filtros.get(2).getClass());
    }

    @Test
    public void decodesAnswerIntoOutPojo() {
        LoginOutPojo out = new LoginOutPojo();
        out.setErro("kept");
        // A JSON null does not overwrite a value already set, so erro stays "kept"; the unknown
        // key is ignored. The decimal goes into a Float and the integer into a Long.
        JsonUtils.decode("{\"status\":0,\"auth\":\"TOKEN\",\"tempo\":1.5,\"total\":12,\"erro\":null,\"unknown\":[1],"
                + "\"usuario\":{\"id\":7,\"nome\":\"Joao\",\"zelador\":true,\"dataCadastro\":1700000000000,\"tipo\":\"EnumTipoUsuario.SINDICO\"}}", out);

        assertEquals(Integer.valueOf(0), out.getStatus());
        assertEquals("TOKEN", out.getAuth());
        assertEquals(Float.valueOf(1.5f), out.getTempo());
        assertEquals(Long.valueOf(12), out.getTotal());
        assertEquals("kept", out.getErro());
        assertEquals(Integer.valueOf(7), out.getUsuario().getId());
        assertEquals("Joao", out.getUsuario().getNome());
        assertEquals(Boolean.TRUE, out.getUsuario().getZelador());
        assertEquals(new Date(1700000000000L), out.getUsuario().getDataCadastro());
        assertEquals(EnumTipoUsuarioPojo.SINDICO, out.getUsuario().getTipo());

        RelatorioAcessosOutPojo rel = JsonUtils.decode("{\"status\":0,\"relatoriosAcesso\":[{\"id\":1,\"dataAcesso\":1700000000000,"
                + "\"statusDispositivo\":{\"traducao\":\"Liberado\"}}]}", new RelatorioAcessosOutPojo());
        LogAcessoPojo log = rel.getRelatoriosAcesso().get(0);
        assertEquals(new Date(1700000000000L), log.getDataAcesso());
        assertEquals("Liberado", log.getStatusDispositivo().getTraducao());
    }

    @Test
    public void enumNamesAndFlatMaps() {
        // Enum values are accepted with or without the type prefix, and an unknown constant gives
        // null.
        assertEquals(EnumTipoUsuarioPojo.SINDICO, JsonUtils.decode("{\"usuario\":{\"tipo\":\"SINDICO\"}}", new LoginOutPojo()).getUsuario().getTipo());
        assertNull(JsonUtils.decode("{\"usuario\":{\"tipo\":\"EnumTipoUsuario.NOPE\"}}", new LoginOutPojo()).getUsuario().getTipo());

        // In a flat map, numbers become Long, strings stay strings, a nested object is kept as its
        // JSON text, and booleans are dropped.
        Map<String, Object> map = JsonUtils.decode("{\"a\":1,\"b\":\"x\",\"c\":{\"d\":2},\"e\":true}");
        assertEquals(Long.valueOf(1), map.get("a"));
        assertEquals("x", map.get("b"));
        assertEquals("{\"d\":2}", map.get("c"));
        assertFalse(map.containsKey("e"));
    }

    @Test
    public void decodeErrors() {
        // A fraction into an Integer field fails the exact conversion; a string given for a number
        // or a date is rejected too.
        assertThrows(ArithmeticException.class, () -> JsonUtils.decode("{\"status\":1.5}", new LoginOutPojo()));
        assertThrows(RuntimeException.class, () -> JsonUtils.decode("{\"status\":\"0\"}", new LoginOutPojo()));
        assertThrows(RuntimeException.class, () -> JsonUtils.decode("{\"usuario\":{\"dataCadastro\":\"2024-01-01\"}}", new LoginOutPojo()));
        // Malformed text, or an array where the map decode needs an object, raises JsonException.
        assertThrows(JsonException.class, () -> JsonUtils.decode("{\"status\":", new LoginOutPojo()));
        assertThrows(JsonException.class, () -> JsonUtils.decode("[]"));

        // The true flag turns these parse errors into a null result.
        assertNull(JsonUtils.decode("{\"status\":", new LoginOutPojo(), true));
        assertNull(JsonUtils.decode("[]", true));
        // Blank input gives null even without the flag.
        assertNull(JsonUtils.decode(" ", new LoginOutPojo()));
    }

    @Test
    public void readsSiamXJsonEnvelope() {
        SiamXJson x = SiamXJson.read("{\"status\":0,\"data\":{\"messages\":[{\"type\":\"INFO\",\"message\":\"ok\",\"field\":\"nome\"},{\"type\":\"ERROR\",\"message\":\"x\"}]}}");
        // Status 0 equals SUCCESS, messages keep their order, and a missing field reads as null.
        assertEquals(SiamXJson.SUCCESS, x.status);
        assertEquals(2, x.data.messages.size());
        assertEquals("nome", x.data.messages.get(0).field);
        assertEquals("ERROR", x.data.messages.get(1).type);
        assertNull(x.data.messages.get(1).field);

        // A non-zero status leaves data null.
        assertNull(SiamXJson.read("{\"status\":3}").data);
        RuntimeException e = assertThrows(RuntimeException.class, () -> SiamXJson.read("{\"data\":{}}"));
        // Without a status, the error message wraps the whole input between [str] and [/str].
        assertEquals("[str]{\"data\":{}}[/str]", e.getMessage());
        // With status 0, a data object that has no messages is rejected.
        assertThrows(RuntimeException.class, () -> SiamXJson.read("{\"status\":0,\"data\":{}}"));
    }
}
