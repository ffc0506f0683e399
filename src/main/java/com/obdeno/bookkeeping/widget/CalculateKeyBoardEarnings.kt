/*
 * Implements a numeric keypad view that builds an amount as text and mirrors it into one of two
 * EditTexts, chosen by focusedField. Every key press goes through onClick. Digit and dot keys
 * append after the two-decimal and single-dot checks, and the back key deletes the last character.
 * The text is then evaluated: toPostfix turns it into postfix form and evaluateRpn reduces that to
 * a Double, which is formatted back into the field. The operator stack, value stack, output queue
 * and digit buffer are fields reused by every evaluation. They are nulled on detach and recreated
 * on attach, so key handling relies on the view being attached. The system soft keyboard is
 * suppressed on both fields, so focusing them does not open it.
 */
package com.obdeno.bookkeeping.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obdeno.bookkeeping.R
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.LinkedList
import java.util.Queue
import java.util.Stack

/**
 * Serves as its own click listener for every key, so onClick tells keys apart by view id.
 */
class CalculateKeyBoardEarnings @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(
        context, attrs, defStyleAttr
    ), View.OnClickListener {
    private val oneButton: TextView
    private val twoButton: TextView
    private val threeButton: TextView
    private val fourButton: TextView
    private val fiveButton: TextView
    private val sixButton: TextView
    private val sevenButton: TextView
    private val nineButton: TextView
    private val eightButton: TextView
    private val zeroButton: TextView
    private val dotButton: TextView
    private val backButton: RelativeLayout
    private val equalButton: TextView
    /**
     * Text typed so far. Key handlers append to it or delete from it, and every evaluation reads
     * it. It is null only between detach and the next attach.
     */
    private var expression: StringBuilder? = StringBuilder()
    var options1Items = ArrayList<String>()
    private val depositEdit: EditText
    private val currencyEdit: EditText
    var pvOptions: OptionsPickerView<String>? = null
    private var typeface: Typeface? = null

    //定义操作符栈
    var stack2: Stack<Char>? = Stack()

    //定义值栈
    var stack: Stack<Double>? = Stack()

    //队列
    var queue2: Queue<String>? = LinkedList()
    /**
     * Collects the characters of the number currently being scanned by toPostfix and is emptied at
     * the start of each call.
     */
    var strNum: StringBuilder? = StringBuilder()

    /**
     * "1" routes output to depositEdit and "2" to currencyEdit. Any other value leaves both fields
     * untouched.
     */
    internal var focusedField = "1" // 当前聚焦输入框
    /**
     * Consumes the postfix queue front to back, pushing numbers and folding the top two values for
     * each operator. For example, the queue [1, 2, 3, *, +] becomes 1 + 6 = 7. The queue is
     * drained by poll.
     */
    private fun evaluateRpn(deque: Queue<String>): Double {
        val s = stack!!
        s.clear()
        // The size is read once before the loop because poll shrinks the queue on each pass.
        val len = deque.size
        var result = 0.0
        //进行计算
        for (i in 0 until len) {
            val item = deque.poll()
            //如果为数值直接入栈
            if (!isOperator(item)) {
                s.push(item.toDouble())
            } else {
                //发生错误，无法计算
                if (s.isEmpty()) {
                    // An operator with no operand ends evaluation with 0.0.
                    return 0.0
                }
                //为操作符，其他，从栈中取出两个数值进行操作，后一个值为指定操作符的第2个参数。
                val `val` = s.pop()
                if (s.isEmpty()) {
                    // An operator with only one operand ends evaluation and returns that operand
                    // unchanged.
                    return `val`
                }
                when (item) {
                    "/" -> {
                        // The earlier value is the left operand, so the queue [6, 2, /] gives 3,
                        // not 1/3.
                        result = s.pop() / `val`
                    }
                    "-" -> {
                        result = s.pop() - `val`
                    }
                    "+" -> {
                        result = s.pop() + `val`
                    }
                    "*" -> {
                        result = s.pop() * `val`
                    }
                }
                s.push(result)
            }
        }
        //返回最后的计算结果
        return s.peek()
    }

    /**
     * 是否为操作符
     */
    private fun isOperator(value: String): Boolean {
        return value == "+" || value == "-" || value == "*" || value == "/"
    }

    //比较栈顶运算级别
    private fun operatorPriority(c: Char): Int {
        // Plus and minus rank 1 and every other character ranks 2, so multiply and divide bind
        // tighter.
        when (c) {
            '+' -> return 1
            '-' -> return 1
            else -> return 2
        }
    }

    /**
     * 转化为后缀
     */
    fun toPostfix(exp: String): Queue<String> {
        // Shunting-yard conversion. For "1+2*3": '+' flushes 1 and is pushed. Then '*' flushes 2,
        // and since '+' ranks lower it stays below '*'. At the end, 3 is flushed and '*' then '+'
        // are popped, giving [1, 2, 3, *, +].
        val s = stack2!!
        //操作符堆栈 (存运算符)
        s.clear()
        val n = exp.length
        //exp为查询表达式1+2*3
        //初始化临时数值内容
        val numberDeque = strNum!!
        numberDeque.setLength(0)
        val deque = queue2!!
        deque.clear()
        var p = ' '
        //表达式数据进行循环
        for (i in 0 until n) {
            //获取当前字符
            p = expression!!.get(i)
            //当前字符是否是数据
            val isAddDeque = 47 < p.toInt() && p.toInt() < 58 || p.toInt() == 46
            //判断是多位数的情况，进行组装成一组
            if (!isAddDeque && i != 0 && !isOperator(expression!!.get(i - 1).toString())) {
                deque.add(numberDeque.toString())
                numberDeque.setLength(0)
                //运算级别匹配
                while (!s.isEmpty()) {
                    //栈顶值 (操作符)
                    val top = s.peek()
                    // Operators of equal rank are popped before the new one is pushed, which keeps
                    // evaluation left to right. For example, "8-3+1" becomes [8, 3, -, 1, +].
                    if (operatorPriority(top) < operatorPriority(p)) {
                        break
                    }
                    //将优先级依次存入队列(优化运算符使用 先乘除后加减)
                    deque.add(top.toString())
                    s.pop()
                }
                //将操作符入栈
                s.push(p)
            } else {

                //是数据直接加入数值缓存
                numberDeque.append(p)
            }
        }

        //表达式最后一个可能为数值，无法进行判断与运算符的优先级关系
        if (numberDeque.length != 0) {
            //直接存入队列
            deque.add(numberDeque.toString())
        }

        //如果存在运算符将优先级最小的添加到队列后面
        if (!s.isEmpty()) {
            // Leftover operators are emitted from the top down, so higher-ranked ones come out
            // first.
            while (!s.isEmpty()) {
                deque.add(s.peek().toString())
                s.pop()
            }
            //如果不存在运算符将最后一个字符添加到操作符栈中
        } else {
            // With no operator present, the last character is left on stack2. The next call clears
            // stack2 before using it.
            s.push(p)
        }
        //返回解析之后的队列，后面为基于后缀表达式进行匹配
        return deque
    }

    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.tv_one -> {
                    // This check runs before appending. Once the last number already has two
                    // decimals, a further digit is ignored.
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("1")
                }
                R.id.tv_two -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("2")
                }
                R.id.tv_three -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("3")
                }
                R.id.tv_four -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("4")
                }
                R.id.tv_five -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("5")
                }
                R.id.tv_six -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("6")
                }

                R.id.tv_seven -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("7")
                }
                R.id.tv_eight -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("8")
                }
                R.id.tv_nine -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("9")
                }
                R.id.tv_zero -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    expression!!.append("0")
                }
                R.id.tv_dot -> {
                    if (!isValidInput(expression!!.toString())) {
                        return
                    }
                    // isDecimalValid must run before hasOperator below, because both read and
                    // write the shared operatorIndex.
                    if (!isDecimalValid(expression!!.toString())) return // 检查小数点逻辑
                    if (expression!!.length == 0) {
                        expression!!.append("0.") // 空表达式时补前导0
                    } else if (hasOperator(expression!!.toString())) {
                        expression!!.append("0.") // 运算符后补前导0
                    } else {
                        expression!!.append(".") // 正常添加
                    }

                }
                R.id.rl_back -> {
                    val length = expression!!.length
                    // On an empty expression the field shows "0" and the handler returns early.
                    // Evaluation and the equal button update are skipped.
                    if (length == 0) {
                        // 值为空时，直接将输入框置为0
                        when (focusedField) {
                            "1" -> depositEdit.setText("0")
                            "2" -> currencyEdit.setText("0")

                        }
                        return
                    }
                    // 删除最后一个字符
                    when (focusedField) {
                        "1" -> {
                            // deleteCharAt shortens the builder in place and returns it, so the
                            // field shows the trimmed text. The code below then re-evaluates it.
                            val deletedExpression = expression!!.deleteCharAt(length - 1)
                            depositEdit.setText(deletedExpression)

                        }
                        "2" -> {
                            val deletedExpression = expression!!.deleteCharAt(length - 1)
                            currencyEdit.setText(deletedExpression)

                        }
                    }
                }
                else -> {

                }
            }
            Log.i("hhh--", "str=" + expression)
            // For a non-empty expression, this raw text is replaced below by the evaluated value,
            // unless it ends in a dot or in zeros after a dot.
            when (focusedField) {
                "1" -> depositEdit.setText(expression)
                "2" -> currencyEdit.setText(expression)
            }

            // A non-empty expression switches the equal button to the done label and colour. An
            // empty one switches it back to the cancel label below.
            if (expression!!.length != 0) {
                equalButton.text = "完成"
                equalButton.setBackgroundResource(2131034124)
                // The pattern has no grouping and up to fifteen fraction digits and drops trailing
                // zeros. For example, 12.50 formats as "12.5" and 3.0 as "3".
                val df = DecimalFormat("###.###############") // 使用DecimalFormat规则对结果进行格式化
                var str: String? = null
                val value = evaluateExpression(expression!!.toString())
                // Division by zero in the evaluated text produces infinity or NaN, which is shown
                // as "0.00" instead.
                if (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value)) {
                    when (focusedField) {
                        "1" -> depositEdit.setText("0.00")
                        "2" -> currencyEdit.setText("0.00")
                    }
                    return
                }
                try {
                    str = df.format(value)
                } catch (e: Exception) {
                    println("错误！")
                }
                val raw = expression!!.toString()
                // Keeps in-progress decimals as typed. Formatting would turn "12." into "12" and
                // "12.50" into "12.5", which would erase the dot or zero the user just entered.
                if (raw.contains(".") && (raw.endsWith(".") || raw.endsWith("0")) && !hasOperator(raw)) {
                    str = raw
                }
                when (focusedField) {
                    "1" -> {
                        // DecimalFormat renders negative zero as "-0", so it is shown as "0.00"
                        // instead.
                        if ("-0" == str) {
                            str = "0.00"
                        }
                        depositEdit.setText(str!!)
                    }
                    "2" -> {
                        if ("-0" == str) {
                            str = "0.00"
                        }
                        currencyEdit.setText(str!!)
                    }


                }

            } else {
                equalButton.text = "取消"
                equalButton.setBackgroundResource(2131034118)
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    init {
        val mInf = LayoutInflater.from(context)
        // Inflating with this as the root attaches the keypad layout directly inside the
        // FrameLayout.
        val view = mInf.inflate(R.layout.keyboard_main_calculate_earnings, this)
        oneButton = view.findViewById(R.id.tv_one)
        twoButton = view.findViewById(R.id.tv_two)
        threeButton = view.findViewById(R.id.tv_three)
        fourButton = view.findViewById(R.id.tv_four)
        fiveButton = view.findViewById(R.id.tv_five)
        sixButton = view.findViewById(R.id.tv_six)
        sevenButton = view.findViewById(R.id.tv_seven)
        nineButton = view.findViewById(R.id.tv_nine)
        eightButton = view.findViewById(R.id.tv_eight)
        zeroButton = view.findViewById(R.id.tv_zero)
        dotButton = view.findViewById(R.id.tv_dot)
        backButton = view.findViewById(R.id.rl_back)
        depositEdit = view.findViewById(R.id.ed_deposit)
        currencyEdit = view.findViewById(R.id.ed_currency)

        // Both focus listeners receive this view.
        depositEdit.onFocusChangeListener = Key1FocusListener(this)
        currencyEdit.onFocusChangeListener = Key2FocusListener(this)
        disableSoftInput(depositEdit)
        disableSoftInput(currencyEdit)
        equalButton = view.findViewById(R.id.tv_equal)
        oneButton.setOnClickListener(this)
        twoButton.setOnClickListener(this)
        threeButton.setOnClickListener(this)
        fourButton.setOnClickListener(this)
        fiveButton.setOnClickListener(this)
        sixButton.setOnClickListener(this)
        sevenButton.setOnClickListener(this)
        nineButton.setOnClickListener(this)
        eightButton.setOnClickListener(this)
        zeroButton.setOnClickListener(this)
        dotButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        // The font is loaded once and shared by the keys, the three labels and both input fields.
        typeface = Typeface.createFromAsset(context.assets, "DINMittelschrift.otf")
        oneButton.typeface = typeface
        twoButton.typeface = typeface
        threeButton.typeface = typeface
        fourButton.typeface = typeface
        fiveButton.typeface = typeface
        sixButton.typeface = typeface
        sevenButton.typeface = typeface
        nineButton.typeface = typeface
        eightButton.typeface = typeface
        zeroButton.typeface = typeface
        dotButton.typeface = typeface
        val totalAmountNumberTv = view.findViewById<TextView>(R.id.tv_total_amount_number)
        totalAmountNumberTv.typeface = typeface
        val investPredictEarningsTv = view.findViewById<TextView>(R.id.tv_invest_predict_earnings)
        investPredictEarningsTv.typeface = typeface
        val investDataTv = view.findViewById<TextView>(R.id.tv_invest_data)
        investDataTv.typeface = typeface
        depositEdit.typeface = typeface
        currencyEdit.typeface = typeface
    }

    /**
     * Stops the system keyboard from appearing for a field while keeping the field focusable. This
     * lets the field show the cursor but take its text only from this keypad.
     */
    private fun disableSoftInput(editText: EditText) {
        if (Build.VERSION.SDK_INT > 10) {
            val cls = EditText::class.java
            var method: Method
            // setShowSoftInputOnFocus is looked up and invoked reflectively with false. Any
            // reflection failure propagates out of the constructor.
            method = cls.getMethod("setShowSoftInputOnFocus", java.lang.Boolean.TYPE)
            method.setAccessible(true)
            method.invoke(editText, false)
        } else {
            editText.inputType = InputType.TYPE_NULL
        }
        // Also asks the input method manager to hide any keyboard already open for the field's
        // window.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /** Recreates the builder and stacks dropped at detach, since the key handlers use them with !!. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (expression == null) expression = StringBuilder()
        if (stack2 == null) stack2 = Stack()
        if (stack == null) stack = Stack()
        if (queue2 == null) queue2 = LinkedList()
        if (strNum == null) strNum = StringBuilder()
    }

    /**
     * Any typed expression is lost here. After reattaching, typing starts from an empty builder.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        typeface = null
        // The key handlers use these fields with !!, so onAttachedToWindow recreates them.
        expression = null
        stack2 = null
        stack = null
        queue2 = null
        strNum = null
    }

    companion object {
        /**
         * Shared by every instance of this view. hasOperator writes it, and isDecimalValid reads
         * it straight after its own hasOperator call.
         */
        private var operatorIndex = -1

        /**
         * 检查是否输入小数点
         */
        private fun isDecimalValid(currentExpression: String): Boolean {
            // Finds the last dot. With an operator present, a dot is allowed only if the last
            // operator comes after that dot, so "1.5+2" passes. Without an operator, only a
            // dot-free text passes, so "1.5" fails.
            var lastDotIndex = -1
            // 寻找最后一个小数点
            for (i in currentExpression.length - 1 downTo 0) {
                if (currentExpression[i] == '.') {
                    lastDotIndex = i
                    break
                }
            }
            // 没有运算符则越过该步骤
            if (hasOperator(currentExpression)) {
                //小数点要在运算符之后
                if (operatorIndex > lastDotIndex) {
                    return true
                }
                return false
            }
            // 点不能重复
            return lastDotIndex == -1
        }

        /**
         * 检查是否有运算符
         */
        private fun hasOperator(currentExpression: String): Boolean {
            // Scanning from the end records the last operator's index. When none is found,
            // operatorIndex keeps whatever value it had before.
            for (i in currentExpression.length - 1 downTo 0) {
                val ch = currentExpression[i]
                if (ch == '+' || ch == '-' || ch == '*' || ch == '/') {
                    operatorIndex = i
                    return true
                }
            }
            return false
        }
    }

    /**
     * Returns false when the last number already has at least two decimals, which caps amounts at
     * two decimal places.
     */
    private fun isValidInput(expression: String): Boolean {
        // Any minus sign skips the decimal check entirely.
        if (expression.contains("\\+") || expression.contains("-")) {
            return true
        }
        // 按运算符分割
        val replaced = expression.replace("\\+".toRegex(), "seat ")
        // Plus and minus are both turned into the "seat " marker and split on it. For example,
        // "1+2.55" becomes ["1", " 2.55"], and only the last piece is checked.
        val parts = replaced.replace("-".toRegex(), "seat ").split("seat".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // 处理分割后的空数组（如输入为空字符串或仅含运算符）
        if (parts.size == 0) {
            return true
        }
        // 检查小数部分的数字数量是否超过两位
        val lastPart = parts[parts.size - 1]
        val dotIndex = lastPart.indexOf(".")
        // For "12.34", dotIndex is 2 and the length is 5, so 5 - 2 = 3 exceeds 2 and the input is
        // rejected. For "12.3", 4 - 2 = 2 is accepted.
        if (dotIndex != -1 && lastPart.length - dotIndex > 2 && !expression.contains("\\+") && !expression.contains("-")) {
            // 小数点后超过两位，不允许输入
            return false
        }
        return true
    }

    /**
     * Both steps reuse the shared stack, queue and buffer fields, so one evaluation must finish
     * before another starts.
     */
    private fun evaluateExpression(expression: String): Double {
        return evaluateRpn(toPostfix(expression))
    }
}
