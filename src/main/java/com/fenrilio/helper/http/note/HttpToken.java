package com.fenrilio.helper.http.note;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 ********************************************************************************************************
 * <p/><b>@Description</b> <br/>
 *   用于定义Token注解接口，该接口主要定义Token的生成参数信息，包括：是否开启Token验证，发行者，签名，<br/>
 *   Token过期的时长，Token的字段名。<p/>
 ********************************************************************************************************
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpToken {
	
	/**
	 * 是否开启Token验证
	 */
	boolean open() default false;
	
	/**
	 * 编译Token的签名（即发行者）
	 */
	String issuer() default "";
	
	/**
	 * Token中JWTCreator的生成字段加密过程中的签名
	 */
	String sign() default "";
	
	/**
	 * Token过期的时长，以毫秒为单位
	 */
	long interval() default 0;
	
	/**
	 * Token的字段名
	 */
	String key() default "token";
}
