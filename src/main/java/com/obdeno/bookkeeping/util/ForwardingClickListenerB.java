/*
 * Passes each click on to a delegate listener with the stored button as the view argument; a null
 * delegate turns the click into a no-op.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;
import android.widget.Button;

final class ForwardingClickListenerB implements View.OnClickListener {

    final View.OnClickListener delegate;

    final Button button;

    ForwardingClickListenerB(View.OnClickListener delegate, Button button) {
        this.delegate = delegate;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (delegate != null) {
            delegate.onClick(button);
        }
    }

}
