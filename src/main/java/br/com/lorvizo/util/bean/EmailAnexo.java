/*
 * Mutable holder for one email attachment: its bytes, attachment name and type, set together by
 * the constructor or one at a time by the setters.
 */
package br.com.lorvizo.util.bean;

public class EmailAnexo {

    private byte[] arquivo;
    private String nomeDoAnexo;
    private String tipo;

    public EmailAnexo(byte[] file, String attachmentName, String type) {
        super();
        // The array reference is stored as given, so later changes the caller makes to that array
        // show here.
        this.arquivo = file;
        this.nomeDoAnexo = attachmentName;
        this.tipo = type;
    }

    public byte[] getArquivo() {
        return arquivo;
    }

    public void setArquivo(byte[] file) {
        this.arquivo = file;
    }

    public String getNomeDoAnexo() {
        return nomeDoAnexo;
    }

    public void setNomeDoAnexo(String attachmentName) {
        this.nomeDoAnexo = attachmentName;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String type) {
        this.tipo = type;
    }
}
