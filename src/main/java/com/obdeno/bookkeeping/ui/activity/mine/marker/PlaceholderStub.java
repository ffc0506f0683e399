/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obdeno.bookkeeping.ui.activity.mine.marker;

class PlaceholderStub {
}
