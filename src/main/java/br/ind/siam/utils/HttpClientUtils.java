package br.ind.siam.utils;

import br.ind.siam.dto.SimpleDto;
import br.ind.siam.utils.callback.StringCallback;
import br.ind.siam.utils.instances.HttpClientUtilsInstance;

import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

public final class HttpClientUtils {

	private static final String COOKIE = "Cookie";
	private static final String REFERER = "Referer";
	
	public static final SimpleDto getUrl(final String url){
		return HttpClientUtils.getUrl(url, null, null, true);
	}
	
	public static final SimpleDto getUrl(final String url, final String cookieKey, final String cookieValue, final boolean ignoreErrorCertificate){
		InputStream inputStream = null;
		try{
			HttpGet httpGet = new HttpGet(url);
			HttpClient httpClient;
			if(ignoreErrorCertificate){
				SSLContext sslContext = SSLContext.getInstance("TLS");
				sslContext.init(null, HttpsUtils.ACCEPT_INVALID_CERTIFICATE_TRUST_MANAGER, new SecureRandom());
		        httpClient = HttpClientBuilder.
		        		create().
		        		disableAutomaticRetries().
		        		setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE).
		        		setSSLContext(sslContext).
		        		build();
			}else{
				httpClient = HttpClientBuilder.
		                create().
		                disableAutomaticRetries().
		                build();
			}
			
			if(!StringUtils.empty(cookieKey)){
				httpGet.setHeader(COOKIE, cookieKey + "=" + StringUtils.nullSafe(cookieValue));
			}
			
			HttpResponse response = httpClient.execute(httpGet);
			int statusCode = response.getStatusLine().getStatusCode();
			inputStream = response.getEntity().getContent();
			String result = ScannerUtils.readAll(inputStream);
			return new SimpleDto(statusCode, result);
		}catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}finally{
			Closer.close(inputStream);
		}
	}

	public static final Boolean getUrlAsBoolean(final String url, final boolean ignoreErrorCertificate){
		return HttpClientUtils.getUrlAsBoolean(url, null, null, ignoreErrorCertificate);
	}
	
	public static final Boolean getUrlAsBoolean(final String url, final String cookieKey, final String cookieValue, final boolean ignoreErrorCertificate){
		String result = (String) HttpClientUtils.getUrl(url, cookieKey, cookieValue, ignoreErrorCertificate).data;
		if(result == null)
			return null;
		return Boolean.parseBoolean(result.trim());
	}
	
	public static final HttpClientUtilsInstance instance(final String cookieKey, final Integer millisToExpire){
		return new HttpClientUtilsInstance(cookieKey, millisToExpire);
	}
	
	public static final SimpleDto post(final String referer, final String url, final CookieStore cookieStore, final File file, final String fileParamName, final StringCallback callback, final String...params) {
		Scanner scanner = null;
		try{
			HttpClient httpClient = HttpClientBuilder.
                create().
                disableAutomaticRetries().
                setDefaultCookieStore(cookieStore).
                build();
			
			HttpPost httpPost = new HttpPost(url);
			
			if(file == null){
				if(ArrayUtils.notEmpty(params)){
					List<NameValuePair> nvps = new ArrayList<NameValuePair>();
					for(int i=0;i<params.length;i+=2){
						nvps.add(new BasicNameValuePair(params[i], params[i+1]));
					}
					httpPost.setEntity(new UrlEncodedFormEntity(nvps));
				}
			}else{
				MultipartEntityBuilder builder = MultipartEntityBuilder.
						create().
						addPart(fileParamName, new FileBody(file));
				if(ArrayUtils.notEmpty(params)){
					for(int i=0;i<params.length;i+=2){
						builder.addTextBody(params[i], params[i+1]);
					}
				}
				httpPost.setEntity(builder.build());
			}
			
			if(!StringUtils.empty(referer)){
				httpPost.setHeader(REFERER, referer);
			}
			HttpResponse httpResponse = httpClient.execute(httpPost,new HttpClientContext());
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			InputStream inputStream = httpResponse.getEntity().getContent();
			if(callback == null){
				String result = ScannerUtils.readAll(inputStream);
				return new SimpleDto(statusCode, result);
			}
			
			scanner = new Scanner(inputStream);
			scanner.useDelimiter(callback.getDelimiter());
			
			String readLine = null;
			while((readLine = scanner.hasNext() ? scanner.next() : StringUtils.NULL) != null) 
				callback.callback(readLine);
			
			callback.end(file != null ? file.getName() : fileParamName);
			return new SimpleDto(statusCode);
		}catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}finally{
			Closer.close(scanner);
		}
	}
	
	public static final SimpleDto post(final String referer, final String url, final CookieStore cookieStore, final String...params){
		return HttpClientUtils.post(referer, url, cookieStore, null, null, null, params);
	}
	
	public static final SimpleDto postUrl(final String url, final String headerName, final String headerValue, final String json){
		try{
			HttpPost httpPost = new HttpPost(url);
			
			HttpClient httpClient = HttpClientBuilder.
                    create().
                    disableAutomaticRetries().
                    build();
			
			if(!StringUtils.empty(headerName))
				httpPost.setHeader(headerName, headerValue);
			
			if(json != null)
				httpPost.setEntity(new ByteArrayEntity(json.getBytes("UTF-8")));
			
			HttpResponse postForResponse = httpClient.execute(httpPost);
			int statusCode = postForResponse.getStatusLine().getStatusCode();
			String result = ScannerUtils.readAll(postForResponse.getEntity().getContent());
			return new SimpleDto(statusCode, result);
		}catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	private HttpClientUtils(){
		super();
	}
}
