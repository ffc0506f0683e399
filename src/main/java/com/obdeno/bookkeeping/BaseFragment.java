package com.obdeno.bookkeeping;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import rx.subjects.PublishSubject;

/**
 * Base of the app's fragments. Subclasses that keep their own view cache clear it in
 * clearViewCache or clearCache; getCachedView looks a view up in the fragment's layout.
 */
public class BaseFragment extends Fragment implements IBaseNetView {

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

    private final PublishSubject<ActivityLifeCircleEvent> publishSubject = PublishSubject.create();

    @Override
    public PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        return publishSubject;
    }

    @Override
    public void toast(String msg) {
        if (getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Loading dialogs belong to the host screen. */
    @Override
    public void showDialog(String msg) {
        if (getActivity() instanceof IBaseNetView) ((IBaseNetView) getActivity()).showDialog(msg);
    }

    @Override
    public void dismissDialog() {
        if (getActivity() instanceof IBaseNetView) ((IBaseNetView) getActivity()).dismissDialog();
    }

    @Override
    public void onDestroy() {
        publishSubject.onNext(ActivityLifeCircleEvent.DESTROY);
        super.onDestroy();
    }
}
