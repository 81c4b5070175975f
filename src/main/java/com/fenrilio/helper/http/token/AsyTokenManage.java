/*
 * Keeps one process-wide registry of AsyToken instances so that annotations with the same issuer
 * and sign share one cached token. The single instance comes from a lazily loaded holder class.
 */
package com.fenrilio.helper.http.token;

import com.fenrilio.helper.http.note.HttpToken;

import java.util.HashMap;
import java.util.Map;

/**
 ********************************************************************************************************
 * <p/><b>@Description</b> <br/>
 * 	AsyToken的管理类，作用是对多个AsyToken进行统一的管理，按发行者和签名缓存AsyToken<br>
 * <p/>
 ********************************************************************************************************
 */
public class AsyTokenManage {

	private Map<String, AsyToken> map;
	
	private AsyTokenManage() {
		map = new HashMap<String, AsyToken>();
	}
	
	public String getToken(HttpToken httpToken) {
		
		AsyToken asyToken = null;
		
		// The key is the plain concatenation of issuer and sign, so issuer "ab" with sign "c" and
		// issuer "a" with sign "bc" map to the same entry.
		if(map.containsKey(httpToken.issuer() + httpToken.sign())) {
			asyToken = map.get(httpToken.issuer() + httpToken.sign());
		} else {
			asyToken = new AsyToken(httpToken);
			map.put(httpToken.issuer() + httpToken.sign(), asyToken);
		}
		
		return asyToken.getToken();
	}
	
	/**
	 * The holder class is initialised on the first call, and JVM class initialisation creates
	 * Instance exactly once.
	 */
	public static AsyTokenManage getInstance() {
		
		return AsyTokenManageHolder.Instance;
	}
	
	private static class AsyTokenManageHolder {
		
		private static final AsyTokenManage Instance = new AsyTokenManage();
	}
}
