/*
 * Combines a data-bound layout (header, floating title, edit text, remark, notify and info icons,
 * notify message, bottom space) into one input view whose look is driven by an integer state code.
 * Construction inflates the layout and wires the listeners, then reads the XML attributes through
 * the same public setters that callers use. Each edit-text change goes through the text watcher
 * into the inputText mirror, the binding's event listener and the value-changed listener;
 * CxTextFieldBinder hooks that listener to an InverseBindingListener for two-way binding of the
 * text. Focus changes branch on the inherited masked flag. setTextFieldState always runs
 * resetIconsInLayout before applying a state's background, icon and enabled flags.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jallenex.mobile.uicomponent.databinding.CxTextFieldBinding
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.orhanobut.logger.Logger

/**
 * Background, notify icon, message colour and enabled flags are all driven by the state code
 * passed to setTextFieldState, not set one by one.
 */
class CXTextField : BaseInputField {

    /**
     * True only when the XML gave textFieldNotifyMessageVisible; while true, states 1 and 2 leave
     * the notify message visibility alone instead of deriving it from the message text. Nothing
     * here sets it back to false.
     */
    private var isSetNotifyMessageVisibility = false

    /**
     * initView must run before initAttribute: the attribute setters write through the view
     * references initView fills, and with those still null every ?. call would silently do
     * nothing.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        initAttribute(context, attrs)
    }

    /**
     * initAttribute is skipped here, so setTextFieldState is never called and the container keeps
     * the layout's own background until a caller sets a state.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    private var mContext: Context? = null

    /**
     * Holds the textFieldEventListener variable; focus, text and info-icon callbacks all read it
     * from the binding, so setTextFieldEventListener and a binding expression share this one slot.
     */
    private var mBinding: CxTextFieldBinding? = null

    private var mRlCxTextInputField: RelativeLayout? = null
    private var mLlCxTextInputFieldInputArea: ConstraintLayout? = null

    private var mCtvHeader: CustomTextView? = null
    private var mCtvTitle: CustomTextView? = null
    private var mCetEditText: CustomEditText? = null
    private var mCtvInputRemark: CustomTextView? = null
    private var mIvNotifyIcon: ImageView? = null
    private var mIvInfoIcon: ImageView? = null
    private var mCtvNotifyMessage: CustomTextView? = null
    private var mBottomSpace: Space? = null

    /**
     * Single slot; the binder's setListener overwrites it, so a listener set by hand is replaced
     * once data binding sets textFieldInputTextChanged.
     */
    private var mValueChangedListener: TextFieldValueChangedListener? = null
    private var textWatchBeforeAndOnTextChanged: TextWatchBeforeAndOnTextChanged? = null

    /** default setting*/
    private var inputType: KeyboardType = KeyboardType.NORMAL
    /**
     * Kept so setTextFieldInputText can re-run setTextFieldTitle and recompute the title
     * visibility after the text changes.
     */
    private var titleStr: String = ""
    /**
     * Mirror of the edit text, refreshed in afterTextChanged and setTextFieldInputText; the
     * binding adapter compares against it to skip writing a value the field already shows.
     */
    private var inputText: String = ""

    /**
     * Codes handled by setTextFieldState: 0 normal, 1 attention, 2 error, 3 disabled, 4 masked
     * display, 6 transparent, 7 white; any other value still gets stored here but is drawn like 0.
     */
    var inputState = 0
        private set

