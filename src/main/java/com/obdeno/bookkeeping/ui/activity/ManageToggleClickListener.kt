/*
 * Switches the books list into or out of manage mode. Every entry except the last receives
 * `ui.verified` before that flag is flipped. The button then shows "完成" in red or "管理" in grey.
 */
package com.obdeno.bookkeeping.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.BooksTypeItemBean

class ManageToggleClickListener(private val ui: HomeUI) : View.OnClickListener{
    override fun onClick(v: View?) {
        val booksAdapter = ui.getBooksAdapter()
        val data = booksAdapter.data
        // The range stops at `size-2`, so the last entry never shows manage controls. On an empty
        // list the range is 0..-2, which runs no steps.
        for( i in 0..data.size-2) {
            (data[i] as BooksTypeItemBean).isShowManage = ui.verified
        }
        booksAdapter.notifyDataSetChanged()
        // The flip comes after the loop, so the entries get the value from before the flip.
        ui.verified = !ui.verified
        // 如果是管理状态
        if (ui.verified) {
            ui.findViewById<TextView>(R.id.tv_books_manage).text = "完成"
            ui.findViewById<TextView>(R.id.tv_books_manage).setTextColor(Color.parseColor("#CB4A4A"))
        } else {
            ui.findViewById<TextView>(R.id.tv_books_manage).text = "管理"
            ui.findViewById<TextView>(R.id.tv_books_manage).setTextColor(Color.parseColor("#333333"))
        }
    }
}
