package br.ind.siam.utils;

import java.net.HttpURLConnection;

public final class Closer {

	/** Closes each non-null resource, ignoring the errors of closing. */
	public static final void close(final AutoCloseable... closeables){
		if(closeables == null){
			return;
		}
		for(AutoCloseable closeable : closeables){
			if(closeable != null){
				try{
					closeable.close();
				}catch(Exception e){
					// nothing to do: the resource is being discarded
				}
			}
		}
	}
	
	public static final void close(final HttpURLConnection conn){
		if(conn != null){
			conn.disconnect();
		}
	}
	
	private Closer(){
		super();
	}
}
