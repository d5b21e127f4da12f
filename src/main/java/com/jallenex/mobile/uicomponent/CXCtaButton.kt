/*
 * A deprecated call-to-action button built on ConstraintLayout. It inflates a bound layout holding
 * a text view, left and right icons and an animation view, then styles them from XML attributes or
 * data-binding adapters. The constructor that takes attributes runs init and then initAttrs, which
 * applies text, icons, theme, disabled state, size and custom colours in that order, so each later
 * step can override an earlier one. A theme string chooses backgrounds, text colour, font and
 * clickability through setTheme and setButtonTheme, which store the normal and pressed drawables
 * in drawableBg and drawableBgPressed. When the XML theme is a clickable Sun or LRP theme, a touch
 * listener shrinks the button on press and swaps between those two drawables.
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
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.databinding.CxCustomButtonBinding
import com.jallenex.mobile.uicomponent.extensions.toPx
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.FontCache

@Deprecated("use com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CxCtaButtonKt.CXCtaButton instead")
class CXCtaButton : ConstraintLayout {

    /**
     * Kept only so setAccessibilityIdPrefix can rebuild the view tag from it.
     */
    private var accessibilityIdPrefix: String? = null
    /**
     * Last applied theme string. The style predicates use it as their default argument,
     * getLoadingAssetName reads it, and setDisable(false) reapplies it.
     */
    private var theme: String? = null
    /**
     * These four hold the raw XML values, with -1 when an attribute is absent. The constructor
     * that takes only a context leaves them at 0, and setCustomize is never called on that path.
     */
    private var textSize: Float = ZERO_FLOAT
    private var textColor: Int = ZERO
    private var btnColor: Int = ZERO
    private var textLineHeight: Float = ZERO_FLOAT
    /**
     * Assigned in init, which both constructors call first, because every other member reads the
     * inflated views through it.
     */
    private lateinit var mBinding: CxCustomButtonBinding
    private lateinit var typeFace: Typeface
    /**
     * The animator fields are rebuilt on every buttonAnimate call, so they only ever hold the most
     * recent press or release animation.
     */
    private lateinit var animatorScaleX: ObjectAnimator
    private lateinit var animatorScaleY: ObjectAnimator
    private lateinit var animatorSet: AnimatorSet
    /**
     * Normal and pressed backgrounds used by the touch animation. They stay null until a theme or
     * custom colour sets them. setTheme gives every theme that gets the touch listener a pressed
     * drawable.
     */
    private var drawableBg: Drawable? = null
    private var drawableBgPressed: Drawable? = null

    /**
     * init must run before initAttrs, because initAttrs writes into views that only exist after
     * inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initAttrs(context, attrs)
    }

    /**
     * Only inflates the layout. No theme is applied and no touch listener is installed, so styling
     * must come from the adapters or the public setters.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Scales to valueX and valueY over 100 ms. Each ofFloat has one target value, so it starts
     * from the current scale. A release during the press animation therefore grows back to 1.0
     * from wherever the shrink reached. The background becomes backgroundFrom when the animation
     * starts and backgroundTo when it ends.
     */
    private fun buttonAnimate(valueX: Float, valueY: Float, backgroundFrom: Drawable?, backgroundTo: Drawable?) {
        animatorScaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, valueX)
        animatorScaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, valueY)
        animatorSet = AnimatorSet()
        animatorSet.duration = ANIMATION_DURATION
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        // This listener sets the starting background.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                mBinding.root.background = backgroundFrom
            }
        })
        // A second listener sets the final background when the set ends.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mBinding.root.background = backgroundTo
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Passing attachToRoot = true adds the layout's views as children of this button.
     */
    private fun init(context: Context) {
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cx_custom_button, this, true)
        ViewBinder.setupAccessibility(mBinding.btnText, Button::class.java.name)
    }

    /**
     * The order of steps matters. setTheme runs before setDisable, setMediumSize and setCustomize
     * so that they can override its results. The touch listener is installed only after the final
     * theme is known.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        val styleSet =
            context.obtainStyledAttributes(attributeSet, R.styleable.CXCtaButton, 0, 0)
        // A missing or empty btn_theme falls back to STANDARD.
        val btnTheme =
            if (!TextUtils.isEmpty(styleSet.getString(R.styleable.CXCtaButton_btn_theme)))
                styleSet.getString(R.styleable.CXCtaButton_btn_theme) else STANDARD
        // -1 means the attribute is absent. setTextSize and setTextLineHeight skip values that are
        // not positive, and the colour setters skip -1.
        textSize = styleSet.getFloat(R.styleable.CXCtaButton_btn_text_size, -1f)
        textColor = styleSet.getColor(R.styleable.CXCtaButton_btn_text_color, -1)
        btnColor = styleSet.getColor(R.styleable.CXCtaButton_btn_color, -1)
        accessibilityIdPrefix =
            if (!TextUtils.isEmpty(styleSet.getString(R.styleable.CXCtaButton_accessibility_id_prefix)))
                styleSet.getString(R.styleable.CXCtaButton_accessibility_id_prefix) else null
        // An absent prefix leaves the view tag unchanged.
        accessibilityIdPrefix?.let { setAccessibilityIdPrefix(it) }
        textLineHeight = styleSet.getFloat(R.styleable.CXCtaButton_btn_text_line_height, -1f)
        // The animation flag must be applied first. When true, it hides the title, shows the
        // animation view and disables the button.
        setShowAnimation(this, styleSet.getBoolean(R.styleable.CXCtaButton_cta_show_animation, false))
        val disable = styleSet.getBoolean(R.styleable.CXCtaButton_is_disable, false)
        val mediumSize = styleSet.getBoolean(R.styleable.CXCtaButton_is_medium_size, false)
        theme = btnTheme
        setText(this, styleSet.getString(R.styleable.CXCtaButton_btn_text))
        // setIcon reads the attributes again with its own TypedArray.
        setIcon(context, attributeSet)
        setTheme(this, btnTheme)
        // With true, the disabled look replaces the theme. With false, the stored theme is applied
        // a second time.
        setDisable(this, disable)
        // Runs after setTheme, so for Sun themes it replaces setSunStyle's 16 sp autosize limit
        // and its icon-size animation dimensions.
        setMediumSize(this, mediumSize)
        // Custom size, colour and line height from XML override what the theme set.
        setCustomize()
        // Opaque white is also -1, so a white given in XML is applied here.
        if (textColor == -1 && styleSet.hasValue(R.styleable.CXCtaButton_btn_text_color)) setTextColor(textColor)
        // setBtnColor skips -1, so a white btn_color is handled here. It builds the same rounded
        // shape: at density 2.0 the radius is 4 × 2.0 + 0.5 = 8.5 px.
        if (btnColor == -1 && styleSet.hasValue(R.styleable.CXCtaButton_btn_color)) {
            drawableBg = GradientDrawable().apply {
                setColor(btnColor)
                cornerRadius = CORNER_RADIUS * resources.displayMetrics.density + HALF_FLOAT
            }
            mBinding.root.background = drawableBg
        }
        // The listener is decided once, from the theme at this point. Later setTheme calls neither
        // add nor remove it.
        onTouchListener()
        // Runs after setTheme, which resets the asset to the theme default, so an XML
        // cta_animation_asset wins over that default.
        setAnimationAsset(
            this,
            styleSet.getString(R.styleable.CXCtaButton_cta_animation_asset)
        )
        // Recycles the TypedArray; it must not be read after this.
        styleSet.recycle()
    }

    /**
     * Clickable LRP themes are LRPRed, LRPPrimary and LRPSecondary; the corner variants are not
     * included.
     */
    private fun isLrpStyleClickable(theme: String? = this.theme): Boolean {
        return theme in listOf(LRPRED, LRPPRIMARY, LRPSECONDARY)
    }

    /**
     * LRPDisabled counts as a new-style theme but is not clickable.
     */
    private fun isNewCtaStyle(theme: String? = this.theme): Boolean {
        return isLrpStyleClickable(theme) || theme == LRPDISABLED
    }

    /**
     * Both LRPDisabled and SunDisabled count as Sun style. Neither is clickable.
     */
    private fun isSunCtaStyle(theme: String? = this.theme): Boolean {
        return isSunStyleClickable(theme) || theme == LRPDISABLED || theme == SUNDISABLED
    }

    private fun isSunStyleClickable(theme: String? = this.theme): Boolean {
        return theme in listOf(SUNIMPORTANCE, SUNSECONDARY, SUNPRIMARY)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouchListener() {
        // Only the three Sun and three LRP clickable themes get the press animation.
        if (isLrpStyleClickable() || isSunStyleClickable()) {
            setOnTouchListener { view, event ->
                if (!view.isClickable) return@setOnTouchListener false
                when (event.action) {
                    // On press, shrink to 95% and end on the pressed background.
                    MotionEvent.ACTION_DOWN -> {
                        buttonAnimate(
                            SCALE_DOWN_PERCENT,
                            SCALE_DOWN_PERCENT,
                            drawableBg,
                            drawableBgPressed
                        )

                    }
                    // Release or cancel: restore the normal size and background.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        buttonAnimate(
                            NORMAL_PERCENT,
                            NORMAL_PERCENT,
                            drawableBgPressed,
                            drawableBg
                        )
                    }
                }
                // Returning false lets the view's normal handling continue, so click listeners
                // still fire.
                false
            }
        }
    }

    /**
     * Layout tweaks shared by all Sun themes. Icon end margins are set to 4.toPx, text autosizes
     * uniformly from 1 to 16 sp in 1 sp steps, and the animation view is sized to
     * button_icon_size.
     */
    private fun setSunStyle() {
        val leftIconParams = mBinding.leftIcon.layoutParams as? ViewGroup.MarginLayoutParams
        leftIconParams?.marginEnd = 4.toPx
        mBinding.leftIcon.layoutParams = leftIconParams
        val rightIconParams = mBinding.rightIcon.layoutParams as? ViewGroup.MarginLayoutParams
        rightIconParams?.marginEnd = 4.toPx
        mBinding.rightIcon.layoutParams = rightIconParams
        mBinding.btnText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        mBinding.btnText.setAutoSizeTextTypeUniformWithConfiguration(
            1,
            16,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        val animLayout = mBinding.lottieCtaAnimation.layoutParams
        animLayout?.width = resources.getDimensionPixelSize(R.dimen.button_icon_size)
        animLayout?.height = resources.getDimensionPixelSize(R.dimen.button_icon_size)
        mBinding.lottieCtaAnimation.layoutParams = animLayout
    }

    /**
     * On ACTION_DOWN, asks the parent chain not to intercept the rest of the gesture, so the
     * button receives the release or cancel that restores its size.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (parent != null && event?.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * LRPPrimary, SunPrimary and SunImportance use the primary loading animation. Every other
     * theme, including null, uses the secondary one.
     */
    fun getLoadingAssetName(): String {
        return if (theme == LRPPRIMARY || theme == SUNPRIMARY || theme == SUNIMPORTANCE) {
            DEFAULT_PRIMARY_LOADING_ANIMATION
        } else {
            DEFAULT_SECONDARY_LOADING_ANIMATION
        }
    }

    fun getText(): CharSequence = mBinding.btnText.text

    /**
     * The tag is the prefix followed by "CxSunButton": "home" becomes "homeCxSunButton", and a
     * null prefix leaves only the suffix.
     */
    fun setAccessibilityIdPrefix(prefix: String?) {
        this.accessibilityIdPrefix = prefix
        this.tag = "${prefix ?: NO_DATA}CxSunButton"
    }

    /**
     * Null arguments leave the current background, text colour or pressed drawable in place.
     * isClickable and the font are always applied, and theme is recorded even when it is null.
     */
    fun setButtonTheme(
        backgroundRes: Int?,
        textColor: Int?,
        backgroundResPress: Int? = null,
        isClickable: Boolean = true,
        theme: String? = this.theme
    ) {
        // The resource is both set as the background and cached as drawableBg for the touch
        // animation.
        backgroundRes?.apply {
            mBinding.root.setBackgroundResource(this)
            drawableBg = ContextCompat.getDrawable(context, this)
        }
        textColor?.apply {
            setTextColor(this)
        }
        backgroundResPress?.apply {
            drawableBgPressed = ContextCompat.getDrawable(context, this)
        }
        // New LRP styles and Sun styles, including their disabled themes, get the regular sans
        // font and a 6 px downward text shift. All other themes get the bold font, and this method
        // leaves their translationY as it was.
        typeFace = if (isNewCtaStyle(theme) || isSunCtaStyle(theme)) {
            mBinding.btnText.translationY = 6f
            FontCache.getFont(context, context.getString(R.string.font_cathay_sans_regular))
        } else {
            if (isSunCtaStyle(theme)) {
                FontCache.getFont(context, context.getString(R.string.font_regular))
            } else {
                FontCache.getFont(context, context.getString(R.string.font_bold))
            }
        }
        mBinding.btnText.typeface = typeFace
        // Clickability drives the enabled state of the text and both icons, and the view's own
        // isClickable, which the touch listener checks.
        mBinding.btnText.isEnabled = isClickable
        mBinding.leftIcon.isEnabled = isClickable
        mBinding.rightIcon.isEnabled = isClickable
        this.isClickable = isClickable
        // Recording the theme here lets setDisable(false) and getLoadingAssetName see it later.
        this.theme = theme
    }

    /**
     * Reapplies the stored XML values through the adapters. Each adapter skips its sentinel, so an
     * absent attribute leaves the theme's value.
     */
    fun setCustomize() {
        setTextSize(this, textSize)
        setTextColor(this, textColor)
        setBtnColor(this, btnColor)
        setTextLineHeight(this, textLineHeight)
    }

    /**
     * A left icon takes priority: the right icon is read only when no left icon is given. In that
     * case a missing right_icon yields -1, which hides the right icon.
     */
    fun setIcon(context: Context, attributeSet: AttributeSet?) {
        val styleSet =
            context.obtainStyledAttributes(attributeSet, R.styleable.CXCtaButton, 0, 0)
        if (styleSet.hasValue(R.styleable.CXCtaButton_left_icon)) {
            setLeftIcon(styleSet.getResourceId(R.styleable.CXCtaButton_left_icon, -1))
        } else {
            setRightIcon(styleSet.getResourceId(R.styleable.CXCtaButton_right_icon, -1))
        }
        styleSet.recycle()
    }

    /**
     * A valid icon shows it and aligns the text to the start. -1 hides the icon and centres the
     * text.
     */
    fun setLeftIcon(resourceId: Int) {
        if (resourceId != -1) {
            mBinding.leftIcon.setImageResource(resourceId)
            mBinding.leftIcon.visibility = View.VISIBLE
            mBinding.btnText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            mBinding.leftIcon.visibility = View.GONE
            mBinding.btnText.gravity = Gravity.CENTER
        }
    }

    fun setOnclickListener(onlickListener: OnClickListener?) {
        setOnClickListener(onlickListener)
    }

    /**
     * Unlike setLeftIcon, this never changes the text gravity.
     */
    fun setRightIcon(resourceId: Int) {
        if (resourceId != -1) {
            mBinding.rightIcon.setImageResource(resourceId)
            mBinding.rightIcon.visibility = View.VISIBLE
        } else {
            mBinding.rightIcon.visibility = View.GONE
        }
    }

    fun setTextColor(i: Int) {
        mBinding.btnText.setTextColor(i)
    }

    /**
     * Themes are matched by exact, case-sensitive string comparison. Any unknown string falls into
     * setTheme's default branch.
     */
    companion object {

        @Deprecated("use SUNPRIMARY instead")
        const val STANDARD = "STANDARD"
        @Deprecated("use SUNSECONDARY instead")
        const val WHITE_FRAME = "WHITE_FRAME"
        @Deprecated("use SUNSECONDARY instead")
        const val TRANSPARENT_FRAME = "TRANSPARENT_FRAME"
        @Deprecated("use SUNIMPORTANCE instead")
        const val ROUGE = "ROUGE"
        @Deprecated("use SUNSECONDARY instead")
        const val WHITE = "WHITE"

        // Properties of New CTA button style
        @Deprecated("use SUNIMPORTANCE instead")
        const val LRPRED = "LRPRed"
        @Deprecated("use SUNSECONDARY instead")
        const val LRPSECONDARY = "LRPSecondary"
        @Deprecated("use SUNSECONDARY instead")
        const val LRPSECONDARY_WITH_CORNER = "LRPSecondaryWithCorner"
        @Deprecated("use SUNPRIMARY instead")
        const val LRPPRIMARY = "LRPPrimary"
        @Deprecated("use SUNPRIMARY instead")
        const val LRPPRIMARY_WITH_CORNER = "LRPPrimaryWithCorner"
        @Deprecated("use SUNDISABLED instead")
        const val LRPDISABLED = "LRPDisabled"

        // Properties of Sun CTA button style
        const val SUNIMPORTANCE = "SunImportance"
        const val SUNSECONDARY = "SunSecondary"
        const val SUNPRIMARY = "SunPrimary"
        const val SUNDISABLED = "SunDisabled"
        /**
         * Given in dp. It is multiplied by the display density, and HALF_FLOAT is added before
         * use.
         */
        private const val CORNER_RADIUS = 4f
        private const val ZERO = 0
        private const val ZERO_FLOAT = 0.0f
        private const val DEFAULT_RESOURCE = -1
        private const val DEFAULT_RESOURCE_FLOAT = -1f
        private const val NO_DATA = ""
        /**
         * Pressed scale: the button shrinks to 95% on touch down.
         */
        private const val SCALE_DOWN_PERCENT = 0.95f
        private const val NORMAL_PERCENT = 1.0f
        private const val ANIMATION_DURATION = 100L
        private const val HALF_FLOAT = 0.5f
        private const val DEFAULT_PRIMARY_LOADING_ANIMATION = "lottieAnimation/cta_new_loading.json"
        private const val DEFAULT_SECONDARY_LOADING_ANIMATION =
            "lottieAnimation/cta_new_loading_secondary.json"

        /**
         * While the animation shows, the title is only made transparent, so it keeps its layout
         * space. The button is disabled, and because a disabled view does not call its touch
         * listener, the press animation does not run either.
         */
        @JvmStatic
        @BindingAdapter("app:cta_show_animation")
        fun setShowAnimation(cxCtaButton: CXCtaButton, isShow: Boolean) {
            if (isShow) {
                cxCtaButton.mBinding.layoutCtaTitle.alpha = 0f
                cxCtaButton.mBinding.lottieCtaAnimation.visibility = View.VISIBLE
            } else {
                cxCtaButton.mBinding.layoutCtaTitle.alpha = 1f
                cxCtaButton.mBinding.lottieCtaAnimation.visibility = View.GONE
            }
            cxCtaButton.isEnabled = !isShow
        }

        @JvmStatic
        @BindingAdapter("app:cta_animation_asset")
        fun setAnimationAsset(cxCtaButton: CXCtaButton, assetName: String?) {
            if (!assetName.isNullOrEmpty()) {
                cxCtaButton.mBinding.lottieCtaAnimation.setAnimation(assetName)
            } else {
                // default loading asset
                cxCtaButton.mBinding.lottieCtaAnimation.setAnimation(cxCtaButton.getLoadingAssetName())
            }
        }

        @JvmStatic
        @BindingAdapter("app:btn_text")
        fun setText(cxCtaButton: CXCtaButton, text: String?) {
            // A null text becomes NO_DATA.
            cxCtaButton.mBinding.btnText.text = text ?: NO_DATA
        }

        @JvmStatic
        @BindingAdapter("app:btn_theme")
        fun setTheme(cxCtaButton: CXCtaButton, theme: String?) {
            var buttonBackgroundRes: Int? = null
            var drawableBackgroundPressed: Int? = null
            var textColorRes: Int? = null
            var isClickable: Boolean = true
            when (theme) {
                // With null, setButtonTheme still applies the bold font and clickable = true, and
                // it stores null as the theme.
                null -> {
                    // no theme: background and text color stay unset
                }
                SUNPRIMARY, SUNSECONDARY, SUNIMPORTANCE -> {
                    cxCtaButton.setSunStyle()

                    when (theme) {
                        SUNPRIMARY -> {
                            buttonBackgroundRes = R.drawable.bg_button_sun_primary
                            drawableBackgroundPressed = R.drawable.bg_button_sun_primary_pressed
                            textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                        }
                        SUNSECONDARY -> {
                            buttonBackgroundRes = R.drawable.bg_button_sun_secondary
                            drawableBackgroundPressed = R.drawable.bg_button_sun_secondary_pressed
                            textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.sun_button_secondary_text)
                        }
                        SUNIMPORTANCE -> {
                            buttonBackgroundRes = R.drawable.bg_button_sun_important
                            drawableBackgroundPressed = R.drawable.bg_button_sun_important_pressed
                            textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                        }
                    }
                }
                SUNDISABLED -> {
                    cxCtaButton.setSunStyle()
                    buttonBackgroundRes = R.drawable.bg_button_sun_disabled
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.sun_button_disabled_text)
                    isClickable = false
                }
                LRPPRIMARY -> {
                    buttonBackgroundRes = R.drawable.bg_button_primary
                    drawableBackgroundPressed = R.drawable.bg_button_primary_pressed
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }
                LRPSECONDARY -> {
                    buttonBackgroundRes = R.drawable.bg_button_secondary
                    drawableBackgroundPressed = R.drawable.bg_button_secondary_pressed
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.button_secondary)
                }
                LRPRED -> {
                    buttonBackgroundRes = R.drawable.bg_button_red
                    drawableBackgroundPressed = R.drawable.bg_button_red
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }
                LRPDISABLED -> {
                    buttonBackgroundRes = R.drawable.bg_button_disabled
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.button_disabled_text)
                    isClickable = false
                }
                LRPPRIMARY_WITH_CORNER -> {
                    buttonBackgroundRes = R.drawable.bg_button_primary_corners
                    drawableBackgroundPressed = R.drawable.bg_button_primary_pressed_corners
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }
                LRPSECONDARY_WITH_CORNER -> {
                    buttonBackgroundRes = R.drawable.bg_button_secondary_corners
                    drawableBackgroundPressed = R.drawable.bg_button_secondary_pressed_corners
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.button_secondary)
                }
                STANDARD -> {
                    buttonBackgroundRes = R.drawable.rounded_custom_button_standard
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }
                WHITE_FRAME -> {
                    buttonBackgroundRes = R.drawable.rounded_custom_button_white_frame
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_tabbar_selectedText)
                }
                TRANSPARENT_FRAME -> {
                    buttonBackgroundRes = R.drawable.rounded_custom_button_transparent_frame
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_tabbar_selectedText)
                }
                // ROUGE sets no text colour, so the previous text colour remains.
                ROUGE -> {
                    buttonBackgroundRes = R.drawable.rounded_custom_button_rouge
                }
                WHITE -> {
                    buttonBackgroundRes = R.drawable.rounded_custom_button_white
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.button_secondary)
                }
                else -> {
                    buttonBackgroundRes = R.drawable.rounded_custom_button_standard
                    textColorRes = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }
            }
            cxCtaButton.setButtonTheme(
                buttonBackgroundRes,
                textColorRes,
                drawableBackgroundPressed,
                isClickable,
                theme
            )
            // Resets the animation to the theme default, replacing any custom asset set earlier.
            setAnimationAsset(cxCtaButton, "")
        }

        @JvmStatic
        @BindingAdapter("app:is_disable")
        fun setDisable(cxCtaButton: CXCtaButton, isDisable: Boolean) {
            if (isDisable) {
                cxCtaButton.setButtonTheme(
                    R.drawable.rounded_custom_button_disable,
                    ContextCompat.getColor(cxCtaButton.context, R.color.cx_button_disabletext),
                    isClickable = false
                )
            } else {
                setTheme(cxCtaButton, cxCtaButton.theme)
            }
        }

        @JvmStatic
        @BindingAdapter("app:is_medium_size")
        fun setMediumSize(cxCtaButton: CXCtaButton, isMediumSize: Boolean) {
            cxCtaButton.mBinding.btnText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            val animLayout = cxCtaButton.mBinding.lottieCtaAnimation.layoutParams
            if (isMediumSize) {
                cxCtaButton.mBinding.layoutCtaTitle.updatePadding(left = 8.toPx, right = 8.toPx)
                cxCtaButton.mBinding.btnText.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
                animLayout.width = 16.toPx
                animLayout.height = 16.toPx
            } else {
                cxCtaButton.mBinding.layoutCtaTitle.updatePadding(left = 16.toPx, right = 16.toPx)
                cxCtaButton.mBinding.btnText.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    16,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
                animLayout.width = 24.toPx
                animLayout.height = 24.toPx
            }
            cxCtaButton.mBinding.lottieCtaAnimation.layoutParams = animLayout
        }

        @JvmStatic
        @BindingAdapter("app:btn_color")
        fun setBtnColor(cxCtaButton: CXCtaButton, i: Int) {
            if (i != -1) {
                val radius = CORNER_RADIUS * cxCtaButton.context.resources.displayMetrics.density + HALF_FLOAT
                val shape = GradientDrawable()
                shape.setColor(i)
                shape.cornerRadius = radius

                // Replaces the themed background. drawableBg is updated too, so a touch animation
                // on a clickable theme restores this drawable on release.
                cxCtaButton.mBinding.root.background = shape
                cxCtaButton.drawableBg = shape
            }
        }

        @JvmStatic
        @BindingAdapter("app:btn_text_color")
        fun setTextColor(cxCtaButton: CXCtaButton, i: Int) {
            // -1 is skipped; initAttrs handles an explicit white separately.
            if (i != -1) {
                cxCtaButton.mBinding.btnText.setTextColor(i)
            }
        }

        @JvmStatic
        @BindingAdapter("app:btn_text_size")
        fun setTextSize(cxCtaButton: CXCtaButton, size: Float) {
            // A value that is not positive, including the 0 default of the code-only constructor,
            // leaves the size unchanged. The TextView textSize setter reads the value as sp.
            if (size > 0) {
                cxCtaButton.mBinding.btnText.textSize = size
            }
        }

        @JvmStatic
        @BindingAdapter("app:btn_text_line_height")
        fun setTextLineHeight(cxCtaButton: CXCtaButton, size: Float) {
            if (size > 0) {
                cxCtaButton.mBinding.btnText.lineHeight = CommonUtils.dp2px(cxCtaButton.context, size)
            }
            cxCtaButton.mBinding.btnText.setPadding(0, 4, 0, 3)
        }
    }
}
