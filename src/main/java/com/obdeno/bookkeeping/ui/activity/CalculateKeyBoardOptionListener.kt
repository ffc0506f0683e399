/*
 * Fills in the start and end views when a period is picked from the option wheel. The start view
 * gets the first character of the chosen label, and the end view gets that label's unit from
 * PeriodPicker. The equals key is relabelled and restyled at the same time.
 */
package com.obdeno.bookkeeping.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.util.PeriodPicker

internal class CalculateKeyBoardOptionListener(private val activity: CalculateKeyBoardEarningsUI) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // options1 is the position on the first wheel, which indexes straight into
        // getPeriodOptions().
        val strValue = activity.getPeriodOptions()[options1].substring(0, 1)
        val equalBt: TextView = activity.findViewById(R.id.tv_equal)
        equalBt.text = "完成"
        activity.findViewById<TextView>(R.id.tv_equal).setBackgroundResource(2131034124)
        activity.getStartDateView()?.text = strValue


        activity.getStartDateView()?.setTextColor(Color.parseColor("#333333"))


        activity.getEndDateView()?.text = PeriodPicker.INSTANCE.labelToUnit(activity.getPeriodOptions()[options1])
    }

}