    /**
     * Last value given to setTextFieldNotifyMessageVisible; resetIconsInLayout reapplies it on
     * every state change, undoing message visibility that states 1, 2 and 3 set directly.
     */
    var isNotifyMessageVisible = false
        private set


    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {
        this.mContext = context
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout becomes this view's child and the findViewById calls
        // below can find its views.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.cx_text_field, this, true)

        mRlCxTextInputField = findViewById(R.id.rlCxTextInputField)
        mLlCxTextInputFieldInputArea = findViewById(R.id.llCxTextInputFieldInputArea)
        mCtvHeader = findViewById(R.id.ctvHeader)
        mCtvTitle = findViewById(R.id.ctvCxTextInputFieldTitle)
        mCetEditText = findViewById(R.id.cetCxTextInputFieldEditText)
        mCtvInputRemark = findViewById(R.id.ctvCxTextInputFieldRemark)
        mIvNotifyIcon = findViewById(R.id.ivCxTextInputFieldNotifyIcon)
        mIvInfoIcon = findViewById(R.id.ivCxTextInputFieldInfoIcon)
        mCtvNotifyMessage = findViewById(R.id.ctvCxTextInputFieldNotifyMessage)
        mBottomSpace = findViewById(R.id.textInputFieldBottomSpace)

        // Clicking the container and focusing the input area both end in requestFocusForEditText,
        // so a tap anywhere on the field moves focus into the edit text.
        mRlCxTextInputField?.setOnClickListener { view -> onFieldTouch(view) }
        mLlCxTextInputFieldInputArea?.onFocusChangeListener =  OnFocusChangeListener { view, hasFocus ->
            handleInputAreaFocusChange(view, hasFocus)
        }
        mCetEditText?.addTextChangedListener(TextFieldTextWatcher())
        mCetEditText?.onFocusChangeListener = TextFieldOnFocusChangeListener()
        // The notify icon doubles as the unmask button: unmaskOnIconClick acts only while the
        // input is masked, which is when state 4 shows the close icon.
        mIvNotifyIcon?.setOnClickListener { view -> unmaskOnIconClick(view) }
        mIvInfoIcon?.setOnClickListener { view -> onInfoIconClick2(view) }
    }

