/*
 * Builds a compound form field with a tappable code label beside an editable input, an optional
 * header above them and a remark line below. Both constructors inflate the layout and cache the
 * child views in initView; the attribute constructor then applies XML attributes, mostly through
 * the same public setters callers use later. Typing goes through GroupFieldTextWatcher, which
 * refreshes inputText and the input title and notifies both listeners, while focus changes go
 * through GroupFieldFocusChangeListener and split on the inherited isInputMasked flag.
 * setGroupFieldState redraws borders, icons and the remark line for each integer state, and
 * CxGroupFieldBinder wires two-way data binding of the input text.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.jallenex.mobile.uicomponent.databinding.CxGroupFieldBinding
import com.jallenex.mobile.uicomponent.utility.CommonUtils

import kotlin.jvm.JvmStatic

class CXGroupField : BaseInputField {
    private var mBinding: CxGroupFieldBinding? = null
    private var mCtvHeader: CustomTextView? = null
    private var mCtvRemarkMessage: CustomTextView? = null
    private var mLayoutCode: ConstraintLayout? = null
    private var mIgShowMoreIcon: ImageView? = null
    private var mCtvCodeTitle: CustomTextView? = null
    private var mCtvCode: CustomTextView? = null
    private var mLayoutInputNumber: RelativeLayout? = null
    private var mIgNotifyIcon: ImageView? = null
    private var mIgInformationIcon: ImageView? = null
    private var mCtvInputTitle: CustomTextView? = null
    private var mCetInputContent: CustomEditText? = null

    /**
     * Kept so resetIconsInLayout can restore the remark line's visibility after a state such as 3
     * has hidden it.
     */
    private var isRemarkMessageDisplay: Boolean = false
    /**
     * State 2 replaces the remark line's text with mErrorMessage; every other state except 4 puts
     * mRemarkMessage back through resetIconsInLayout.
     */
    private var mRemarkMessage: String? = null
    private var mErrorMessage: String? = null
    /**
     * Remembered so setLabelCode can re-run the title visibility check whenever the code text
     * changes.
     */
    private var codeTitleStr: String = ""
    /**
     * Mirror of the edit text, used by the binding adapter to skip a setText when the bound value
     * already matches.
     */
    private var inputText: String = ""
    private var mValueChangedListener: TextInputFieldValueChangedListener? = null
    private var mActionListener: ActionListener? = null

    private var inputType = KeyboardType.NORMAL
    /**
     * Last value passed to setGroupFieldState, stored as given even when it matches no state (for
     * example 7 is stored but drawn as normal).
     */
    private var inputState: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.cx_group_field,
                this,
                true
            )
        // Views have to be found before attributes are read, since every attribute writes to those
        // view references. The single-argument constructor finds the views but has no attributes
        // to read.
        initView()
        initAttribute(context, attrs)
    }

    /**
     * With no attribute set, the field keeps the layout's defaults and no state is drawn until
     * setGroupFieldState is called.
     */
    constructor(context: Context) : super(context, null) {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.cx_group_field,
                this,
                true
            )
        initView()
    }

    /**
     * Only attributes present in the XML are visited (indexCount), so setters for absent
     * attributes never run and the views keep their layout values.
     */
    private fun initAttribute(context: Context, attrs: AttributeSet) {
        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.CXGroupField, 0, 0)

        val attributeNum = typeArr.indexCount
        for (i in 0 until attributeNum) {
            when (val attr = typeArr.getIndex(i)) {
                R.styleable.CXGroupField_labelHeader -> {
                    // A missing or empty string is written as "" rather than left unchanged.
                    mCtvHeader?.text =
                        if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(attr)
                }
                // setLabelCode re-runs the title check, so the title ends up correct whichever of
                // these two attributes is read first.
                R.styleable.CXGroupField_labelCodeTitle -> setLabelCodeTitle(typeArr.getString(attr))
                R.styleable.CXGroupField_labelCode -> setLabelCode(typeArr.getString(attr))
                R.styleable.CXGroupField_labelCodeHint -> mCtvCode?.hint =
                        if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(attr)
                R.styleable.CXGroupField_labelInputTitle -> {
                    mCtvInputTitle?.text =
                        if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(attr)
                }
                R.styleable.CXGroupField_labelInputContent -> {
                    mCetInputContent?.setText(
                        if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(
                            attr
                        )
                    )
                }
                R.styleable.CXGroupField_labelInputHint -> {
                    mCetInputContent?.hint =
                        if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(
                            attr
                        )
                }
                R.styleable.CXGroupField_labelRemarkMessage -> {
                    mRemarkMessage =
                        if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(
                            attr
                        )
                    mCtvRemarkMessage?.text = mRemarkMessage
                }
                // Only stored here; the text appears when state 2 is drawn.
                R.styleable.CXGroupField_labelErrorMessage -> mErrorMessage = if (TextUtils.isEmpty(typeArr.getString(attr))) "" else typeArr.getString(attr)
                R.styleable.CXGroupField_isNotifyMessageDisplay -> {
                    // Default values passed to getBoolean, getInteger and getResourceId only apply
                    // when the attribute can't be read as that type.
                    setIsNotifyMessageDisplay(typeArr.getBoolean(attr, true))
                }
                R.styleable.CXGroupField_isInformationIconDisplay -> {
                    mIgInformationIcon?.visibility = if (typeArr.getBoolean(attr, false)) View.VISIBLE else View.GONE
                }
                R.styleable.CXGroupField_isLabelHeaderDisplay -> {
                    mCtvHeader?.visibility = if (typeArr.getBoolean(attr, true)) View.VISIBLE else View.GONE
                }
                // A missing resource (-1) falls back to the default right-arrow icon, while the
                // notify and information icons fall back to 0, which leaves the ImageView without
                // a drawable.
                R.styleable.CXGroupField_drawableShowMoreIcon -> {
                    mIgShowMoreIcon?.setImageResource(
                        if (typeArr.getResourceId(attr, -1) != -1)
                            typeArr.getResourceId(
                                attr,
                                -1
                            ) else R.drawable.icon_show_more_right
                    )
                }
                R.styleable.CXGroupField_drawableNotifyIcon -> {
                    mIgNotifyIcon?.setImageResource(
                        if (typeArr.getResourceId(attr, -1) != -1)
                            typeArr.getResourceId(
                                attr,
                                -1
                            ) else 0
                    )
                }
                R.styleable.CXGroupField_drawableInformationIcon -> {
                    mIgInformationIcon?.setImageResource(
                        if (typeArr.getResourceId(attr, -1) != -1)
                            typeArr.getResourceId(
                                attr,
                                -1
                            ) else 0
                    )
                }
                R.styleable.CXGroupField_groupFieldState -> {
                    // The -1 default falls into the else branch of setGroupFieldState and draws
                    // the normal grey border.
                    setGroupFieldState(typeArr.getInteger(attr, -1))
                }
                R.styleable.CXGroupField_groupFieldInputMasked -> {
                    setGroupFieldInputMasked(typeArr.getBoolean(attr, false))
                }
                R.styleable.CXGroupField_groupFieldMaxLength -> {
                    // Without a readable value, input is limited to 15 characters.
                    setGroupFieldMaxLength(typeArr.getInteger(attr, 15))
                }
                R.styleable.CXGroupField_groupFieldInputType -> {
                    // The attribute value is used as an ordinal into KeyboardType.values(), so it
                    // must lie within that enum's range.
                    inputType = KeyboardType.values()[typeArr.getInteger(attr, 0)]
                    setGroupFieldInputType(inputType)
                }
                R.styleable.CXGroupField_groupFieldLayoutStyle -> {
                    // Ordinal lookup: 0 NORMAL, 1 AVERAGE, 2 WIDERSELECTION, which matches each
                    // entry's type value.
                    setGroupFieldLayoutStyle(LayoutStyle.values()[typeArr.getInteger(attr, 0)])
                }
            }
        }
        // Recycled once, after the loop, since every branch reads from typeArr.
        typeArr.recycle()
    }

    private fun initView() {
        mCtvHeader = findViewById(R.id.ctvHeader)
        mCtvRemarkMessage = findViewById(R.id.ctvRemarkMessage)
        mLayoutCode = findViewById(R.id.rlCode)
        mIgShowMoreIcon = findViewById(R.id.ivShowMore)
        mCtvCodeTitle = findViewById(R.id.ctvCodeTitle)
        mCtvCode = findViewById(R.id.ctvCode)
        mLayoutInputNumber = findViewById(R.id.rlInputNumber)
        mIgNotifyIcon = findViewById(R.id.ivNotifyIcon)
        mIgInformationIcon = findViewById(R.id.ivInformationIcon)
        mCtvInputTitle = findViewById(R.id.ctvInputNumberTitle)
        // Hidden until text exists; the text watcher shows it once the input is non-empty.
        mCtvInputTitle?.visibility = View.GONE
        mCetInputContent = findViewById(R.id.cetInputNumber)
        // Listeners are attached once here, so both constructors get focus and text handling.
        mCetInputContent?.onFocusChangeListener = GroupFieldFocusChangeListener()
        mCetInputContent?.addTextChangedListener(GroupFieldTextWatcher())

        // Each lambda passes this field and the tapped view; the handlers use neither and work on
        // the cached view references.
        mLayoutInputNumber?.setOnClickListener {
            handleInputLayoutClick(this, it)
        }

        mLayoutCode?.setOnClickListener {
            handleLayoutCodeClick(this, it)
        }

        mCtvCode?.setOnClickListener {
            handleCodeTextClick(this, it)
        }

        mIgNotifyIcon?.setOnClickListener {
            handleNotifyIconClick(this, it)
        }

        mIgInformationIcon?.setOnClickListener {
            handleInformationIconClick(this, it)
        }
    }

    /**
     * Event handler methods for components in layout begin
     */
    private fun handleLayoutCodeClick(formField: CXGroupField, view: View) {
        // Both the code layout and the code text report a tap through the same callback with
        // mCtvCode, so the listener can't tell which was touched.
        mActionListener?.onClickCodeLayout(mCtvCode)
    }

    private fun handleCodeTextClick(formField: CXGroupField, view: View) {
        mActionListener?.onClickCodeLayout(mCtvCode)
    }

    private fun handleNotifyIconClick(formField: CXGroupField, view: View) {
        // Only acts in masked mode; when unmasked, the alert and error icons do nothing when
        // tapped.
        if (isInputMasked) {
            // The border is reset before clearing, and setText("") fires the text watcher while
            // the field still counts as masked.
            setGroupFieldState(0)
            mCetInputContent?.setText("")
            mCetInputContent?.isCursorVisible = true
            isEnableShowInput(mCetInputContent, true)
            showKeyBoard(mCetInputContent)
            // Cleared last, so later focus changes take the non-masked path and keep the keyboard.
            isInputMasked = false
        }
    }

    private fun handleInformationIconClick(formField: CXGroupField, view: View) {
        mActionListener?.onClickInformationIcon()
    }

    private fun handleInputLayoutClick(formField: CXGroupField, view: View) {
        // Requesting focus triggers GroupFieldFocusChangeListener first, which in masked mode
        // hides the keyboard and switches to state 4.
        mCetInputContent?.requestFocus()

        if (!isInputMasked)
            showKeyBoard(mCetInputContent)
    }

    /**
     * Event handler methods for components in layout end
     */

    private fun handleMaskedCaseLayout(hasFocus: Boolean) {
        // Losing focus returns a masked field to state 0; gaining focus locks display, hides
        // keyboard and cursor and enters state 4, whose close icon lets the user clear and unmask
        // through handleNotifyIconClick.
        if (!hasFocus) {
            setGroupFieldState(0)
        } else {
            isEnableShowInput(mCetInputContent, false)
            hideKeyBoard()
            mCetInputContent?.isCursorVisible = false
            setGroupFieldState(4)
        }
    }

    private fun handleNonMaskCaseLayout(hasFocus: Boolean) {
        if (hasFocus) {
            // Puts the cursor after the last character, e.g. at 5 for "12345"; a missing text
            // gives 0.
            val position = mCetInputContent?.text?.length ?: 0
            mCetInputContent?.setSelection(position)
        }
    }

    inner class GroupFieldTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The listener receives the live Editable before this field updates the title and
            // inputText.
            mActionListener?.afterTextChanged(mCtvCode, mCetInputContent, s)
            changeTextFontByInputStatus(mCetInputContent)
            if (s.isNotEmpty())
                mCtvInputTitle?.visibility = View.VISIBLE
            else
                mCtvInputTitle?.visibility = View.GONE

            // Updated before onValueChanged fires, so a binding push-back of the same value is
            // seen as equal and skipped.
            inputText = mCetInputContent?.text?.toString() ?: ""

            // Fire listener event
            mValueChangedListener?.onValueChanged()
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    inner class GroupFieldFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // The listener is told before the mask handling changes the state, so it sees the
            // state as it was before focus moved.
            mActionListener?.onFocusChange(mCtvCode, mCetInputContent, hasFocus)

            if (isInputMasked)
                handleMaskedCaseLayout(hasFocus)
            else
                handleNonMaskCaseLayout(hasFocus)
        }
    }

    /**
     * Called by every state except 4 so each state starts from the same baseline: remark
     * visibility from the flag, remark text, grey colour, notify icon hidden, show-more icon
     * shown.
     */
    private fun resetIconsInLayout() {
        if (isRemarkMessageDisplay)
            mCtvRemarkMessage?.visibility = View.VISIBLE
        else
            mCtvRemarkMessage?.visibility = View.GONE

        // Reset remark message and icons
        mCtvRemarkMessage?.text = mRemarkMessage
        mCtvRemarkMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_dark_grey))
        mIgNotifyIcon?.visibility = View.GONE
        mIgShowMoreIcon?.visibility = View.VISIBLE
    }

    fun getInputState() : Int {
        return inputState
    }

    /// Setter methods start ///
    fun setInformationIcon(icon: Int) {
        mIgInformationIcon?.setImageResource(icon)
    }

    /**
     * A null or empty header is ignored here, unlike the XML attribute, which writes "".
     */
    fun setLabelHeader(header: String?) {
        if (!TextUtils.isEmpty(header))
            mCtvHeader?.text = header
    }

    /**
     * The title shows only when both title and code text are non-empty: with title "Code" and
     * empty code it stays hidden, and setLabelCode("X") then makes it visible.
     */
    fun setLabelCodeTitle(title: String?) {
        codeTitleStr = title ?: ""
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(mCtvCode?.text)) {
            mCtvCodeTitle?.visibility = View.VISIBLE
            mCtvCodeTitle?.text = codeTitleStr
        } else {
            mCtvCodeTitle?.visibility = View.GONE
        }
    }

    fun setLabelCodeHint(label: String?) {
        mCtvCode?.hint = label ?: ""
    }

    fun setLabelCode(label: String?) {
        mCtvCode?.text = label ?: ""
        changeTextFontByInputStatus(mCtvCode)
        setLabelCodeTitle(codeTitleStr)
    }

    /**
     * A null label is passed through unchanged, unlike the code setters which write "".
     */
    fun setLabelInputTitle(label: String?) {
        mCtvInputTitle?.text = label
    }

    /**
     * inputText is set first; the setText then fires the watcher, which writes the same value back
     * and notifies the listeners.
     */
    fun setLabelInputContent(text: String?) {
        inputText = text ?: ""
        mCetInputContent?.setText(inputText)
    }

    fun setDrawableNotifyIcon(icon: Int) {
        mIgNotifyIcon?.setImageResource(icon)
    }

    fun setDrawableShowMoreIcon(icon: Int) {
        mIgShowMoreIcon?.setImageResource(icon)
    }

    fun setDrawableInformationIcon(icon: Int) {
        mIgInformationIcon?.setImageResource(icon)
    }

    fun setLabelInputHint(label: String?) {
        mCetInputContent?.hint = label
    }

    /**
     * Takes raw InputType flags and leaves the inputType field unchanged.
     */
    fun setEditTextInputType(type: Int) {
        mCetInputContent?.inputType = type
    }

    fun setGroupFieldInputType(type: KeyboardType) {
        inputType = type
        when (type) {
            KeyboardType.NORMAL -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT)
            }
            KeyboardType.NUMERIC -> {
                setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            }
            KeyboardType.PHONE -> {
                setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            }
            KeyboardType.PASSWORD -> {
                // The class bit and the password variation are combined, since a variation only
                // has meaning together with its class.
                setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            KeyboardType.EMAIL -> {
                // The email variation flag is set together with the TYPE_CLASS_TEXT class bit.
                setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            else -> setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * States: 0 normal, 1 alert, 2 error, 3 locked, 4 masked; any other value shows the normal border.
     */
    fun setGroupFieldState(layoutState: Int) {
        // Stored before drawing, so getInputState reflects the request even for unknown values.
        inputState = layoutState
        when (layoutState) {
            // State 4 skips the reset below, so the enabled flags and remark text stay as the
            // previous state left them; only the remark colour is set here.
            4 -> {
                // Setup borders
                mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_green_border)
                mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_green_border)

                // Setup icons
                mCtvRemarkMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_dark_grey))
                mIgNotifyIcon?.visibility = View.VISIBLE
                mIgNotifyIcon?.setImageResource(R.drawable.icon_general_close_green)
                mIgShowMoreIcon?.visibility = View.VISIBLE
            }
            else -> { // reset the layout and icons icons regardless of the previous status
                // Views are re-enabled first because state 3 disables them, then the baseline is
                // restored and a single state branch overrides it.
                mLayoutCode?.isEnabled = true
                mLayoutInputNumber?.isEnabled = true
                mCetInputContent?.isEnabled = true
                resetIconsInLayout()

                when (layoutState) {
                    3 -> {
                        // Setup borders
                        mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_locked)
                        mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_locked)

                        // Setup icons
                        mIgNotifyIcon?.visibility = View.GONE
                        mIgShowMoreIcon?.visibility = View.GONE
                        mCtvRemarkMessage?.visibility = View.GONE
                        // Disabled views no longer react to taps, so the click handlers stop
                        // firing until another state re-enables them.
                        mLayoutCode?.isEnabled = false
                        mLayoutInputNumber?.isEnabled = false
                        mCetInputContent?.isEnabled = false
                    }
                    // Alert keeps the remark text and colour from the reset and only changes
                    // border and icon.
                    1 -> {
                        // Setup borders
                        mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)
                        mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)

                        // Setup icons
                        mIgNotifyIcon?.visibility = View.VISIBLE
                        mIgNotifyIcon?.setImageResource(R.drawable.icon_general_alert)
                    }
                    2 -> {
                        // Setup borders
                        mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_red_border)
                        mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_red_border)

                        // Setup icons
                        mIgNotifyIcon?.visibility = View.VISIBLE
                        // The error text replaces the remark text until a later state resets it
                        // back to mRemarkMessage.
                        mCtvRemarkMessage?.text = mErrorMessage
                        mCtvRemarkMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_red))
                        mIgNotifyIcon?.setImageResource(R.drawable.icon_general_error)
                    }
                    else -> {
                        // Setup borders
                        mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                        mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag; it takes effect on the next focus change or notify icon tap.
     */
    fun setGroupFieldInputMasked(isInputMasked: Boolean) {
        this.isInputMasked = isInputMasked
    }

    /**
     * The input's width is 0 with a weight, so its share of the row depends on the weight: 4 for
     * NORMAL, 2 for AVERAGE, 1 for WIDERSELECTION, relative to its weighted siblings.
     */
    fun setGroupFieldLayoutStyle(layoutStyle: LayoutStyle) {
        when (layoutStyle) {
            LayoutStyle.AVERAGE -> {
                val params =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f)
                params.marginStart = CommonUtils.dp2px(context, 4.0f)
                mLayoutInputNumber?.layoutParams = params
            }
            LayoutStyle.WIDERSELECTION -> {
                val params =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                params.marginStart = CommonUtils.dp2px(context, 4.0f)
                mLayoutInputNumber?.layoutParams = params
            }
            else -> {
                val params =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4.0f)
                params.marginStart = CommonUtils.dp2px(context, 4.0f)
                mLayoutInputNumber?.layoutParams = params
            }
        }
    }

    fun setGroupFieldMaxLength(maxLength: Int) {
        // Replaces the whole filter array, so any filters set earlier on the edit text are
        // dropped.
        mCetInputContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setIsNotifyMessageDisplay(isDisplay: Boolean) {
        // Also read by resetIconsInLayout, so the choice survives later state changes.
        isRemarkMessageDisplay = isDisplay
        if (isDisplay)
            mCtvRemarkMessage?.visibility = View.VISIBLE
        else
            mCtvRemarkMessage?.visibility = View.GONE
    }

    fun setIsInformationIconDisplay(isDisplay: Boolean) {
        if (isDisplay)
            mIgInformationIcon?.visibility = View.VISIBLE
        else
            mIgInformationIcon?.visibility = View.GONE
    }

    fun setIsLabelHeaderDisplay(isDisplay: Boolean) {
        if (isDisplay)
            mCtvHeader?.visibility = View.VISIBLE
        else
            mCtvHeader?.visibility = View.GONE
    }

    fun setLabelRemarkMessage(text: String?) {
        // Only stored; it appears at the next state change that runs resetIconsInLayout.
        mRemarkMessage = text
    }

    fun setLabelErrorMessage(text: String?) {
        // Shown at once whatever the current state, and in the current text colour; null is
        // written as "".
        mErrorMessage = text
        mCtvRemarkMessage?.text = mErrorMessage ?: ""
    }

    fun setTextFieldValueChangedListener(listener: TextInputFieldValueChangedListener?) {
        mValueChangedListener = listener
    }

    fun setActionListener(listener: ActionListener) {
        mActionListener = listener
    }

    /**
     * Checks the pattern only, with a minimum length of 0.
     */
    fun isInputMatchPattern(pattern: String = "") : Boolean {
        return isInputMatchPatternAndMinLength(pattern, 0)
    }

    fun isInputMatchMinLength(minLength: Int = 0) : Boolean {
        return isInputMatchPatternAndMinLength("", minLength)
    }

    fun isInputMatchPatternAndMinLength(pattern: String = "", minLength: Int = 0) : Boolean {
        // Reads the edit text itself rather than inputText; it is null only when the view wasn't
        // found.
        val text = mCetInputContent?.text?.toString()
        return isTextInputValid(text, pattern, minLength)
    }

    fun isGroupFieldInputMasked() : Boolean {
        return isInputMasked
    }

    fun getLabelCode() : String {
        return mCtvCode?.text?.toString() ?: ""
    }

    fun getLabelInputContent() : String {
        return mCetInputContent?.text?.toString() ?: ""
    }

    object CxGroupFieldBinder {
        @BindingAdapter("groupFieldInputType")
        @JvmStatic
        fun setTextFieldInputType(formField: CXGroupField, inputVal : String? = "normal") {
            // Any other string, including null, selects NORMAL.
            when (inputVal) {
                "numeric" -> formField.setGroupFieldInputType(KeyboardType.NUMERIC)
                "email" -> formField.setGroupFieldInputType(KeyboardType.EMAIL)
                "phone" -> formField.setGroupFieldInputType(KeyboardType.PHONE)
                "password" -> formField.setGroupFieldInputType(KeyboardType.PASSWORD)
                else -> formField.setGroupFieldInputType(KeyboardType.NORMAL)
            }
        }

        /**
         * The binding framework calls this when the textFieldInputTextChanged event fires, to read
         * the value back into the bound property.
         */
        @InverseBindingAdapter(attribute = "app:labelInputContent", event = "textFieldInputTextChanged")
        @JvmStatic
        fun getLabelInputContent(formField: CXGroupField) : String {
            return formField.getLabelInputContent()
        }

        @BindingAdapter("app:labelInputContent")
        @JvmStatic
        fun setLabelInputContent(formField: CXGroupField, value: String? = "") {
            // Skipping equal values avoids a setText that would fire the watcher again and start a
            // binding feedback loop.
            if (value != formField.inputText)
                formField.setLabelInputContent(value)
        }

        @BindingAdapter("textFieldInputTextChanged")
        @JvmStatic
        fun setListener(
            formField: CXGroupField,
            listener: InverseBindingListener?
        ) {
            // The field holds a single value listener, so this replaces any listener set through
            // setTextFieldValueChangedListener; a null binding listener leaves a wrapper that does
            // nothing.
            formField.setTextFieldValueChangedListener(object : TextInputFieldValueChangedListener {
                override fun onValueChanged() {
                    listener?.onChange()
                }
            })
        }
    }

    /**
     * Fired after every text change, including ones made by setText.
     */
    interface TextInputFieldValueChangedListener {
        fun onValueChanged()
    }

    /**
     * Receives the code view and edit text with each event so one listener can serve several
     * fields.
     */
    interface ActionListener {
        fun afterTextChanged(codeTextField: CustomTextView?, editTextField: CustomEditText?, s: Editable?)
        fun onFocusChange(codeTextField: CustomTextView?, editTextField: CustomEditText?, hasFocus: Boolean)
        fun onClickCodeLayout(view: CustomTextView?)
        fun onClickInformationIcon()
    }

    /**
     * The type values match the ordinals, which are what initAttribute actually uses.
     */
    enum class LayoutStyle(val type: Int) {
        NORMAL(0), AVERAGE(1), WIDERSELECTION(2)
    }
}
