/*
 * Marks a class for SignatureChecker, which compares the value with a digest computed from the
 * package name; because it is inherited, subclasses carry the same value.
 */
package com.fenrilio.helper.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 ********************************************************************************************************
 * <p/><b>@Description</b> <br/>
 *    	添加该注解的类参与签名校验，其值由SignatureChecker与应用包名计算出的签名进行比对<p/>
 ********************************************************************************************************
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SignatureMark {
	/**
	 * A class annotated without an explicit value gets this default, which passes only if it
	 * equals the computed digest or the status allows.
	 */
	public String value() default "5ef1e1f695582fb64b22a213c0322d52";
}
