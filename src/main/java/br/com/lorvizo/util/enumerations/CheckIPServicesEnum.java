/*
 * Pairs each of nine HTTP URLs with a distinct numeric code, 1 to 9 in declaration order. Nothing
 * here sends a request: getUrl and getCode only return the stored values.
 */
package br.com.lorvizo.util.enumerations;

public enum CheckIPServicesEnum {

	CHECK_IP_ORG(1, "http://www.checkip.org/"),
	CHECK_IP_AMAZONA_WS(2, "http://checkip.amazonaws.com"),
	WHAT_IS_MY_IP_ADDRESS(3, "http://myexternalip.com/"),
	CHECK_IP_COM(4, "http://www.checkip.com/"),
	IP_CHECK_INFO(5, "http://ip-check.info/"),
	CHECK_IP_DYNDNS(6, "http://checkip.dyndns.com/"),
	WHAT_IS_MY_IP(7, "http://www.whatismyip.com/"),
	IP_CHICKEN(8, "http://www.ipchicken.com/"),
	CHECKING_TOOLS(9, "http://www.checkingtools.com/ip_check");
	
	private int code;
	private String url;
	
	private CheckIPServicesEnum(int code, String url) {
		this.code = code;
		this.url = url;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Each constant is one shared instance, so a value set here is seen by every later reader of
	 * that constant.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
