/*
 * Estimate screen built inside the CalculateKeyBoardEarnings widget. initViews reads a CounterBean
 * and two ids from the extras, fills the period, total, amount and income views, and wires the
 * clicks. PeriodPicker splits the period code into a count view and a unit view, and the options
 * picker rewrites both. Tapping hint_view rejoins them through labelToCode and sends them with
 * both amounts to intelligentRecomCalculator. Watchers recompute the total with addNumbers
 * whenever both amounts parse.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jaeger.library.StatusBarUtil
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.PeriodPicker
import com.obdeno.bookkeeping.widget.CalculateKeyBoardEarnings
import java.math.BigDecimal

/**
 * 智能测算器
 * */
class CalculateKeyBoardEarningsUI : BaseActivity() {



 
    /**
     * Each label must start with a one-digit count, because the selection callback keeps only its
     * first character.
     */
    private val periodOptions = ArrayList<String>()
    /**
     * Null until initPeriodPicker builds it, so the date click handler checks it.
     */
    private var pickerView: OptionsPickerView<String>? = null

    /**
     * Together with endDateView, holds the count and unit texts whose concatenation goes to
     * labelToCode.
     */
    private var startDateView: TextView? = null
    private var endDateView: TextView? = null

    private var totalView: TextView? = null

    private var incomeView: TextView? = null
    private var dateText: String? = null



    //调用接口
    fun requestEstimate(
        deposit: String,
        financial: String,
        day: String,
        ruleId: String?,
        groupId: String?
    ) {
        // Null ids are replaced so the service always receives non-null strings.
        XtmHttp.toSubscribe(
            App.xtmService.intelligentRecomCalculator(
                deposit,
                financial,
                day,
                ruleId ?: "",
                groupId ?: ""
            ), CalculateKeyBoardObserver(this, this, false,false), 0L
        )
    }

    private fun initViews() {
        //传过来的 对象信息
        val bundle = intent.extras!!
        // Non-nullable cast: the extras must hold a non-null "persion" bean, which start() writes.
        val persion = bundle.getSerializable("persion") as NoopsycheDetailsBean.CounterBean
        //ruleid
        val ruleid = bundle.getString("ruleid")
        //groupid
        val groupid = bundle.getString("groupid")

        //日期选择器
        val dateLayout =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
                .findViewById<RelativeLayout>(R.id.rl_date)
        val time = persion.getTime()

        startDateView = findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById(R.id.tv_date_start)
        startDateView?.text = PeriodPicker.INSTANCE.codeToCount(time)

        endDateView =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view).findViewById(R.id.tv_date_end)
        endDateView?.text = PeriodPicker.INSTANCE.codeToUnit(time)

