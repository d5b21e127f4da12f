/*
 * A ConstraintLayout compound view that shows a checkbox as a Lottie animation next to an
 * HTML-formatted label with clickable links, plus an error message container that slides in and
 * out. Every constructor inflates the layout through data binding and then applies the styled XML
 * attributes in a fixed order: text, error message, enabled, error, checked. A checked-state
 * change goes through setIsChecked, which notifies the two-way binding listener and onCheckChange
 * only when the value really changes. It then draws either a static disabled drawable or a
 * selected or deselected animation through setStateCheck. The flags hasError, isEnabled and
 * isChecked decide which static frame replaces an animation when it ends, and the accessibility
 * overrides report the view as a CheckBox.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.jallenex.mobile.uicomponent.databinding.CxCtaCheckboxBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Data Models: Parameter to be pass in Kotlin Class
 * """CXCtaCheckBox"""
 *
 * @param isChecked indicate if the checkbox is selected
 * @param errorMessage indicate the error message display
 * @param checkboxText indicate the text for the checkbox
 * """checkboxText"""
 *
 * Parameter default value in XML
 * """hasError"""
 * default value : false
 * Expected value : Boolean
 * @param hasError indicate if error message is display or not
 *
 * """checked"""
 * default value : false
 * Expected value : Boolean
 * @param checked indicate if the checkbox is selected or not
 *
 * """enabled"""
 * default value : true
 * Expected value : Boolean
 * @param enabled indicate if the checkbox is enable or not
 */
class CXCtaCheckBox : ConstraintLayout {

    /**
     * Assigned first in initUI, which every constructor runs; every other method reads it, so
     * nothing may touch the view before initUI has inflated it.
     */
    private lateinit var mBinding: CxCtaCheckboxBinding
    /**
     * Set by the onCheckedChanged binding adapter and fired on each real checked change, so data
     * binding can read the new value back through getChecked.
     */
    private var checkStatusListener: InverseBindingListener? = null
    private lateinit var htmlLinkFormatter: HTMLLinkFormatter
    /**
     * Read by the Lottie end listener to choose the error frame for an unchecked box; it is only
     * updated while the view is enabled.
     */
    private var hasError = false
    private var useUpdatedAnimation = false
    private var useUpdatedStyle = false
    /**
     * Stays true until the first setUpLottie call, so the first drawn state jumps straight to its
     * last frame instead of playing.
     */
    private var initLoad = true
    /**
     * The underLine constructor sets this before initUI, and initUI uses it only as the default
     * for the XML attribute.
     */
    private var needUnderLine = true

