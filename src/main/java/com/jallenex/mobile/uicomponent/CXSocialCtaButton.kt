/*
 * Builds a call-to-action button from the cx_social_button layout: a text label, an optional left
 * or right icon, an animation view for a loading state, and a themed rounded background. The
 * two-argument constructor reads the XML attributes once and applies them in a fixed order:
 * loading state, text, icon, theme, disabled state, then custom size and colours, so later steps
 * override the theme. setTheme maps a theme name to a background, pressed background, text colour
 * and clickability, and setButtonTheme applies them and stores the drawables that the press
 * animation swaps between. The companion's binding adapters change the same properties after
 * creation.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxSocialButtonBinding
import com.jallenex.mobile.uicomponent.utility.FontCache

/**
 * The touch listener never calls performClick; it returns false so the view's own click handling
 * still runs.
 */
@SuppressLint("ClickableViewAccessibility")
class CXSocialCtaButton : ConstraintLayout {

    /**
     * Used from code: only inflates the layout, so theme stays null and no press animation is
     * installed until adapters are called.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Inflation path: inflates first, because every attribute step writes through mBinding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
        initAttrs(context, attrs)
    }

    private lateinit var mBinding: CxSocialButtonBinding

    private lateinit var animatorScaleX: ObjectAnimator
    private lateinit var animatorScaleY: ObjectAnimator
    private lateinit var animatorSet: AnimatorSet
    private lateinit var typeFace: Typeface
    /**
     * Normal background, restored by the press animation on release; replaced by setButtonTheme
     * and setBtnColor.
     */
    private var drawableBg: Drawable? = null
    /**
     * Pressed background shown at the end of the press-down animation; a theme without one leaves
     * the previous value here.
     */
    private var drawableBgPressed: Drawable? = null

    /**
     * textSize, textColor and btnColor hold the raw XML values, -1 meaning unset, for setCustomize
     * to reapply over the theme.
     */
    private var textSize = 0f

    private var textColor = 0

    private var btnColor = 0

    /**
     * Last theme name given to setTheme; setDisable(false), loadingAssetName and the touch setup
     * read it.
     */
    private var theme: String? = null

    /**
     * Only LRPPrimary gets the primary loading asset; every other theme, including null, gets the
     * secondary one.
     */
    val loadingAssetName: String
        get() = if (theme == LRPPRIMARY) {
            DEFAULT_PRIMARY_LOADING_ANIMATION
        } else {
            DEFAULT_SECONDARY_LOADING_ANIMATION
        }

