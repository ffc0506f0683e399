/*
 * Forwards a row click to the adapter's selection listener with the row position captured when
 * this listener was built, but only while the holder's text view is visible; other clicks are
 * ignored.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;

class ChildExpandClickListener implements View.OnClickListener {
    final int position;
    final GuessTextAdapter.GuessTextHolder holder;
    final GuessTextAdapter adapter;

    ChildExpandClickListener(GuessTextAdapter adapter, GuessTextAdapter.GuessTextHolder holder, int position) {
        this.adapter=adapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        if(this.holder.textView.getVisibility() == View.VISIBLE) {
            this.adapter.listener.onSelect(this.position);
        }
    }
}
