/*
 * Lets the user choose a two-color gradient for a book cover. The screen shows the book name with
 * a preview, above a list of ten preset color pairs. The current start and end colors arrive
 * through the intent and mark the matching preset as selected. A tap selects only that preset and
 * repaints both preview views with its gradient. It then posts a ColorSelectionEvent carrying the
 * chosen pair and finishes.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.ColorSelectionBean
import com.obdeno.bookkeeping.bean.event.ColorSelectionEvent
import com.obdeno.bookkeeping.ui.adapter.ColorSelectionAdapter
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import java.util.Arrays

/**
 * @Description : 账本颜色选择
 */

class BooksTypeColorSelectionUI : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the start and end colors received from the intent. It is assigned in initView before
     * getColors reads it.
     */
    lateinit private var colors: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_books_color_selection)
        setTitle("选择账本封面颜色")
        setTitleTheme(R.color.white)
        initView()
    }

    fun initView() {
        val data = intent.getExtras()!!
        val booksNmae = data.getString("booksNmae")
        // getInt returns 0 for a missing key. The array's order is start color, then end color.
        colors = intArrayOf(data.getInt("startColors"), data.getInt("endColors"))
        findViewById<TextView>(R.id.tv_books_name).text = booksNmae
        val adapter = ColorSelectionAdapter(getColors(), this)
        findViewById<RecyclerView>(R.id.rv_books_color_selection).adapter = adapter
        adapter.onItemClickListener = this
        // The two preview views get the same top-to-bottom gradient but different corner radii: 8
        // dp here and 7.32 dp below. onItemClick rebuilds both the same way.
        var gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gd.gradientType = GradientDrawable.RECTANGLE
        gd.cornerRadius = ScreenUtil.getInstance(this).dpToPx(8).toFloat()
        findViewById<RelativeLayout>(R.id.item_rl_one).background = gd
        var gd1 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gd1.gradientType = GradientDrawable.RECTANGLE
        gd1.cornerRadius = ScreenUtil.getInstance(this).dpToPx(7.32f).toFloat()
        findViewById<RelativeLayout>(R.id.item_rl_two).background = gd1

    }

    companion object {
        fun start(context: Context, booksNmae: String, startColors: Int, endColors: Int) {
            val bundle = Bundle()
            bundle.putString("booksNmae", booksNmae)
            bundle.putInt("startColors", startColors)
            bundle.putInt("endColors", endColors)
            ActivityNavigator.startActivity(context, BooksTypeColorSelectionUI::class.java, false, bundle)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = adapter!!.data as ArrayList<*>
        // Clears every item's selection flag except the tapped one, so exactly one preset ends up
        // selected.
        for (i in data.indices) {
            val bean = data[i] as ColorSelectionBean
            bean.isSelection = i == position
        }
        // The whole list is redrawn because the previously selected row may be anywhere.
        adapter.notifyDataSetChanged()
        val infoBean = data[position] as ColorSelectionBean
        // This local colors shadows the field, so the field keeps the color pair received from the
        // intent.
        val colors = infoBean.colors
        var gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gd.gradientType = GradientDrawable.RECTANGLE
        gd.cornerRadius = ScreenUtil.getInstance(this).dpToPx(8).toFloat()
        findViewById<RelativeLayout>(R.id.item_rl_one).background = gd
        var gd1 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gd1.gradientType = GradientDrawable.RECTANGLE
        gd1.cornerRadius = ScreenUtil.getInstance(this).dpToPx(7.32f).toFloat()
        findViewById<RelativeLayout>(R.id.item_rl_two).background = gd1
        val colorSelectionEvent = ColorSelectionEvent()
        colorSelectionEvent.colors = colors
        // The posted event carries the tapped preset's color array. Any subscriber receives it
        // after this screen has started finishing.
        EventBus.getDefault().post(colorSelectionEvent)
        finish()
    }

    /**
     * Builds ten presets in a fixed order. Each preset is a two-element array ordered start then
     * end, matching how the gradient and the incoming colors are ordered.
     */
    private fun getColors(): List<ColorSelectionBean> {
        val beans = mutableListOf<ColorSelectionBean>()
        var bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFFF7A02F.toInt(), 0xFFF4C54E.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFFE680E9.toInt(), 0xFFAAACF3.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFFF183A9.toInt(), 0xFFFFB59A.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFF6D9EE8.toInt(), 0xFF65D4EE.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFF50A7C2.toInt(), 0xFF87EABE.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFFE7B576.toInt(), 0xFFEECD9D.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFF97BDFF.toInt(), 0xFFFFA7E6.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFFF9A388.toInt(), 0xFFF5D193.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFF72E5D4.toInt(), 0xFF9FACE6.toInt())
        beans.add(bean)
        bean = ColorSelectionBean()
        bean.colors = intArrayOf(0xFF6A85B6.toInt(), 0xFFBAC8E0.toInt())
        beans.add(bean)
        for (colorSelectionBean in beans) { // 代码设置默认选中
            // Arrays.equals compares element by element and in order, so a reversed pair does not
            // match. If the incoming pair equals no preset, no item starts selected.
            colorSelectionBean.isSelection = Arrays.equals(colors, colorSelectionBean.colors)
        }
        return beans
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
