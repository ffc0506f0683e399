/*
 * Handles the two callbacks of LoginPresenter.LoginByCodeView for switching the selected book.
 * onCodeSent only shows a network-error hint. onVerifySuccess marks the entry matching selectedId
 * in the drawer list and in the stored book scenes, tells listeners to reload and closes the left
 * drawer.
 */
package com.obdeno.bookkeeping.ui.activity

import app.hint.HintUtils

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.BooksTypeItemBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.login.LoginPresenter
import org.greenrobot.eventbus.EventBus

internal class BooksSelectCallback(
    private val homeUi: HomeUI,
    private val booksTypeItems: List<*>,
    private val selectedId: Long,
    private val adapter: BaseQuickAdapter<*, *>
) : LoginPresenter.LoginByCodeView {

    override fun onCodeSent() {
        HintUtils.showText("网络连接失败，请检查网络在重试！")
    }

    override fun onVerifySuccess() {
        // The range runs to size - 2, so the last entry of booksTypeItems is not updated; an empty
        // list gives an empty range.
        for (i in 0 until booksTypeItems.size - 1) {
            val booksTypeItemBean1 = booksTypeItems[i] as BooksTypeItemBean
            booksTypeItemBean1.isSelect = booksTypeItemBean1.id == selectedId
        }
        adapter.notifyDataSetChanged()


        // Only scenes whose IsDelete column is true are loaded, and updateInTx writes all their
        // checked flags in one transaction.
        val data = DBManager.getBooksSceneDao().queryBuilder()
            .where(BooksSceneDao.Properties.IsDelete.eq(true)).list()
        for (i in data.indices) {
            data[i].isChecked = selectedId == data[i].id
        }
        DBManager.getBooksSceneDao().updateInTx(data)

        //通知主界面刷新数据，重新查询数据并绘制页面
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)

        homeUi.findViewById<DrawerLayout>(R.id.drawerlayout_drawer).closeDrawer(Gravity.LEFT)
    }
}
