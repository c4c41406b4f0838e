/*
 * Builds an access-report request and writes its JSON encoding to the debug log under the tag
 * "json" instead of sending it. The request carries the user's auth and the configured version. It
 * asks for the access fields listed below and filters log entries with an equality filter on
 * dispositivo.id.
 */
package net.zalbeto.android.siam.request;

import android.util.Log;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroIntPojo;
import br.ind.siam.dto.v1_0_0.LogAcessoPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosInPojo;
import br.ind.siam.utils.JsonUtils;

import java.util.ArrayList;

import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;

public class AccessReportRequest {

    public void get(User user, SiamConnection connection, Device device) {
        RelatorioAcessosInPojo in = new RelatorioAcessosInPojo();
        in.setAuth(user.getAuth());
        in.setVersao(JSConfig.instance.getVersion());
        in.setCampos(new CamposPojo());
        // These are the same fields AmbiencesRequest.executeReport asks for: the access, user,
        // device status, device, ambience and access-key details.
        in.getCampos().setExibir("id, dataAcesso, usuario.id, " +
                "usuario.nome, usuario.tipo, usuario.perfilAcesso.nome, " +
                "statusDispositivo.traducao, statusDispositivo.constante, " +
                "dispositivo.id, dispositivo.nome, dispositivo.ambiente.id, " +
                "dispositivo.ambiente.nome, fonteLiberacao, chaveAcesso.referencia, " +
                "chaveAcesso.tipo, chaveAcesso.id");

        FiltroIntPojo filtroInt = new FiltroIntPojo();
        filtroInt.setCampo("dispositivo.id");
        filtroInt.setTipo(AFiltroPojo.FiltroTipoPojo.EQ);
        filtroInt.setValor(40);

        LogAcessoPojo logAcessoPojo = new LogAcessoPojo();
        logAcessoPojo.setFiltro(new ArrayList<AFiltroPojo>());
        logAcessoPojo.getFiltro().add(filtroInt);

        in.setRelatoriosAcesso(new ArrayList<LogAcessoPojo>());
        in.getRelatoriosAcesso().add(logAcessoPojo);
        // JsonUtils.encode serializes the whole input pojo, so the log shows exactly what would be
        // posted.
        Log.d("json", JsonUtils.encode(in));
    }

}
