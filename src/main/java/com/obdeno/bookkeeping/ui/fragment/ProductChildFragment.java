/*
 * Shows a paged product list for the product type kept in the fragment arguments. Creating the
 * view sets an empty adapter on the pull-to-refresh layout, attaches refresh, coin-button and
 * item-tap listeners, and fetches the first page. Refresh and load-more call fetchProductList
 * again, and ProductComparisonObserver feeds each reply back into the layout. Views are looked up
 * through a per-id cache that is emptied when the view is destroyed.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.annotation.SuppressLint;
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
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.network.XtmService;
import com.obdeno.bookkeeping.ui.adapter.ProductChildAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ValidFragment")
public final class ProductChildFragment extends BaseFragment {
    /**
     * Holds the fragment made by the last Companion.create call; each create replaces it.
     */
    private static ProductChildFragment instance;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private ProductChildAdapter adapter;
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProductChildFragment getInstance() {
            return ProductChildFragment.getInstance();
        }

        public final void setInstance(ProductChildFragment productChildFragment) {
            ProductChildFragment.setInstance(productChildFragment);
        }

        /**
         * Builds a fragment for the given type, stores it as the static instance and returns it. A
         * null type fails the parameter check.
         */
        public final ProductChildFragment create(String str) {
            Intrinsics.checkParameterIsNotNull(str, "c");
            setInstance(new ProductChildFragment(str));
            ProductChildFragment instance = getInstance();
            if (instance != null) {
                return instance;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final ProductChildFragment getInstance() {
        return instance;
    }

    public static final void setInstance(ProductChildFragment productChildFragment) {
        instance = productChildFragment;
    }

    /**
     * Static entry point that lets ProductFragmentRefreshListener reach the private
     * fetchProductList.
     */
    public static final void reloadProducts(ProductChildFragment productChildFragment) {
        productChildFragment.fetchProductList();
    }

    /**
     * Looks a view up by id once and serves later calls from viewCache. It returns null while the
     * fragment has no view. An id not found in the layout is cached as null, so it is searched
     * again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Used by the system when it re-creates the fragment; the type comes back from the arguments.
     */
    public ProductChildFragment() {
    }

    /**
     * The type is stored in the arguments under productType, where fetchProductList reads it back
     * with requireArguments.
     */
    public ProductChildFragment(String str) {
        Intrinsics.checkParameterIsNotNull(str, "productType");
        Bundle arguments = new Bundle();
        arguments.putString("productType", str);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_product_child, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here stops a later view from being served views of the
        // destroyed layout.
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter starts empty; items arrive later through setResultData in
        // ProductComparisonObserver.
        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        this.adapter = new ProductChildAdapter(arrayList);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The host activity must be a BaseActivity, or the cast throws ClassCastException.
        pullToRefreshLayout.setAdapter((BaseActivity) getActivity(), this.adapter);
        PullToRefreshLayout pullToRefreshLayout2 = (PullToRefreshLayout) findCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout2.setLoadMoreEndViewGone(true);
        PullToRefreshLayout pullToRefreshLayout3 = (PullToRefreshLayout) findCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout3.setPtrListener(new ProductFragmentRefreshListener(this));
        PullToRefreshLayout pullToRefreshLayout4 = (PullToRefreshLayout) findCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout4.setCoinBtClickListener(new ProductFragmentCoinBackListener(this));
        ((RecyclerView) findCachedView(R.id.rv_list)).addOnItemTouchListener(new ProductChildItemClickListener(this));
        // Loads the first page as soon as the views are wired.
        fetchProductList();
    }

    /**
     * Requests the layout's current page index, with 20 items per page, for the stored type. The
     * reply goes to a ProductComparisonObserver built with both flags false. With no arguments
     * set, requireArguments throws IllegalStateException.
     */
    private final void fetchProductList() {
        XtmHttp http = XtmHttp.INSTANCE;
        XtmService service = App.Companion.getXtmService();
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        http.toSubscribe(service.getProductList(requireArguments().getString("productType"), pullToRefreshLayout.getPageIndex(), 20), new ProductComparisonObserver(this, this, false, false), 0L);
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    
}
