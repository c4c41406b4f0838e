/*
 * Holds the settings of one SIAM connection: name, uuid and username, a local and an internet
 * address each with a port, and the host and port chosen for use. resolveHost copies either the
 * local or the internet pair into host and port. getPort falls back through the stored ports when
 * no port was chosen. toString returns the name, so the object prints as its name.
 */
package net.zalbeto.android.siam.object;

import net.zalbeto.android.siam.model.SiamConnection;

public class SiamConnectionObject implements SiamConnection {
    private String name;
    private String uuid;
    private String username;
    private String internetAddress;
    private String internetPort;
    private String localAddress;
    private String localPort;
    private String host;
    private String port;

    public SiamConnectionObject(){}

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getHost() {
        return host;
    }

    /**
     * The chosen port comes first, then the internet port, then the local port, skipping null or
     * empty values. For port null, internet port "" and local port "8080" it returns 8080. Parsing
     * throws NumberFormatException when the picked string is null or not a number.
     */
    @Override
    public Integer getPort() {
        String hostToParse = this.port != null && !this.port.isEmpty() ? this.port : this.internetPort == null || this.internetPort.isEmpty()? this.localPort : this.internetPort;
        return Integer.parseInt(hostToParse);
    }

    @Override
    public void setHost(String host) {
        this.host = host.startsWith("http://")? host.substring(7,host.length()): host;
    }

    @Override
    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getInternetAddress() {
        return internetAddress;
    }

    @Override
    public String getInternetPort() {
        return internetPort;
    }

    @Override
    public String getLocalAddress() {
        return localAddress;
    }

    @Override
    public String getLocalPort() {
        return localPort;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setInternetAddress(String internetAddress) {
        this.internetAddress = internetAddress;
    }

    @Override
    public void setInternetPort(String internetPort) {
        this.internetPort = internetPort;
    }

    @Override
    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    @Override
    public void setLocalPort(String localPort) {
        this.localPort = localPort;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * True only when both the local and the internet address are non-null and non-empty.
     */
    public static boolean has2Hosts(SiamConnection connection) {
        return  (connection.getLocalAddress() != null && !connection.getLocalAddress().isEmpty()) && (connection.getInternetAddress() != null && !connection.getInternetAddress().isEmpty());
    }

    /**
     * Escolhe o host que será utilizado (local ou internet). Sempre prioriza o local
     */
    public static void resolveHost(SiamConnection connection){

        // The local pair wins whenever its address is non-empty. Otherwise the internet pair is
        // used even if it is empty, and in this class setHost throws on a null internet address.
        if(connection.getLocalAddress() != null && !connection.getLocalAddress().isEmpty()){
            connection.setHost(connection.getLocalAddress());
            connection.setPort(connection.getLocalPort());
        }else {
            connection.setHost(connection.getInternetAddress());
            connection.setPort(connection.getInternetPort());
        }


    }
}
