/*
 * Helpers that read the servlet request to build base URLs and to fetch the scheme, host, ports
 * and user-agent header. Each method reads the request it is given and keeps no state of its own.
 * The URL builders differ in where the host and port come from: the request URL as received, the
 * port the client addressed, or the local port the connection arrived on. The constant host name
 * replaces the real host in the localhost variants.
 */
package br.ind.siam.utils;

import javax.servlet.http.HttpServletRequest;

public final class HttpUtils {

	public static final String localhost = "localhost";
	public static final String localhostAddress = "127.0.0.1";
	
	@Deprecated
	public static final String application(final HttpServletRequest httpServletRequest){
		String url = httpServletRequest.getRequestURL().toString(); //example: http://127.0.0.1:8080/app/app/login 
		String prepath = httpServletRequest.getContextPath();
		return url.substring(0, url.indexOf(prepath, url.indexOf("/", url.indexOf("//") + 2)));
	}
	
	@Deprecated
	public static final String applicationForLocalhost(final HttpServletRequest httpServletRequest){
		// getServerPort is the port the client addressed, which can differ from the port the
		// connector listens on.
		return httpServletRequest.getScheme() + "://" + HttpUtils.localhost + ":" + httpServletRequest.getServerPort();
	}
	
	public static final String applicationForLocalhostLocalPort(final HttpServletRequest httpServletRequest){
		// getLocalPort is the port of the interface that received the connection, such as the
		// connector's own port behind a proxy.
		return httpServletRequest.getScheme() + "://" + HttpUtils.localhost + ":" + httpServletRequest.getLocalPort();
	}
	
	public static final String applicationForPublic(final HttpServletRequest httpServletRequest){
		String url = httpServletRequest.getRequestURL().toString(); 
		int indexOf = url.indexOf("/", url.indexOf("//") + 2);
		// Keeps scheme, host and port; when no slash follows the authority, indexOf gives -1 and
		// the whole URL is returned.
		return indexOf > 0 ? url.substring(0, indexOf) : url;
	}
	
	public static final String host(final HttpServletRequest httpServletRequest){
		return httpServletRequest.getServerName();
	}
	
	public static final Integer localPort(final HttpServletRequest httpServletRequest){
		return httpServletRequest.getLocalPort();
	}
	
	@Deprecated
	public static final Integer port(final HttpServletRequest httpServletRequest){
		return httpServletRequest.getServerPort();
	}
	
	public static final String protocol(final HttpServletRequest httpServletRequest){
		return httpServletRequest.getScheme();	//HTTP@HTTPS	
	}

	public static final String userAgent(final HttpServletRequest httpServletRequest){
		// Servlet header lookup ignores case and gives null when the client sent no user-agent.
		return httpServletRequest.getHeader("user-agent");
	}
	
	private HttpUtils(){
		super();
	}
}
