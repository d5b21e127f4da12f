/*
 * Implements a dropdown field as a LinearLayout: a text input layout holds a non-editable edit
 * text, and a background GradientDrawable gets its border and fill colors from the enabled, focus,
 * error and alert state. The constructor that takes attributes runs initView, initUiResources,
 * initAttribute and initListeners in that order, and each step relies on fields set by the one
 * before. Taps and focus gains hide the soft keyboard, optionally wait, clear any error, and
 * forward the click to a DropdownListener. Text changes flow through a TextWatcher to the
 * value-changed listener and the dropdown listener. The nested binder object connects these to
 * data binding for two-way text.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jallenex.mobile.uicomponent.BaseInputField.KeyboardType
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxLrpDropDownBinding
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings

/**
 * Implements CoroutineScope so that a delayed click can be launched on the main thread under job.
 */
class CxLrpDropDown : LinearLayout, CoroutineScope {

    companion object {
        /**
         * Milliseconds that handleDropdownClick waits after asking the input method to hide before
         * it runs the click action.
         */
        const val KEYBOARD_DELAY_TIME = 50L
        /**
         * Border stroke width in dp. initAttribute converts it to pixels through
         * CommonUtils.dp2px; before that, borderWidthPx holds 1.
         */
        const val BORDER_WIDTH_DIP: Float = 1f

        /**
         * Localization key whose text setTextFieldTitle appends to the title to build the
         * container's content description.
         */
        const val KEY_ACCESSIBILITY_COMBO_BOX_COLLAPSED =
            "cxmobileAccessibility.comboBox.collapsed"
    }

    /**
     * Assigned in initView, which every constructor calls first, so all other members can use it
     * afterwards.
     */
    private lateinit var binding: CxLrpDropDownBinding

    /**
     * Background of rvLrpDropDown when it is a GradientDrawable, and null otherwise.
     * applyResourcesToUI paints stroke and fill onto it, so a null value means no colors are
     * drawn.
     */
    var backgroundDrawable: GradientDrawable? = null
    /**
     * Custom end icon. While it is non-null, setTextFieldEnableClearText will not switch the end
     * icon to clear-text mode.
     */
    var endIconDrawable: Drawable? = null

    /**
     * Current stroke color, picked by updateUiResources from the state-specific colors below.
     */
    var borderColor: Int = -1
    var borderWidthPx: Int = BORDER_WIDTH_DIP.toInt()
    /**
     * The focused, disabled, alert and error colors start as transparent in initUiResources.
     * setBorderColorStateList overwrites them only when it receives a stateful list.
     */
    var focusedBorderColor: Int = -1
    var disabledBorderColor: Int = -1
    var alertBorderColor: Int = -1
    var errorBorderColor: Int = -1
    var defaultBorderColor: Int = -1
    var bgColor: Int = -1
    var normalBgColor: Int = 1
    var disabledBgColor: Int = -1
    /**
     * Chosen by updateUiResources, then applied to the hint 200 ms later by applyHintTextColor.
     */
    var hintTextColor: Int = -1

    var collapsedHintTextColor: Int = -1
    var expandedHintTextColor: Int = -1

    /**
     * The error and alert flags drive both the custom drawable states in onCreateDrawableState and
     * the border color choice, where error outranks alert.
     */
    private var mError = false
    private var mAlert = false
    private var mIsClearTextEnabled = false

    /**
     * Number of CXTextFieldState attributes, reserved as extra space in onCreateDrawableState so
     * that state_error and state_alert fit into the state array.
     */
    private val customStatesCount: Int = R.styleable.CXTextFieldState.size

    private var mValueChangedListener: TextFieldValueChangedListener? = null
    private var mtextFieldListener: DropdownListener<CxLrpDropDown>? = null

    /**
     * Parent of coroutines launched through this scope. Its children are cancelled on detach, so a
     * pending delayed click does not run after the view leaves the window.
     */
    private val job = Job()

    /**
     * The title, text and notify message never hold null, because their setters turn null into an
     * empty string.
     */
    private var mTitle: String = ""
    private var mText: String = ""
    private var mNotifyMessage: String = ""

