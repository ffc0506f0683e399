/*
 * Implements an on-screen number pad for typing an amount: digit, dot and back keys edit a
 * StringBuilder, and its text is copied into a top EditText whose system soft keyboard is turned
 * off. Each click goes through onClick. It runs the decimal-place, digit-count and dot checks,
 * then rewrites the field and restyles the equal button for empty or non-empty input. The
 * companion's scanForOperator writes the last operator index into shared state, which
 * checkDecimalPlaces reads straight after calling it. The builder and stacks are dropped on detach
 * and rebuilt on attach.
 */
package com.obdeno.bookkeeping.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdeno.bookkeeping.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.LinkedList
import java.util.Queue
import java.util.Stack

class CalculateKeyBoard @JvmOverloads @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the typed text; it is the only state the key handlers change, and topEditText is
     * rewritten from it after every handled click.
     */
    private var inputBuilder: StringBuilder? = StringBuilder()
    var stack2: Stack<Char>? = Stack()
    var stack: Stack<Double>? = Stack()
    var queue2: Queue<String>? = LinkedList()
    var strNum: StringBuilder? = StringBuilder()
    var font2: Typeface? = null
    private val keyOne:TextView
    private val keyTwo:TextView
    private val keyThree:TextView
    private val keyFour:TextView
    private val keyFive:TextView
    private val keySix:TextView
    private val keySeven:TextView
    private val keyNine:TextView
    private val keyEight:TextView
    private val keyZero:TextView
    private val keyDot:TextView
    private val backButton:RelativeLayout
    private val topEditText:EditText
    private val equalButton:TextView
    var font: Typeface? = null
    init {
        font2 = Typeface.createFromAsset(context.assets, "Bebas_Regular.otf")
        // Inflating with this as root adds the keyboard's child views to this frame, which must
        // happen before the findViewById calls below or they would find nothing.
        LayoutInflater.from(context).inflate(2131427613,this)
        keyOne = findViewById(R.id.tv_one)
        keyTwo = findViewById(R.id.tv_two)
        keyThree = findViewById(R.id.tv_three)
        keyFour = findViewById(R.id.tv_four)
        keyFive = findViewById(R.id.tv_five)
        keySix = findViewById(R.id.tv_six)
        keySeven = findViewById(R.id.tv_seven)
        keyNine = findViewById(R.id.tv_nine)
        keyEight = findViewById(R.id.tv_eight)
        keyZero = findViewById(R.id.tv_zero)
        keyDot = findViewById(R.id.tv_dot)
        backButton = findViewById(R.id.rl_back)
        topEditText = findViewById(R.id.ed_top_edittext)
        equalButton = findViewById(R.id.tv_equal)
        // Only the digit, dot and back keys get this listener; in this class equalButton is only
        // restyled by onClick.
        keyOne.setOnClickListener(this)
        keyTwo.setOnClickListener(this)
        keyThree.setOnClickListener(this)
        keyFour.setOnClickListener(this)
        keyFive.setOnClickListener(this)
        keySix.setOnClickListener(this)
        keySeven.setOnClickListener(this)
        keyNine.setOnClickListener(this)
        keyEight.setOnClickListener(this)
        keyZero.setOnClickListener(this)
        keyDot.setOnClickListener(this)
        backButton.setOnClickListener(this)
        font = Typeface.createFromAsset(context.assets, "DINMittelschrift.otf")
        // The entry field uses font2 while the keys use font, each loaded from its own asset file.
        topEditText.setTypeface(font2)
        keyOne.setTypeface(font)
        keyTwo.setTypeface(font)
        keyThree.setTypeface(font)
        keyFour.setTypeface(font)
        keyFive.setTypeface(font)
        keySix.setTypeface(font)
        keySeven.setTypeface(font)
        keyNine.setTypeface(font)
        keyEight.setTypeface(font)
        keyZero.setTypeface(font)
        keyDot.setTypeface(font)
        // Runs last because it reads topEditText, which is only assigned above.
        hideSoftKeyboard()
    }

    // Returns false once the last number already has more than one digit after the dot.
    private fun isExpressionValid(s: String): Boolean {
        val containsAndOperator = s.contains("\\+")
        val containsSubOperator = s.contains("-")
        // If either search matches, the input is accepted without looking at decimal places.
        if (containsAndOperator || containsSubOperator) {
            return true
        }
        var expression = s
        // Each operator becomes a separator, so the split yields the numbers between operators;
        // dropLastWhile removes trailing empty pieces, so empty input gives an empty array and is
        // accepted.
        expression = expression.replace("\\+".toRegex(), "seat ")
        expression = expression.replace("-".toRegex(), "seat ")
        val numbers = expression.split("seat".toRegex()).dropLastWhile(CharSequence::isEmpty)
        val numberList = numbers.toTypedArray()
        if (numberList.isEmpty()) {
            return true
        }
        val last = numberList[numberList.size - 1]
        val dotIndex = last.indexOf(".")
        if (dotIndex != -1) {
            val size = last.length
            // len counts the dot plus the digits after it: "3.4" gives 3 - 1 = 2 and passes, so a
            // second decimal may be typed, while "3.45" gives 4 - 1 = 3 and refuses a third.
            val len = size - dotIndex
            if (len > 2 && !s.contains("\\+") && !s.contains("-")) {
                return false
            }
        }
        return true
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun hideSoftKeyboard() {
        // API level 10 and below get TYPE_NULL input; newer levels keep the input type and only
        // stop the soft keyboard from opening on focus.
        if (Build.VERSION.SDK_INT <= 10) {
            topEditText.inputType = InputType.TYPE_NULL
        } else {
            val setShowSoftInputOnFocusMethod: Method
            // Looked up by name at runtime; if EditText has no such method, NoSuchMethodException
            // propagates out of the constructor that calls this.
            setShowSoftInputOnFocusMethod = EditText::class.java.getMethod(
                "setShowSoftInputOnFocus",
                *arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!)
            )
            setShowSoftInputOnFocusMethod.isAccessible = true
            setShowSoftInputOnFocusMethod.invoke(topEditText, false)
        }
        val hidem: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Also hides any soft keyboard already open for the field's window.
        hidem.hideSoftInputFromWindow(topEditText.windowToken, 0)
    }

    private fun exceedsDigitLimit(s: String): Boolean {
        // Returns true only for text without a dot that is already 9 or more characters long, so a
        // tenth digit is refused; text containing a dot is never blocked here, whatever its
        // length.
        if (s.contains(".") && s.length <= 12) {
            return false
        }
        return !s.contains(".") && s.length >= 9
    }

    /**
     * Every digit key runs the same two checks and then appends its digit; a refusal returns
     * early, which skips the field and button update after the when.
     */
    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.tv_one -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("1")
                }
                R.id.tv_two -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("2")
                }
                R.id.tv_three -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("3")
                }
                R.id.tv_four -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("4")
                }
                R.id.tv_five -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("5")
                }
                R.id.tv_six -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("6")
                }
                R.id.tv_seven -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("7")
                }
                R.id.tv_eight -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("8")
                }
                R.id.tv_nine -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("9")
                }
                R.id.tv_zero -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    if (exceedsDigitLimit(inputBuilder!!.toString())) {
                        return
                    }
                    inputBuilder!!.append("0")
                }
                R.id.tv_dot -> {
                    if (!isExpressionValid(inputBuilder!!.toString())) {
                        return
                    }
                    // Refuses a second dot in the current number.
                    if (!checkDecimalPlaces(inputBuilder!!.toString())) {
                        return
                    }

                    // Empty input becomes "0."; otherwise a plain "." is added unless
                    // scanForOperator finds an operator anywhere in the text, in which case "0."
                    // is added.
                    if (inputBuilder!!.length == 0) {
                        inputBuilder!!.append("0.")
                    } else {
                        if (!scanForOperator(inputBuilder!!.toString())) {
                            inputBuilder!!.append(".")
                        } else {
                            inputBuilder!!.append("0.")
                        }
                    }
                }
                R.id.rl_back -> {
                    val length = inputBuilder!!.length
                    // With nothing to delete, the field is reset to the 0.00 placeholder, and the
                    // early return leaves the equal button as it was.
                    if (length == 0) {
                        topEditText.setText("0.00")
                        return
                    }
                    // deleteCharAt shortens the builder itself, so the text set again after the
                    // when also shows the deletion.
                    topEditText.setText(inputBuilder!!.deleteCharAt(length - 1))
                }
            }
            topEditText.setText(inputBuilder)
            // The equal button gets one label and background while anything is typed and the other
            // when the builder is empty.
            if (inputBuilder!!.length != 0) {
                equalButton.text = "完成"
                equalButton.setBackgroundResource(2131034124)
                val df = DecimalFormat("###.###############")
            } else {
                equalButton.text = "取消"
                equalButton.setBackgroundResource(2131034118)
            }
        } catch (e: NumberFormatException) {
            // On a number format error the field falls back to the 0.00 placeholder while the
            // builder keeps its contents.
            topEditText.setText("0.00")
            e.printStackTrace()
        }

    }

    /**
     * Recreates the builder and stacks dropped at detach, since every key handler dereferences
     * inputBuilder with !!.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (font == null) font = Typeface.createFromAsset(context.assets, "DINMittelschrift.otf")
        if (inputBuilder == null) inputBuilder = StringBuilder()
        if (stack2 == null) stack2 = Stack()
        if (stack == null) stack = Stack()
        if (queue2 == null) queue2 = LinkedList()
        if (strNum == null) strNum = StringBuilder()
    }

    /**
     * Drops the builder and stacks when detached. Every key handler dereferences inputBuilder with
     * !!, so onAttachedToWindow recreates them before clicks reach this view again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        font = null
        // A builder rebuilt on attach starts empty, so the next key press rewrites the field from
        // empty text, whatever the field showed before.
        inputBuilder = null
        stack2 = null
        stack = null
        queue2 = null
        strNum = null
    }

    /**
     * As a companion object its state exists once per class, so maxDecimalPlaces is shared by
     * every keyboard instance, and scanForOperator has to run right before each read of it.
     */
    companion object InputValidator {

        // Index of the last operator found by scanForOperator.
        private var maxDecimalPlaces = -1

        // Returns true when a dot may still be added to the current number.
        private fun checkDecimalPlaces(s: String): Boolean {
            // i ends at the index of the last dot, or -1 when there is none.
            var i = s.length - 1
            while (i >= 0) {
                if ('.' == s[i]) {
                    break
                }
                i--
            }
            // With an operator, a dot is allowed only if the last dot lies before the last
            // operator: in "1.5+2" the dot is at 1 and the operator at 3, so it is allowed.
            // Without an operator, a dot is allowed only when none exists yet, so "12.5" is
            // refused.
            return !(if (scanForOperator(s)) {
                maxDecimalPlaces <= i
            } else {
                i != -1
            })
        }

        /**
         * Scans from the end, so the stored index is that of the last +, -, * or /; when none is
         * found it returns false and leaves the earlier index in place.
         */
        private fun scanForOperator(s: String): Boolean {
            var i = s.length - 1
            while (i >= 0) {
                if ('+' == s[i] || '-' == s[i] || '*' == s[i] || '/' == s[i]) {
                    maxDecimalPlaces = i
                    return true
                }
                i--
            }
            return false
        }
    }
}
