package br.ind.siam.utils.callback;

/**
 * Interface para callback de strings
 */
public interface StringCallback {

    /**
     * Pega o delimitador dos callbacks
     */
    String getDelimiter();

    /**
     * Passed to HttpClientUtils.post as the preProcessMethod of a file upload.
     */
    void callback(String callback);

    void end(String callback);

}
