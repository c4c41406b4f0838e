/*
 * Posts one JSON request body in the background and delivers the decoded reply to a callback on
 * the main thread. doInBackground encodes the first input, posts it to the url and decodes the
 * answer into the given OutPojo. On an HTTP, timeout, refused or request status it retries once on
 * the selected connection's other address, switching local to internet or back, and sets that
 * address as the connection's host and port. Exceptions are not thrown to the caller: they come
 * back as an OutPojo carrying an error status, name and message.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;
import android.os.AsyncTask;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.JsonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.json.JsonException;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;

/**
 * Realiza a requisição web de forma assíncrona.
 * @param <T> Tipo do objeto pojo que será o retorno web.
 */
public final class SIAMJsonWSBackgroundTask<T extends OutPojo>
        extends AsyncTask<InPojo, Void, OutPojo> {

    private static final int DEFAULT_TIMEOUT = 10000;
    private final Logger LOGGER = Logger.getAnonymousLogger();

    private Context context;
    private final String url;
    private final OutPojo.SIAMJsonWSBackgroundTaskCallback sender;
    private final OutPojo out;
    private final int timeout;

    /**
     * Construtor do objeto que realiza a requisição web.
     * @param url URL para a requisição web.
     * @param sender Objeto que retornará a resposta da requisiçãoweb. Deve ser
     * uma instância de SIAMJsonWSBackgroundTaskCallback.
     * @param out Objeto pojo que será a resposta da requisição web.
     * @param timeout Tempo limite de tentativa de requisição web (em
     * milissegundos).
     */
    public SIAMJsonWSBackgroundTask(Context context, String url,
                                    OutPojo.SIAMJsonWSBackgroundTaskCallback sender,
                                    OutPojo out,
                                    final int timeout) {

        this.context = context;
        this.url = url;
        this.sender = sender;
        this.out = out;
        this.timeout = timeout;

    }

    /**
     * Construtor do objeto que realiza a requisição web.
     * Define o tempo limite de tentativa de requisição web em 10000
     * milissegundos.
     * @param url URL para a requisição web.
     * @param sender Objeto que retornará a resposta da requisiçãoweb. Deve ser
     * uma instância de SIAMJsonWSBackgroundTaskCallback.
     * @param out Objeto pojo que será a resposta da requisição web.
     */
    public SIAMJsonWSBackgroundTask(Context context, String url,
                                    OutPojo.SIAMJsonWSBackgroundTaskCallback sender,
                                    OutPojo out) {

        this(context, url, sender, out, DEFAULT_TIMEOUT);

    }


    @Override
    public final OutPojo doInBackground(final InPojo... inPojos) {

        try {

            // Read up front because the retry needs both addresses of the selected connection.
            SiamConnection connection = AppRepository.getInstance().getSelectedConnection(context);

            // Only the first input is sent. An empty array throws here and ends up in the catch
            // below as an ERRO result.
            String requestjson = JsonUtils.encode(inPojos[0]);
            String json = JsonUtils.postUrl(this.url,
                    this.timeout, requestjson);

            OutPojo oPojo = safeDecode(json, this.out);

            // These four statuses count as reachability failures worth one retry on the other
            // address. Any other status, including JSON_INVALIDO, is returned as is.
            if (oPojo.getStatus() == FinalStatus.ERRO_HTTP_STATUS.getValue() ||
                    oPojo.getStatus() == FinalStatus.TIMEOUT.getValue() ||
                    oPojo.getStatus() == FinalStatus.CONEXAO_NEGADA.getValue()
                    || oPojo.getStatus() == FinalStatus.ERRO_REQUISICAO.getValue()) {

                String localAddress = null, internetAddress = null, newUrl = null;

                if (connection != null) {

                    // An address counts only when non-empty, and is paired with its port as
                    // host:port, the form matched against the url.
                    if (connection.getLocalAddress() != null && connection.getLocalAddress().length() > 0)
                        localAddress = connection.getLocalAddress() + ":" + connection.getLocalPort();

                    if (connection.getInternetAddress() != null && connection.getInternetAddress().length() > 0)
                        internetAddress = connection.getInternetAddress() + ":" + connection.getInternetPort();

                    if (localAddress != null && internetAddress != null) {
                        if (oPojo.getStatus() == FinalStatus.ERRO_HTTP_STATUS.getValue() ||
                                oPojo.getStatus() == FinalStatus.TIMEOUT.getValue() ||
                                oPojo.getStatus() == FinalStatus.CONEXAO_NEGADA.getValue()
                                || oPojo.getStatus() == FinalStatus.ERRO_REQUISICAO.getValue()) {

                            if (url.contains(localAddress)) {
                                newUrl = url.replace(localAddress, internetAddress);
                                connection.setHost(connection.getInternetAddress());
                                connection.setPort(connection.getInternetPort());

                            } else if (url.contains(internetAddress)) {
                                newUrl = url.replace(internetAddress, localAddress);
                                connection.setHost(connection.getLocalAddress());
                                connection.setPort(connection.getLocalPort());

                            }

                            // If neither address occurs in the url, nothing is retried and the
                            // first result stands.
                            if (newUrl != null) {

                                // The retry gets 10000 ms more than the first try, so 20000 ms
                                // with the default timeout.
                                json = JsonUtils.postUrl(newUrl, this.timeout + 10000, requestjson);
                                oPojo = safeDecode(json, this.out);

                            }

                        }
                    }

                } else {

                    // With no selected connection, the reply is replaced by this.out marked ERRO
                    // with the message "No connection".
                    this.out.setStatus(FinalStatus.ERRO.getValue());
                    this.out.setErro(FinalStatus.ERRO.name());
                    this.out.setMensagemErro("No connection");
                    return this.out;

                }
            }

            return oPojo;


        } catch (Exception ex) {

            // Any exception, such as an encoding or posting failure, becomes an ERRO result with
            // the escaped exception message.
            this.out.setStatus(FinalStatus.ERRO.getValue());
            this.out.setErro(FinalStatus.ERRO.name());
            this.out.setMensagemErro(JsonUtils.escape(ex.getMessage()));

        }

        return this.out;

    }

    /**
     * Runs on the main thread after doInBackground and passes the result, possibly an error
     * result, to the sender.
     */
    @Override
    public void onPostExecute(final OutPojo oPojo) {

        this.sender.callback(oPojo);

    }

    /**
     * Turns decoding failures into a status on the given pojo: malformed JSON gives JSON_INVALIDO,
     * any other exception ERRO, each with the escaped message. The raw json is logged.
     */
    private final OutPojo safeDecode(final String json,
                                            final OutPojo oPojo) {

        try {

            return JsonUtils.decode(json, oPojo);

        } catch (JsonException ix) {

            this.LOGGER.log(Level.SEVERE, json, ix);

            oPojo.setStatus(FinalStatus.JSON_INVALIDO.getValue());
            oPojo.setErro(FinalStatus.JSON_INVALIDO.name());
            oPojo.setMensagemErro(JsonUtils.escape(ix.getMessage()));
            return oPojo;

        } catch (Exception ex) {

            this.LOGGER.log(Level.SEVERE, json, ex);

            oPojo.setStatus(FinalStatus.ERRO.getValue());
            oPojo.setErro(FinalStatus.ERRO.name());
            oPojo.setMensagemErro(JsonUtils.escape(ex.getMessage()));
            return oPojo;

        } catch (Throwable ex) {
            return null;
        }

    }

}
