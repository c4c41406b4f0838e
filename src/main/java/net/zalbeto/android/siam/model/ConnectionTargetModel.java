/*
 * Connection target with a host, an integer port and a name, plus separate internet and local
 * addresses whose ports are kept as strings.
 */
package net.zalbeto.android.siam.model;

public interface ConnectionTargetModel {
    String getHost();

    int getPort();

    String getName();

    String getInternetAddress();

    void setInternetAddress(String internetAddress);

    String getInternetPort();

    void setInternetPort(String internetPort);

    String getLocalAddress();

    void setLocalAddress(String localAddress);

    String getLocalPort();

    void setLocalPort(String localPort);

    void setName(String name);
}
