/*
 * Deletes one book entry from the books list when the delete confirmation is clicked. It removes
 * the entry at `position` from the adapter and, if that entry was selected, selects the first
 * remaining entry. It then flags the matching BooksScene row in the database and, if that row was
 * the checked book, moves the checked flag to another remaining book. It finally queues a delete
 * for the id and closes the confirm dialog.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obdeno.bookkeeping.bean.BooksTypeItemBean
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.util.UpdateBooksScenePresenter

class BooksTypeDeleteListener(
    /**
     * 主界面UI对象
     */
    private val ui: HomeUI,
    val adapter: BaseQuickAdapter<*, *>?,
    /**
     * 要删除的元素的下标
     */
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        //从getData()集合中删除点击的导航
        adapter!!.data.run {
            // The last entry is never removed: with 4 items, a click at position 3 only closes the
            // dialog.
            if (size - 1 != position) {
                val itemBean = get(position) as BooksTypeItemBean
                removeAt(position)
                //加载数据
                adapter.notifyDataSetChanged()
                // `size` is read after removal, so when one entry is left no entry gets selected
                // again.
                if (itemBean.isSelect && size != 1) {
                    val itemBean = get(0) as BooksTypeItemBean
                    itemBean.isSelect = true
                }
                //加载数据
                adapter.notifyDataSetChanged()

                val queryBuilder = DBManager.getBooksSceneDao().queryBuilder()
                queryBuilder.where(BooksSceneDao.Properties.Id.eq(itemBean.id))
                val unique = queryBuilder.unique()
                // Here false marks the row as deleted, because the remaining books are found below
                // by `isDelete == true`.
                unique.isDelete = false
                DBManager.getBooksSceneDao().update(unique)
                if (unique.isChecked) {
                    // 删除之后账本默认指向
                    val queryChecked = DBManager.getBooksSceneDao().queryBuilder()
                    queryChecked.where(BooksSceneDao.Properties.IsDelete.eq(true))
                    val updateBean = queryChecked.list()
                    if (updateBean.size != 0) {
                        // The book that becomes checked is the first remaining row, or the second
                        // row if the first has the same id as the deleted one.
                        if (unique.id != updateBean[0].id) {
                            updateBean[0].isChecked = true
                            DBManager.getBooksSceneDao().update(updateBean[0])
                        } else {
                            updateBean[1].isChecked = true
                            DBManager.getBooksSceneDao().update(updateBean[1])
                        }
                    }
                }
                UpdateBooksScenePresenter().enqueueDelete(unique.id)
            }

        }
        // This runs even when nothing was deleted.
        ui.getConfirmDialog()?.dismiss()

    }
}