    /**
     * Each instance loads this once and reuses it for every setHasError(true) call.
     */
    private val errorAnimationIn = AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)

    private val errorAnimationOut = AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)

    companion object {
        const val START_PROGRESS = 0.2f
        const val MAX_PROGRESS = 1f
        const val EMPTY_IMG = 0
        const val ANIMATION_SPEED = 1f

        // Paired with the onCheckedChanged event: data binding calls this after
        // checkStatusListener fires to read the new value.
        @InverseBindingAdapter(attribute = "checked", event = "onCheckedChanged")
        @JvmStatic
        fun getChecked(cxCtaCheckBox: CXCtaCheckBox): Boolean {
            return cxCtaCheckBox.isChecked
        }

        // Setting the same value again sends no notification, because setIsChecked compares first;
        // this keeps two-way binding from looping, but the box is still redrawn.
        @BindingAdapter(requireAll = false, value = ["checked"])
        @JvmStatic
        fun setChecked(cxCtaCheckBox: CXCtaCheckBox, checkState: Boolean) {
            cxCtaCheckBox.setIsChecked(checkState)
        }

        @BindingAdapter(requireAll = false, value = ["onCheckedChanged"])
        @JvmStatic
        fun setOnCheckedChanged(cxCtaCheckBox: CXCtaCheckBox, listener: InverseBindingListener) {
            cxCtaCheckBox.checkStatusListener = listener
        }

        private fun showErrorContainer(box: CXCtaCheckBox) {
            box.mBinding.liCbErrorContainer.visibility = VISIBLE
        }

        // Label taps flip the state the same way as taps on the animation view.
        private fun toggleCheckFromText(box: CXCtaCheckBox, view: View) {
            box.setIsChecked(!box.isChecked)
        }

        private fun toggleCheckFromAnimation(box: CXCtaCheckBox, view: View) {
            box.setIsChecked(!box.isChecked)
        }

        private fun hideErrorContainer(box: CXCtaCheckBox) {
            box.mBinding.liCbErrorContainer.visibility = GONE
        }
    }

    /**
     * Changed only through setIsChecked, so listeners and drawing always stay in step with it.
     */
    var isChecked: Boolean = false
        private set
    var onCheckChange: CtaCheckChangeInterface? = null
    /**
     * Forwards the callback to htmlLinkFormatter; initUI always creates that object, so the
     * property is safe to set once construction is done.
     */
    var onLinkClicked: BasicHyperlinkCallback? = null
        set(value) {
            field = value
            htmlLinkFormatter.setHyperlinkCallback(value)
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI(context, attrs)
    }

    constructor(context: Context, underLine: Boolean) : super(context) {
        this.needUnderLine = underLine
        initUI(context, null)
    }

    constructor(context: Context) : super(context) {
        initUI(context, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initUI(context, attrs)
    }

    /**
     * Reads useUpdatedAnimation at call time, so shouldUseUpdatedAnimation affects only animations
     * started later.
     */
    @RawRes
    private fun getDeselectedAnimation(): Int {
        return if (useUpdatedAnimation) R.raw.checkbox_deselected_updated
        else R.raw.checkbox_deselected
    }

    @RawRes
    private fun getSelectedAnimation(): Int {
        return if (useUpdatedAnimation) R.raw.checkbox_selected_updated
        else R.raw.checkbox_selected
    }

    @SuppressLint("Recycle")
    private fun initUI(context: Context, attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.cx_cta_checkbox,
            this,
            true
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXCtaCheckBox)
        this.needUnderLine = typedArray.getBoolean(R.styleable.CXCtaCheckBox_needUnderLine, this.needUnderLine)
        this.useUpdatedAnimation = typedArray.getBoolean(R.styleable.CXCtaCheckBox_useUpdatedAnimation, false)
        // The formatter starts with empty text on tvCheckbox; setCtaCheckboxText supplies the real
        // HTML just below.
        htmlLinkFormatter = HTMLLinkFormatter(context, "", mBinding.tvCheckbox, true)
            .setHighlightTextTypeface(context.getString(R.string.font_bold))
            .isDisplayUnderline(needUnderLine)
            .setIsClickable(true)
        if (needUnderLine){
            htmlLinkFormatter.setUnderlineThickness(CommonUtils.dp2px(context, 1f))
        }
        setCtaCheckboxText(typedArray.getString(R.styleable.CXCtaCheckBox_checkboxText))
        setErrorMessage(typedArray.getString(R.styleable.CXCtaCheckBox_errorMessage))
        // Enabled is applied before hasError because setHasError does nothing while disabled.
        // Checked is applied last so its drawing wins. Example: checked=false on a new view
        // matches the starting false, so no listener fires, but setStateCheck(true) still plays
        // the deselected animation straight to its final frame and uses up initLoad.
        setIsEnabled(typedArray.getBoolean(R.styleable.CXCtaCheckBox_enabled, true))
        setHasError(typedArray.getBoolean(R.styleable.CXCtaCheckBox_hasError, false))
        setIsChecked(typedArray.getBoolean(R.styleable.CXCtaCheckBox_checked, false))
        // Making entire view clickable for checkbox
        mBinding.tvCheckbox.setOnClickListener {
            toggleCheckFromText(this, it)
        }

        mBinding.lavCb.setOnClickListener {
            toggleCheckFromAnimation(this, it)
        }
        // The setters above already ran setCustomTextAppearance while useUpdatedStyle was still
        // false, so the larger text size is applied here explicitly.
        this.useUpdatedStyle = typedArray.getBoolean(R.styleable.CXCtaCheckBox_useUpdatedStyle, false)
        if (useUpdatedStyle)  {
            applyUpdatedStyle()
        }
    }

    /**
     * Initial loads show only the final frame. Later loads play from 0.2 to 1 at speed 1, skipping
     * the first fifth of the animation.
     */
    private fun setUpLottie(lottieAnim: Int) {
        mBinding.lavCb.setAnimation(lottieAnim)
        if (initLoad) {
            mBinding.lavCb.setMinProgress(MAX_PROGRESS)
            initLoad = false
        } else {
            mBinding.lavCb.apply {
                speed = ANIMATION_SPEED
                setMinProgress(START_PROGRESS)
            }
        }
        mBinding.lavCb.apply {
            setMaxProgress(MAX_PROGRESS)
            playAnimation()

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // no-op
                }

                // When an animation ends unchecked, the empty static frame replaces it, and the
                // error frame overrides that when hasError is set. A checked box keeps the last
                // animation frame.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isChecked) {
                        mBinding.lavCb.setImageResource(R.drawable.bg_cta_check_box_enabled)
                    }

                    if (!isChecked && hasError) {
                        mBinding.lavCb.setImageResource(R.drawable.bg_cta_checkbox_error)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // no-op
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no-op
                }
            })
        }
    }

    fun applyUpdatedStyle() {
        mBinding.tvCheckbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * Screen readers treat this layout as a standard checkbox.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return CheckBox::class.java.name
    }

    fun isUsingUpdatedAnimation(): Boolean {
        return useUpdatedAnimation
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        event?.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The node is reported as checkable only while the view is enabled.
        info?.isCheckable = this.isEnabled
        info?.isChecked = isChecked
    }

    /**
     * A null text leaves the current label unchanged; non-null text re-initialises the formatter
     * with the new HTML.
     */
    fun setCtaCheckboxText(cbText: String?) {
        cbText?.let {
            htmlLinkFormatter
                .setHtmlText(cbText)
                .init()
        }
    }

    /**
     * Applying a style resets the text size, so the 16sp updated size is applied again afterwards.
     */
    fun setCustomTextAppearance(checkBoxText: TextView, resId: Int) {
        checkBoxText.setTextAppearance(resId)
        if (useUpdatedStyle) applyUpdatedStyle()
    }

    fun setErrorMessage(errorText: String?) {
        mBinding.tvCbError.text = errorText
    }

    /**
     * While disabled, the call is ignored entirely, and even the stored flag keeps its old value.
     */
    fun setHasError(hasError: Boolean) {

        if (this.isEnabled) {
            this.hasError = hasError
            // Accessibility announcement of error element
            if (hasError) {
                // If an animation is running, the error frame is left to its end listener, which
                // sees hasError already set.
                if (!mBinding.lavCb.isAnimating) {
                    mBinding.lavCb.setImageResource(R.drawable.bg_cta_checkbox_error)
                }
                // The container is made visible at the start so the slide-in can be seen.
                AnimationUtils.animatorRun(errorAnimationIn, mBinding.liCbErrorContainer, onStart = {
                    showErrorContainer(this)
                })

                setCustomTextAppearance(
                    mBinding.tvCheckbox,
                    R.style.CheckBoxDefault
                )
                // Announces the current error text so screen-reader users hear the error.
                announceForAccessibility(mBinding.tvCbError.text)
            } else {
                // The container is hidden only in onEnd so the slide-out finishes visibly.
                AnimationUtils.animatorRun(
                    errorAnimationOut,
                    mBinding.liCbErrorContainer,
                    onEnd = {
                        hideErrorContainer(this)
                    }
                )
            }
        }
    }

    fun setIsChecked(checkState: Boolean) {
        if (this.isChecked != checkState) {
            this.isChecked = checkState
            checkStatusListener?.onChange()
            onCheckChange?.onCheckChanged(this, isChecked)
        }

        // Redrawing happens even when the value did not change. Disabled boxes get static
        // drawables, while enabled ones animate with the inverted flag. Example:
        // setIsChecked(true) while enabled calls setStateCheck(false), which plays the selected
        // animation with CheckBoxSelected.
        if (checkState && !this.isEnabled) {
            mBinding.lavCb.setImageResource(R.drawable.ic_checkbox_disabled_selected)
        } else if (!checkState && !this.isEnabled) {
            mBinding.lavCb.setImageResource(R.drawable.bg_cta_check_box_disabled)
        } else {
            setStateCheck(!checkState)
        }
    }

    /**
     * Enabling hides the error container at once without animation but leaves hasError as it was.
     * Disabling leaves the container's visibility alone.
     */
    fun setIsEnabled(enableState: Boolean) {
        isEnabled = enableState
        mBinding.lavCb.isEnabled = enableState

        if (enableState) {
            render(
                largeAnimated = R.drawable.bg_cta_check_box_enabled,
                errorVisibility = GONE,
                textAppearanceVal = R.style.CheckBoxDefault
            )
        } else {
            render(
                largeAnimated = R.drawable.bg_cta_check_box_disabled,
                textAppearanceVal = R.style.CheckBoxDisabled
            )
        }
        // A checked box keeps its checked frame and style: setIsChecked redraws them for the new
        // enabled state.
        if (isChecked) setIsChecked(true)
    }
    //helper function to reduce repetitive codes; error container visibility is only changed when given
    private fun render(
        @DrawableRes emptyImage: Int = EMPTY_IMG,
        @DrawableRes largeAnimated: Int,
        errorVisibility: Int? = null,
        @StyleRes textAppearanceVal: Int,
    ){
        // Resource 0 is set first, and then the static frame for the given state.
        mBinding.lavCb.setImageResource(emptyImage)
        mBinding.lavCb.setImageResource(largeAnimated)
        setCustomTextAppearance(mBinding.tvCheckbox, textAppearanceVal)
        errorVisibility?.let { mBinding.liCbErrorContainer.visibility = it }
    }

    /**
     * A true state draws the unchecked look, which is the inverse of isChecked. Calling this
     * directly changes only the drawing, never isChecked or the listeners.
     */
    fun setStateCheck(state: Boolean) {
        if (state) {
            setUpLottie(getDeselectedAnimation())
            setCustomTextAppearance(
                mBinding.tvCheckbox,
                R.style.CheckBoxDefault
            )
        } else {
            setUpLottie(getSelectedAnimation())
            setCustomTextAppearance(
                mBinding.tvCheckbox,
                R.style.CheckBoxSelected
            )
        }
    }

    /**
     * Only the next setUpLottie call picks this up; the current frame is not redrawn.
     */
    fun shouldUseUpdatedAnimation(useUpdatedAnimation: Boolean) {
        this.useUpdatedAnimation = useUpdatedAnimation
    }

    /**
     * The flag is stored in either case. With needAnimation, the one-argument version also
     * animates the container and frame. Without it, only the flag changes. Example: (true, false)
     * shows no container, but the next unchecked animation end draws the error frame.
     */
    fun setHasError(hasError: Boolean, needAnimation: Boolean) {
        if (this.isEnabled) {
            this.hasError = hasError
            if (hasError && needAnimation) {
                setHasError(true)
            } else if (needAnimation) {
                setHasError(false)
            }
        }
    }

    /**
     * Declared as a fun interface so Kotlin lambdas can be assigned to onCheckChange; it receives
     * this view and the new state.
     */
    fun interface CtaCheckChangeInterface {
        fun onCheckChanged(view: View, isChecked: Boolean)
    }
}
