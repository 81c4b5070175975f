/*
 * Decides whether an object passes by comparing the SignatureMark value on its class with an MD5
 * digest of a fixed prefix joined with the package name, falling back to Helper's current status.
 * The two methods differ only in whether a PENDING status also passes.
 */
package com.fenrilio.helper.sign;

import android.content.Context;

import com.fenrilio.helper.init.Helper;
import com.fenrilio.helper.init.Status;
import com.fenrilio.helper.util.UtilApp;
import com.fenrilio.helper.util.UtilMD5;

/**
 ********************************************************************************************************
 * <p/><b>@Description</b> <br/>
 *    	签名校验类<p/>
 ********************************************************************************************************
 */
final public class SignatureChecker {
	/**
	 * 签名一致，或授权状态为已注册或待验证时通过
	 */
	public static boolean checkSignature(Context contxt, Object object) {
		boolean result = false;
		// getAnnotation returns null when the class has no SignatureMark, and the resulting
		// exception below is caught, leaving result false.
		SignatureMark mark = object.getClass().getAnnotation(SignatureMark.class);
		try {
			// Helper's status is consulted only when the digest differs from the annotation value.
			if(!mark.value().equals(UtilMD5.MD5Encode("d84be334c067bd91422c5c2d29ba616a." + UtilApp.packageName(contxt), "UTF-8")) 
					&& !Status.REGISTERED.value().equals(Helper.getStatus())
					&& !Status.PENDING.value().equals(Helper.getStatus())) {
				result = false;
			} else {
				result = true;
			}
		} catch (Exception e) {}
        // Any exception in the comparison leaves result at its initial false.
        return result;
	}
	
	/**
	 * 签名一致，或授权状态为已注册时通过
	 */
	public static boolean checkSignatureLoose(Context contxt, Object object) {
		boolean result = false;
		SignatureMark mark = object.getClass().getAnnotation(SignatureMark.class);
		try {
			// Unlike checkSignature, a PENDING status does not pass here; only a matching digest
			// or REGISTERED does.
			if(!mark.value().equals(UtilMD5.MD5Encode("d84be334c067bd91422c5c2d29ba616a." + UtilApp.packageName(contxt), "UTF-8")) 
					&& !Status.REGISTERED.value().equals(Helper.getStatus())) {
				result = false;
			} else {
				result = true;
			}
		} catch (Exception e) {}
        return result;
	}
}