    inner class TextFieldTextWatcher : TextWatcher {
        /**
         * Also fires for programmatic setText calls, such as setTextFieldInputText and the
         * clearing in unmaskOnIconClick, so the listeners run for those too.
         */
        override fun afterTextChanged(s: Editable) {
            handleAfterTextChangedInEditField(s)
        }

        /**
         * Forwarded with the field, not the inner edit text, as the source; does nothing when no
         * listener is set.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            this@CXTextField.textWatchBeforeAndOnTextChanged?.beforeTextChanged(this@CXTextField, s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            this@CXTextField.textWatchBeforeAndOnTextChanged?.onTextChanged(this@CXTextField, s, start, before, count)
        }
    }

    inner class TextFieldOnFocusChangeListener : OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // The layout is updated before the event listener is called, so the listener already
            // sees the new inputState, e.g. 4 when a masked field gains focus.
            run {
                if (this@CXTextField.isInputMasked) {
                    handleMaskedCaseLayout(hasFocus)
                } else {
                    handleNonMaskCaseLayout(hasFocus)
                }
            }
            mBinding?.textFieldEventListener?.onFocusChange(this@CXTextField, hasFocus)
        }
    }

    private fun initAttribute(context: Context, attrs: AttributeSet) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXTextField)
        // The default -1 is the sentinel that leaves maxLines untouched.
        setTextFieldInFieldMaxLine(typedArray.getInteger(R.styleable.CXTextField_textFieldInFieldMaxLine, -1))
        // Index 0 to 6 is mapped by setTextFieldImeOption; other values change nothing.
        setTextFieldImeOption(typedArray.getInteger(R.styleable.CXTextField_textFieldImeOption, 0))
        setTextFieldHeader(typedArray.getString(R.styleable.CXTextField_textFieldHeader))
        setTextFieldTitle(typedArray.getString(R.styleable.CXTextField_textFieldTitle))
        setTextFieldHint(typedArray.getString(R.styleable.CXTextField_textFieldHint))
        setTextFieldInputText(typedArray.getString(R.styleable.CXTextField_textFieldInputText))
        setTextFieldInFieldRemark(typedArray.getString(R.styleable.CXTextField_textFieldInFieldRemark))
        setTextFieldNotifyIconSrc(typedArray.getResourceId(R.styleable.CXTextField_textFieldNotifyIconSrc, -1))
        // The default drawable is set, but the icon stays hidden unless textFieldShowInfoIcon is
        // true, because setTextFieldShowInfoIcon runs next and decides visibility.
        setTextFieldInfoIconSrc(typedArray.getResourceId(R.styleable.CXTextField_textFieldInfoIconSrc, R.drawable.icon_general_information))
        setTextFieldShowInfoIcon(typedArray.getBoolean(R.styleable.CXTextField_textFieldShowInfoIcon, false))
        setTextFieldNotifyMessage(typedArray.getString(R.styleable.CXTextField_textFieldNotifyMessage))
        val textFieldNotifyMessageKey = R.styleable.CXTextField_textFieldNotifyMessageVisible
        // hasValue separates an absent attribute from an explicit false, so only an explicit value
        // pins the message visibility for states 1 and 2.
        if (typedArray.hasValue(textFieldNotifyMessageKey)) {
            isSetNotifyMessageVisibility = true
            setTextFieldNotifyMessageVisible(typedArray.getBoolean(textFieldNotifyMessageKey, false))
        }
        // The integer is used as an enum ordinal; a value outside 0 until values().size throws
        // ArrayIndexOutOfBoundsException.
        inputType = KeyboardType.values()[typedArray.getInteger(R.styleable.CXTextField_textFieldInputType, 0)]
        setTextFieldInputType(inputType)
        // Runs after the notify message and its visibility flag are applied, because states 1 and
        // 2 read both.
        setTextFieldState(typedArray.getInteger(R.styleable.CXTextField_textFieldState, 0))
        // Runs after the state, so textFieldState 2 with textFieldInputMasked true ends in state
        // 0, since setTextFieldInputMasked resets the error state.
        setTextFieldInputMasked(typedArray.getBoolean(R.styleable.CXTextField_textFieldInputMasked, false))

        typedArray.recycle()
    }


    /** field touch*/
    private fun onFieldTouch(view: View) {
        Logger.t("CXTextField").d("On whole field touch")
        requestFocusForEditText()
    }

    /**
     * Focus is requested in both cases, but the keyboard is opened only when not masked; for a
     * masked field the focus listener then runs handleMaskedCaseLayout, which hides it.
     */
    private fun requestFocusForEditText() {
        mCetEditText?.requestFocus()
        if (!isInputMasked) {
            showKeyBoard(mCetEditText)
        }
    }

    /** dump info detail via listener */
    private fun onInfoIconClick2(view: View) {
        mBinding?.textFieldEventListener?.onInfoIconClick(this, view)
    }

    /** on masked state, unmask it(set text to empty). open keyboard*/
    private fun unmaskOnIconClick(view: View) {
        // The flag is cleared first so that the reset inside setTextFieldState(0) turns copy and
        // paste back on and later focus changes take the non-masked branch. The text is then
        // emptied, firing the watcher and listeners, and the cursor, input and keyboard are
        // restored. When not masked, the click does nothing.
        if (isInputMasked) {
            isInputMasked = false
            setTextFieldState(0)
            mCetEditText?.setText("")
            mCetEditText?.setCursorVisible(true)
            isEnableShowInput(mCetEditText, true)
            showKeyBoard(mCetEditText)
        }
    }

    /** get focus and show keyboard when cursor focus in input area*/
    private fun handleInputAreaFocusChange(view: View, hasFocus: Boolean) {
        requestFocusForEditText()
    }

    /** 1. show title(placeholder) only when there is input and a title; 2. sync input text and notify listeners*/
    private fun handleAfterTextChangedInEditField(s: Editable) {
        changeTextFontByInputStatus(mCetEditText)
        // The title shows only when both the text and the title are non-empty; text "a" with an
        // empty title, or empty text with any title, leaves it GONE.
        if (mCetEditText?.text != null && (mCetEditText?.text).toString().isNotEmpty()) {
            if (!TextUtils.isEmpty(mCtvTitle?.text)) {
                mCtvTitle?.visibility = View.VISIBLE
            } else {
                mCtvTitle?.visibility = View.GONE
            }
        } else {
            mCtvTitle?.visibility = View.GONE
        }

        inputText = mCetEditText?.text?.toString() ?: ""
        mBinding?.textFieldEventListener?.afterTextChanged(this, s)
        mValueChangedListener?.onValueChanged()
    }

    /**
     * Losing focus returns a masked field to state 0; gaining focus turns off input, keyboard and
     * cursor and switches to state 4, whose close icon is the way to unmask.
     */
    private fun handleMaskedCaseLayout(hasFocus: Boolean) {
        if (!hasFocus) {
            setTextFieldState(0)
        } else {
            isEnableShowInput(mCetEditText, false)
            hideKeyBoard()
            mCetEditText?.setCursorVisible(false)
            setTextFieldState(4)
        }
    }

    /** move cursor to the last character on focus for non masked case*/
    private fun handleNonMaskCaseLayout(hasFocus: Boolean) {
        if (hasFocus) {
            // Puts the cursor after the last character; with null text the index is 0.
            mCetEditText?.setSelection(mCetEditText?.text?.length ?: 0)
        }
    }

    /**
     * reset notify message and notify icon to original value before applying a new layout state
     * */
    private fun resetIconsInLayout() {
        // Undoes the red text colour from state 2 so it does not carry into the next state.
        mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(this.context, R.color.cx_dark_grey))
        setTextFieldNotifyMessageVisible(isNotifyMessageVisible)
        setTextFieldNotifyIconSrc(-1)
        // Copy and paste stay off as long as the input is masked, whatever the state.
        setCopyAndPasteEnable(mCetEditText, !isInputMasked)
        // Re-enables the container and edit text that states 3 and 6 switch off.
        mRlCxTextInputField?.isEnabled = true
        mCetEditText?.isEnabled = true
    }


