/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.obdeno.bookkeeping.bean;

public class skipBean {


}
