package com.obdeno.bookkeeping.util;

/**
 * Registered with the request listener holder during Fresco setup. It adds no methods of its own.
 */
final class NoOpRequestListener implements c.e.c.g.a_2 {
}
