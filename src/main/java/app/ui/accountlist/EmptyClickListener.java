package app.ui.accountlist;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    /**
     * Stateless no-op, so one shared instance is enough.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    final public void onClick(View view) {
    }
}
