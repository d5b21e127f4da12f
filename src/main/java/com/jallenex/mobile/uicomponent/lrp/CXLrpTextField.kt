/*
 * A bordered input field built on a LinearLayout that inflates a Material TextInputLayout and
 * EditText through data binding. It tracks error, alert and enabled state and recolours its
 * border, background and hint to match, and it can pair with a CXLrpTooltip that its end icon
 * toggles. The attribute constructor must run initView, initUiResources, initAttribute and then
 * initListeners, because each step uses what the earlier one set up. Every state setter ends in
 * updateUiResources, which picks colours and hands them to applyResourcesToUI. Typed text goes
 * through LrpTextFieldTextWatcher to the value-changed listener, and the CXLrpTextFieldBinder
 * adapters use that listener for two-way data binding.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxLrpTextFieldBinding
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip.Companion.isExpanded
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE

import kotlin.jvm.JvmStatic

import localization.LocalizedStrings

class CXLrpTextField : LinearLayout {
  private var mAlert = false

  private var mError = false

  /**
   * Pixels added to the bottom of the focused, visible and requested rects, so that scrolling to
   * the field also reveals space below it. It stays 0 until setFocusedRectOffset gets a positive
   * value; the XML attribute defaults to 40.
   */
  private var mFocusedRectOffset = 0

  private var mIsClearTextEnabled = false

  /**
   * State code written by recordState and resetRecordedState: 3 disabled, 2 error, 1 alert, 0
   * none, the same codes that setTextFieldState accepts.
   */
  private var mRecordedState = 0

  private var mValueChangedListener: TextFieldValueChangedListener? = null

  private var mtextFieldListener: TextFieldListener<CXLrpTextField>? = null

  private var mTitle = ""
  private var mText = ""
  private var mNotifyMessage = ""

  /**
   * Attributes
   */
  var borderColor = Color.WHITE
  var borderWidthPx = 1

  /**
   * Border
   */
  var focusedBorderColor = Color.WHITE
  var errorBorderColor = Color.WHITE
  var alertBorderColor = Color.WHITE
  var disabledBorderColor = Color.WHITE
  var defaultBorderColor = Color.WHITE

  /**
   * Background
   */
  var bgColor = Color.WHITE
  /**
   * The value 1 is only a placeholder; the attribute constructor replaces it in initUiResources,
   * but the one-argument constructor does not.
   */
  var normalBgColor = 1
  var disabledBgColor = Color.WHITE

  /**
   * Hint text
   */
  var hintTextColor = Color.WHITE
  var collapsedHintTextColor = Color.WHITE
  var expandedHintTextColor = Color.WHITE

  /**
   * Id of a tooltip view, looked up from the root view in onAttachedToWindow when no tooltip
   * object was handed in directly.
   */
  var attachedTooltipId = View.NO_ID
  var attachedTooltip: CXLrpTooltip? = null
  var endIconDrawable: Drawable? = null
  var backgroundDrawable: GradientDrawable? = null

  /**
   * Extra drawable state slots reserved for the custom text field states
   */
  private val customStatesCount = R.styleable.CXTextFieldState.size
  private var mInputType = BaseInputField.KeyboardType.NORMAL

  /**
   * Both animators are loaded once per instance and reused; each show or hide cancels the opposite
   * one before running.
   */
  private val errorAnimationIn: Animator = AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
  private val errorAnimationOut: Animator = AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)

  /**
   * Assigned in initView, which both constructors call first; any access before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: CxLrpTextFieldBinding

  constructor(context: Context) : super(context, null) {
    initView(context)
  }

  /**
   * Order matters: binding must exist before colours are read, default colours must be set before
   * attributes overwrite them, and listeners are added last so the initial text from attributes
   * does not fire them.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context)
    initUiResources(context)
    initAttribute(context, attrs)
    initListeners()
  }

  private fun addAccessibilityAnnounceForTooltip() {
    // The end icon is announced as the title, followed by the localized tooltip hint only when a
    // tooltip id is set. The two strings are joined with no separator.
    binding.lrpTextInputLayout.endIconContentDescription = mTitle +
            if (attachedTooltipId != View.NO_ID) LocalizedStrings.getLocalizedString("cxmobileAccessibility.moreinfo.tooltip") else ""
  }

  private fun hasPasswordTransformation(): Boolean {
    val editText = binding.lrpTextInputLayout.editText
    // Only the custom asterisk method counts as masked, so togglePasswordVisibility flips between
    // exactly that method and none.
    return editText != null && editText.transformationMethod is AsteriskTransformationMethod
  }

  private fun initClearTextIconVisibility() {
    // Only switches the clear icon on; a field that starts empty keeps the layout's own visibility
    // handling.
    if (mText.isNotEmpty() && mIsClearTextEnabled) {
      binding.lrpTextInputLayout.isEndIconVisible = true
    }
  }

  private fun setupTooltip() {
    // Keeps attachedTooltipId in step with the tooltip's own id and starts the tooltip hidden. It
    // then hands the tooltip lambdas for the inner EditText and its focus. If no end icon exists
    // yet, it installs the info icon, which puts the layout in custom mode with handleEndIconClick
    // as the click handler.
    attachedTooltip?.apply {
      if (attachedTooltipId != id) {
        attachedTooltipId = id
      }
      visibility = View.GONE
      attachTo(this@CXLrpTextField, { view -> getCustomEditText() }, { view -> isEditTextFocused() })
      if (endIconDrawable == null) {
        setTextFieldEndIconDrawable(R.drawable.icon_text_field_info)
      }
    }
  }

  fun afterEditTextChangedHandling() {
    // Recorded state falls back to disabled (3) or none (0), then the value-changed listener
    // fires; the binding adapter uses this listener to tell data binding the text changed.
    resetRecordedState()
    mValueChangedListener?.onValueChanged()
  }

  fun applyResourcesToUI() {
    (backgroundDrawable?.mutate() as? GradientDrawable)?.setStroke(borderWidthPx, borderColor)
    (backgroundDrawable?.mutate() as? GradientDrawable)?.setColor(bgColor)
    // The hint colour is applied 200 ms later from the view's queue. Each call posts its own
    // runnable, and they run in order, so the last posted colour wins.
    postDelayed({
      binding.lrpTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(hintTextColor))
    }, 200)
  }

  fun attachWithTooltip(tooltip: CXLrpTooltip?) {
    attachedTooltip = tooltip
    setupTooltip()
  }

  fun getTextFieldInputText() = binding.cetLrpTextField.text.toString()

  // Kotlin callers also read and write these as properties; the JVM names keep them apart from
  // the get/set functions.
  var textFieldInputText: String
    @JvmName("textFieldInputTextProperty") get() = getTextFieldInputText()
    @JvmName("textFieldInputTextProperty") set(value) = setTextFieldInputText(value)
  val textFieldIsAlert: Boolean @JvmName("textFieldIsAlertProperty") get() = getTextFieldIsAlert()
  val textFieldIsError: Boolean @JvmName("textFieldIsErrorProperty") get() = getTextFieldIsError()
  val textFieldTitle: String @JvmName("textFieldTitleProperty") get() = getTextFieldTitle()

  fun getTextFieldIsAlert() = mAlert
  fun getTextFieldIsEnabled() = isEnabled

  fun getTextFieldIsError() = mError

  fun getTextFieldTitle() = mTitle

  override fun getFocusedRect(r: Rect?) {
    super.getFocusedRect(r)
    // The Rect is changed in place; for example, with offset 40 a bottom of 100 becomes 140.
    if (r != null) r.bottom += mFocusedRectOffset
  }

  override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
    // The rect is grown even when super reports the view as not visible; the returned flag is
    // super's result unchanged.
    val visibility = super.getGlobalVisibleRect(r, globalOffset)
    if (r != null) r.bottom += mFocusedRectOffset
    return visibility
  }

  @SuppressLint("ResourceType")
  fun initAttribute(context: Context, attrs: AttributeSet?) {
    // Shared CXTextField attributes and CXLrpTextField-specific ones are read from two typed
    // arrays, and both are recycled at the end.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXTextField)
    setTextFieldTitle(typedArray.getString(R.styleable.CXTextField_textFieldTitle))
    setTextFieldInputText(typedArray.getString(R.styleable.CXTextField_textFieldInputText))
    setTextFieldNotifyMessage(typedArray.getString(R.styleable.CXTextField_textFieldNotifyMessage))
    // The integer is used as an index into KeyboardType.values(), defaulting to the first entry; a
    // value outside that range throws ArrayIndexOutOfBoundsException.
    setTextFieldInputType(BaseInputField.KeyboardType.values()[typedArray.getInteger(R.styleable.CXTextField_textFieldInputType, 0)])
    setTextFieldImeOption(typedArray.getInteger(R.styleable.CXTextField_textFieldImeOption, 0))

    val typedArrayLrp = context.obtainStyledAttributes(attrs, R.styleable.CXLrpTextField)
    // Error, alert and enabled are applied before the background drawable is captured, so their
    // updateUiResources calls change only the stored colours and the posted hint, not the border.
    setTextFieldIsError(typedArrayLrp.getBoolean(R.styleable.CXLrpTextField_textFieldIsError, false))
    setTextFieldIsAlert(typedArrayLrp.getBoolean(R.styleable.CXLrpTextField_textFieldIsAlert, false))
    setTextFieldIsEnabled(typedArrayLrp.getBoolean(R.styleable.CXLrpTextField_textFieldIsEnabled, true))
    // The end icon must be set before clear-text, because setTextFieldEnableClearText refuses
    // clear mode once an end icon drawable exists.
    typedArrayLrp.getDrawable(R.styleable.CXLrpTextField_textFieldEndIconDrawable).also { endIconDrawable ->
      setTextFieldEndIconDrawable(endIconDrawable)
    }
    setTextFieldEnableClearText(typedArrayLrp.getBoolean(R.styleable.CXLrpTextField_textFieldEnableClearText, false))
    setTextFieldAttachWithTooltip(typedArrayLrp.getResourceId(R.styleable.CXLrpTextField_textFieldAttachWithTooltip, View.NO_ID))
    // Non-positive values are ignored by setFocusedRectOffset, so the offset stays 0.
    setFocusedRectOffset(typedArrayLrp.getInteger(R.styleable.CXLrpTextField_textFieldFocusedRectOffset, 40))

    /* Extracting border drawable and attrs */
    (binding.llTextInputLayoutContainer.background as? GradientDrawable).also {
      backgroundDrawable = it
    }
    borderWidthPx = CommonUtils.dp2px(context, BORDER_WIDTH_DIP)
    // Plain default border colour, transparent if unset; a stateful list applied below replaces it
    // with that list's default colour.
    defaultBorderColor = typedArrayLrp.getColor(R.styleable.CXLrpTextField_textFieldBorderColor, Color.TRANSPARENT)
    val attrColorStateResult = typedArrayLrp.getColorStateList(R.styleable.CXLrpTextField_textFieldBorderColor)
    val defaultColorStateResult = ContextCompat.getColorStateList(context, R.color.text_field_border_colors)

    // Border colours come from the attribute's list first, then the library's
    // text_field_border_colors, and otherwise the current colours are simply reapplied.
    if (attrColorStateResult != null) {
      setBorderColorStateList(attrColorStateResult)
    } else if (defaultColorStateResult != null) {
      setBorderColorStateList(defaultColorStateResult)
    } else {
      updateUiResources()
    }
    // An explicit textFieldState is applied last, so it overrides the error, alert and enabled
    // booleans read above.
    if (typedArray.hasValue(R.styleable.CXTextField_textFieldState)) {
      setTextFieldState(typedArray.getInteger(R.styleable.CXTextField_textFieldState, 0))
    }

    initClearTextIconVisibility()

    typedArray.recycle()
    typedArrayLrp.recycle()
  }

  fun initListeners() {
    // The watcher and focus listener are added only after initAttribute, so the initial setText
    // there does not notify anyone.
    binding.cetLrpTextField.addTextChangedListener(LrpTextFieldTextWatcher())
    binding.cetLrpTextField.setOnFocusChangeListener { view, focused -> onEditFocusChange(view, focused) }
  }

  fun initUiResources(context: Context) {
    // Every state-specific border colour starts transparent and changes only when
    // setBorderColorStateList receives a stateful list.
    focusedBorderColor = ContextCompat.getColor(context, R.color.transparent)
    disabledBorderColor = ContextCompat.getColor(context, R.color.transparent)
    alertBorderColor = ContextCompat.getColor(context, R.color.transparent)
    errorBorderColor = ContextCompat.getColor(context, R.color.transparent)
    normalBgColor = ContextCompat.getColor(context, R.color.text_field_bg_white)
    disabledBgColor = ContextCompat.getColor(context, R.color.text_field_bg_grey)
    bgColor = normalBgColor
    // Collapsed is used while the hint floats above content or focus; expanded is used while the
    // empty, unfocused hint sits inside the field.
    collapsedHintTextColor = ContextCompat.getColor(context, R.color.text_field_hint_color)
    expandedHintTextColor = ContextCompat.getColor(context, R.color.text_field_text_color)
  }

  fun initView(context: Context) {
    // Inflated with this view as parent and attached immediately, so the layout's children become
    // children of this LinearLayout.
    binding = CxLrpTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    binding.lrpTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_field_hint_color)))
    binding.lrpTextInputLayout.setHintTextAppearance(R.style.CXLrpTextFieldHintTextStyle)

    // The Material end-icon view is found by its library id and given a transparent background.
    binding.lrpTextInputLayout
        .findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

    CommonUtils.setAllParentsClip(binding.cetLrpTextField, false)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The tooltip is resolved here rather than during inflation so that a sibling declared
    // anywhere in the same window can be found. If findViewById returns null, setupTooltip does
    // nothing.
    if (attachedTooltip == null && attachedTooltipId != View.NO_ID) {
      attachedTooltip = rootView.findViewById(attachedTooltipId)
      setupTooltip()
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // This runs on refreshDrawableState. The custom flags are merged into the reserved slots so
    // state-aware drawables can react to error and alert.
    val drawableState = super.onCreateDrawableState(extraSpace + customStatesCount)
    if (mError) {
      mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
    }
    if (mAlert) {
      mergeDrawableStates(drawableState, intArrayOf(R.attr.state_alert))
    }
    return drawableState
  }

  fun recordState() {
    // Disabled takes precedence over error, and error over alert.
    mRecordedState = when {
      !isEnabled -> 3
      mError -> 2
      mAlert -> 1
      else -> 0
    }
  }

  override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
    // The caller's Rect is enlarged in place before the parent scrolls, so it asks for
    // mFocusedRectOffset extra pixels below the field.
    if (rectangle != null) rectangle.bottom += mFocusedRectOffset
    return super.requestRectangleOnScreen(rectangle)
  }

  fun resetRecordedState() {
    // A disabled field keeps code 3; anything else returns to 0.
    mRecordedState = if (!isEnabled) 3 else 0
  }

  fun setBorderColorStateList(borderColorStateList: ColorStateList) {
    // A non-stateful list leaves the per-state colours as they were. Each state missing from a
    // stateful list falls back to its default: a list with only a focused entry gives error, alert
    // and disabled the default colour.
    if (borderColorStateList.isStateful) {
      defaultBorderColor = borderColorStateList.defaultColor
      focusedBorderColor = borderColorStateList.getColorForState(
          intArrayOf(android.R.attr.state_focused),
          defaultBorderColor
      )
      disabledBorderColor = borderColorStateList.getColorForState(
          intArrayOf(-android.R.attr.state_enabled),
          defaultBorderColor
      )
      errorBorderColor = borderColorStateList.getColorForState(
          intArrayOf(R.attr.state_error),
          defaultBorderColor
      )
      alertBorderColor = borderColorStateList.getColorForState(
          intArrayOf(R.attr.state_alert),
          defaultBorderColor
      )
    }
    updateUiResources()
  }

  fun setEditTextInputType(inputType: Int) {
    binding.cetLrpTextField.inputType = inputType
  }

  fun setErrorMessageVisibility(isVisible: Boolean, isAnimate: Boolean = true) {
    // Acts only when the current visibility differs from the request. A show request without an
    // error or a non-empty message falls into the hide branch.
    if ((binding.llErrorMessage.visibility == View.VISIBLE) != isVisible) {
      if (isVisible && mError && mNotifyMessage.isNotEmpty()) {
        if (isAnimate) {
          // The opposite animator is cancelled so the two cannot fight over llErrorMessage.
          errorAnimationOut.cancel()
          AnimationUtils.animatorRun(errorAnimationIn, binding.llErrorMessage,
              0, { binding.llErrorMessage.visibility = View.VISIBLE },
              null
          )
        } else {
          binding.llErrorMessage.visibility = View.VISIBLE
        }
        // Screen readers hear the message each time it is shown.
        binding.ctvErrorMessage.announceForAccessibility(mNotifyMessage)
      } else {
        if (isAnimate) {
          errorAnimationIn.cancel()
          AnimationUtils.animatorRun(errorAnimationOut, binding.llErrorMessage,
              0, null, {
            binding.llErrorMessage.visibility = View.GONE
          })
        } else {
          binding.llErrorMessage.visibility = View.GONE
        }
      }
    }
  }

  fun setFocusedRectOffset(offset: Int) {
    // Zero or negative offsets leave the previous offset in place.
    if (offset <= 0) return
    mFocusedRectOffset = offset
  }

  fun setOnEditorActionListener(l: TextView.OnEditorActionListener?) {
    // Does nothing if the layout has no EditText attached.
    binding.lrpTextInputLayout.editText?.setOnEditorActionListener(l)
  }

  fun setTextFieldAttachWithTooltip(tooltipViewId: Int) {
    attachedTooltipId = tooltipViewId
    addAccessibilityAnnounceForTooltip()
  }

  @SuppressLint("WrongConstant")
  fun setTextFieldEnableClearText(enabled: Boolean) {
    // Clear-text mode is taken only when no custom end icon exists; otherwise the flag is cleared
    // and the end icon mode is left unchanged.
    if (enabled && endIconDrawable == null) {
      mIsClearTextEnabled = true
      binding.lrpTextInputLayout.endIconMode = END_ICON_CLEAR_TEXT
      binding.lrpTextInputLayout.setEndIconTintMode(PorterDuff.Mode.SRC_IN)
      binding.lrpTextInputLayout.refreshEndIconDrawableState()
    } else {
      mIsClearTextEnabled = false
    }
  }

  @SuppressLint("WrongConstant")
  fun setTextFieldEndIconDrawable(endIconDrawable: Drawable?) {
    // The field is updated even for null, but a null drawable leaves the layout's current end icon
    // and mode untouched.
    this.endIconDrawable = endIconDrawable

    if (endIconDrawable == null) return

    binding.lrpTextInputLayout.apply {
      // Tint is cleared so the drawable shows its own colours, and clicks are routed through
      // handleEndIconClick instead of the layout's default behaviour.
      endIconMode = END_ICON_CUSTOM
      setEndIconTintList(null)
      setEndIconDrawable(endIconDrawable)
      setEndIconOnClickListener { handleEndIconClick(it) }
    }
  }

  fun setTextFieldEndIconDrawable(resId: Int) {
    setTextFieldEndIconDrawable(ContextCompat.getDrawable(context, resId))
  }

  fun setTextFieldErrorWithAnimation(isError: Boolean) {
    // Unlike setTextFieldIsError, this runs the show or hide animation even when the flag did not
    // change, and it never records state.
    if (mError != isError) {
      mError = isError
    }
    if (mError && mNotifyMessage.isNotEmpty()) {
      errorAnimationOut.cancel()
      AnimationUtils.animatorRun(errorAnimationIn, binding.llErrorMessage,
          0, { binding.llErrorMessage.visibility = View.VISIBLE },
          null
      )
    } else {
      errorAnimationIn.cancel()
      AnimationUtils.animatorRun(errorAnimationOut, binding.llErrorMessage,
          0, null, { binding.llErrorMessage.visibility = View.GONE })
    }
    refreshDrawableState()
    updateUiResources()
  }

  fun setTextFieldImeOption(imeOption: Int) {
    // Maps the attribute's integer code to an EditorInfo action; codes outside 0 to 6 leave
    // imeOptions unchanged.
    when (imeOption) {
      0 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
      1 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_NONE
      2 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_GO
      3 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_SEARCH
      4 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_SEND
      5 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_NEXT
      6 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_DONE
    }
  }

  fun setTextFieldInputText(text: String?) {
    // Null becomes an empty string. Once listeners are installed, setText fires the watcher and so
    // the value-changed listener.
    mText = text ?: ""
    binding.cetLrpTextField.setText(mText)
  }

  @SuppressLint("WrongConstant")
  fun setTextFieldInputType(type: BaseInputField.KeyboardType) {
    mInputType = type
    when (type) {
      BaseInputField.KeyboardType.NUMERIC -> {
        setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
      }
      BaseInputField.KeyboardType.PHONE -> {
        setEditTextInputType(InputType.TYPE_CLASS_PHONE)
      }
      BaseInputField.KeyboardType.PASSWORD -> {
        binding.lrpTextInputLayout.apply {
          endIconMode = END_ICON_PASSWORD_TOGGLE
          setEndIconTintList(null)
          setEndIconDrawable(R.drawable.text_field_password_toggle)
        }
        // The typeface is saved and restored because switching to a password input variation makes
        // TextView use a monospace typeface.
        val typeface = binding.cetLrpTextField.typeface
        setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.cetLrpTextField.transformationMethod = AsteriskTransformationMethod()
        // Replaces the layout's own toggle handler with togglePasswordVisibility, which swaps the
        // asterisk method instead of the platform one.
        setUpEndIconPasswordToggle()
        binding.cetLrpTextField.typeface = typeface
      }
      BaseInputField.KeyboardType.EMAIL -> {
        setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
      }
      BaseInputField.KeyboardType.NOSUGGESTION -> {
        // Assigned directly without TYPE_CLASS_TEXT and excluded from autofill together with its
        // descendants.
        binding.cetLrpTextField.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.cetLrpTextField.importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
      }
      else -> setEditTextInputType(InputType.TYPE_CLASS_TEXT)
    }
  }

  fun setTextFieldIsAlert(isAlert: Boolean) {
    mAlert = isAlert
    // isExpanded is an extension on the nullable tooltip. State is recorded only when alert turns
    // on while the tooltip is open.
    if (isAlert && attachedTooltip.isExpanded()) {
      recordState()
    }
    refreshDrawableState()
    updateUiResources()
  }

  fun setTextFieldIsEnabled(enabled: Boolean) {
    // The layout's own enabled flag is set too, because updateUiResources, recordState and
    // resetRecordedState read isEnabled rather than the EditText's flag.
    super.setEnabled(enabled)
    binding.cetLrpTextField.isEnabled = enabled
    updateUiResources()
  }

  fun setTextFieldIsError(isError: Boolean) {
    // The message visibility and state recording change only on a real transition, while drawable
    // state and colours are refreshed on every call.
    if (mError != isError) {
      mError = isError
      setErrorMessageVisibility(mError)
      if (isError && attachedTooltip.isExpanded()) {
        recordState()
      }
    }
    refreshDrawableState()
    updateUiResources()
  }

  fun setTextFieldListener(listener: TextFieldListener<CXLrpTextField>?) {
    mtextFieldListener = listener
  }

  fun setTextFieldNotifyMessage(message: String?) {
    mNotifyMessage = message ?: ""
    binding.ctvErrorMessage.setText(mNotifyMessage)
    // An empty message always hides the error line, even while mError is true.
    setErrorMessageVisibility(mError && mNotifyMessage.isNotEmpty())
  }

  fun setTextFieldState(state: Int) {
    // Same codes as recordState: 0 normal, 1 alert, 2 error, 3 disabled, and any other value is
    // treated as normal. Enabled is applied last.
    when (state) {
      0 -> {
        setTextFieldIsAlert(false)
        setTextFieldIsError(false)
        setTextFieldIsEnabled(true)
      }
      1 -> {
        setTextFieldIsAlert(true)
        setTextFieldIsError(false)
        setTextFieldIsEnabled(true)
      }
      2 -> {
        setTextFieldIsAlert(false)
        setTextFieldIsError(true)
        setTextFieldIsEnabled(true)
      }
      3 -> {
        setTextFieldIsAlert(false)
        setTextFieldIsError(false)
        setTextFieldIsEnabled(false)
      }
      else -> {
        setTextFieldIsAlert(false)
        setTextFieldIsError(false)
        setTextFieldIsEnabled(true)
      }
    }
  }

  fun setTextFieldTitle(title: String?) {
    mTitle = title ?: ""
    binding.lrpTextInputLayout.hint = mTitle
    // The container reports the title and the EditText class so accessibility services present it
    // as a text input. mTitle is read when the node is built, so the latest title is announced.
    ViewCompat.setAccessibilityDelegate(
        binding.llTextInputLayoutContainer,
        object : AccessibilityDelegateCompat() {
          override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.contentDescription = mTitle
            info.className = EditText::class.java.name
          }
        }
    )
  }

  fun setTextFieldValueChangedListener(listener: TextFieldValueChangedListener?) {
    mValueChangedListener = listener
  }

  fun setUpEndIconPasswordToggle() {
    binding.lrpTextInputLayout.setEndIconOnClickListener(passwordToggleListener)
  }

  fun updateUiResources(isTooltipExpand: Boolean = false) {
    // Focus on either this layout or the inner EditText counts.
    val isFocused = isFocused || binding.cetLrpTextField.hasFocus()
    val isExpandHintTextColor = !isFocused && binding.cetLrpTextField.text.isNullOrEmpty()
    /* Update border color */
    borderColor = when {
      !isEnabled -> disabledBorderColor
      isFocused -> focusedBorderColor
      mError && !isTooltipExpand -> errorBorderColor
      mAlert && !isTooltipExpand -> alertBorderColor
      else -> defaultBorderColor
    }

    /* Update bg color */
    bgColor = if (isEnabled) {
      normalBgColor
    } else {
      disabledBgColor
    }

    /* Update hint text color and apply all resources */
    hintTextColor = if (isExpandHintTextColor) {
      expandedHintTextColor
    } else {
      collapsedHintTextColor
    }
    applyResourcesToUI()
  }

  companion object {
    const val BORDER_WIDTH_DIP = 1f

    /**
     * Same key that addAccessibilityAnnounceForTooltip passes as a literal.
     */
    const val KEY_ACCESSIBILITY_GIVEN_NAME_TOOLTIP = "cxmobileAccessibility.moreinfo.tooltip"
  }

  inner class LrpTextFieldTextWatcher : TextWatcher {
    /**
     * Recorded state is reset and the binding listener notified before the TextFieldListener sees
     * the change.
     */
    override fun afterTextChanged(s: Editable?) {
      afterEditTextChangedHandling()
      mtextFieldListener?.afterTextChanged(this@CXLrpTextField, s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
  }

  /************************************************************************************************
   * Text Field End Icon handlers
   *************************************************************************************************/
  private val passwordToggleListener = View.OnClickListener { view -> togglePasswordVisibility(view) }

  private fun handleEndIconClick(view: View?) {
    // In password mode the end icon belongs to the visibility toggle, so it does not toggle the
    // tooltip; the listener is notified either way.
    when (mInputType) {
      BaseInputField.KeyboardType.PASSWORD -> Unit
      else -> attachedTooltip?.switchVisibility()
    }

    mtextFieldListener?.onEndIconClick(this, view)
  }

  private fun togglePasswordVisibility(view: View?) {
    binding.lrpTextInputLayout.editText?.apply {
      // The cursor position is saved because replacing the transformation method can move the
      // cursor. It is restored only when a selection existed (value 0 or more).
      val selectionEnd = selectionEnd
      if (hasPasswordTransformation()) {
        transformationMethod = null
      } else {
        transformationMethod = AsteriskTransformationMethod()
      }
      if (selectionEnd >= 0) {
        setSelection(selectionEnd)
      }
      // Refreshes the end icon so the toggle drawable's state follows the new masking.
      binding.lrpTextInputLayout.refreshEndIconDrawableState()
    }
  }

  /**
   * Shows every character as U+25CF while keeping the source length, so cursor positions still
   * match. subSequence returns the unmasked source slice.
   */
  class AsteriskTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View) =
        object : CharSequence {
          override fun get(index: Int) = '\u25CF'
          override val length: Int
            get() = source.length

          override fun subSequence(startIndex: Int, endIndex: Int) =
              source.subSequence(startIndex, endIndex)
        }
  }

  private fun isEditTextFocused() = binding.cetLrpTextField.isFocused

  private fun getCustomEditText() = binding.cetLrpTextField

  private fun onEditFocusChange(view: View, isFocused: Boolean) {
    if (isFocused) {
      // Gaining focus resets to state 0, which clears both error and alert and enables the field;
      // losing focus only recolours.
      setTextFieldState(0)
    }
    updateUiResources()
    mtextFieldListener?.onFocusChange(this, isFocused)
  }

  object CXLrpTextFieldBinder {
    /**
     * Two-way binding: the inverse adapter reads the text whenever the textFieldTextChanged
     * listener reports a change.
     */
    @InverseBindingAdapter(attribute = "textFieldInputText", event = "textFieldTextChanged")
    @JvmStatic
    fun getTextFieldInputText(cxLrpTextField: CXLrpTextField) = cxLrpTextField.getTextFieldInputText()

    @BindingAdapter("textFieldTextChanged")
    @JvmStatic
    fun setListener(cxLrpTextField: CXLrpTextField, listener: InverseBindingListener?) {
      // Replaces any value-changed listener already set on the field.
      cxLrpTextField.setTextFieldValueChangedListener(
          object : TextFieldValueChangedListener {
            override fun onValueChanged() {
              listener?.onChange()
            }
          }
      )
    }

    @BindingAdapter("textFieldInputText")
    @JvmStatic
    fun setTextFieldInputText(cxLrpTextField: CXLrpTextField, text: String? = "") {
      // The equality check breaks the cycle where setText fires the watcher, the binding reads the
      // same text back and tries to set it again.
      if (text != cxLrpTextField.getTextFieldInputText()) {
        cxLrpTextField.setTextFieldInputText(text)
      }
    }

    /**
     * Installs or clears (when null) the field's TextFieldListener from a binding expression.
     */
    @BindingAdapter("bind:textFieldListener")
    @JvmStatic fun setTextFieldListener(cxLrpTextField: CXLrpTextField, listener: TextFieldListener<CXLrpTextField>?) {
      cxLrpTextField.setTextFieldListener(listener)
    }
  }
}
