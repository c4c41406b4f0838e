package br.ind.siam.utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class HttpsUtils {

	/** Trusts every certificate: for servers with self-signed or invalid certificates. */
	public static final TrustManager[] ACCEPT_INVALID_CERTIFICATE_TRUST_MANAGER = new TrustManager[]{
		new X509TrustManager() {
			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
			
			@Override
			public void checkClientTrusted(final X509Certificate[] certs, final String authType) {
				// accepted
			}
			
			@Override
			public void checkServerTrusted(final X509Certificate[] certs, final String authType) {
				// accepted
			}
		}
	};
	
	private HttpsUtils(){
		super();
	}
}
