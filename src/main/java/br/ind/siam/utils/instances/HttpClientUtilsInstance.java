package br.ind.siam.utils.instances;

import br.ind.siam.dto.SimpleDto;
import br.ind.siam.utils.HttpClientUtils;
import br.ind.siam.utils.callback.StringCallback;

import java.io.File;

import org.apache.http.impl.client.BasicCookieStore;

/**
 * Facilitador {@link HttpClientUtils}, que provê os cookies para a
 * mesma instancia.
 */
public final class HttpClientUtilsInstance {


  private String lastServerTarget;
  /**
   * Holds "host:port" with no trailing slash; a null port gives "host:null".
   */
  private final String server;
  /**
   * One store per instance, so cookies set by one post are sent with the next.
   */
  private final BasicCookieStore cookieStore;
  

  /**
   * Facilitador {@link HttpClientUtils}.
   */
  public HttpClientUtilsInstance(String server, Integer port) {
	this.server = server + ":" + port;
	cookieStore = new BasicCookieStore();
  }


  /**
   * @return
   */
  public final SimpleDto post() {
	String target = server;

	// Receives the previous call's target, null on the first call; lastServerTarget is updated
	// only after post returns.
	SimpleDto dto = HttpClientUtils.post(lastServerTarget, target, cookieStore);
	lastServerTarget = target;
	return dto;
  }

  /**
   * @param server
   * @param file
   * @param name
   * @param preProcessMethod
   * @param params
   * @return
   */
  public final SimpleDto post(String server, File file, String name, StringCallback preProcessMethod, String... params) {
	// The path is appended as-is, so it must start with "/" itself.
	String target = this.server + server;
	SimpleDto dto = HttpClientUtils.post(lastServerTarget, target, cookieStore, file, name, preProcessMethod, params);
	lastServerTarget = target;
	return dto;
  }

  /**
   * @param server
   * @param params
   * @return
   */
  public final SimpleDto post(String server, String... params) {
	String target = this.server + server;
	SimpleDto dto = HttpClientUtils.post(lastServerTarget, target, cookieStore, params);
	lastServerTarget = target;
    return dto;
  }

}
