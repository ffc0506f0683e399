/*
 * An empty package-private class with no members or behavior.
 */
package com.obdeno.bookkeeping.widget.tabstripv;

class TabStripPlaceholder {
}