    fun setInputAreaBackgroundResource(resId: Int) {
        mRlCxTextInputField?.setBackgroundResource(resId)
    }

    /**
     * Both single checks call the combined one with the other criterion at its default, "" or 0;
     * all three read the live edit-text content rather than the inputText mirror.
     */
    fun isInputMatchPattern(pattern:String = ""): Boolean {
        return isInputMatchPatternAndMinLength(pattern, 0)
    }
    fun isInputMatchMinLength(minLength:Int = 0): Boolean {
        return isInputMatchPatternAndMinLength("", minLength)
    }

    fun isInputMatchPatternAndMinLength(pattern:String = "", minLength:Int = 0): Boolean {
        return isTextInputValid(mCetEditText?.text?.toString(), pattern, minLength)
    }

    fun isTextFieldInputMasked(): Boolean{
        return isInputMasked
    }


    /* getter & setter*/
    fun getEditTextOfInputField(): CustomEditText? {
        return mCetEditText
    }

    fun getIvNotifyIcon(): ImageView? {
        return mIvNotifyIcon
    }

    /**
     * Reads the edit text directly, so it is current even before afterTextChanged has refreshed
     * inputText.
     */
    fun getTextFieldInputText(): String {
        return mCetEditText?.text?.toString() ?: ""
    }

    /**
     * Raw InputType bits bypass the stored KeyboardType, so after this call the two can disagree.
     */
    fun setEditTextInputType(inputType: Int) {
        mCetEditText?.inputType = inputType
    }

    fun setTextFieldEventListener(@Nullable textFieldEventListener: TextFieldEventListener?) {
        mBinding?.textFieldEventListener = textFieldEventListener
    }

    fun setTextFieldHeader(@Nullable header: String?) {
        if (!TextUtils.isEmpty(header)) {
            mCtvHeader?.text = header
            mCtvHeader?.visibility = View.VISIBLE
        } else {
            mCtvHeader?.visibility = View.GONE
        }
    }

    fun setTextFieldHint(@Nullable inputHint: String?) {
        mCetEditText?.hint = inputHint ?: ""
    }

    /**
     * Codes 0 to 6 map to EditorInfo constants; any other value leaves imeOptions as it was.
     */
    fun setTextFieldImeOption(imeOption: Int) {
        when (imeOption) {
            0 -> mCetEditText?.imeOptions = EditorInfo.IME_NULL
            1 -> mCetEditText?.imeOptions = EditorInfo.IME_ACTION_NONE
            2 -> mCetEditText?.imeOptions = EditorInfo.IME_ACTION_GO
            3 -> mCetEditText?.imeOptions = EditorInfo.IME_ACTION_SEARCH
            4 -> mCetEditText?.imeOptions = EditorInfo.IME_ACTION_SEND
            5 -> mCetEditText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            6 -> mCetEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * -1 is the no-change sentinel that initAttribute passes when the attribute is absent.
     */
    fun setTextFieldInFieldMaxLine(lines: Int) {
        if (lines != -1) {
            mCetEditText?.setMaxLines(lines)
        }
    }

    fun setTextFieldInFieldRemark(@Nullable remark: String?) {
        if (!TextUtils.isEmpty(remark)) {
            mCtvInputRemark?.text = remark
            mCtvInputRemark?.visibility = View.VISIBLE
        } else {
            mCtvInputRemark?.visibility = View.GONE
        }
    }

    /**
     * -1 hides the icon, but any other id only sets the image and does not make it visible;
     * setTextFieldShowInfoIcon controls that.
     */
    fun setTextFieldInfoIconSrc(@DrawableRes resId: Int) {
        if (resId == -1) {
            mIvInfoIcon?.visibility = View.GONE
        } else {
            mIvInfoIcon?.setImageResource(resId)
        }

    }

    /**
     * Leaving or entering masked mode while in state 2 drops the error look back to state 0; other
     * states are kept.
     */
    fun setTextFieldInputMasked(inputMasked: Boolean) {
        this.isInputMasked = inputMasked
        setCopyAndPasteEnable(mCetEditText, !inputMasked)
        if (this.inputState == 2) {
            setTextFieldState(0)
        }
    }

    /**
     * null becomes "". setText fires the watcher, which updates inputText again and notifies the
     * listeners; the title is then recomputed against the new text.
     */
    fun setTextFieldInputText(@Nullable inputText: String?) {
        this.inputText = inputText ?: ""
        mCetEditText?.setText(this.inputText)
        setTextFieldTitle(titleStr)
    }

    fun setTextFieldInputType(type: KeyboardType) {
        this.inputType = type
        // The else branch covers any KeyboardType constant without its own case and falls back to
        // plain text.
        when (type) {
            KeyboardType.NORMAL -> setEditTextInputType(InputType.TYPE_CLASS_TEXT)
            KeyboardType.NUMERIC -> setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            // The email variation is combined with the text class flag, like the password case.
            KeyboardType.EMAIL -> setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            KeyboardType.PHONE -> setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            KeyboardType.PASSWORD -> setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            else -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT)
            }
        }
    }

