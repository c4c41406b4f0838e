/*
 * Holds the outcome of an API call: a SUCCESS or ERROR status, a code, optional data and the error
 * that caused a failure. The factories fix the code themselves: 200 for success and 400 for any
 * error, whatever the server actually answered. isSuccess and hasData are null-tolerant checks on
 * a response. resolveErrorMessage turns an HTTP error body into readable text. It first tries a
 * JSON object, then a JSON array, then the raw text, and returns null when none of them gives
 * anything.
 */
package net.zalbeto.android.siam;

import android.app.Application;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import net.zalbeto.android.siam.livedata.ApplicationLiveData;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * A generic class that holds a value with its loading status.
 */
public class ApiResponse<T> {
    //region *** LOCALS ***

    /**
     * Status of a resource that is provided to the UI.
     */
    public final Status status;

    /**
     * Código HTTP da requisição (400, 404, 200...).
     */
    public int code;

    /**
     * Dados provenientes da API.
     */
    public T data;

    /**
     * Erro, se houver, provindo da Thread disparadora da requisição / tratamento.
     */
    public Throwable throwable;

    /**
     * Exceção gerada ao tratar os dados.
     */
    public Exception exception;

    //endregion

    //region *** INITIALIZERS ***

    private ApiResponse(Status status, int code, T data, Throwable throwable) {
        // Private, so instances only come from the success and error factories; exception is not a
        // constructor argument and stays null until assigned directly.
        this.status = status;
        this.code = code;
        this.data = data;
        this.throwable = throwable;
    }

    /**
     * Success with no payload, e.g. for calls whose answer body is not needed.
     */
    public static <T> ApiResponse<T> success() {
        return new ApiResponse<>(Status.SUCCESS, 200, null, null);
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(Status.SUCCESS, 200, data, null);
    }

    /**
     * True only for a non-null response whose status is SUCCESS: null gives false, a null status
     * gives false, and ERROR gives false.
     */
    public static boolean isSuccess(ApiResponse apiResponse) {
        return apiResponse != null && apiResponse.status == null ? false : (apiResponse != null && apiResponse.status == Status.SUCCESS ? true : false);
    }

    public static boolean hasData(ApiResponse apiResponse) {
        // Only an empty List clears the flag: success(new ArrayList<>()) gives false, while
        // success(null) or success("x") give true.
        boolean b = true;

        if (apiResponse != null && apiResponse.data instanceof java.util.List && (((List) apiResponse.data).size() <= 0)) {
            b = false;
        }

        return isSuccess(apiResponse) && b;
    }

    public static <T> ApiResponse<T> error(Throwable throwable)  {
        // The code is always 400 here, so it does not reflect the HTTP status of the failure.
        return new ApiResponse<>(Status.ERROR, 400, null, throwable);
    }

    private static String resolveErrorMessage(int code, String jsonErrorResponse)  {

        // A null body skips all parsing and falls through to return null.
        if (jsonErrorResponse != null) {
            StringBuilder builder = new StringBuilder();

            JSONObject json;
            try {
                json = new JSONObject(jsonErrorResponse);

                // The first key found among "Mensagem", "Message" and "Erro", in that order, is
                // the whole message.
                if(json.has("Mensagem")) {
                    return json.getString("Mensagem");
                }

                if(json.has("Message")) {
                    return json.getString("Message");
                }

                if (json.has("Erro")) {
                    return json.getString("Erro");
                } else {
                    // Otherwise each key except "OK" adds a line: every element of an array value,
                    // or a plain string value. Numbers, booleans and nested objects are skipped,
                    // so {"OK":false,"nome":["obrigatório"]} gives "obrigatório\n".
                    Iterator<String> keys = json.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();

                        if (key.equals("OK")) {
                            continue;
                        }
                        Object value = json.get(key);

                        if (value instanceof JSONArray) {
                            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                builder.append(((JSONArray) value).getString(i));
                                builder.append("\n");
                            }
                        } else if (value instanceof String) {
                            builder.append(value);
                            builder.append("\n");
                        }
                    }

                    if (builder.length() > 0) {
                        return builder.toString();
                    }
                }
            } catch (JSONException e) {
                // A body that is not a JSON object lands here, and the array attempt below runs
                // next.
                e.printStackTrace();
            }

            JSONArray array;
            try {
                // In an array, object elements add their "Erro" value and string elements add
                // themselves, one line each; other elements add nothing.
                array = new JSONArray(jsonErrorResponse);
                for (int i = 0; i < array.length(); i++) {
                    Object obj = array.get(i);
                    if (obj instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) obj;
                        if (jsonObject.has("Erro")) {
                            builder.append(jsonObject.getString("Erro"));
                            builder.append("\n");
                        }
                    } else if (obj instanceof String) {
                        builder.append(obj);
                        builder.append("\n");
                    }

                }

                if (builder.length() > 0) {
                    return builder.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Deve ter uma mensagem desconhecida.
            if (jsonErrorResponse.length() > 0 && jsonErrorResponse.charAt(0) != '<') {
                return jsonErrorResponse;
            }
        }
        Application application = ApplicationLiveData.get().getValue();

        // Reached when nothing usable was found; callers must handle a null message.
        return null;
    }

    public static String resolveErrorMessage(HttpException exception)  {
        // The empty default means a missing or unreadable body gives null: "" parses neither as an
        // object nor as an array, and its length is 0.
        String errorBodyString = "";
        ResponseBody errorBody = exception.response().errorBody();
        if (errorBody != null) {
            try {
                // Reads the whole error body as text; on IOException the empty default stays.
                errorBodyString = errorBody.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resolveErrorMessage(exception.code(), errorBodyString);
    }
    //endregion

    //region *** GETTERS AND SETTERS ***
    /**
     * Obtem a exceção gerada na tentativa de se tratar o dados provenientes do servidor.
     */
    public Exception getException()  {
        // No setter or factory fills this field, so it is non-null only after direct assignment to
        // the public field.
        return exception;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
    //endregion

    //region *** GENERIC METHODS ***

    /**
     * Status of a resource that is provided to the UI.
     */
    public enum Status {
        SUCCESS,
        ERROR
    }
    //endregion
}
