package com.obdeno.bookkeeping;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Subclasses that keep their own view cache clear it in
 * clearViewCache or clearCache; getCachedView looks a view up in the fragment's layout.
 */
public class BaseFragment extends Fragment {

    public View getCachedView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public View findCachedView(int id) {
        return getCachedView(id);
    }

    public void clearViewCache() {
    }

    public void clearCache() {
    }
}
