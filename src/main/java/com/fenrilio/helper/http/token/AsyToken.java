/*
 * Issues HMAC256-signed JWTs described by an HttpToken annotation and caches the last one,
 * reissuing only when none is cached or the cached token's expiry has passed. The constructor
 * prepares a single builder and algorithm that every later getToken call reuses.
 */
package com.fenrilio.helper.http.token;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.fenrilio.helper.http.note.HttpToken;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 ********************************************************************************************************
 * <p/><b>@Description</b> <br/>
 * 	基础Token封装类，该封装类作用：<br/>
 * 	1、进行Token的生成；<br>
 * 	2、配合JWT组件以HMAC256进行签名<br>
 * 	3、自动进行Token的时效校验，如果Token已过期则生成新的Token<br>
 * <p/>
 ********************************************************************************************************
 */
public class AsyToken {
	
	private String token;
	
	private HttpToken httpToken;
	
	private JWTCreator.Builder builder;
	
	private Algorithm algorithm;
	
	public AsyToken(HttpToken httpToken) {
		this.httpToken = httpToken;
		builder = JWT.create().withIssuer(httpToken.issuer());
		try {
			algorithm = Algorithm.HMAC256(httpToken.sign());
		} catch (IllegalArgumentException e) {
			
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
	}
	
	public String getToken() {
		
		// One timestamp feeds both issued-at and expiry, so with interval 60000 and time T the new
		// token expires at exactly T + 60000.
		long time = System.currentTimeMillis();
		Date now  = new Date(time);
		
		String token = null;
		
		// A null or empty cache always produces a fresh token without decoding anything.
		if(this.token == null || this.token.equals("")) {
			token = builder
					.withIssuedAt(now)
					.withExpiresAt(new Date(time + httpToken.interval()))
					.sign(algorithm);
			
			this.token = token;
		} else {
			// JWT.decode reads the expiry claim without checking the signature, and after is
			// strict, so a token at exactly its expiry instant is still returned.
			if(now.after(JWT.decode(this.token).getExpiresAt())) {
				
				token = builder
						.withIssuedAt(now)
						.withExpiresAt(new Date(time + httpToken.interval()))
						.sign(algorithm);
				
				this.token = token;
			} else {
				token = this.token;
			}
		}
		
		return token;
	}
}
