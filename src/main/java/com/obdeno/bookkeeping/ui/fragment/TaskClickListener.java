/*
 * On click, reloads the task fragment's content and then its web view, calling loadContent before
 * reloadWeb(true).
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

final class TaskClickListener implements View.OnClickListener {
    final TaskFragment fragment;

    TaskClickListener(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadContent();
        this.fragment.reloadWeb(true);
    }
}
