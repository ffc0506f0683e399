/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obdeno.bookkeeping.bean;

public class ClockBean {
}
