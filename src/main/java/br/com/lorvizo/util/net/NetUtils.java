package br.com.lorvizo.util.net;

import br.com.lorvizo.util.enumerations.CheckIPServicesEnum;
import br.com.lorvizo.util.enumerations.CheckInternetConnectionURLEnum;
import br.ind.siam.utils.Closer;
import br.ind.siam.utils.ExceptionUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetUtils {

	public static boolean sameNetwork(InetAddress ia1, InetAddress ia2) throws Exception {
		  byte[] a1 = ia1.getAddress();
		  byte[] a2 = ia2.getAddress();
		  byte[] ma = InetAddress.getByName("255.255.255.0").getAddress();
		  int i=0;
		  while (i < a1.length) {
		    if ((a1[i] & ma[i]) != (a2[i] & ma[i])) return false;
		    i++;
		  }
		  return true;
		}
	
	
	/**
	 * Same /24 comparison, but each argument goes through InetAddress.getByName, so a host name
	 * may cause a DNS lookup.
	 */
	public static boolean sameNetwork(String ip1, final String ip2) throws Exception {
		  byte[] a1 = InetAddress.getByName(ip1).getAddress();
		  byte[] a2 = InetAddress.getByName(ip2).getAddress();
		  byte[] ma = InetAddress.getByName("255.255.255.0").getAddress();
		  if (a1.length != ma.length || a2.length != ma.length) return false;
		  int i=0;
		  while (i < a1.length) {
		    if ((a1[i] & ma[i]) != (a2[i] & ma[i])) return false;
		    i++;
		  }
		  return true;
		}
	
	/**
	 * Asks every CheckIPServicesEnum service and returns the dotted quad reported most often.
	 * Services that fail are skipped, and the result is null when none answered with an address.
	 */
	public static String findExternalIPv4(){
		
		Map<String, Integer> mapaipExterno= new HashMap<String, Integer>();
		
		for (CheckIPServicesEnum checkIPService : CheckIPServicesEnum.values()) {
			BufferedReader in = null;
			try{
				URL whatismyip = new URL(checkIPService.getUrl());
		        in = new BufferedReader(new InputStreamReader(whatismyip.openStream()));
		        String ip = "";
		        String aux = "";
		        
		        while ((aux = in.readLine()) != null) {
		        	ip += aux;
		        }
		        
		        // Takes the first four-group number in the reply; octets are not checked against
		        // 255.
		        Matcher m = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}").matcher(ip);
		    	
		        if(m.find()){
		        	ip = m.group();
		        
		        	Integer nroOcorrencias = mapaipExterno.get(ip);
		        
		        	if(nroOcorrencias == null) nroOcorrencias = 0; 
		        
		        	mapaipExterno.put(ip, ++nroOcorrencias);
		        }
			}catch(Exception e){
				continue;
			}finally{
				Closer.close(in);
			}
		}
		
		String enderecoIpExternoEncontrado = null;
		int maiorValor = 0;
		
		for (String ipencontrado : mapaipExterno.keySet()) {
			
			int nrOcorrencias = mapaipExterno.get(ipencontrado);
			
			// The strict comparison keeps the first address reached on a tie, and HashMap
			// iteration order decides which one that is.
			if(nrOcorrencias > maiorValor){
				maiorValor = nrOcorrencias;
	        	enderecoIpExternoEncontrado = ipencontrado;
			}
		}
		
    	return enderecoIpExternoEncontrado;
	}
	
	//Metodo para verificar internet.
	public static boolean existInternetConnection() {
		// Returns true as soon as any URL opens; each failure is logged before the next URL is
		// tried.
		for (CheckInternetConnectionURLEnum url : CheckInternetConnectionURLEnum.values()) {
			try {
				new URL(url.getUrl()).openStream().close();
				return true;			
			} catch (Exception e) {
				Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
			}
		}
		
		return false;
	}
	
	public static final String get(String uriStr) {
        URL url;
        HttpURLConnection conn = null;
        BufferedReader rd = null;
        
        try {
            url = new URL(uriStr);
            conn = (HttpURLConnection) url.openConnection();
            // A non-200 status returns null. Any other failure throws a RuntimeException whose
            // message includes the URL.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
           
            StringBuilder localfile = new StringBuilder();
            final String newLine = System.lineSeparator();
            
            // Reads with the platform default charset.
            rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            
            String line;

            while ((line = rd.readLine()) != null) {
                localfile.append(line).append(newLine);
            }
            
            // Lines are rejoined with the platform separator and trimmed, so an empty body gives
            // "" here, while post turns it into null.
            String result = localfile.toString().trim();
            
            return result;
        } catch (Exception e) {
        	throw new RuntimeException("[address]" + uriStr + "[/address]", e);
        } finally {
            Closer.close(rd);

            Closer.close(conn);
        }
	}
	
	public static final String post(String uriStr, String body) {
        URL url;
        HttpURLConnection conn = null;
        OutputStream output = null;
        BufferedReader rd = null;
        
        try {
            url = new URL(uriStr);
            conn = (HttpURLConnection) url.openConnection();
            
            conn.setDoOutput(true);
            conn.setRequestProperty("Accept-Charset", StandardCharsets.UTF_8.name());
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            
            output = conn.getOutputStream();
            // The body goes out as UTF-8, matching the Content-Type header, and getResponseCode
            // afterwards completes the request. A null body ends in the RuntimeException below.
            output.write(body.getBytes(StandardCharsets.UTF_8.name()));
            
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
           
            StringBuilder localfile = new StringBuilder();
            final String newLine = System.lineSeparator();
            
            rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            
            String line;

            while ((line = rd.readLine()) != null) {
                localfile.append(line).append(newLine);
            }
            
            String result = localfile.toString().trim();
            
            // An empty or whitespace-only reply is returned as null, the same as a non-200 status.
            if(result.length() == 0) {
            	result = null;
            }
            
            return result;
        } catch (Exception e) {
        	// Logged here and still rethrown, with the URL in the message.
        	Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
        	throw new RuntimeException("[address]" + uriStr + "[/address]", e);
        } finally {
            Closer.close(rd);

            Closer.close(output);

            Closer.close(conn);
        }
	}
	
	public static final String escape(String str) {
        String encoded = null;
        
        try {
            // Form encoding turns a space into "+", so "a b&c" gives "a+b%26c".
            encoded = URLEncoder.encode(str, StandardCharsets.UTF_8.name());
        } catch (Exception ex) {
            throw new RuntimeException("[str]" + str + "[/str]", ex);
        }
        
        return encoded;
    }
	
	public static final boolean isPrivateIP(final String userIP) {
        // The first octet is compared, and for 172 and 192 the second too (172.16-31, 192.168).
        // The loop bound s must equal this array's length.
        final String[] privates = {"0","10","127","172","192","fd"};
        final String[] ip = userIP.split("\\.");
        if(ip != null) {
            // Any address containing ':' is treated as IPv6, and only the start of its first group
            // is tested, case-sensitively: "fd12::1" matches but "FD12::1" does not.
            if(userIP.contains(":")) {
                final String[] ipv6 = userIP.split(":");
                final int s = 6;
                for(int i = 0; i < s; i++) {
                    final String check = privates[i];

                    if(ipv6[0].startsWith(check)) {
                        return true;
                    }
                }
            }else{
                final int s = 6;

                for(int i = 0; i < s; i++) {
                    final String check = privates[i];

                    if(ip[0].equals(check)) {
                        if(check.equals("172")) {
                            return ip.length > 1 && ip[1].matches("1[6-9]|2[0-9]|3[01]");
                        }
                        if(check.equals("192")) {
                            return ip.length > 1 && ip[1].equals("168");
                        }
                        return true;
                    }
                }
            }            
        }
        return false;
    }
}
