/*
 * Handles a tap on a download item in MineFragment by reading its jump address. An address that
 * contains "http" and ends in ".apk" is downloaded with AppDownloader, which also gets the
 * fragment. Any other "http" address opens in WebViewUI. An empty or non-http address shows a
 * toast.
 */
package app.ui.accountlist

import android.text.TextUtils
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obdeno.bookkeeping.bean.AppDownloadBean
import com.obdeno.bookkeeping.ui.activity.WebViewUI
import com.obdeno.bookkeeping.util.AppDownloader

import app.util.ToastUtil

internal class DownloadItemClickListener(private val fragment: MineFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val downLoad = (adapter.data as List<Any>)[position] as AppDownloadBean.ListBean
        val jump = downLoad.jump
        if (!TextUtils.isEmpty(jump)) {
            // contains rather than startsWith, so "http" anywhere in the string passes this check.
            if (jump.contains("http")) {
                Log.i("hhh--", "jump==" + jump)
                if (!jump.endsWith(".apk")) {
                    WebViewUI.companion.start(fragment.activity!!, jump)
                } else {
                    AppDownloader(fragment.activity!!, fragment).download(downLoad.jump)
                }
            } else {
                ToastUtil.showToast("下载地址不对！")
            }
        } else {
            ToastUtil.showToast("下载地址不对！")
        }
    }
}
