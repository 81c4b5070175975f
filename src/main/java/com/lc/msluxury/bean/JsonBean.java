/*
 * Public string holder for cart, integral, coupon id and minus values.
 */
package com.lc.msluxury.bean;

public class JsonBean {

/**
 * cart_id : 15
 * integral :
 * coupon_id : 4
 * minus : 20.00
 */

public String cart_id;
public String integral;
public String coupon_id;
public String minus;
}