        totalView =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view).findViewById(R.id.tv_total)
        totalView?.text = persion.getTotal()//总金额
        totalView?.setTextColor(Color.parseColor("#CACACD"))

        //存款
        val deposit = persion.getDeposit()
        val depositLayout =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<RelativeLayout>(R.id.rl_invest_deposit)
        val et_deposit =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<EditText>(R.id.ed_deposit)
        et_deposit?.setTextColor(Color.parseColor("#CACACD"))
        // A null deposit hides its row but leaves the field empty. An empty field fails
        // toBigDecimalOrNull, so the watchers never update the total, while hint_view still sends
        // the empty text.
        if (deposit != null) {
            //存款
            et_deposit.setText(deposit)
        } else {
            //没有存款字段不显示存款栏
            depositLayout.visibility = View.GONE
        }

        //现金
        val financial = persion.getFinancial()
        val financialLayout =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<RelativeLayout>(R.id.rl_invest_currency)
        val et_financial = findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<EditText>(R.id.ed_currency)
        et_financial?.setTextColor(Color.parseColor("#CACACD"))
        if (financial != null) {
            et_financial.setText(financial)
        } else {
            financialLayout.visibility = View.GONE
        }
        //光标的位置
        et_financial.setSelection(et_financial.text.toString().length);
        et_deposit.setSelection(et_deposit.text.toString().length);

        //预期收益
        val mExpectation = persion.getIncome()
        incomeView =  findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<TextView>(R.id.tv_expectation)
        incomeView?.text = mExpectation
        incomeView?.setTextColor(Color.parseColor("#CACACD"))

        val hintView = findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<TextView>(R.id.hint_view)

        findViewById<CalculateKeyBoardEarnings>(R.id.keyboard_view)
            .findViewById<RelativeLayout>(R.id.rl_estimate_body).setOnClickListener {
                finishAfterTransition()
            }

        //确认
        hintView.setOnClickListener {
                // Sends the current field texts, not the bean's values. The day argument is
                // rebuilt from the two period views, so it follows the latest picker choice.
                requestEstimate(
                    et_deposit.text.toString(),
                    et_financial.text.toString(),
                    PeriodPicker.INSTANCE.labelToCode("${startDateView?.text}${endDateView?.text}"),
                    ruleid,
                    groupid
                )
        }

        //选择周期弹窗
        dateLayout.setOnClickListener {
            if (pickerView != null) {
                pickerView?.show()
            }
        }
        dateText = startDateView?.text.toString()
        // 期限
        initPeriodPicker()

        et_financial.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // onTextChanged runs after the buffer holds the new text, so both fields are read fresh.
        // Financial "100" and deposit "50.5" give "150.5", while an empty or non-numeric field
        // leaves the last total shown.
        et_deposit.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val financialText = et_financial.text.toString()
                val depositText = et_deposit.text.toString()
                if (financialText.toBigDecimalOrNull() != null && depositText.toBigDecimalOrNull() != null) {
                    totalView?.text = addNumbers(financialText, depositText)
                }
            }
        })
                // Repeats the recomputation for financial edits, so a change in either amount
                // updates the total.
                et_financial.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val depositText = et_deposit.text.toString()
                val financialText = et_financial.text.toString()
                if (financialText.toBigDecimalOrNull() != null && depositText.toBigDecimalOrNull() != null) {
                    totalView?.text = addNumbers(financialText, depositText)
                }
            }
        })
    }

    private fun initPeriodPicker() {
        // Clearing first keeps repeated calls from duplicating the eight labels.
        periodOptions.clear()
        periodOptions.add("1天")
        periodOptions.add("7天")
        periodOptions.add("1个月")
        periodOptions.add("3个月")
        periodOptions.add("6个月")
        periodOptions.add("1年")
        periodOptions.add("3年")
        periodOptions.add("5年")

        if (!periodOptions.isEmpty()) {
            // Runs on confirm, with options1 indexing periodOptions.
            val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
                    val text = periodOptions[options1]
                    // The chosen label is split again: its count into the start view, its unit
                    // into the end view, as codeToCount and codeToUnit did.
                    startDateView?.text = (text.substring(0, 1))
                    endDateView?.text = (PeriodPicker.INSTANCE.labelToUnit(text))
                }
            .apply {
                setLayoutRes(R.layout.layout_period_picker, null)
                setContentTextSize(20)
                setDividerColor(resources.getColor(R.color.colorAccent))
                // Highlights index 8 / 2 = 4 at first, the "6个月" entry.
                setSelectOptions(periodOptions.size / 2)
                setBgColor(Color.parseColor("#FEFFFE"))
                setTitleBgColor(Color.parseColor("#F8F9F8"))
                setCancelColor(Color.parseColor("#666666"))
                setSubmitColor(Color.parseColor("#FFBE0E"))
                setLineSpacingMultiplier(2f)
                setTextColorCenter(Color.parseColor("#525256"))
                isCenterLabel(false)
                setOutSideColor(Color.TRANSPARENT)
            }
            // setPicker uses the same list the callback indexes, so labels and indexes stay
            // aligned.
            pickerView = pvOptions.build()
            pickerView?.setPicker(periodOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, which looks up its views.
        setContentView(R.layout.activity_noopsyche)
        hideTitleBar()
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById<Toolbar>(R.id.toolbar_product_detail))
        StatusBarUtil.setLightMode(this)
        initViews()
    }


    companion object {
        /**
         * Writes the bean and both ids under the keys initViews reads.
         */
        fun start(context: Context, persion : NoopsycheDetailsBean.CounterBean,ruleid:String,groupid:String) {
            val bundle = Bundle()
            bundle.putSerializable("persion", persion)
            bundle.putString("ruleid",ruleid)
            bundle.putString("groupid",groupid)
            ActivityNavigator.startActivity(context, CalculateKeyBoardEarningsUI::class.java, false, bundle)
        }
    }

    fun getPeriodOptions(): ArrayList<String> {
        return periodOptions
    }


    /**
     * Null until initPeriodPicker runs; the view accessors below are null before initViews.
     */
    fun getPickerView(): OptionsPickerView<String>? {
        return pickerView
    }

    fun getStartDateView(): TextView? {
        return startDateView
    }

    fun getEndDateView(): TextView? {
        return endDateView
    }

    fun getTotalView(): TextView? {
        return totalView
    }

    fun getIncomeView(): TextView? {
        return incomeView
    }
    /**
     * Exact decimal sum: "0.1" plus "0.2" gives "0.3", and the result takes the larger input
     * scale, so "1.50" plus "2" gives "3.50". Unparseable input throws NumberFormatException,
     * which the watchers avoid by checking both texts first.
     */
    fun addNumbers(firstNum: String, secondNum: String): String {
        val bigD =  BigDecimal(firstNum). add(BigDecimal(secondNum))
        return bigD.toString()
    }
}