    /**
     * The error message row slides in with the first animator and out with the second;
     * setTextFieldIsError picks which one to run.
     */
    private val errorAnimationIn =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
    private val errorAnimationOut =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)

    /**
     * initListeners runs last, so the text set from XML inside initAttribute reaches the edit text
     * before the watcher is attached and triggers no listener callbacks during inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        initUiResources(context)
        initAttribute(context, attrs)
        initListeners()
    }

    /**
     * Only inflates the layout. Colors, XML attributes, the dropdown input type and the focus and
     * click listeners are not set up on this path.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    fun initView(context: Context) {
        binding = CxLrpDropDownBinding.inflate(LayoutInflater.from(context), this, true)

        // Default set hint text color is collapsedHintTextColor
        binding.lrpTextInputLayout.defaultHintTextColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_field_hint_color))

        // The hint takes its text style from CXLrpTextFieldHintTextStyle, while its color comes
        // from defaultHintTextColor.
        binding.lrpTextInputLayout.setHintTextAppearance(R.style.CXLrpTextFieldHintTextStyle)
        // Gives the Material end icon view a transparent background, so no default background
        // shows behind the icon.
        binding.lrpTextInputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        /**
         * This is must have to allow hint text can be show up side the parent layout
         */
        CommonUtils.setAllParentsClip(binding.rvLrpDropDown, false)
    }

    /**
     * Fills the state border colors with transparent placeholders and loads the background and
     * hint colors from resources. bgColor starts as the normal color.
     */
    fun initUiResources(context: Context) {
        //init border color resource
        focusedBorderColor = ContextCompat.getColor(context, R.color.transparent)
        disabledBorderColor = ContextCompat.getColor(context, R.color.transparent)
        alertBorderColor = ContextCompat.getColor(context, R.color.transparent)
        errorBorderColor = ContextCompat.getColor(context, R.color.transparent)

        //init bg color
        normalBgColor = ContextCompat.getColor(context, R.color.text_field_bg_white)
        disabledBgColor = ContextCompat.getColor(context, R.color.text_field_bg_grey)
        bgColor = normalBgColor

        collapsedHintTextColor = ContextCompat.getColor(context, R.color.text_field_hint_color)
        expandedHintTextColor = ContextCompat.getColor(context, R.color.text_field_text_color)
    }

    /**
     * Reads three styleables: the CXTextField title, text, message and state; the CXLrpTextField
     * end icon and border color; and the CxLrpDropDown icon flag. All three arrays are recycled at
     * the end.
     */
    @SuppressLint("ResourceType")
    fun initAttribute(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXTextField)
        setTextFieldTitle(typedArray.getString(R.styleable.CXTextField_textFieldTitle))
        setTextFieldInputText(typedArray.getString(R.styleable.CXTextField_textFieldInputText))
        setTextFieldNotifyMessage(typedArray.getString(R.styleable.CXTextField_textFieldNotifyMessage))

        val lrpTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CXLrpTextField)
        setTextFieldEndIconDrawable(lrpTypedArray.getDrawable(R.styleable.CXLrpTextField_textFieldEndIconDrawable))

        val dropDownTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CxLrpDropDown)
        // The dropdown arrow is visible unless the XML sets showDropdownIcon to false.
        setShowDropdownIcon(dropDownTypedArray.getBoolean(R.styleable.CxLrpDropDown_showDropdownIcon, true))

        // Must be read before the border colors are applied below, because that path ends in
        // applyResourcesToUI, which paints this drawable.
        backgroundDrawable = binding.rvLrpDropDown.background as? GradientDrawable

        borderWidthPx = CommonUtils.dp2px(context, BORDER_WIDTH_DIP)
        // If the XML gives a plain color, this sets defaultBorderColor, and the non-stateful list
        // built from it leaves the other state colors transparent. The same path applies when the
        // attribute is absent: the color falls back to Color.TRANSPARENT and the default resource
        // list takes precedence.
        defaultBorderColor = lrpTypedArray.getColor(
            R.styleable.CXLrpTextField_textFieldBorderColor,
            Color.TRANSPARENT
        )
        val borderColorStateListFromXML = lrpTypedArray.getColorStateList(
            R.styleable.CXLrpTextField_textFieldBorderColor
        )

        val borderColorStateListFromDefault =
            ContextCompat.getColorStateList(context, R.color.text_field_border_colors)

        // An XML border color list wins over the library's default list. Only when both are null
        // are the colors repainted directly, with the transparent placeholders.
        if (borderColorStateListFromXML != null) {
            setBorderColorStateList(borderColorStateListFromXML)
        } else if (borderColorStateListFromDefault != null) {
            setBorderColorStateList(borderColorStateListFromDefault)
        } else {
            updateUiResources()
        }

        // Runs after the colors are settled, so the updateUiResources calls inside it use the
        // final border colors. A missing attribute gives 0, the normal state.
        setTextFieldState(typedArray.getInteger(R.styleable.CXTextField_textFieldState, 0))
        // DROPDOWN makes the edit text non-focusable and removes its key listener, so text changes
        // only come from setTextFieldInputText.
        setTextFieldInputType(KeyboardType.DROPDOWN)
        typedArray.recycle()
        lrpTypedArray.recycle()
        dropDownTypedArray.recycle()
    }

    fun initListeners() {
        binding.cetLrpDropDown.addTextChangedListener(LrpTextFieldTextWatcher())

        // Focus and click are both handled on the container, not on the edit text, which cannot
        // take focus.
        binding.rvLrpDropDown.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            handleFocusChange(
                view,
                hasFocus
            )
        }
        binding.rvLrpDropDown.setOnClickListener { view: View? ->
            handleDropdownClick(
                view
            )
        }
    }

    /**
     * Merges state_error and state_alert into the drawable state when their flags are set. The
     * setters call refreshDrawableState, which runs this method again and lets state-aware
     * drawables react.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + customStatesCount)
        if (mError) {
            mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_error)
            )
        }

        if (mAlert) {
            mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_alert)
            )
        }

        return drawableState
    }

    /**
     * The numbers 0 to 6 map to the IME actions in the order listed, which match the EditorInfo
     * constant values. Any other number, such as 7 or -1, falls back to IME_ACTION_NONE.
     */
    fun setTextFieldImeOption(imeOptions: Int) {
        when (imeOptions) {
            0 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            1 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_NONE
            2 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_GO
            3 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_SEARCH
            4 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_SEND
            5 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_NEXT
            6 -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_DONE
            else -> binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_NONE
        }
    }

    /**
     * Coroutines launched here run on the main thread as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDetachedFromWindow() {
        // Cancels only the children, not the job itself, so job stays active and launches after a
        // later reattach still run.
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Gaining focus simulates a click, so moving focus onto the field opens the dropdown just as a
     * tap does. Losing focus only repaints the colors and notifies the listener.
     */
    private fun handleFocusChange(view: View?, hasFocus: Boolean) {
        updateUiResources()
        mtextFieldListener?.onFocusChange(this, hasFocus)
        if (hasFocus) {
            binding.rvLrpDropDown.callOnClick()
        }
    }

    /**
     * When the keyboard is reported open, the click action is postponed by KEYBOARD_DELAY_TIME so
     * the keyboard can close first. Otherwise it runs at once on the calling thread.
     */
    private fun handleDropdownClick(view: View?) {
        val isKeyboardOpened = hideKeyBoard()
        if (isKeyboardOpened) {
            /**
             * If keyboard is opened, then wait for 50 millisecond to close Keyboard & perform click.
             */
            launch(Dispatchers.Main) {
                delay(KEYBOARD_DELAY_TIME)
                onDropdownClickAction()
            }
        } else {
            onDropdownClickAction()
        }
    }

    /**
     * Returns true whenever InputMethodManager.isActive is true, after requesting the hide for
     * this window. The result only decides whether handleDropdownClick waits.
     */
    fun hideKeyBoard(): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            return true
        }
        return false
    }

    /**
     * A click on a field in error resets it through state 0, which also clears alert and enables
     * the field, before the listener's onDropdownClick runs.
     */
    fun onDropdownClickAction() {
        if (mError) {
            setTextFieldState(0)
            updateUiResources()
        }
        mtextFieldListener?.onDropdownClick(this)
    }

    /**
     * Called by the text watcher after every text change. This is the hook that data binding's
     * inverse listener hangs on.
     */
    fun afterEditTextChangedHandling() {
        mValueChangedListener?.onValueChanged()
    }

    /**
     * Works out the border, background and hint colors from the current state, then paints them.
     * Container focus counts as selection because the edit text itself cannot be focused in
     * dropdown mode.
     */
    fun updateUiResources() {
        val isContentViewSelected = if (binding.cetLrpDropDown != null) {
            isFocused || binding.rvLrpDropDown.hasFocus()
        } else {
            isFocused
        }

        val isTextEmpty = (binding.cetLrpDropDown.text == null || binding.cetLrpDropDown.text!!.isEmpty())

        // Checks run top down, so the first match wins. For example, a disabled field in error
        // gets disabledBorderColor, and a focused field in alert gets focusedBorderColor.
        borderColor = when {
            !isEnabled -> disabledBorderColor
            isContentViewSelected -> focusedBorderColor
            mError -> errorBorderColor
            mAlert -> alertBorderColor
            else -> defaultBorderColor
        }

        bgColor = if (isEnabled) normalBgColor else disabledBgColor
        // The expanded hint color applies only when the field is neither selected nor holding
        // text; in every other case the collapsed color applies.
        hintTextColor = if (!isContentViewSelected && isTextEmpty) {
            expandedHintTextColor
        } else {
            collapsedHintTextColor
        }

        applyResourcesToUI()
    }

    /**
     * Apply new resources to ui
     */
    fun applyResourcesToUI() {
        // mutate() gives this view its own drawable state, so the stroke and fill do not spread to
        // other views built from the same drawable resource.
        val gradientDrawable = backgroundDrawable?.mutate() as? GradientDrawable
        gradientDrawable?.setStroke(borderWidthPx, borderColor)

        val gradentDrawableBg = backgroundDrawable?.mutate() as? GradientDrawable
        gradentDrawableBg?.setColor(bgColor)
        // The hint color is applied 200 ms later. Each posted runnable reads hintTextColor when it
        // runs, so quick successive updates all end with the latest color.
        postDelayed({ applyHintTextColor() }, 200)
    }

    private fun applyHintTextColor() {
        binding.lrpTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(hintTextColor))
    }

    /**
     * Set the Border Color WrapperList
     * Either single color state or multiple color state will be handle inside
     */
    fun setBorderColorStateList(borderColorStateList: ColorStateList) {
        // A stateful list supplies the default color and the color for each state, falling back to
        // the default for any state it does not list. For example, a list with only a focused
        // color and a default color makes the disabled, error and alert borders use the default
        // color. A non-stateful list changes nothing here; the current colors are just repainted.
        if (borderColorStateList.isStateful) {
            defaultBorderColor = borderColorStateList.defaultColor
            focusedBorderColor = borderColorStateList.getColorForState(
                intArrayOf(android.R.attr.state_focused), defaultBorderColor
            )

            disabledBorderColor = borderColorStateList.getColorForState(
                intArrayOf(-android.R.attr.state_enabled), defaultBorderColor
            )

            errorBorderColor = borderColorStateList.getColorForState(
                intArrayOf(R.attr.state_error), defaultBorderColor
            )

            alertBorderColor = borderColorStateList.getColorForState(
                intArrayOf(R.attr.state_alert), defaultBorderColor
            )
        }

        updateUiResources()
    }

    /**
     * Enables or disables the view itself, so isEnabled in updateUiResources reflects the change,
     * and the container too, so a disabled field takes no clicks.
     */
    fun setDropdownEnable(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.rvLrpDropDown.isEnabled = enabled
        updateUiResources()
    }

    fun setEditTextEllipsize(at: TextUtils.TruncateAt) {
        binding.cetLrpDropDown.ellipsize = at
    }

    fun setEditTextInputType(inputType: Int) {
        binding.cetLrpDropDown.inputType = inputType
    }

    fun setShowDropdownIcon(showDropdownIcon: Boolean) {
        if (showDropdownIcon) {
            binding.ivDownIcon.visibility = VISIBLE
        } else {
            binding.ivDownIcon.visibility = GONE
        }
    }

    /**
     * Loads the given arrow drawable, tints it with the given color resource, and shows it in
     * place of the current icon.
     */
    fun setPickerCustomDownArrowStyle(customImageDrawableResID: Int, tintColorResID: Int) {
        val imageDrawable =
            ResourcesCompat.getDrawable(resources, customImageDrawableResID, null)
        imageDrawable?.setTint(resources.getColor(tintColorResID, null))
        binding.ivDownIcon.setImageDrawable(imageDrawable)
    }

    /**
     * Swaps in the rounded background and points backgroundDrawable at it. The colors are painted
     * onto it only at the next updateUiResources call.
     */
    fun setPickerUseRoundConnerBackground() {
        binding.rvLrpDropDown.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.bg_cx_text_field_with_round_conner_border,
            null
        )
        backgroundDrawable = binding.rvLrpDropDown.background as? GradientDrawable
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldEnableClearText(isClearTextEnabled: Boolean) {
        // Clear-text mode is used only when no custom end icon is set. Otherwise the request is
        // ignored and the flag stays false.
        if (isClearTextEnabled && endIconDrawable == null) {
            mIsClearTextEnabled = true
            binding.lrpTextInputLayout.endIconMode = END_ICON_CLEAR_TEXT
            binding.lrpTextInputLayout.setEndIconTintMode(PorterDuff.Mode.SRC_IN)
            binding.lrpTextInputLayout.refreshEndIconDrawableState() // update end icon visibility
        } else {
            mIsClearTextEnabled = false
        }
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldEndIconDrawable(endIconDrawable: Drawable?) {
        // A null argument only clears the stored drawable and leaves the end icon mode unchanged.
        this.endIconDrawable = endIconDrawable

        if (endIconDrawable != null) {
            binding.lrpTextInputLayout.endIconMode = END_ICON_CUSTOM
            // must be set null to avoid it apply again default color
            binding.lrpTextInputLayout.setEndIconTintList(null)
            binding.lrpTextInputLayout.endIconDrawable = endIconDrawable
            // End icon taps are forwarded to the listener's onEndIconClick, together with the icon
            // view.
            binding.lrpTextInputLayout.setEndIconOnClickListener { v -> dispatchEndIconClick(v) }
        }
    }

    fun setTextFieldEndIconDrawable(resId: Int) {
        setTextFieldEndIconDrawable(ContextCompat.getDrawable(context, resId))
    }

    private fun dispatchEndIconClick(v: View) {
        mtextFieldListener?.onEndIconClick(this, v)
    }

    fun setTextFieldInputText(textFieldInputText: String?) {
        // Null becomes an empty string. Setting the text fires the watcher once initListeners has
        // run, which notifies both listeners.
        mText = textFieldInputText ?: ""
        binding.cetLrpDropDown.setText(mText)
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldInputType(keyboardType: KeyboardType) {
        when (keyboardType) {
            KeyboardType.NUMERIC -> setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            KeyboardType.PHONE -> setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            KeyboardType.PASSWORD -> {
                binding.lrpTextInputLayout.endIconMode = END_ICON_PASSWORD_TOGGLE
                // must be set null to avoid it apply again default color
                binding.lrpTextInputLayout.setEndIconTintList(null)

                // this is must have, to keep the font type after refresh input type again
                val typeface = binding.cetLrpDropDown.typeface

                setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)

                binding.cetLrpDropDown.typeface = typeface
            }
            KeyboardType.EMAIL -> setEditTextInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT)
            // The dropdown type leaves the input type as it is. It only blocks focus and typing
            // and keeps the text on one line, ellipsized at the end.
            KeyboardType.DROPDOWN -> {
                binding.cetLrpDropDown.isFocusable = false
                binding.cetLrpDropDown.isFocusableInTouchMode = false
                binding.cetLrpDropDown.isActivated = false
                binding.cetLrpDropDown.isSingleLine = true
                binding.cetLrpDropDown.keyListener = null
                binding.cetLrpDropDown.ellipsize = TextUtils.TruncateAt.END
            }
            else -> setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * Reads the live text from the edit text, not mText, so it also reflects changes made through
     * the edit text directly.
     */
    fun getTextFieldInputText(): String {
        return binding.cetLrpDropDown.text.toString()
    }

    fun setTextFieldIsAlert(textFieldIsAlert: Boolean) {
        mAlert = textFieldIsAlert
        refreshDrawableState()
        updateUiResources()
    }

    /**
     * The message row slides in only when the field is in error and has a non-empty message. An
     * error with an empty message plays the out animation and hides the row.
     */
    fun setTextFieldIsError(textFieldIsError: Boolean) {
        if (mError != textFieldIsError) {
            mError = textFieldIsError
        }

        if (mError && mNotifyMessage.isNotEmpty()) {
            AnimationUtils.animatorRun(errorAnimationIn, binding.llErrorMessage, onStart = { showErrorMessage() })
        } else {
            AnimationUtils.animatorRun(errorAnimationOut, binding.llErrorMessage, onEnd = { hideErrorMessage() })
        }

        // Runs after the flag update, so the new state_error set and the new border color both use
        // the new value.
        refreshDrawableState()
        updateUiResources()
    }

    fun getTextFieldIsAlert(): Boolean {
        return mAlert
    }

    fun getTextFieldIsEnabled(): Boolean {
        return isEnabled
    }

    fun getTextFieldIsError(): Boolean {
        return mError
    }

    fun getTextFieldTitle(): String {
        return mTitle
    }

    fun setTextFieldListener(textFieldListener: DropdownListener<CxLrpDropDown>?) {
        mtextFieldListener = textFieldListener
    }

    fun setTextFieldValueChangedListener(listener: TextFieldValueChangedListener?) {
        mValueChangedListener = listener
    }

    fun setTextFieldNotifyMessage(notifyMessage: String?) {
        mNotifyMessage = notifyMessage ?: ""
    }

    /**
     * 0 is normal, 1 is alert, 2 is error and 3 is disabled; any other number behaves like 0. Each
     * state sets the alert, error and enabled flags explicitly, so switching between states leaves
     * no stale flag behind.
     */
    fun setTextFieldState(textFieldState: Int) {
        when (textFieldState) {
            0 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setDropdownEnable(true)
            }
            1 -> {
                setTextFieldIsAlert(true)
                setTextFieldIsError(false)
                setDropdownEnable(true)
            }
            2 -> {
                setTextFieldIsAlert(false)
                setDropdownEnable(true)
                setTextFieldIsError(true)
            }
            3 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setDropdownEnable(false)
            }
            else -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setDropdownEnable(true)
            }
        }
    }

    fun setTextFieldTitle(textFieldTitle: String?) {
        mTitle = textFieldTitle ?: ""
        binding.lrpTextInputLayout.hint = mTitle

        // With the title "Country", the content description is "Country" followed by a space and
        // the localized collapsed text.
        val strComboBoxCollapsed =
            LocalizedStrings.getLocalizedString(KEY_ACCESSIBILITY_COMBO_BOX_COLLAPSED)
        binding.rvLrpDropDown.contentDescription = "$mTitle $strComboBoxCollapsed"
    }

    /**
     * Runs when the in animation starts, so the message text is set before the row slides into
     * view.
     */
    private fun showErrorMessage() {
        binding.ctvErrorMessage.text = mNotifyMessage
        binding.llErrorMessage.visibility = VISIBLE
    }

    /**
     * Runs when the out animation ends, so the row stays visible while it slides out.
     */
    private fun hideErrorMessage() {
        binding.llErrorMessage.visibility = GONE
    }

    /**
     * Data binding adapters for two-way binding of textFieldInputText. The inverse adapter reads
     * the text, and textFieldTextChanged fires from the text watcher through the value-changed
     * listener.
     */
    object CxLrpDropDownBinder {
        @JvmStatic
        @InverseBindingAdapter(attribute = "textFieldInputText", event = "textFieldTextChanged")
        fun getTextFieldInputText(cxLrpDropDown: CxLrpDropDown): String {
            return cxLrpDropDown.getTextFieldInputText()
        }

        @JvmStatic
        @BindingAdapter("bind:dropdownListener")
        fun setDropdownListener(
            cxLrpDropDown: CxLrpDropDown,
            dropdownListener: DropdownListener<CxLrpDropDown>?
        ) {
            cxLrpDropDown.setTextFieldListener(dropdownListener)
        }

        /**
         * Replaces any earlier value-changed listener. A null InverseBindingListener still
         * installs a wrapper, which then does nothing.
         */
        @JvmStatic
        @BindingAdapter("textFieldTextChanged")
        fun setListener(
            cxLrpDropDown: CxLrpDropDown,
            listener: InverseBindingListener?
        ) {
            cxLrpDropDown.setTextFieldValueChangedListener(object : TextFieldValueChangedListener {
                override fun onValueChanged() {
                    listener?.onChange()
                }
            })
        }

        @JvmStatic
        @BindingAdapter("textFieldInputText")
        fun setTextFieldInputText(cxLrpDropDown: CxLrpDropDown, inputText: String? = "") {
            //only update when the text differs, to avoid a binding loop
            if (inputText != cxLrpDropDown.getTextFieldInputText()) {
                cxLrpDropDown.setTextFieldInputText(inputText)
            }
        }
    }

    /**
     * After each edit, it notifies the value-changed listener first, so binding sees the new text,
     * and then passes the Editable to the dropdown listener's afterTextChanged.
     */
    inner class LrpTextFieldTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterEditTextChangedHandling()

            mtextFieldListener?.let {
                it.afterTextChanged(
                    this@CxLrpDropDown,
                    editable
                )
            }
        }
    }
}