    private fun init(context: Context) {
        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout.
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.cx_social_button,
                this,
                true
            )
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CXSocialCtaButton, 0, 0)
        // An absent or empty theme attribute becomes STANDARD, so a button inflated from XML never
        // has a null theme.
        val theme = if (typedArray.getString(R.styleable.CXSocialCtaButton_social_btn_theme).isNullOrEmpty()) {
            STANDARD
        } else {
            typedArray.getString(R.styleable.CXSocialCtaButton_social_btn_theme)
        }
        val textSize =
            typedArray.getFloat(R.styleable.CXSocialCtaButton_social_btn_text_size, DEFAULT_RESOURCE_FLOAT)
        val textColor =
            typedArray.getColor(R.styleable.CXSocialCtaButton_social_btn_text_color, DEFAULT_RESOURCE)
        val btnColor =
            typedArray.getColor(R.styleable.CXSocialCtaButton_social_btn_color, DEFAULT_RESOURCE)

        val showAnimation = typedArray.getBoolean(R.styleable.CXSocialCtaButton_social_cta_show_animation, false)

        val isDisable = typedArray.getBoolean(R.styleable.CXSocialCtaButton_social_is_disable, false)

        val buttonText = typedArray.getString(R.styleable.CXSocialCtaButton_social_btn_text)

        val animationAsset = typedArray.getString(R.styleable.CXSocialCtaButton_social_cta_animation_asset)

        this.textSize = textSize
        this.textColor = textColor
        this.btnColor = btnColor
        // Runs before the theme steps; it only toggles visibility and isEnabled, which
        // setButtonTheme does not touch.
        setShowAnimation(this, showAnimation)
        this.theme = theme

        setText(this, buttonText)
        setIcon(context, attrs)
        // When not disabled, setDisable calls setTheme again with the stored theme, so the theme
        // is applied twice; setButtonTheme sets the top padding to an absolute value, so nothing
        // accumulates.
        setTheme(this, theme)
        setDisable(this, isDisable)

        // Must follow setTheme and setDisable so custom size and colours override the theme's, but
        // its adapters skip -1.
        setCustomize()
        // Opaque white is also -1, so a white given in XML is applied here.
        if (textColor == DEFAULT_RESOURCE && typedArray.hasValue(R.styleable.CXSocialCtaButton_social_btn_text_color)) setTextColor(textColor)
        // Rebuilds the same rounded drawable setBtnColor would, for a white background given in
        // XML.
        if (btnColor == DEFAULT_RESOURCE && typedArray.hasValue(R.styleable.CXSocialCtaButton_social_btn_color)) {
            drawableBg = GradientDrawable().apply {
                setColor(btnColor)
                // Corner radius in pixels, e.g. density 3 gives 4 × 3 + 0.5 = 12.5 px.
                cornerRadius = CORNER_RADIUS * resources.displayMetrics.density + HALF_FLOAT
            }
            mBinding.root.background = drawableBg
        }
        // Must come after the theme is stored, since the listener is installed only for the theme
        // current at this point.
        onTouchListener()

        // Placed after the theme so an empty asset attribute picks the theme's default loading
        // animation.
        setAnimationAsset(this, animationAsset)

        // Recycled last because the hasValue checks above still read the array.
        typedArray.recycle()
    }

    private fun onTouchListener() {
        // Only LRPRed, LRPSecondary, LRPPrimary and LRPSocialSignIn get the listener; a theme set
        // later through setTheme neither adds nor removes it.
        if (!theme.isLrpStyleClickable) return
        setOnTouchListener { view, motionEvent ->
            if (!isClickable) return@setOnTouchListener false
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Shrinks to 95% of full size; the pressed drawable is shown when the 100 ms
                    // shrink ends.
                    buttonAnimate(
                        SCALE_DOWN_PERCENT,
                        SCALE_DOWN_PERCENT,
                        drawableBg,
                        drawableBgPressed
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonAnimate(
                        NORMAL_PERCENT,
                        NORMAL_PERCENT,
                        drawableBgPressed,
                        drawableBg
                    )
                }
            }
            // Returning false leaves the event unconsumed, so normal click handling still runs
            // after the animation starts. ACTION_CANCEL is handled like ACTION_UP.
            false
        }
    }
    /**
     * Case-sensitive match against the companion's theme names; null gives false.
     */
    private val String?.isLrpStyleClickable: Boolean
        get() {
            return when (this) {
                LRPRED, LRPSECONDARY, LRPPRIMARY, LRPSOCIALSIGNIN -> true
                else -> false
            }
        }

    /**
     * Themes that use the new font and extra top text padding, the four clickable LRP themes plus
     * LRPDisabled.
     */
    private val String?.isNewCtaStyle: Boolean
        get() {
            return this.isLrpStyleClickable || this == LRPDISABLED
        }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { touchEvent ->
            parent?.let { parentView ->
                if (touchEvent.action == MotionEvent.ACTION_DOWN) {
                    // Asks the parent not to intercept the rest of this gesture, so a scrolling
                    // parent cannot take the touch away mid-press and skip the release animation.
                    parentView.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Unlike the companion setTextColor, applies any value, including -1 (opaque white).
     */
    fun setTextColor(colorValue: Int) {
        mBinding.btnText.setTextColor(colorValue)
    }

    fun setButtonTheme(
        backgroundRes: Int?,
        textColor: Int?,
        pressedBackgroundRes: Int? = null,
        clickable: Boolean = true,
        cxTypeStyle: String? = theme
    ) {
        // A null resource keeps both the current background and drawableBg.
        backgroundRes?.let {
            mBinding.root.setBackgroundResource(it)
            drawableBg = ContextCompat.getDrawable(context, it)
        }

        textColor?.let {
            this.setTextColor(it)
        }

        pressedBackgroundRes?.let {
            drawableBgPressed = ContextCompat.getDrawable(context, it)
        }

        // setPadding sets the top to the dimension rather than adding to it, so repeated calls
        // give the same padding; other styles keep whatever top padding is already there.
        typeFace = if (cxTypeStyle.isNewCtaStyle) {
            with(mBinding.btnText) {
                setPadding(
                    paddingLeft,
                    context.resources.getDimensionPixelOffset(R.dimen.button_text_top_extra_padding),
                    paddingRight,
                    paddingBottom
                )
            }
            FontCache.getFont(context, context.getString(R.string.font_cathay_sans_regular))
        } else {
            FontCache.getFont(context, context.getString(R.string.font_bold))
        }
        mBinding.btnText.typeface = typeFace

        // Also read by the touch listener to decide whether to animate.
        isClickable = clickable
    }

    fun setIcon(context: Context, attrs: AttributeSet) {
        // Reads its own copy of the attributes; a left icon wins, and only the chosen icon's
        // visibility is changed.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXSocialCtaButton, 0, 0)
        if (typedArray.hasValue(R.styleable.CXSocialCtaButton_social_left_icon))
            setLeftIcon(typedArray.getResourceId(R.styleable.CXSocialCtaButton_social_left_icon, -1))
        else
            setRightIcon(typedArray.getResourceId(R.styleable.CXSocialCtaButton_social_right_icon, -1))
        typedArray.recycle()
    }

    /**
     * Android's setOnClickListener also sets isClickable to true, which re-enables the press
     * animation after a disabled theme set it false.
     */
    fun setOnclickListener(clickListener: View.OnClickListener) {
        setOnClickListener(clickListener)
    }

    /**
     * Each call builds a new animator set; earlier ones are not cancelled, so a quick tap can run
     * a press and a release together, the release ending last.
     */
    private fun buttonAnimate(scaleX: Float, scaleY: Float, topDrawable: Drawable?, bottomDrawable: Drawable?) {
        // With one value, ObjectAnimator animates from the current scale, so a release mid-shrink
        // grows back from wherever the press reached.
        animatorScaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, scaleX)
        animatorScaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, scaleY)
        animatorSet = AnimatorSet()
        animatorSet.duration = ANIMATION_DURATION
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // topDrawable is shown for the duration of the scale change.
                mBinding.root.background = topDrawable
            }
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // bottomDrawable becomes the resting background once scaling finishes.
                mBinding.root.background = bottomDrawable
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animatorSet.start()
    }

    val text: CharSequence
        get() = mBinding.btnText.text

    /**
     * -1 hides the icon; any other value is used as a drawable resource id.
     */
    fun setLeftIcon(icon: Int) {
        if (icon != -1) {
            mBinding.leftIcon.setImageResource(icon)
            mBinding.leftIcon.visibility = View.VISIBLE
        } else {
            mBinding.leftIcon.visibility = View.GONE
        }
    }

    @SuppressLint("WrongConstant")
    fun setRightIcon(icon: Int) {
        if (icon != -1) {
            mBinding.rightIcon.setImageResource(icon)
            mBinding.rightIcon.visibility = View.VISIBLE
        } else {
            mBinding.rightIcon.visibility = View.GONE
        }
    }

    /**
     * Reapplies the stored XML values through the binding adapters; a btnColor other than -1
     * replaces drawableBg, so the press animation restores that colour.
     */
    fun setCustomize() {
        setTextSize(this, textSize)
        setTextColor(this, textColor)
        setBtnColor(this, btnColor)
    }

    /**
     * Theme names are matched exactly, so the LRP values must keep their mixed case in XML and
     * binding expressions.
     */
    companion object {
        const val STANDARD: String = "STANDARD"
        const val WHITE: String = "WHITE"
        const val WHITE_FRAME: String = "WHITE_FRAME"
        const val ROUGE: String = "ROUGE"
        const val TRANSPARENT_FRAME: String = "TRANSPARENT_FRAME"
        const val LRPSECONDARY: String = "LRPSecondary"
        const val LRPPRIMARY: String = "LRPPrimary"
        const val LRPSOCIALSIGNIN: String = "LRPSocialSignIn"
        const val LRPRED: String = "LRPRed"
        const val LRPDISABLED: String = "LRPDisabled"

        private const val ZERO = 0
        private const val ZERO_FLOAT = 0.0f
        private const val HALF_FLOAT = 0.5f
        private const val NO_DATA = ""
        private const val DEFAULT_RESOURCE = -1
        private const val DEFAULT_RESOURCE_FLOAT = -1f
        /**
         * Length of each half of the press animation, down and up.
         */
        private const val ANIMATION_DURATION = 100L
        private const val SCALE_DOWN_PERCENT = 0.95f
        private const val NORMAL_PERCENT: Float = 1.0f
        private const val CORNER_RADIUS: Float = 4.0f

        private const val DEFAULT_PRIMARY_LOADING_ANIMATION: String = "lottieAnimation/cta_new_loading.json"
        private const val DEFAULT_SECONDARY_LOADING_ANIMATION: String =
            "lottieAnimation/cta_new_loading_secondary.json"

        @JvmStatic
        @BindingAdapter("app:social_btn_text_size")
        fun setTextSize(socialButton: CXSocialCtaButton, value: Float) {
            // Non-positive sizes, including the -1 default, leave the layout's size; the TextView
            // textSize setter takes sp units.
            if (value > ZERO_FLOAT) {
                socialButton.mBinding.btnText.textSize = value
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_text_color")
        fun setTextColor(socialButton: CXSocialCtaButton, value: Int) {
            // -1 is also opaque white, so white passed here leaves the colour unchanged.
            if (value != DEFAULT_RESOURCE) {
                socialButton.mBinding.btnText.setTextColor(value)
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_color")
        fun setBtnColor(socialButton: CXSocialCtaButton, value: Int) {
            if (value != DEFAULT_RESOURCE) {
                // Example: density 2 gives 4 × 2 + 0.5 = 8.5 px.
                val cornerRadius = CORNER_RADIUS * socialButton.context.resources.displayMetrics.density + HALF_FLOAT
                val drawable = GradientDrawable()
                drawable.setColor(value)
                drawable.cornerRadius = cornerRadius
                // The plain drawable is also stored in drawableBg, so on LRP themes the press
                // animation restores it on release.
                socialButton.mBinding.root.background = drawable
                socialButton.drawableBg = drawable
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_theme")
        fun setTheme(socialButton: CXSocialCtaButton, theme: String?) {
            var background: Int? = null
            var textColor: Int? = null
            var pressedBackground: Int? = null
            var isClickAble = true

            // Only background and text colour are chosen here; font, padding and clickability
            // follow from the theme inside setButtonTheme.
            when (theme) {
                // A null theme leaves background, text colour and pressed background unset
                null -> {
                }
                STANDARD -> {
                    background = R.drawable.rounded_custom_button_standard
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_white)
                }
                ROUGE -> {
                    background = R.drawable.rounded_custom_button_rouge
                }
                WHITE -> {
                    background = R.drawable.rounded_custom_button_white
                    textColor = ContextCompat.getColor(socialButton.context, R.color.button_secondary)
                }
                WHITE_FRAME -> {
                    background = R.drawable.rounded_custom_button_white_frame
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_tabbar_selectedText)
                }
                TRANSPARENT_FRAME -> {
                    background = R.drawable.rounded_custom_button_transparent_frame
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_tabbar_selectedText)
                }
                LRPSECONDARY -> {
                    background = R.drawable.bg_button_secondary
                    pressedBackground = R.drawable.bg_button_secondary_pressed
                    textColor = ContextCompat.getColor(socialButton.context, R.color.button_secondary)
                }
                LRPPRIMARY -> {
                    background = R.drawable.bg_button_primary
                    pressedBackground = R.drawable.bg_button_primary_pressed
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_white)
                }
                LRPRED -> {
                    background = R.drawable.bg_button_red
                    // Same drawable for both states, so pressing LRPRed only scales the button.
                    pressedBackground = R.drawable.bg_button_red
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_white)
                }
                LRPSOCIALSIGNIN -> {
                    background = R.drawable.bg_button_social_sign_in
                    pressedBackground = R.drawable.bg_button_social_sign_in_pressed
                    textColor = ContextCompat.getColor(socialButton.context, R.color.button_social_sign_in)
                }
                // Gets the new font and padding but is not clickable and never gets the touch
                // listener.
                LRPDISABLED -> {
                    background = R.drawable.bg_button_disabled
                    textColor = ContextCompat.getColor(socialButton.context, R.color.button_disabled_text)
                    isClickAble = false
                }
                else -> {
                    // Any unknown name looks like STANDARD but is stored as given, so it gets the
                    // old font and no press animation.
                    background = R.drawable.rounded_custom_button_standard
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_white)
                }
            }

            // Stored before applying so setDisable(false) and loadingAssetName see the new theme.
            socialButton.theme = theme
            socialButton.setButtonTheme(
                backgroundRes = background,
                textColor = textColor,
                pressedBackgroundRes = pressedBackground,
                clickable = isClickAble,
                cxTypeStyle = theme
            )
        }

        @JvmStatic
        @BindingAdapter("app:social_is_disable")
        fun setDisable(socialButton: CXSocialCtaButton, isDisable: Boolean) {
            // The disabled look keeps the stored theme, whose new-style font still applies, and
            // leaves drawableBgPressed as it was.
            if (isDisable) {
                socialButton.setButtonTheme(
                    R.drawable.rounded_custom_button_disable,
                    ContextCompat.getColor(socialButton.context, R.color.cx_button_disabletext),
                    clickable = false
                )
            } else {
                // Re-enabling reapplies the whole stored theme, which resets any custom background
                // or text colour set by setCustomize.
                setTheme(socialButton, socialButton.theme)
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_text")
        fun setText(socialButton: CXSocialCtaButton, text: String?) {
            // Null text shows an empty label.
            socialButton.mBinding.btnText.text = text ?: NO_DATA
        }

        @JvmStatic
        @BindingAdapter("app:social_cta_show_animation")
        fun setShowAnimation(socialButton: CXSocialCtaButton, isShow: Boolean) {
            if (isShow) {
                socialButton.mBinding.layoutCtaTitle.visibility = View.GONE
                socialButton.mBinding.lottieCtaAnimation.visibility = View.VISIBLE
            } else {
                socialButton.mBinding.layoutCtaTitle.visibility = View.VISIBLE
                socialButton.mBinding.lottieCtaAnimation.visibility = View.GONE
            }
            // Android calls an OnTouchListener only on enabled views, so while loading there is no
            // click and no press animation.
            socialButton.isEnabled = !isShow
        }

        @JvmStatic
        @BindingAdapter("app:social_cta_animation_asset")
        fun setAnimationAsset(socialButton: CXSocialCtaButton, assetName: String?) {
            // Must run after the theme is known, since the default comes from loadingAssetName.
            if (assetName.isNullOrEmpty()) {
                socialButton.mBinding.lottieCtaAnimation.setAnimation(socialButton.loadingAssetName)
            } else {
                socialButton.mBinding.lottieCtaAnimation.setAnimation(assetName)
            }
        }
    }

    /**
     * Reported as a Button so accessibility services announce it as one.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
