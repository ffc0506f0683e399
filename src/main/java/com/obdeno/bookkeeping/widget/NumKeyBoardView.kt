/*
 * Provides a numeric keypad view that builds an amount string in an internal buffer and reports
 * each change to a KeyBoardAction listener. Clicks on the digit, dot and back keys all go through
 * onClick, which validates with checkDecimalDigits, checkNumberLength and the companion's dot
 * checks before editing the buffer, then passes the whole buffer text to onValueChanged. The
 * companion's findOperator stores the position it found in a shared operatorIndex that
 * isDecimalPositionValid reads right after, so the two must run in that order. The buffer is
 * dropped on detach and recreated empty on attach, so setInitialEd only works while the view is
 * attached.
 */
package com.obdeno.bookkeeping.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obdeno.bookkeeping.R
import app.hint.HintUtils
import java.util.LinkedList
import java.util.Queue
import java.util.Stack

class NumKeyBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var listener: KeyBoardAction? = null
    /**
     * Holds the text sent to the listener; it is set to null in onDetachedFromWindow and recreated
     * empty in onAttachedToWindow, so its contents do not survive a detach.
     */
    private var inputBuilder: StringBuilder? = StringBuilder()
    private var initialValue = "1"
    var options1Items: ArrayList<String> = ArrayList()
    var pvOptions: OptionsPickerView<String>? = null

    interface KeyBoardAction {
        fun onBackPressed()
        fun onCleared()
        fun onValueChanged(data: String?)
    }

    var stack2: Stack<Char>? = Stack()
    var stack: Stack<Double>? = Stack()
    var queue2: Queue<String>? = LinkedList()
    var strNum: StringBuilder? = StringBuilder()

    private val tvOne: TextView
    private val tvTwo: TextView
    private val tvThree: TextView
    private val tvFour: TextView
    private val tvFive: TextView
    private val tvSix: TextView
    private val tvSeven: TextView
    private val tvNine: TextView
    private val tvEight: TextView
    private val tvZero: TextView
    private val tvDot: TextView
    private val rlBack: RelativeLayout
    private val tvEqual: TextView

    private var typeface: Typeface? = null


    /**
     * Limits are checked against the buffer before a digit is appended, so a plain number can grow
     * to 9 characters: "12345678" (8) passes and becomes 9 long, after which the check fails. With
     * a dot the buffer can reach 12 characters.
     */
    private val MAX_NUM_LENGTH = 8
    private val MAX_NUM_LENGTH_DOT = 11

    init {
        // Keyboard layout resource
        val view = LayoutInflater.from(context).inflate(2131427604, this)

        tvOne = view.findViewById(R.id.tv_one)
        tvTwo = view.findViewById(R.id.tv_two)
        tvThree = view.findViewById(R.id.tv_three)
        tvFour = view.findViewById(R.id.tv_four)
        tvFive = view.findViewById(R.id.tv_five)
        tvSix = view.findViewById(R.id.tv_six)
        tvSeven = view.findViewById(R.id.tv_seven)
        tvNine = view.findViewById(R.id.tv_nine)
        tvEight = view.findViewById(R.id.tv_eight)
        tvZero = view.findViewById(R.id.tv_zero)
        tvDot = view.findViewById(R.id.tv_dot)
        rlBack = view.findViewById(R.id.rl_back)
        tvEqual = view.findViewById(R.id.tv_equal)

        tvOne.setOnClickListener(this)
        tvTwo.setOnClickListener(this)
        tvThree.setOnClickListener(this)
        tvFour.setOnClickListener(this)
        tvFive.setOnClickListener(this)
        tvSix.setOnClickListener(this)
        tvSeven.setOnClickListener(this)
        tvNine.setOnClickListener(this)
        tvEight.setOnClickListener(this)
        tvZero.setOnClickListener(this)
        tvDot.setOnClickListener(this)

        rlBack.setOnClickListener(this)

        typeface = Typeface.createFromAsset(context.assets, "DINMittelschrift.otf")
        tvOne.setTypeface(typeface)
        tvTwo.setTypeface(typeface)
        tvThree.setTypeface(typeface)
        tvFour.setTypeface(typeface)
        tvFive.setTypeface(typeface)
        tvSix.setTypeface(typeface)
        tvSeven.setTypeface(typeface)
        tvNine.setTypeface(typeface)
        tvEight.setTypeface(typeface)
        tvZero.setTypeface(typeface)
        tvDot.setTypeface(typeface)

        // The equal key and the rl_out area both call onCleared; neither touches the buffer or
        // sends onValueChanged.
        tvEqual.setOnClickListener {
            listener?.onCleared()
        }

        view.findViewById<RelativeLayout>(R.id.rl_out).setOnClickListener {
            try {
                listener?.onCleared()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true while str is short enough to take one more character, using the larger limit
     * once a dot appears anywhere in str.
     */
    private fun checkNumberLength(str: String): Boolean {
        // 检查总长度限制
        if (str.contains(".")) {
            return str.length <= MAX_NUM_LENGTH_DOT
        } else {
            return str.length <= MAX_NUM_LENGTH
        }
    }

    // Allows at most two digits after the dot of the last number
    private fun checkDecimalDigits(str: String): Boolean {
        // When str contains '-' the inspection is skipped and true is returned. Otherwise '+'
        // becomes a separator so only the text after the last '+' is checked; e.g. "3.4" gives
        // dotIndex 1 and 3 - 1 = 2, allowed, while "3.45" gives 4 - 1 = 3, rejected.
        if (!str.contains("\\+") && !str.contains("-")) {
            val replaced = str.replace("\\+".toRegex(), "seat ").replace("-".toRegex(), "seat ")
            val parts = replaced.split("seat".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // An empty buffer splits into a single empty part that dropLastWhile removes, so it
            // lands here and passes.
            if (parts.isEmpty()) {
                return true
            }
            val lastPart = parts[parts.size - 1]
            val dotIndex = lastPart.indexOf(".")
            return !(dotIndex != -1 && lastPart.length - dotIndex > 2 && !str.contains("\\+") && !str.contains("-"))
        }
        return true
    }

    // 添加数字到输入缓冲区
    private fun appendDigit(digit: String): Boolean {
        // 检查小数位数限制
        if (!checkDecimalDigits(inputBuilder!!.toString())) {
            return false
        }

        // 检查总长度限制
        if (!checkNumberLength(inputBuilder.toString())) {
            // The message is shown only for the length limit; a decimal-digit rejection is silent.
            HintUtils.showMessage("最大输入9为整数，2小数！")
            return false
        }

        inputBuilder!!.append(digit)
        return true
    }

    override fun onClick(v: View) {
        try {
            when (v.id) {
                // Each digit key stops the click here when appendDigit refuses it, skipping the
                // log and the listener call.
                R.id.tv_one -> if (!appendDigit("1")) return
                R.id.tv_two -> if (!appendDigit("2")) return
                R.id.tv_three -> if (!appendDigit("3")) return
                R.id.tv_four -> if (!appendDigit("4")) return
                R.id.tv_five -> if (!appendDigit("5")) return
                R.id.tv_six -> if (!appendDigit("6")) return
                R.id.tv_seven -> if (!appendDigit("7")) return
                R.id.tv_eight -> if (!appendDigit("8")) return
                R.id.tv_nine -> if (!appendDigit("9")) return
                R.id.tv_zero -> if (!appendDigit("0")) return
                R.id.tv_dot -> {
                    if (!checkDecimalDigits(inputBuilder!!.toString())) {
                        return
                    }

                    if (!isDecimalPositionValid(inputBuilder!!.toString())) {
                        return
                    }

                    // An empty buffer, or one holding any operator, gets "0." rather than a bare
                    // dot.
                    if (inputBuilder!!.length == 0) {
                        inputBuilder!!.append("0.")
                    } else if (findOperator(inputBuilder!!.toString())) {
                        inputBuilder!!.append("0.")
                    } else {
                        inputBuilder!!.append(".")
                    }
                }
                R.id.rl_back -> {
                    val length = inputBuilder!!.length
                    // Back on an empty buffer is passed to the listener as onBackPressed instead
                    // of editing, and no onValueChanged follows.
                    if (length == 0) {
                        listener!!.onBackPressed()
                        return
                    }
                    inputBuilder!!.deleteCharAt(length - 1)
                }
                else -> {
                }
            }

            Log.i("hhh--", "str=$inputBuilder")

            inputBuilder!!.length
            // Every accepted edit, including a deletion down to an empty string, sends the full
            // buffer text, not just the key pressed.
            listener?.onValueChanged(inputBuilder.toString())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreates the buffer nulled in onDetachedFromWindow; the new buffer starts empty, so
        // earlier input is not restored.
        if (inputBuilder == null) {
            inputBuilder = StringBuilder()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Release typeface resource
        typeface = null

        // Drop references to the input buffers
        inputBuilder = null
        // inputBuilder is recreated on attach; the !! uses in onClick and setInitialEd require that
        // no input arrives while detached.
        stack2 = null
        stack = null
        queue2 = null
        strNum = null
    }

    fun setInitialEd(string: String) {
        // Appends without the length or decimal checks and does not notify the listener.
        inputBuilder!!.append(string)
    }

    fun setListener(listener: KeyBoardAction?) {
        this.listener = listener
    }

    /**
     * Members live in the companion, so operatorIndex is one value shared by every NumKeyBoardView
     * instance rather than one per keyboard.
     */
    companion object InputValidator {
        // Index of the last operator found by findOperator
        private var operatorIndex = -1

        // A dot may be added only if the current number has none yet
        private fun isDecimalPositionValid(str: String): Boolean {
            // Depends on findOperator setting operatorIndex first; e.g. "12.5+3" has the dot at 2
            // and the operator at 4, so 4 > 2 allows a dot, while "12+3.5" has the operator at 2
            // and the dot at 4, so it is refused.
            var decimalIndex: Int = str.lastIndexOf('.')
            return if (findOperator(str)) {
                operatorIndex > decimalIndex
            } else {
                decimalIndex == -1
            }
        }

        /**
         * Scans from the end, so operatorIndex ends up as the last operator's position; when none
         * is found it returns false and leaves operatorIndex at its previous value.
         */
        private fun findOperator(str: String): Boolean {
            var i: Int = str.length - 1
            while (i >= 0) {
                if (str[i] == '+' || str[i] == '-' || str[i] == '*' || str[i] == '/') {
                    operatorIndex = i
                    return true
                }
                i--
            }
            return false
        }
    }
}
