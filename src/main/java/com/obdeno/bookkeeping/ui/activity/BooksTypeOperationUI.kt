/*
 * Screen for adding or editing an account-book entry, chosen by the "title" extra. The value "2"
 * loads an existing BooksScene row and prefills its name and colors; any other value prefills from
 * the InfoBean in the extras and uses a default color pair. bindViews wires a different listener
 * set for each mode, each constructed with this activity. ColorSelectionEvent and InfoBean events
 * arrive on the main thread while registered, and they replace the preview colors or the shown
 * names.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.BooksTypeAddBean
import com.obdeno.bookkeeping.bean.event.ColorSelectionEvent
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.ScreenUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("NAME_SHADOWING", "UNREACHABLE_CODE")
class BooksTypeOperationUI : BaseActivity(), TextWatcher {

    private val maxLength = 10
    /**
     * Cuts input so the field never exceeds maxLength. keep is the room left after the replaced
     * range dend-dstart is removed from dest. With 8 characters present, nothing selected and
     * "xyz" pasted, keep = 10 - 8 = 2, so only "xy" goes in.
     */
    private val lengthFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            val keep = maxLength - (dest.length - (dend - dstart))
            // An empty result drops the insertion, null accepts the source as typed, and a
            // subsequence keeps only its first keep characters.
            if (keep <= 0) {
                ""
            } else if (keep >= end - start) {
                null
            } else {
                source.subSequence(start, start + keep)
            }
        }
    /**
     * Set to a default pair in the add branch and replaced by ColorSelectionEvent. It stays null
     * in the edit branch until such an event arrives.
     */
    private var gradientColors: IntArray? = null
    private var cornerRadius: Float? = null
    /**
     * Set only in the edit branch.
     */
    private var booksScene: BooksScene? = null
    private var infoBean: BooksTypeAddBean.InfoBean? = null
    /**
     * Stays 0 in the add branch unless a ColorSelectionEvent supplies colors. The edit branch
     * copies them from the scene.
     */
    private var startColor: Int? = 0
    private var endColor :Int?= 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_books_type_operation)
        // Unregistered in onDestroy, so events reach this screen for its whole lifetime, including
        // while paused.
        EventBus.getDefault().register(this)
        val bundle = intent.extras
        // The !! requires extras. A missing "title" is null, compares unequal to "2" and so
        // selects add mode.
        val title = bundle!!.getString("title")
        val booksTypeId = bundle.getLong("booksTypeId")
        // Non-nullable cast: the extras must hold a non-null "booksTypeBean", or this throws.
        infoBean = bundle.getSerializable("booksTypeBean") as BooksTypeAddBean.InfoBean
        if (title.equals("2")) {
            // Edit mode hides and disables the bank icon, and rl_books_type gets no click listener
            // in this mode.
            findViewById<ImageView>(R.id.iv_books_type_bank).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_books_type_bank).isClickable = false
            setTitle("编辑账本")
            findViewById<Button>(R.id.bt_next_phone).text = "确认保存"
        } else {
            setTitle("添加账本")
            findViewById<Button>(R.id.bt_next_phone).text = "确认添加"
        }
        setTitleTheme(R.color.colorBackMain)
        bindViews(booksTypeId, title ?: "")
    }

    private fun bindViews(booksTypeId: Long, title: String) {
        findViewById<EditText>(R.id.et_books_type_operation).onFocusChangeListener =
            BooksTypeFocusListener(this)

        if (title.equals("2")) {
            // Matches the scene whose Id equals booksTypeId and whose IsDelete flag is true. The
            // next lines dereference the result, so exactly one such row is expected.
            val booksScene = DBManager.getBooksSceneDao().queryBuilder().where(
                BooksSceneDao.Properties.IsDelete.eq(
                    true
                ), BooksSceneDao.Properties.Id.eq(
                    booksTypeId
                )
            ).unique()
            this.booksScene = booksScene
            findViewById<TextView>(R.id.tv_scene_name).text = booksScene.sceneName
            // setText runs before the filter and the watcher are attached. The loaded name is
            // therefore neither cut to maxLength nor used to toggle the clear icon, and the add
            // branch keeps the same order.
            findViewById<EditText>(R.id.et_books_type_operation).setText(booksScene.name)
            findViewById<EditText>(R.id.et_books_type_operation).filters = arrayOf(lengthFilter)
            // gradientColors is not set in this branch, so only these two fields carry the stored
            // colors.
            startColor = booksScene.startColors
            endColor = booksScene.endColors
            findViewById<RelativeLayout>(R.id.rl_books_type_operation).setOnClickListener(
                BooksTypeColorClickListener(this)
            )
            findViewById<EditText>(R.id.et_books_type_operation).addTextChangedListener(this)
            findViewById<ImageView>(R.id.iv_books_type_operation).setOnClickListener(
                BooksTypeClearClickListener(this)
            )
            val drawable =
                findViewById<View>(R.id.view_books_type_operation).background as GradientDrawable

            cornerRadius = ScreenUtil.getInstance(this).dpToPx(32).toFloat()

            // Replaces the view background with a new top-to-bottom gradient of the stored pair.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    booksScene.startColors,
                    booksScene.endColors
                )
            )
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.cornerRadius = cornerRadius as Float

            gradientDrawable.shape = GradientDrawable.OVAL

            findViewById<View>(R.id.view_books_type_operation).background = gradientDrawable

            findViewById<Button>(R.id.bt_next_phone).setOnClickListener(
                BooksTypeSaveClickListener(
                    this
                )
            )
        } else {
            findViewById<TextView>(R.id.tv_scene_name).text = infoBean?.name
            findViewById<EditText>(R.id.et_books_type_operation).setText(infoBean?.accountName)
            // startColor and endColor are not updated from this default pair.
            gradientColors = intArrayOf(-548817, -735922)
            findViewById<EditText>(R.id.et_books_type_operation).filters = arrayOf(lengthFilter)
            findViewById<RelativeLayout>(R.id.rl_books_type_operation).setOnClickListener(
                BooksTypeColorOpenClickListener(this)
            )
            findViewById<RelativeLayout>(R.id.rl_books_type).setOnClickListener(
                BooksTypeAddClickListener(this)
            )
            findViewById<EditText>(R.id.et_books_type_operation).addTextChangedListener(this)
            findViewById<ImageView>(R.id.iv_books_type_operation).setOnClickListener(
                BooksTypeClearListener(this)
            )
            val drawable =
                findViewById<View>(R.id.view_books_type_operation).background as GradientDrawable

            cornerRadius = ScreenUtil.getInstance(this).dpToPx(32).toFloat()

            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

            gradientDrawable.shape = GradientDrawable.OVAL

            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

            gradientDrawable.cornerRadius = cornerRadius as Float

            findViewById<View>(R.id.view_books_type_operation).background = gradientDrawable

            findViewById<Button>(R.id.bt_next_phone).setOnClickListener(
                BooksTypeSaveListener(
                    this
                )
            )
        }
    }

    fun getBooksScene(): BooksScene? {
        return booksScene
    }

    fun getInfoBean(): BooksTypeAddBean.InfoBean? {
        return infoBean
    }

    fun getGradientColors(): IntArray? {
        return gradientColors
    }

    /**
     * Finds the highest stored ClassifiedInfomation id by sorting the table by Id descending and
     * taking the first row, or 0 when it is empty. For example, ids 3, 7 and 5 give 7. That value
     * is boxed in a mutable IntRef shared with ClassifiedInfoObserver.
     */
    fun loadClassifiedInfo(id: String, scene: String, booksScene: BooksScene) {
        var iD = 0
        val queryBuilder = DBManager.getClassifiedInfomationDao().queryBuilder()
        queryBuilder.orderDesc(ClassifiedInfomationDao.Properties.Id)
        val list = queryBuilder.list()
        if (list.size == 0) {
            iD = 0
        } else {
            iD = list[0].id
        }
        XtmHttp.toSubscribe(
            App.xtmService.getClassifiedInformation(
                "0",
                scene
            ), ClassifiedInfoObserver(
                this, booksScene, kotlin.jvm.internal.Ref.IntRef().also { it.element = iD }, id, scene, this, true, false
            ), 0L
        )
    }

    fun getStartColor(): Int? {
        return startColor
    }

    fun getEndColor(): Int? {
        return endColor
    }

    /**
     * Does nothing when no view has focus.
     */
    fun hideKeyboard() {
        val currentFocus = getCurrentFocus()
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Pairs with the register call in onCreate; without it EventBus keeps referencing the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * event.colors needs at least two entries, since indexes 0 and 1 become startColor and
     * endColor. The preview is rebuilt with the same settings bindViews uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)fun onEvent(event: ColorSelectionEvent) {
        this.gradientColors = event.colors
        this.startColor = this.gradientColors!![0]
        this.endColor = this.gradientColors!![1]
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            event.colors
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.cornerRadius =
            ScreenUtil.getInstance(this).dpToPx(32).toFloat()
        drawable.shape = GradientDrawable.OVAL
        findViewById<View>(R.id.view_books_type_operation).background = drawable
    }

    /**
     * This setText passes through lengthFilter and the watcher. An accountName longer than
     * maxLength is cut to its first 10 characters, and the clear icon follows the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)fun onEventBean(event: BooksTypeAddBean.InfoBean) {
        this.infoBean = event
        findViewById<TextView>(R.id.tv_scene_name).text = this.infoBean?.name
        findViewById<EditText>(R.id.et_books_type_operation).setText(this.infoBean?.accountName)
    }

    /**
     * Sees the text before the change; afterTextChanged runs later and sets the final state.
     * Deleting the only character shows the icon here and hides it there.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!TextUtils.isEmpty(s.toString())) {
            findViewById<ImageView>(R.id.iv_books_type_operation).visibility =
                TextView.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_books_type_operation).visibility =
                TextView.GONE
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!TextUtils.isEmpty(s.toString())) {
            findViewById<ImageView>(R.id.iv_books_type_operation).visibility =
                TextView.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_books_type_operation).visibility =
                TextView.GONE
        }
    }

    companion object {
        /**
         * Writes the extras under the keys onCreate reads. A title of "2" opens edit mode, where
         * id selects the BooksScene row.
         */
        fun start(context: Context, title: String, id: Long, booksTypeBean: BooksTypeAddBean.InfoBean) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putLong("booksTypeId", id)
            bundle.putSerializable("booksTypeBean", booksTypeBean)
            ActivityNavigator.startActivity(context, BooksTypeOperationUI::class.java, false, bundle)
        }
        @JvmStatic fun getMaxLength(ui: BooksTypeOperationUI) = ui.maxLength
    }
}