    /**
     * ICON_GONE holds this -1 sentinel.
     */
    fun setTextFieldNotifyIconSrc(@DrawableRes resId: Int) {
        if (resId == -1) {
            mIvNotifyIcon?.visibility = View.GONE
        } else {
            mIvNotifyIcon?.visibility = View.VISIBLE
            mIvNotifyIcon?.setImageResource(resId)
        }
    }

    fun setTextFieldNotifyMessage(@Nullable notifyMessage: String?) {
        mCtvNotifyMessage?.text = notifyMessage ?: ""
    }

    /**
     * The message and the bottom space always share one visibility.
     */
    fun setTextFieldNotifyMessageVisible(isVisible: Boolean) {
        this.isNotifyMessageVisible = isVisible
        mCtvNotifyMessage?.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBottomSpace?.visibility = if (isNotifyMessageVisible) View.VISIBLE else View.GONE
    }


    fun setTextFieldShowInfoIcon(isShow: Boolean) {
        mIvInfoIcon?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * resetIconsInLayout runs first, so going from 2 back to 0 restores the grey message colour,
     * the stored message visibility and the enabled flags before the grey border is drawn.
     */
    fun setTextFieldState(layoutState: Int) {
        this.inputState = layoutState
        resetIconsInLayout()
        when (layoutState) {
            // normal
            0 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                setTextFieldNotifyIconSrc(-1)
            }
            // error
            2 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_red_border)
                setTextFieldNotifyIconSrc(R.drawable.icon_general_error)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_red))
                // Without an XML visibility, the message and bottom space show only when the
                // message text is non-empty: with text "" both are GONE. isNotifyMessageVisible is
                // not changed, so the next state change restores the stored visibility.
                if (!isSetNotifyMessageVisibility) {
                    mCtvNotifyMessage?.visibility = if ((mCtvNotifyMessage?.text).toString().isNotEmpty()) View.VISIBLE else View.GONE
                    mBottomSpace?.visibility = if ((mCtvNotifyMessage?.text).toString().isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            // attention
            1 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)
                setTextFieldNotifyIconSrc(R.drawable.icon_general_alert)
                if (!isSetNotifyMessageVisibility) {
                    mCtvNotifyMessage?.visibility = if ((mCtvNotifyMessage?.text).toString().isNotEmpty()) View.VISIBLE else View.GONE
                    mBottomSpace?.visibility = if ((mCtvNotifyMessage?.text).toString().isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            // disabled
            3 -> {
                // Disabled hides the message and space whatever isNotifyMessageVisible says, until
                // the next state's reset restores them.
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_locked)
                setTextFieldNotifyIconSrc(-1)
                // Disabled and transparent states switch the container and edit text off; every
                // other state turns them back on through resetIconsInLayout.
                mRlCxTextInputField?.isEnabled = false
                mCetEditText?.isEnabled = false
                mCtvNotifyMessage?.visibility = View.GONE
                mBottomSpace?.visibility = View.GONE
            }
            // masked display
            4 -> {
                // State 4 is entered from handleMaskedCaseLayout; its close icon is the target of
                // unmaskOnIconClick.
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_green_border)
                setTextFieldNotifyIconSrc(R.drawable.icon_general_close_green)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, R.color.cx_dark_grey))
            }
            // white
            7 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_white_border)
                setTextFieldNotifyIconSrc(-1)
            }
            // transparent
            6 -> {
                // A colour resource, not a drawable, is used as the background here.
                mRlCxTextInputField?.setBackgroundResource(R.color.transparent)
                setTextFieldNotifyIconSrc(-1)
                mRlCxTextInputField?.isEnabled = false
                mCetEditText?.isEnabled = false
            }
            else -> {
                // Codes such as 5 are drawn like state 0, but inputState keeps the code as given.
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                setTextFieldNotifyIconSrc(-1)
            }
        }
    }

    /**
     * null becomes ""; the title shows only when the edit text is non-empty and the title is
     * non-empty, matching the rule in handleAfterTextChangedInEditField.
     */
    fun setTextFieldTitle(@Nullable title: String?) {
        this.titleStr = title ?: ""
        mCtvTitle?.text = title ?: ""
        if (TextUtils.isEmpty((mCetEditText?.text).toString())) {
            mCtvTitle?.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(title)) {
                mCtvTitle?.visibility = View.VISIBLE
            } else {
                mCtvTitle?.visibility = View.GONE
            }
        }
    }


    /**
     * Replaces any earlier listener, including the one installed by the binder's setListener.
     */
    fun setTextFieldValueChangedListenerListener(@Nullable listener: TextFieldValueChangedListener?) {
        mValueChangedListener = listener
    }

    /** for realtime "beforeTextChanged" and "onTextChanged". For data-binding, check only the change on finish input*/
    fun setTextWatcherBeforeAndOnTextChangedListener(@Nullable listener: TextWatchBeforeAndOnTextChanged?) {
        textWatchBeforeAndOnTextChanged = listener
    }


    /* 2 way data binding for Text value of CXTextField*/
    object CxTextFieldBinder {
        /**
         * Skipped when equal to the mirror: a text change fires onValueChanged, the
         * InverseBindingListener writes the value back, and this adapter is then called with the
         * same text, which would otherwise set it again.
         */
        @BindingAdapter("textFieldInputText")
        @JvmStatic
        fun setTextFieldInputText(view: CXTextField, _inputText: String? = "") {
            if (_inputText != view.inputText) {
                view.setTextFieldInputText(_inputText)
            }
        }

        /**
         * The event name ties this getter to the listener installed by setListener below.
         */
        @InverseBindingAdapter(attribute = "textFieldInputText", event = "textFieldInputTextChanged")
        @JvmStatic
        fun getTextFieldInputText(view: CXTextField) : String{
            return view.getTextFieldInputText()
        }

        @BindingAdapter("textFieldInputTextChanged")
        @JvmStatic
        fun setListener(view: CXTextField, listener: InverseBindingListener?) {
            view.setTextFieldValueChangedListenerListener(object : TextFieldValueChangedListener {
                override fun onValueChanged() {
                    listener?.onChange()
                }
            })
        }


        @JvmStatic
        @BindingAdapter("textFieldInputType")
        fun setTextFieldInputType(view: CXTextField, _type: String? ="normal") {
            when (_type) {
                "numeric" -> view.setTextFieldInputType(KeyboardType.NUMERIC)
                "email" -> view.setTextFieldInputType(KeyboardType.EMAIL)
                "phone" -> view.setTextFieldInputType(KeyboardType.PHONE)
                "password" -> view.setTextFieldInputType(KeyboardType.PASSWORD)
                else -> view.setTextFieldInputType( KeyboardType.NORMAL)
            }
        }
    }

    /**
     * Delivered through the binding's textFieldEventListener variable; all three callbacks pass
     * this field as the source.
     */
    interface TextFieldEventListener {
        fun onFocusChange(textField: CXTextField?, hasFocus: Boolean)
        fun afterTextChanged(textField: CXTextField?, editable: Editable?)
        fun onInfoIconClick(textField: CXTextField?, v: View?)
    }

    /** for realtime "beforeTextChanged" and "onTextChanged", check only on finish input for data-binding*/
    interface TextWatchBeforeAndOnTextChanged {
        fun beforeTextChanged(textField: CXTextField, str: CharSequence, start: Int, count: Int, after: Int)
        fun onTextChanged(textField: CXTextField, str: CharSequence, start: Int, before: Int, count: Int)
    }

    /**
     * ICON_GONE equals the -1 sentinel that setTextFieldNotifyIconSrc and setTextFieldInfoIconSrc
     * take to hide their icons.
     */
    companion object {
        private const val TAG = "CXTextField"
        const val ICON_GONE = -1
    }
}
