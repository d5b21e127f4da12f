/*
 * Implements a tappable selection field on a bound layout. The layout holds a header, a title
 * shown only while content exists, content text with a hint, a remark, an info icon, a show-more
 * or cross-mark icon, and a notify icon with a message. Styled attributes are read once after
 * inflation and pushed through the public setters, so XML and code configure the field the same
 * way. mShowErrorOrAlert holds a status code that sets the border, notify icon, message colour and
 * bottom space. When the field is masked, a tap switches it to a clear state; tapping the cross
 * mark unmasks and empties it, and losing content focus reapplies the status.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.jallenex.mobile.uicomponent.databinding.CxSelectionFieldBinding

class CXSelectionField : BaseInputField {
    /**
     * Both listeners are stored on the binding, and the companion's click handlers read them back
     * from there when a click happens.
     */
    private var mBinding: CxSelectionFieldBinding? = null
    private var mRlCxSelectionField: RelativeLayout? = null
    private var mCtvHeader: CustomTextView? = null
    private var mCtvTitle: CustomTextView? = null
    private var mCtvSelectionContent: CustomTextView? = null
    private var mCtvSelectionRemark: CustomTextView? = null
    private var mCtvNotifyMessage: CustomTextView? = null
    private var mIvNotifyIcon: ImageView? = null
    private var mIvInfoIcon: ImageView? = null
    private var mIvShowMoreIcon: ImageView? = null
    private var mIvCrossMarkIcon: ImageView? = null
    private var mBottomSpace: Space? = null
    /**
     * Holds the last status code applied; displaySelectionActionStatus reapplies this value rather
     * than taking a new one.
     */
    private var mShowErrorOrAlert: Int = SELECTION_FIELD_SHOW_NONE
    /**
     * Kept so that setSelectionContent can reapply the font once new content arrives.
     */
    private var mFontName: String? = null
    private var mTitleText: String? = null

    /**
     * Only the two-argument constructor inflates the layout and reads attributes; here and in the
     * three-argument constructor every view field stays null, so the setters' safe calls change
     * nothing.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // initView must run first, because every setter called from initAttribute writes to views
        // that inflation assigns.
        initView(context)
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface OnSelectionFieldOnClickListener {
        fun onSelectionFieldClick(v: View)
    }

    interface OnInfoIconClickListener {
        fun onInfoIconClick(v: View)
    }

    private fun initAttribute(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXSelectionField, 0, 0)
        setSelectionHeader(typedArray.getString(R.styleable.CXSelectionField_selectionHeader))
        setSelectionTitle(typedArray.getString(R.styleable.CXSelectionField_selectionTitle))
        setSelectionHint(typedArray.getString(R.styleable.CXSelectionField_selectionHint))
        setSelectionContent(typedArray.getString(R.styleable.CXSelectionField_selectionContent))
        // The colour is read as a plain integer; when the attribute is unset it falls back to the
        // resolved dark grey.
        setSelectionContentTextColor(typedArray.getInt(R.styleable.CXSelectionField_selectionContentTextColor, ContextCompat.getColor(context, R.color.cx_grey_dark)))
        setSelectionContentTextFont(typedArray.getString(R.styleable.CXSelectionField_selectionContentTextFont))
        setSelectionRemark(typedArray.getString(R.styleable.CXSelectionField_selectionRemark))
        // -1 stands for no icon given, and setSelectionInfoIcon then leaves the icon as the layout
        // has it.
        setSelectionInfoIcon(
            typedArray.getResourceId(
                R.styleable.CXSelectionField_selectionInfoIcon,
                -1
            )
        )
        setSelectionShowMoreIcon(
            typedArray.getResourceId(
                R.styleable.CXSelectionField_selectionShowMoreIcon,
                R.drawable.icon_show_more_down
            )
        )
        // Masking runs displaySelectionActionStatus, which here applies the initial status NONE;
        // the attribute's real status is applied a few steps later.
        setSelectionFieldMasked(typedArray.getBoolean(R.styleable.CXSelectionField_selectionFieldMasked, false))
        // The message is set before the status, so that the status branch sees non-empty text and
        // shows it.
        setSelectionNotifyMessage(typedArray.getString(R.styleable.CXSelectionField_selectionNotifyMessage))
        setSelectionShowErrorOrAlert(
            typedArray.getInteger(
                R.styleable.CXSelectionField_selectionShowErrorOrAlert,
                SELECTION_FIELD_SHOW_NONE
            )
        )

        // The typed array must not be read after it is recycled.
        typedArray.recycle()
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val layout = R.layout.cx_selection_field
        // Passing true attaches the inflated layout as a child of this field.
        mBinding = DataBindingUtil.inflate<CxSelectionFieldBinding>(inflater, layout, this, true)
        mRlCxSelectionField = mBinding?.rlCxSelectionField
        mCtvHeader = mBinding?.ctvHeader
        mCtvTitle = mBinding?.ctvCxSelectionFieldTitle
        mCtvSelectionContent = mBinding?.ctvCxSelectionFieldContent
        mCtvSelectionRemark = mBinding?.ctvCxSelectionFieldRemark
        mIvNotifyIcon = mBinding?.ivCxSelectionFieldNotifyIcon
        mIvInfoIcon = mBinding?.ivCxSelectionFieldInfoIcon
        mCtvNotifyMessage = mBinding?.ctvCxSelectionFieldNotifyMessage
        mIvShowMoreIcon = mBinding?.ivCxSelectionFieldShowMoreIcon
        mIvCrossMarkIcon = mBinding?.ivCxSelectionFieldCrossMarkIcon
        mBottomSpace = mBinding?.selectionFieldBottomSpace
        // The handlers live in the companion and receive this field explicitly.
        mIvCrossMarkIcon?.setOnClickListener { handleClearIconClick(this, it) }
        mCtvSelectionContent?.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onContentFocusChanged(this, view, hasFocus)
        }
    }

    /**
     * Hides the title and remark and blanks the content so its hint shows, then re-runs
     * changeTextFontByInputStatus on the emptied content view.
     */
    fun clearSelectionField() {
        mCtvTitle?.visibility = View.GONE
        mCtvSelectionRemark?.visibility = View.GONE
        mCtvSelectionContent?.text = ""
        changeTextFontByInputStatus(mCtvSelectionContent)
    }

    /**
     * Shown after a tap on a masked field: a green border, with the cross mark in place of the
     * show-more icon. mShowErrorOrAlert is left unchanged.
     */
    fun displayClearActionStatus() {
        mRlCxSelectionField?.setBackgroundResource(R.drawable.bg_general_rect_green_border)
        mIvShowMoreIcon?.visibility = (View.GONE)
        mIvCrossMarkIcon?.visibility = (View.VISIBLE)
    }

    /**
     * While masked, the first call stores NONE in mShowErrorOrAlert, so the second call also
     * applies NONE; a masked field therefore ends with the grey border and status 0. Unmasked, the
     * stored code is simply reapplied.
     */
    fun displaySelectionActionStatus() {
        if (isInputMasked == true) {
            setSelectionShowErrorOrAlert(SELECTION_FIELD_SHOW_NONE)
        }
        setSelectionShowErrorOrAlert(mShowErrorOrAlert)
        mIvCrossMarkIcon?.visibility = (View.GONE)
        mIvShowMoreIcon?.visibility = (View.VISIBLE)
    }

    fun getSelectionContent(): String {
        return mCtvSelectionContent?.text.toString()
    }

    /**
     * Returns the stored status code, not a boolean.
     */
    fun isShowingErrorOrAlert(): Int {
        return mShowErrorOrAlert
    }

    /**
     * The listener goes on the binding, and handleInfoIconClick reads it back at click time.
     */
    fun setOnInfoIconClickListener(l: OnInfoIconClickListener) {
        mBinding?.onInfoIconClickListener = l
        mIvInfoIcon?.setOnClickListener { handleInfoIconClick(this, it) }
    }

    /**
     * A null listener still installs the click handler, so taps on a masked field still show the
     * clear state, and every tap still moves focus to the content.
     */
    fun setOnSelectionFieldClickListener(l: OnSelectionFieldOnClickListener?) {
        mBinding?.onSelectionFieldClickListener = l
        mRlCxSelectionField?.setOnClickListener { handleSelectionFieldClick(this, it) }
    }

    /**
     * Non-empty content re-runs the title and font setters because both depend on whether content
     * exists. For example, a title "Bank" set while the content is empty stays hidden, and it
     * appears after setSelectionContent("Savings"). Null or empty content clears the field
     * instead.
     */
    fun setSelectionContent(selectionContent: String?) {
        if (!TextUtils.isEmpty(selectionContent)) {
            mCtvSelectionContent?.text = selectionContent
            setSelectionTitle(mTitleText)
            setSelectionContentTextFont(mFontName)
        } else {
            this.clearSelectionField()
        }
    }

    fun setSelectionContentTextColor(textColor: Int) {
        mCtvSelectionContent?.setTextColor(textColor)
    }

    fun setSelectionContentTextFont(fontName: String?) {
        mFontName = fontName
        changeTextFontByInputStatus(mCtvSelectionContent)
    }

    /**
     * Changing the mask refreshes the status display at once, and masking forces status NONE.
     */
    fun setSelectionFieldMasked(isMasked: Boolean) {
        isInputMasked = isMasked
        displaySelectionActionStatus()
    }

    fun setSelectionHeader(header: String?) {
        if (!TextUtils.isEmpty(header)) {
            mCtvHeader?.text = header
            mCtvHeader?.visibility = View.VISIBLE
        } else {
            mCtvHeader?.visibility = View.GONE
        }
    }

    fun setSelectionHint(inputHint: String?) {
        // A null hint becomes an empty one.
        mCtvSelectionContent?.hint = inputHint ?: ""
    }

    /**
     * Only shows the icon; nothing here hides it, so a later -1 keeps any earlier icon.
     */
    fun setSelectionInfoIcon(iconInfo: Int) {
        if (iconInfo != -1) {
            mIvInfoIcon?.setImageResource(iconInfo)
            mIvInfoIcon?.visibility = (View.VISIBLE)
        }
    }

    /**
     * Empty input keeps the old message. Its visibility is decided only by
     * setSelectionShowErrorOrAlert, so that must be called after the message changes.
     */
    fun setSelectionNotifyMessage(notifyMessage: String?) {
        if (!TextUtils.isEmpty(notifyMessage)) {
            mCtvNotifyMessage?.text = notifyMessage
        }
    }

    /**
     * Empty input keeps the previous remark and its visibility; only clearSelectionField hides the
     * remark.
     */
    fun setSelectionRemark(remark: String?) {
        if (!TextUtils.isEmpty(remark)) {
            mCtvSelectionRemark?.text = remark
            mCtvSelectionRemark?.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the code and then restyles the field. Enabled is reset to true first, so only the two
     * lock codes leave it disabled. The error, alert and lock-error codes show the message and
     * bottom space only when the message text is non-empty. Any unlisted code falls to the grey
     * default, the same as NONE.
     */
    fun setSelectionShowErrorOrAlert(errorOrAlert: Int) {
        mShowErrorOrAlert = errorOrAlert
        mRlCxSelectionField?.isEnabled = true
        when (errorOrAlert) {
            SELECTION_FIELD_SHOW_ERROR -> {
                mRlCxSelectionField?.setBackgroundResource(R.drawable.bg_general_rect_red_border)
                mIvNotifyIcon?.visibility = (View.VISIBLE)
                mIvNotifyIcon?.setImageResource(R.drawable.icon_general_error)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_red))
                mCtvNotifyMessage?.visibility =
                    (if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE)
                mBottomSpace?.visibility =
                    (if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE)
            }
            SELECTION_FIELD_SHOW_ALERT -> {
                mRlCxSelectionField?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)
                mIvNotifyIcon?.visibility = (View.VISIBLE)
                mIvNotifyIcon?.setImageResource(R.drawable.icon_general_alert)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_dark_grey))
                mCtvNotifyMessage?.visibility =
                    (if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE)
                mBottomSpace?.visibility =
                    (if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE)
            }
            SELECTION_FIELD_LOCK -> {
                // A disabled container does not run its click listener, so a locked field never
                // reaches handleSelectionFieldClick.
                mRlCxSelectionField?.isEnabled = false
                mRlCxSelectionField?.setBackgroundResource(R.drawable.bg_general_rect_grey_locked)
                mIvNotifyIcon?.visibility = (View.GONE)
                mCtvNotifyMessage?.visibility = (View.GONE)
                mBottomSpace?.visibility = (View.GONE)
            }
            SELECTION_FIELD_LOCK_ERROR -> {
                mRlCxSelectionField?.isEnabled = false
                mRlCxSelectionField?.setBackgroundResource(R.drawable.bg_general_rect_grey_locked)
                mIvNotifyIcon?.visibility = (View.VISIBLE)
                mIvNotifyIcon?.setImageResource(R.drawable.icon_general_error)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_red))
                mCtvNotifyMessage?.visibility =
                    (if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE)
                mBottomSpace?.visibility =
                    (if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE)
            }
            else -> {
                mRlCxSelectionField?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                mIvNotifyIcon?.visibility = (View.GONE)
                mCtvNotifyMessage?.visibility = (View.GONE)
                mBottomSpace?.visibility = (View.GONE)
            }
        }
    }

    fun setSelectionShowMoreIcon(drawableId: Int) {
        mIvShowMoreIcon?.setImageResource(drawableId)
    }

    /**
     * The title is remembered even while hidden, and it shows only when the content text is
     * non-empty.
     */
    fun setSelectionTitle(title: String?) {
        mTitleText = title
        if (mCtvSelectionContent?.text.isNullOrEmpty()) {
            mCtvTitle?.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(title)) {
                mCtvTitle?.text = title
                mCtvTitle?.visibility = View.VISIBLE
            } else {
                mCtvTitle?.visibility = View.GONE
            }
        }
    }

    companion object {
        const val SELECTION_FIELD_SHOW_NONE = 0
        const val SELECTION_FIELD_SHOW_ERROR = 1
        const val SELECTION_FIELD_SHOW_ALERT = 2
        const val SELECTION_FIELD_LOCK = 3
        const val SELECTION_FIELD_LOCK_ERROR = 4

        /**
         * A masked field switches to the clear state instead of notifying the listener. Either
         * way, focus moves to the content view, and losing that focus later triggers
         * displaySelectionActionStatus.
         */
        private fun handleSelectionFieldClick(selectionField: CXSelectionField, view: View) {
            if (selectionField.isInputMasked == true) {
                selectionField.displayClearActionStatus()
            } else {
                selectionField.mBinding?.onSelectionFieldClickListener?.onSelectionFieldClick(view)
            }
            selectionField.mCtvSelectionContent?.requestFocus()
        }

        private fun handleInfoIconClick(selectionField: CXSelectionField, view: View) {
            selectionField.mBinding?.onInfoIconClickListener?.onInfoIconClick(view)
        }

        /**
         * Only loss of focus acts: it returns the field from the clear state to the show-more
         * icon.
         */
        private fun onContentFocusChanged(selectionField: CXSelectionField, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                selectionField.displaySelectionActionStatus()
            }
        }

        /**
         * Acts only on a masked field: it unmasks, empties the content and restores the show-more
         * icon. The status it applies is the one stored, which masking has already reset to NONE.
         */
        private fun handleClearIconClick(selectionField: CXSelectionField, view: View) {
            if (selectionField.isInputMasked == true) {
                selectionField.isInputMasked = false
                selectionField.clearSelectionField()
                selectionField.displaySelectionActionStatus()
            }
        }
    }
}
