/*
 * Saved connection with a uuid, username, name, host and port, plus internet and local addresses
 * with string ports.
 */
package net.zalbeto.android.siam.model;

public interface SiamConnection {

    String getUuid();

    void setUuid(String uuid);

    String getUsername();

    void setUsername(String username);

    String getName();

    void setName(String name);

    String getHost();

    void setHost(String host);

    String getInternetAddress();

    void setInternetAddress(String address);

    String getInternetPort();

    void setInternetPort(String port);

    String getLocalAddress();

    void setLocalAddress(String address);

    String getLocalPort();

    void setLocalPort(String port);

    /**
     * getPort returns an Integer while setPort takes a String, so implementations must parse the
     * text. AppRepository stores the port with String.valueOf.
     */
    Integer getPort();

    void setPort(String port);
}
