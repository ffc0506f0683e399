/*
 * Shows the picked period in the reimbursement field, checks that the account name and owed amount
 * are filled in, and, when reminders are on, writes a monthly calendar reminder. Each account
 * name's calendar event id is kept in UserSettings as a JSON map. Picking again for a name already
 * in the map updates that event instead of inserting a second one.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import app.hint.HintUtils
import com.google.gson.Gson
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.util.DateUtil
import com.obdeno.bookkeeping.util.PeriodPicker
import com.obdeno.bookkeeping.util.UserSettings
import com.pridavio.calendarprovider.event.CalendarEventData
import com.pridavio.calendarprovider.event.CalendarHelper
import java.util.HashMap

class ReimbursementOptionListener(private val activity: AddAccountUI, private val remind: Boolean) : PeriodPicker.PickerCallback {

    override fun onValueSelected(options: String) {
        val reimbursementTv = activity.findViewById<TextView>(R.id.tv_reimbursement)
        reimbursementTv.text = options
        var money = activity.findViewById<EditText>(R.id.et_reimbursement_amount).text.toString()
        val billDay = activity.findViewById<TextView>(R.id.tv_reimbursement).text.toString()
        val totalOwed = activity.findViewById<EditText>(R.id.et_total_owed).text.toString()
        val accountName = activity.findViewById<EditText>(R.id.tv_net_asset).text.toString().trim()
        // The name is trimmed, so a name of only spaces also stops here, before any calendar work.
        if (TextUtils.isEmpty(accountName)) { //账户名称
            HintUtils.showText("请输入账户名称！！")
            return
        }
        if (TextUtils.isEmpty(totalOwed)) {
            HintUtils.showText("请输入欠款金额！")
            return
        }
        // An empty reimbursement amount falls back to the whole owed amount, so the reminder text
        // always carries a figure.
        if (TextUtils.isEmpty(money)) {
            money = totalOwed
        }
        if (remind) {
            val start = System.currentTimeMillis()
            // Drops the first two characters and the last one and parses the rest, so "ab15c"
            // gives 15. A non-numeric remainder makes toInt throw.
            val day = options.substring(2, options.length - 1).toInt()
            val gson = Gson()
            // account name -> calendar event id
            val eventMap = gson.fromJson(UserSettings.getCalendarProviderManager(), HashMap::class.java) as HashMap<String, String>?
            val data = CalendarEventData("还款提醒！", "记账宝提醒您$accountName" + "账户今日应该还款" + money + "元", "", start, DateUtil.parseMillis("2040-09-09", false), 0, activity.monthlyRecurrenceRule)
            data.setDayOfMonth(day)
            // Events are found by account name only, so a renamed account gets a new event rather
            // than the old one.
            if (eventMap != null && eventMap.containsKey(accountName)) {
                val eventId = eventMap[accountName] as String
                CalendarHelper.updateEvent(activity, eventId.toLong(), data)
                Log.i("hhh--", "resultupdate ==$eventId")
            } else {
                val result: Long? = CalendarHelper.insertEvent(activity, data)
                // Only an id other than null, -1 and -2 is saved. After a failed insert nothing is
                // stored, so the next pick tries to insert again.
                if (result != null && result != -1L && result != -2L) {
                    // The entry is added to the stored map, so other accounts' ids are kept.
                    val newEventMap: HashMap<String, String> = eventMap ?: HashMap()
                    newEventMap[accountName] = result.toString()
                    UserSettings.setCalendarProviderManager(gson.toJson(newEventMap))
                }
                Log.i("hhh--", "result ==$result")
            }
        }
    }

}
