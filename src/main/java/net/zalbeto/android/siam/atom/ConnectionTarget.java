/*
 * Mutable holder for a named connection endpoint with an internet address and port and a local
 * address and port, all kept as strings. getHost and getPort use the internet pair when its
 * address is non-empty and the local pair otherwise. toString returns the name. A public static
 * instance field lets one target be shared across the app.
 */
package net.zalbeto.android.siam.atom;

import net.zalbeto.android.siam.model.ConnectionTargetModel;

public class ConnectionTarget implements ConnectionTargetModel
{
    /**
     * Public and unsynchronized; it reads as null until some code assigns a target.
     */
    public static ConnectionTarget instance;

    private String name;
    private String urlInternet;
    /**
     * Ports are stored as text and parsed only in getPort.
     */
    private String urlInternetPort;

    private String urlLocal;
    private String urlLocalPort;

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getInternetAddress()
    {
        return urlInternet;
    }


    @Override
    public String getInternetPort() {
        return urlInternetPort;
    }

    @Override
    public String getLocalAddress()
    {
        return urlLocal;
    }

    @Override
    public String getLocalPort() {
        return urlLocalPort;
    }


    @Override
    public String toString()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public void setInternetAddress(String url)
    {
        this.urlInternet = url;
    }

    @Override
    public void setInternetPort(String port)
    {
        this.urlInternetPort = port;
    }

    @Override
    public void setLocalAddress(String url)
    {
        this.urlLocal = url;
    }

    @Override
    public void setLocalPort(String port)
    {
        this.urlLocalPort = port;
    }

    @Override
    public String getHost() {
        return urlInternet != null && !urlInternet.isEmpty() ? urlInternet : urlLocal;
    }

    /**
     * Same rule as getHost: the internet port is used when the internet address is non-empty,
     * otherwise the local port. parseInt throws
     * NumberFormatException on a null or non-numeric port.
     */
    @Override
    public int getPort() {
        return urlInternet != null && !urlInternet.isEmpty() ? Integer.parseInt(urlInternetPort) : Integer.parseInt(urlLocalPort);
    }
}
