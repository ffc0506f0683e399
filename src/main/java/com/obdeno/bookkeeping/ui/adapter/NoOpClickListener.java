/*
 * Shared singleton click listener whose onClick does nothing; setting it makes a view clickable
 * with no effect.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public final static NoOpClickListener INSTANCE = new NoOpClickListener();


    @Override
    public final void onClick(View view) {
    }
}
