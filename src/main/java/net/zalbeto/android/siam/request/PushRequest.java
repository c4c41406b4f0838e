/*
 * Registers a push token for the signed-in user with the SIAM set service. setARNs wraps the token
 * in an ArnPojo marked active and linked to a UsuarioPojo that carries only the user's id. It puts
 * that ArnPojo in an ArnsInPojo with the auth token and JSConfig version, then starts a
 * SIAMJsonWSBackgroundTask against the arns set operation.
 */
package net.zalbeto.android.siam.request;

import android.content.Context;
import android.util.Log;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.v1_0_0.ArnPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.ws.v1_0_0.ArnsInPojo;
import br.ind.siam.dto.ws.v1_0_0.ArnsOutPojo;

import java.util.ArrayList;

import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;

public class PushRequest {

    /**
     * Returns as soon as the task is started. The response callback only writes a debug log line,
     * so the caller is not told of success or failure.
     */
    public static void setARNs(Context context, User user, SiamConnection connection, String token) {
        // Dados do usuário autenticado
        final UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        // Arn a ser vinculado
        final ArnPojo arnPojo = new ArnPojo();
        arnPojo.setArn(token);
        arnPojo.setStatus(true);
        arnPojo.setUsuario(usuarioPojo);

        // Dados de entrada do WS
        final ArnsInPojo arnsInPojo = new ArnsInPojo();
        arnsInPojo.setAuth(user.getAuth());
        arnsInPojo.setVersao(JSConfig.instance.getVersion());
        arnsInPojo.setArns(new ArrayList<ArnPojo>());
        arnsInPojo.getArns().add(arnPojo);

        // Obtem a URL para a operação
        String endPoint = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort()) + JSConfig.OperationsForSet.arns.name();


        // The raw callback type lets it take the base OutPojo instead of ArnsOutPojo.
        SIAMJsonWSBackgroundTask arnsBackgroundTask = new SIAMJsonWSBackgroundTask<ArnsOutPojo>(
                context,
                endPoint,
                new OutPojo.SIAMJsonWSBackgroundTaskCallback() {
                    @Override
                    public void callback(OutPojo outPojo) {
                        Log.d("outPojo", "outPojo");
                    }
                }
                ,
                new ArnsOutPojo()
        );

        arnsBackgroundTask.execute(new InPojo[]{arnsInPojo});

    }

}
