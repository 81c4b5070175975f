/*
 * Declares an empty class with no fields or methods.
 */
package com.lc.msluxury.bean;

public class beanbean {
}
