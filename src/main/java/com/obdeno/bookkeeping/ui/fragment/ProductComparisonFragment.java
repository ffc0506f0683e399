/*
 * A fragment that lists products of one type. Each page is fetched into a pull-to-refresh layout
 * whose adapter reports item clicks to a CheckableItem listener. onViewCreated builds the adapter,
 * configures the layout and its spacing, hooks up the refresh and button listeners, and then
 * requests the first page. ProductListObserver writes results or errors back through
 * findCachedView. Each view is looked up once per id and cached until the view is destroyed, and a
 * static field holds the fragment most recently made by newInstance.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ad.locker.DimenUtils;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.ProductComparisonChildAdapter;
import com.obdeno.bookkeeping.widget.CheckableItem;
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lint suppression covers the constructor with arguments. It keeps the type in the fragment
 * arguments; a fragment the system re-creates takes its listener from the host screen.
 */
@SuppressLint("ValidFragment")
public final class ProductComparisonFragment extends BaseFragment {

    /**
     * Overwritten by every newInstance call, so it refers only to the most recently created
     * fragment.
     */
    private static ProductComparisonFragment instance;

    public static final Companion Companion = new Companion();

    /**
     * Null when the no-argument constructor was used; onViewCreated then falls back to the
     * activity as the item listener.
     */
    private CheckableItem listener;

    private ProductComparisonChildAdapter adapter;

    /**
     * Maps a view id to its View. It is filled lazily by findCachedView and emptied in
     * onDestroyView, so views of a destroyed layout are not handed out again.
     */
    private HashMap viewCache;

    public ProductComparisonFragment() {
    }

    public ProductComparisonFragment(String str, CheckableItem checkableItem) {
        Bundle arguments = new Bundle();
        arguments.putString("type", str);
        setArguments(arguments);
        this.listener = checkableItem;
    }

    public static final ProductComparisonFragment getInstance() {
        return instance;
    }

    public static final void setInstance(ProductComparisonFragment productComparisonFragment) {
        instance = productComparisonFragment;
    }

    public final void loadProducts() {
        // The type comes from the arguments, and requireArguments throws if none were set. The
        // page number comes from the refresh layout, and each page asks for 20 items.
        XtmHttp.INSTANCE.toSubscribe(App.companion.getXtmService().getProductList(requireArguments().getString("type"), ((PullToRefreshLayout) findCachedView(R.id.ptrLayout)).getPageIndex(), 20), new ProductListObserver(this, this, false, false), 0L);
    }

    /**
     * Returns null while the fragment has no view. A null result from findViewById is stored, but
     * it reads back as null, so the next call searches the view again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_product_comparison_all, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new, empty adapter is made each time the view is created; results reach it through the
        // refresh layout.
        this.adapter = new ProductComparisonChildAdapter(new ArrayList<MultiItemEntity>());
        ((PullToRefreshLayout) findCachedView(R.id.ptrLayout)).setAdapter((BaseActivity) getActivity(), this.adapter);
        ((PullToRefreshLayout) findCachedView(R.id.ptrLayout)).setEnabled(false);
        ((PullToRefreshLayout) findCachedView(R.id.ptrLayout)).setLoadMoreEndViewGone(true);


        ProductComparisonChildAdapter productComparisonChildAdapter = this.adapter;
        if (productComparisonChildAdapter != null) {
            productComparisonChildAdapter.setItemListener(this.listener != null ? this.listener : (CheckableItem) getActivity());
            ((PullToRefreshLayout) findCachedView(R.id.ptrLayout)).setPtrListener(new ProductComparisonPtrListener(this));
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_list);
            // Removing the first decoration before adding one keeps the spacing from being applied
            // twice.
            if (recyclerView.getItemDecorationCount() > 0) {
                ((RecyclerView) findCachedView(R.id.rv_list)).removeItemDecorationAt(0);
            }
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_list);
            Context context = getContext();
            if (context != null) {
                // The spacing is 8dp converted to pixels for the device density and drawn in light
                // gray.
                recyclerView2.addItemDecoration(new SpacingItemDecoration(0, DimenUtils.dp2px(context, 8.0f), getResources().getColor(R.color.light_gray)));
                ((PullToRefreshLayout) findCachedView(R.id.ptrLayout)).setCoinBtClickListener(new LoadingFinishListener(this));
                loadProducts();
                return;
            }
            // Reached only when the fragment has no context, in which case no data is requested.
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }



    /**
     * Static helper that mirrors the class's static members; the outer newInstance delegates to
     * it.
     */
    public static final class Companion {
        private Companion() {
        }

        public final ProductComparisonFragment getInstance() {
            return ProductComparisonFragment.getInstance();
        }

        public final ProductComparisonFragment newInstance(String str, CheckableItem checkableItem) {
            // The new fragment is stored in the static field and then read back, so a later
            // getInstance call returns this same fragment.
            setInstance(new ProductComparisonFragment(str, checkableItem));
            ProductComparisonFragment fragment = getInstance();
            if (fragment != null) {
                return fragment;
            }
            throw new NullPointerException();
        }

        public final void setInstance(ProductComparisonFragment productComparisonFragment) {
            ProductComparisonFragment.setInstance(productComparisonFragment);
        }
    }

    public static ProductComparisonFragment newInstance(String str, CheckableItem checkableItem) {
        return Companion.newInstance(str, checkableItem);
    }
}
