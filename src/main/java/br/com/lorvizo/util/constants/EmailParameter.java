package br.com.lorvizo.util.constants;

/**
 * Mutable mail connection settings; every setter stores its value unchecked.
 */
public final class EmailParameter {

    /**
     * Server, sender, user and password start null and stay so until their setters are called.
     */
    private String emailServer;
    private String emailFrom;
    private String emailUserMail;
    private String emailPassword;
    /**
     * The port defaults to 25; setEmailPort takes any int, including zero or negative values,
     * without checks.
     */
    private int emailPort = 25;
    /**
     * Authentication, TLS and SSL all start enabled, so a caller that wants any of them off must
     * call its setter with false.
     */
    private boolean emailAuth = true;
    private boolean emailTLS = true;
    private boolean emailSSL = true;

    /**
     * @return the emailServer
     */
    public final String getEmailServer() {
        return emailServer;
    }

    /**
     * @param emailServer the emailServer to set
     */
    public final void setEmailServer(String emailServer) {
        this.emailServer = emailServer;
    }

    /**
     * @return the emailFrom
     */
    public final String getEmailFrom() {
        return emailFrom;
    }

    /**
     * @param emailFrom the emailFrom to set
     */
    public final void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    /**
     * @return the emailUserMail
     */
    public final String getEmailUserMail() {
        return emailUserMail;
    }

    /**
     * @param emailUserMail the emailUserMail to set
     */
    public final void setEmailUserMail(String emailUserMail) {
        this.emailUserMail = emailUserMail;
    }

    /**
     * @return the emailPassword
     */
    public final String getEmailPassword() {
        // Returns the password as stored, with no masking.
        return emailPassword;
    }

    /**
     * @param emailPassword the emailPassword to set
     */
    public final void setEmailPassword(String emailPassword) {
        this.emailPassword = emailPassword;
    }

    /**
     * @return the emailAuth
     */
    public final boolean isEmailAuth() {
        return emailAuth;
    }

    /**
     * @param emailAuth the emailAuth to set
     */
    public final void setEmailAuth(boolean emailAuth) {
        this.emailAuth = emailAuth;
    }

    /**
     * @return the emailPort
     */
    public final int getEmailPort() {
        return emailPort;
    }

    /**
     * @param emailPort the emailPort to set
     */
    public final void setEmailPort(int emailPort) {
        this.emailPort = emailPort;
    }

    /**
     * @return the emailTLS
     */
    public final boolean isEmailTLS() {
        return emailTLS;
    }

    /**
     * @param emailTLS the emailTLS to set
     */
    public final void setEmailTLS(boolean emailTLS) {
        this.emailTLS = emailTLS;
    }

    /**
     * @return the emailSSL
     */
    public final boolean isEmailSSL() {
        return emailSSL;
    }

    /**
     * @param emailSSL the emailSSL to set
     */
    public final void setEmailSSL(boolean emailSSL) {
        this.emailSSL = emailSSL;
    }

}
