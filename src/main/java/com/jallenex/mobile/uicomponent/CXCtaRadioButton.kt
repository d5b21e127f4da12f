package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxCtaRadioButtonBinding
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

/**
 * A radio button with a Lottie check animation and an animated error message.
 */
class CXCtaRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private const val RADIO_SELECTED = "lottieAnimation/radio_selected.json"
        private const val RADIO_DESELECTED = "lottieAnimation/radio_deselected.json"
        private const val ANIMATION_SPEED = 1F
        const val START_PROGRESS = 0.17F
        const val MAX_PROGRESS = 1F
        private const val EMPTY_STRING = ""

        private fun handleClick(radioButton: CXCtaRadioButton, v: View) {
            // Prevent the same selection invoke callback
            if (!radioButton.isChecked) {
                // Passing the current value toggles it, so a click on an unchecked button always
                // checks it. The listener then gets true, and a click on a checked button is
                // ignored, so it cannot be unchecked by tapping.
                radioButton.setStateCheck(radioButton.isChecked)
                radioButton.onCheckChange?.onCheckChanged(v, radioButton.isChecked)
            }
        }

        private fun showErrorContainer(radioButton: CXCtaRadioButton) {
            radioButton.mBinding.llErrorContainer.visibility = View.VISIBLE
        }

        private fun hideErrorContainer(radioButton: CXCtaRadioButton) {
            radioButton.mBinding.llErrorContainer.visibility = View.GONE
        }
    }

    var isChecked = false
        private set
    private var accessibilityIdPrefix: String? = null
    private var onCheckChange: OnCheckChangedListener? = null
    private var hasError = false
    private var initLoad = true
    private val errorAnimationIn: Animator =
            AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
    private val errorAnimationOut: Animator =
            AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)
    private lateinit var mBinding: CxCtaRadioButtonBinding

    init {
        init(context, attrs)
    }

    /**
     * Stop the animation which are running.
     */
    private fun cancelAnimations() {
        errorAnimationIn.cancel()
        errorAnimationOut.cancel()
    }

    /**
     * Override init function which can set the button view and attributes.
     *
     * @param context    The context of views running in this application
     * @param attributes The attributes of XML tag
     */
    private fun init(context: Context, attributes: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.cx_cta_radio_button,
                this,
                true
        )

        context.obtainStyledAttributes(attributes, R.styleable.CXCtaRadioButton, 0, 0).run {
            // Order matters here. Enabled is set before error and checked, because both read
            // isEnabled to decide whether to animate or use disabled drawables.
            setText(getString(R.styleable.CXCtaRadioButton_radioText) ?: EMPTY_STRING)
            setErrorMessage(getString(R.styleable.CXCtaRadioButton_radioErrorMessage))
            setIsEnabled(getBoolean(R.styleable.CXCtaRadioButton_android_enabled, true))
            setHasError(
                getBoolean(
                    R.styleable.CXCtaRadioButton_radioHasError,
                    false
                )
            )
            // initLoad is set again before this call, so the initial checked or unchecked state
            // appears without playing the animation.
            initLoad = true
            setIsChecked(
                getBoolean(
                    R.styleable.CXCtaRadioButton_radioChecked,
                    false
                )
            )
            recycle()
        }
        setOnClickListener { v: View ->
            handleClick(this, v) }
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Accessibility services treat this layout as a platform RadioButton.
        return RadioButton::class.java.name
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        event?.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Checkable follows enabled, so a disabled button is reported to accessibility services as
        // not checkable.
        info?.isCheckable = isEnabled
        info?.isChecked = isChecked
    }

    /**
     * Method to set animation.
     *
     * @param resName The first parameter is Lottie animation resource path.
     */
    private fun setUpLottie(resName: String) {
        mBinding.lavRadioButton.setAnimation(resName)
        // On the first load, jump straight to the end of the animation.
        if (initLoad) {
            // With min and max progress both at MAX_PROGRESS, the first setup shows the final
            // frame at once. Later calls play from START_PROGRESS (0.17) to 1.
            mBinding.lavRadioButton.setMinProgress(MAX_PROGRESS)
            initLoad = false
        } else {
            mBinding.lavRadioButton.speed = ANIMATION_SPEED
            mBinding.lavRadioButton.setMinProgress(START_PROGRESS)
        }
        mBinding.lavRadioButton.setMaxProgress(MAX_PROGRESS)
        mBinding.lavRadioButton.playAnimation()

        // Any earlier listener is removed first, so a single listener runs on each end. It picks
        // the drawable from the state current at that moment.
        mBinding.lavRadioButton.removeAllAnimatorListeners()
        mBinding.lavRadioButton.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!isChecked) {
                    mBinding.lavRadioButton.setImageResource(R.drawable.bg_radio_button_enabled_uncheck)
                }
                if (isChecked) {
                    mBinding.lavRadioButton.setImageResource(R.drawable.bg_radio_button_checked)
                }
                // This runs after the checked/unchecked choice so that error wins over the
                // unchecked drawable. A checked button never shows the error drawable.
                if (!isChecked && hasError) {
                    mBinding.lavRadioButton.setImageResource(R.drawable.bg_radio_button_error)
                }
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }
        })
    }

    /**
     * Gets the text label of this radio button
     *
     * @return The current text label
     */
    fun getText(): CharSequence {
        return mBinding.tvRadioButtonText.text
    }

    /**
     * Sets the text label of this radio button
     *
     * @param text The text String.
     */
    fun setText(text: String) {
        mBinding.tvRadioButtonText.setTextAndConvertAmIcon(text)
    }

    /**
     * Sets the accessibility id prefix used to build the view tag.
     *
     * @param idPrefix The prefix to be add before the view tag.
     */
    fun setAccessibilityIdPrefix(idPrefix: String?) {
        accessibilityIdPrefix = idPrefix
        // A null prefix gives just "CXCtaRadioButton".
        tag = (accessibilityIdPrefix ?: EMPTY_STRING) + "CXCtaRadioButton"
    }

    /**
     * This method It is use to set the text custom text appearance.
     *
     * @param radioText      TextView of radioText.
     * @param customStyleRef Id of the custom text style.
     */
    fun setCustomTextAppearance(radioText: TextView, @StyleRes customStyleRef: Int) {
        radioText.setTextAppearance(customStyleRef)
    }

    /**
     * This method sets the error message text.
     *
     * @param errorText The text set to the view.
     */
    fun setErrorMessage(errorText: String?) {
        mBinding.tvErrorText.setTextAndConvertAmIcon(errorText)
    }

    /**
     * This method set the error status to the radio button and set errotext color.
     *
     * @param hasError A flag of state value.
     */
    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
        mBinding.lavRadioButton.isEnabled = !hasError

        // The hasError flag and the icon's enabled state are stored even when the view is
        // disabled. Only the error message animation and text style are skipped.
        if (!isEnabled)
            return
        if (hasError) {
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDefault)

            // Cancel any running error animation before starting a new one.
            cancelAnimations()
            AnimationUtils.animatorRun(
                    errorAnimationIn,
                    mBinding.llErrorContainer,
                    onStart = { showErrorContainer(this) })
        } else {
            // Cancel any running error animation before starting a new one.
            cancelAnimations()
            AnimationUtils.animatorRun(
                    errorAnimationOut,
                    mBinding.llErrorContainer,
                    onEnd = { hideErrorContainer(this) })
        }
    }

    /**
     * @param isChecked Check radio button display status.
     */
    fun setIsChecked(isChecked: Boolean) {
        // Disable currently checked radio button on disable case
        if (isChecked && !isEnabled) {
            mBinding.lavRadioButton.setImageResource(R.drawable.radio_button_selected_disabled)
            this.isChecked = isChecked
        } else if (!isChecked && !isEnabled) {
            mBinding.lavRadioButton.setImageResource(R.drawable.radio_button_disabled)
            this.isChecked = isChecked
        } else {
            // setStateCheck takes the current state and flips it, so passing !isChecked leaves the
            // button in the requested state: false gives checked, true gives unchecked.
            setStateCheck(!isChecked)
        }
    }

    /**
     * @param isEnabled Disable radio button function flag.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        mBinding.lavRadioButton.isEnabled = isEnabled
        // Clean error or status and show default style.
        if (isEnabled) {
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDefault)
            // This hides the error container directly without the out animation, even if hasError
            // is still true.
            mBinding.llErrorContainer.visibility = GONE
        } else {
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDisabled)
        }
        // This refreshes the icon for the new enabled state. Since setIsChecked toggles through
        // setStateCheck, passing the current value keeps the state and replays the animation when
        // enabled.
        setIsChecked(isChecked)
    }

    /**
     * Interface for listening to radio button check state changes.
     *
     * @param onCheckChangedListener A listener for check state change event.
     */
    fun setOnCheckChangedListener(onCheckChangedListener: OnCheckChangedListener) {
        this.onCheckChange = onCheckChangedListener
    }

    /**
     * Implement function for force checking checkbox button using when user select from outside.
     *
     * @param isChecked Reverse checkbox button function flag.
     */
    fun setStateCheck(isChecked: Boolean) {
        // An unchecked button on a disabled view keeps the disabled drawable and never animates or
        // changes state. A checked one can still be toggled off here.
        if (!this.isChecked && !isEnabled) {
            mBinding.lavRadioButton.setImageResource(R.drawable.radio_button_disabled)
            return
        }

        // The parameter is the state before the toggle. True plays the deselect animation and
        // clears the flag, while false plays the select animation and sets it.
        if (isChecked) {
            setUpLottie(RADIO_DESELECTED)
            this.isChecked = false
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDefault)
        } else {
            setUpLottie(RADIO_SELECTED)
            this.isChecked = true
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonChecked)
        }
    }

    /**
     * A function for users to uncheck Radio button.
     */
    fun unCheckRadioButton(isChecked: Boolean) {
        // Prevent calling setIsChecked() when the state has not been changed.
        if (isChecked != this.isChecked) {
            setIsChecked(isChecked)
        }
    }

    /**
     * Interface definition for a callback to be invoked when the check state
     * has changed.
     */
    interface OnCheckChangedListener {

        /**
         * Called when the check state changes.
         *
         * @param cxCtaRadioButton The clicked view.
         */
        fun onCheckChanged(cxCtaRadioButton: View, isChecked: Boolean)
    }
}
