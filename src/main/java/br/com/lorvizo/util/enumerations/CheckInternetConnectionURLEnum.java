/*
 * Pairs ten URLs with distinct numeric codes. The first two point at Google hosts, and the rest
 * repeat addresses from CheckIPServicesEnum under different codes. Nothing here performs a
 * request.
 */
package br.com.lorvizo.util.enumerations;

public enum CheckInternetConnectionURLEnum {

	GOOGLE_BR(1, "https://www.google.com.br/"),
	GOOGLE(2, "http://www.google.com/"),
	/**
	 * Codes here differ from those of the same names in CheckIPServicesEnum: CHECK_IP_ORG is 3
	 * here but 1 there, so codes cannot be swapped between the two enums.
	 */
	CHECK_IP_ORG(3, "http://www.checkip.org/"),
	CHECK_IP_AMAZONA_WS(4, "http://checkip.amazonaws.com"),
	WHAT_IS_MY_IP_ADDRESS(5, "http://myexternalip.com/"),
	CHECK_IP_COM(6, "http://www.checkip.com/"),
	CHECK_IP_DYNDNS(8, "http://checkip.dyndns.com/"),
	WHAT_IS_MY_IP(9, "http://www.whatismyip.com/"),
	IP_CHICKEN(10, "http://www.ipchicken.com/"),
	CHECKING_TOOLS(11, "http://www.checkingtools.com/ip_check");
	
	private int code;
	private String url;
	
	private CheckInternetConnectionURLEnum(int code, String url) {
		this.code = code;
		this.url = url;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Each constant is one shared instance, so a code set here applies wherever this constant is
	 * used.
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
