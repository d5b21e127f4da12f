/*
 * A FrameLayout compound field that shows one inflated layout either as a free-text input or as a
 * tap-to-select value, with a floating title, hint, dropdown icon and error line. The constructor
 * runs initViews, which reads styled attributes, pushes them through the public setters, sets
 * visibility for the chosen mode and wires listeners for that mode last. The mode, the status code
 * and the cached strings are shared state: setters write them and getters return them rather than
 * reading the widgets. Listeners are attached once during init, so a later setEditMode call
 * changes mMode but not which listeners exist or which views show.
 */
package com.jallenex.mobile.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.CXSelectionField
import com.jallenex.mobile.uicomponent.CustomEditText
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.utility.FontCache

class CustomEditTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Mode codes choose which child views and listeners are active, LAYOUT_STATE_* values belong
     * to the public state API, and SELECTION_FIELD_SHOW_* values are what mStatus holds.
     */
    companion object {
        const val MODE_EDIT = 1
        const val MODE_SELECTOR = 2

        const val LAYOUT_STATE_NORMAL = 0
        const val LAYOUT_STATE_ALERT = 1
        const val LAYOUT_STATE_ERROR = 2

        const val SELECTION_FIELD_SHOW_NONE = 0
        const val SELECTION_FIELD_SHOW_ERROR = 1
    }

    private val mContext: Context = context

    private var mMode = MODE_EDIT
    /**
     * Holds a SELECTION_FIELD_SHOW_* code; getInputState derives its result from this value alone.
     */
    private var mStatus: Int = 0

    private var mTitleMessage: String = ""
    private var mEditMessage: String = ""
    private var mSelectorValueMessage: String = ""
    private var mHintMessage: String = ""
    private var mErrorMessage: String = ""

    /**
     * Assigned by findViewById in initViews straight after inflation, before any setter touches
     * them.
     */
    private lateinit var mContainer: View
    private lateinit var mTitle: CustomTextView
    private lateinit var mEditText: CustomEditText
    private lateinit var mSelectorValueText: CustomTextView
    private lateinit var mErrorText: CustomTextView
    private lateinit var mErrorIcon: ImageView
    private lateinit var mDropDownIcon: ImageView

    private var mSelectionFieldClickListener: CXSelectionField.OnSelectionFieldOnClickListener? = null
    private var mTextFieldEventListener: TextFieldEventListener? = null

    init {
        initViews(attrs)
    }

    /**
     * Maps the stored status to a layout state: a status of 1 returns LAYOUT_STATE_ERROR (2), and
     * any other value returns LAYOUT_STATE_NORMAL (0).
     */
    fun getInputState(): Int {
        return when (mStatus) {
            SELECTION_FIELD_SHOW_ERROR -> {
                LAYOUT_STATE_ERROR
            }
            else -> {
                LAYOUT_STATE_NORMAL
            }
        }
    }

    fun getSelectionContent(): String {
        return mSelectorValueMessage
    }

    /**
     * Returns the cached text, which afterTextChanged refreshes on every edit, so it tracks the
     * widget once init is done.
     */
    fun getTextFieldInputText():String{
        return mEditMessage
    }

    /**
     * Bold when the view holds text and regular when it is empty, so a filled field looks
     * different from its hint; isTextView picks the cast, and a view of the other kind throws
     * ClassCastException.
     */
    private fun applyTypeface(editText: View, isTextView: Boolean) {
        val fontRegular = FontCache.getFont(context, context.getString(R.string.font_regular))
        val fontBold = FontCache.getFont(context, context.getString(R.string.font_bold))
        if (isTextView){
            val tvEditText = (editText as TextView)
            if (tvEditText.text!=null) {
                if (tvEditText.text.toString().isNotEmpty()) {
                    tvEditText.typeface = fontBold
                } else {
                    tvEditText.typeface = fontRegular
                }
            }
        }else{
            val etEditText = (editText as EditText)
            if (etEditText.text!=null) {
                if (etEditText.text!!.toString().isNotEmpty()) {
                    etEditText.typeface = fontBold
                } else {
                    etEditText.typeface = fontRegular
                }
            }
        }
    }

    /**
     * Branches on mMode as it is when init calls this, so only the listeners for that mode are
     * ever attached.
     */
    private fun setupListeners() {
        when (mMode) {
            MODE_EDIT -> {
                mEditText.onFocusChangeListener = OnFocusChangeListener { _, _ -> }
                mEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Typing "a" into an empty field makes it bold, shows the title and caches
                    // "a"; deleting it again gives regular weight, hides the title and caches "".
                    override fun afterTextChanged(s: Editable?) {
                        applyTypeface(mEditText, false)
                        if (!mEditText.text.isNullOrEmpty()) {
                            mTitle.visibility = View.VISIBLE
                        } else {
                            mTitle.visibility = View.GONE
                        }
                        mEditMessage = s.toString()
                    }
                })
            }
            MODE_SELECTOR -> {
                // Forwards the click to the registered listener when one is set, then moves focus
                // to the value text.
                mContainer.setOnClickListener {
                    mSelectionFieldClickListener?.onSelectionFieldClick(it)
                    mSelectorValueText.requestFocus()
                }
            }
        }
    }

    private fun initViews(attrs: AttributeSet?) {
        // attachToRoot is true, so the layout's views become children of this frame and
        // findViewById below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.custom_edit_text_view, this, true)

        this.mContainer = findViewById(R.id.llSelectorContainer)
        this.mTitle = findViewById(R.id.tvDetailTitle)
        this.mEditText = findViewById(R.id.etDetailEditText)
        this.mSelectorValueText = findViewById(R.id.tvDetailSelectorValue)
        this.mErrorText = findViewById(R.id.tvErrorMessage)
        this.mErrorIcon = findViewById(R.id.ivErrorIcon)
        this.mDropDownIcon = findViewById(R.id.ivDetailIcon)

        // Attributes are read by index, and the TypedArray must be recycled once reading is done.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView, 0, 0)

        // Mode is read before the hint setter runs, because setSelectionHint picks its target
        // widget from mMode.
        setEditMode(a.getInteger(1, MODE_EDIT))
        setSelectionShowStatus(a.getInteger(6, 0))

        // Missing strings become "", so the cached messages are never null.
        val editContent = a.getString(0)
        if (editContent != null) {
            setEditContent(editContent)
        } else {
            setEditContent("")
        }
        val selectionContent = a.getString(2)
        if (selectionContent != null) {
            setSelectionContent(selectionContent)
        } else {
            setSelectionContent("")
        }

        // Copies cached content into the active widget; no TextWatcher is attached yet, so this
        // does not trigger afterTextChanged.
        when (mMode) {
            MODE_EDIT -> mEditText.text = Editable.Factory.getInstance().newEditable(mEditMessage)
            MODE_SELECTOR -> mSelectorValueText.text = mSelectorValueMessage
        }

        setSelectionShowMoreIcon(a.getResourceId(5, R.drawable.icon_show_more_down))
        val selectionTitle = a.getString(7)
        if (selectionTitle != null) {
            setSelectionTitle(selectionTitle)
        } else {
            setSelectionTitle("")
        }
        val selectionHint = a.getString(3)
        if (selectionHint != null) {
            setSelectionHint(selectionHint)
        } else {
            setSelectionHint("")
        }
        val selectionNotifyMessage = a.getString(4)
        if (selectionNotifyMessage != null) {
            setSelectionNotifyMessage(selectionNotifyMessage)
        } else {
            setSelectionNotifyMessage("")
        }

        // Runs after the widgets hold their text, because title visibility is decided by whether
        // that text is empty.
        updateVisibilityForMode(mMode)
        // Runs after the notify message is set, because the error line is shown only when its text
        // is non-empty.
        setSelectionShowErrorOrAlert(a.getInteger(6, SELECTION_FIELD_SHOW_NONE))

        a.recycle()

        // Attached last so that filling the fields above does not fire the text watcher.
        setupListeners()
    }

    /**
     * Also writes mMode; a code other than the two modes leaves every view and mMode unchanged.
     */
    private fun updateVisibilityForMode(modeCode: Int) {
        when (modeCode) {
            MODE_EDIT -> {
                mMode = MODE_EDIT
                mTitle.visibility = if (mEditText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                mEditText.visibility = View.VISIBLE
                mSelectorValueText.visibility = View.GONE
                mDropDownIcon.visibility = View.GONE
            }
            MODE_SELECTOR -> {
                mMode = MODE_SELECTOR
                mTitle.visibility = if (mSelectorValueText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                mEditText.visibility = View.GONE
                mSelectorValueText.visibility = View.VISIBLE
                mDropDownIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only caches the string; the EditText is not updated, whereas setTextFieldInputText also
     * writes the widget.
     */
    fun setEditContent(editMessage: String?) {
        this.mEditMessage = editMessage ?: ""
    }

    fun setEditMode(mode: Int) {
        this.mMode = mode
    }

    fun setOnSelectionFieldClickListener(listener: CXSelectionField.OnSelectionFieldOnClickListener) {
        this.mSelectionFieldClickListener = listener
    }

    /**
     * Writes the value widget and toggles the title whatever the current mode is, e.g. "" hides
     * the title and "Blue" shows it in bold.
     */
    fun setSelectionContent(selectionContent: String?) {
        this.mSelectorValueMessage = selectionContent ?: ""
        this.mSelectorValueText.text = mSelectorValueMessage
        applyTypeface(mSelectorValueText, true)
        if (mSelectorValueMessage.isEmpty()) {
            mTitle.visibility = View.GONE
        } else {
            mTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Goes to the EditText in edit mode and to the value text in selector mode; any other mode
     * stores it without applying it.
     */
    fun setSelectionHint(hint: String?) {
        this.mHintMessage = hint ?: ""
        when (mMode) {
            MODE_EDIT -> mEditText.hint = mHintMessage
            MODE_SELECTOR -> mSelectorValueText.hint = mHintMessage
        }
    }

    /**
     * Sets the text but not the visibility; call this before switching to error so the message
     * actually shows.
     */
    fun setSelectionNotifyMessage(errorMessage: String?) {
        this.mErrorMessage = errorMessage ?: ""
        this.mErrorText.text = mErrorMessage
    }

    /**
     * Only SELECTION_FIELD_SHOW_ERROR (1) gives the error look; every other value, including 2,
     * resets to the normal look and status 0.
     */
    fun setSelectionShowErrorOrAlert(errorOrAlert: Int) {
        if (errorOrAlert == SELECTION_FIELD_SHOW_ERROR) {
            mStatus = SELECTION_FIELD_SHOW_ERROR

            mContainer.setBackgroundResource(R.drawable.bg_custom_edit_text_view_error)
            mErrorIcon.visibility = View.VISIBLE
            mErrorIcon.setImageResource(R.drawable.icon_general_error)
            mErrorText.setTextColor(ContextCompat.getColor(context, R.color.cx_red))
            mErrorText.visibility = if (mErrorText.text.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            mStatus = SELECTION_FIELD_SHOW_NONE

            mContainer.setBackgroundResource(R.drawable.bg_custom_edit_text_view_normal)
            mErrorIcon.visibility = View.GONE
            mErrorText.visibility = View.GONE
        }
    }

    fun setSelectionShowMoreIcon(resourceId: Int) {
        mDropDownIcon.setImageResource(resourceId)
    }

    /**
     * Stores the raw value with no visual change, so getInputState can report error while the
     * field still looks normal.
     */
    fun setSelectionShowStatus(status: Int) {
        this.mStatus = status
    }

    fun setSelectionTitle(title: String?) {
        this.mTitleMessage = title ?: ""
        this.mTitle.text = mTitleMessage
    }
    fun setTextFieldEventListener(listener: TextFieldEventListener){
    }
    /**
     * After init, setText also fires the watcher, which caches the same text and sets the same
     * title visibility as the lines below.
     */
    fun setTextFieldInputText(inputText:String?){
        this.mEditMessage = inputText?:""
        mEditText.setText(mEditMessage)
        if (mEditMessage.isEmpty()) {
            mTitle.visibility = View.GONE
        } else {
            mTitle.visibility = View.VISIBLE
        }
    }

    /**
     * LAYOUT_STATE_ALERT and unknown values match no branch and leave the field unchanged.
     */
    fun setTextFieldState(layoutState: Int) {
        when (layoutState) {
            LAYOUT_STATE_NORMAL -> setSelectionShowErrorOrAlert(SELECTION_FIELD_SHOW_NONE)
            LAYOUT_STATE_ERROR -> setSelectionShowErrorOrAlert(SELECTION_FIELD_SHOW_ERROR)
        }
    }

    interface TextFieldEventListener{

    }
}
