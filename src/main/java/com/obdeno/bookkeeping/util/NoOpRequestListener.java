/*
 * Memory trimmable whose trim ignores every request; FrescoHelper registers it.
 */
package com.obdeno.bookkeeping.util;

final class NoOpRequestListener implements com.facebook.common.memory.MemoryTrimmable {
    public void trim(com.facebook.common.memory.MemoryTrimType trimType) {}
}
