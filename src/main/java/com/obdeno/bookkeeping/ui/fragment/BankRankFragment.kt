/*
 * Shows one ranking of banks in a pull-to-refresh list, for a sort key kept in the fragment
 * arguments. onViewCreated builds an empty adapter and hands it to ptrLayout along with refresh
 * and coin-button listeners. It then asks for the first page and attaches the row click listener.
 * requestBanks fetches pages of twenty and passes each result, with the sort key, to
 * BankListObserver.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.BaseFragment
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.adapter.BankRankChildAdapter
import kotlinx.android.synthetic.main.fragment_bank.*

@SuppressLint("ValidFragment")
class BankRankFragment() : BaseFragment() {
    /** Kept in the arguments, so a fragment the system re-creates still has it. */
    val sort: String get() = requireArguments().getString("sort")!!

    // Any caller of the no-argument constructor must set a "sort" argument before sort is read,
    // since requireArguments throws when no arguments are set.
    constructor(sort: String) : this() {
        arguments = Bundle().apply { putString("sort", sort) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var bankAdapter: BankRankChildAdapter? = null//银行列表adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bankAdapter = BankRankChildAdapter(ArrayList<MultiItemEntity>(), activity as BaseActivity)
        ptrLayout!!.setAdapter(activity as BaseActivity?, bankAdapter)
        ptrLayout!!.setLoadMoreEndViewGone(false)
        ptrLayout!!.setPtrListener(PtrRefreshListener(this))
        ptrLayout!!.setCoinBtClickListener(BankRankCoinButtonListener(this))
        requestBanks(sort)
        rv_list.addOnItemTouchListener(BankListItemClickListener(this))
    }

    fun requestBanks(sort:String) {
        // The page number is read from ptrLayout.pageIndex at call time, so whatever moves that
        // index decides which page of 20 is fetched.
        XtmHttp.toSubscribe(App.getXtmService().getBankList(sort,ptrLayout.pageIndex, 20), BankListObserver(this,sort, this, false, false), 0L)
    }

    companion object {
        /**
         * Holds the fragment most recently made by newInstance and is replaced on each call.
         */
        var instance: BankRankFragment? = null

        fun newInstance(c:String): BankRankFragment {
            instance = BankRankFragment(c)
            return instance!!
        }
    }
}
