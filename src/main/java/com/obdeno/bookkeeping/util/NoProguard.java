package com.obdeno.bookkeeping.util;

/**
 * None proguard
 */
public interface NoProguard {
}
