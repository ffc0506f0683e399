/*
 * Lists the scene categories fetched from the server so the user can pick one to add as a book
 * type. onCreate reads "type" and "booksId" from the required intent extras, then initView
 * requests the list and sets up the adapter. The pull-to-refresh layout is used only as a plain
 * list: refresh and its buttons are disabled. Tapping a row either opens BooksTypeOperationUI with
 * the chosen bean or posts the bean on the EventBus, depending on type, and then finishes the
 * screen.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.BooksTypeAddBean
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.adapter.BooksTypeAddAdapter
import com.obdeno.bookkeeping.util.ActivityNavigator
import org.greenrobot.eventbus.EventBus

/**
 * @Description : 账本分类添加
 */

class BooksTypeAddUI : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    private var type: String? = null
    private var booksId: String? = null
    /**
     * Starts as an empty list in onCreate, before initView hands it to the adapter.
     */
    lateinit var infos: List<BooksTypeAddBean.InfoBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_books_type_add)
        infos = ArrayList()
        setTitleTheme(R.color.white)
        setTitle("添加账本")
        // Requires extras, which start() always supplies. Each key may still come back null.
        val extras = intent.extras!!
        type = extras.getString("type")
        booksId = extras.getString("booksId")
        initView()
    }

    /*初始化view*/
    private fun initView() {
        // The request runs asynchronously through BooksTypeAddObserver, so the adapter below is
        // built before any server data exists.
        loadInfos()
        val adapter = BooksTypeAddAdapter(infos)
        val layoutManager = LinearLayoutManager(this)
        findViewById<PullToRefreshLayout>(R.id.ptrLayout).setAdapter(this, adapter)
        findViewById<PullToRefreshLayout>(R.id.ptrLayout).setLoadMoreEndViewGone(true)
        // Pull-to-refresh is disabled and the load-more end view is hidden, so the list cannot be
        // refreshed by gesture.
        findViewById<PullToRefreshLayout>(R.id.ptrLayout).isEnabled = false
        findViewById<PullToRefreshLayout>(R.id.ptrLayout).disableShowButton()
        adapter.onItemClickListener = this

    }

    /*获取列表信息*/
    private fun loadInfos() {
        val booksTypeAddObservable = App.xtmService.getCategoryScene()
        val booksTypeAddObserver = BooksTypeAddObserver(this, this, false, false)
        XtmHttp.toSubscribe(booksTypeAddObservable, booksTypeAddObserver)
    }

    companion object {
        fun start(context: Context, type: String, id: String) {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("booksId", id)
            ActivityNavigator.startActivity(context, BooksTypeAddUI::class.java, false, bundle)
        }
    }

    /*点击事件*/
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast assumes the adapter holds InfoBean items, which is what BooksTypeAddAdapter was
        // built with.
        val data = adapter!!.data as List<BooksTypeAddBean.InfoBean>
        val infoBean = data[position]
        // A null type compares unequal to "1", so it takes the EventBus branch. The screen
        // finishes in both cases.
        if (type.equals("1")) {
            BooksTypeOperationUI.start(this, "1", 0, infoBean)
        } else {
            EventBus.getDefault().post(infoBean)
        }
        finish()
    }

    /**
     * Returns the booksId extra unchanged, or null if it was absent.
     */
    fun getBooksId(): String? {
        return booksId
    }
}
