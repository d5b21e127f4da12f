/*
 * A collapsible panel that shows HTML-formatted text with underlined, clickable links and can show
 * or hide itself as focus moves on another view bound to it. That view is bound in code through
 * attachTo, or by the tooltipAttachTo attribute id, which is looked up from the root view when the
 * tooltip joins a window. A window-wide focus listener filters events down to the bound view's key
 * focus view. It then expands or collapses the panel, depending on the expand-on-focus and
 * collapse-on-unfocus flags. Showing and hiding go through setVisibilityWithAnimation, and the
 * isCollapsing flag lets an expand cancel a running collapse.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.view.isVisible

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxTooltipBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CXLrpTooltip : RelativeLayout {

    companion object {
        const val DEFAULT_MAX_LINES = 4

        const val VISIBILITY_ANIMATION_DURATION = 200L

        /**
         * Gives false for a null receiver, and true during a collapse animation, because GONE is
         * only set when that animation ends.
         */
        fun CXLrpTooltip?.isExpanded() = this?.visibility == VISIBLE
    }

    private lateinit var binding: CxTooltipBinding

    private lateinit var htmlLinkFormatter: HTMLLinkFormatter

    private var isCollapseNotFocused = false

    private var isExpandFocused = false

    private var onLinkClicked: BasicHyperlinkCallback? = null

    private var viewAttachedTo: View? = null

    private var visibilityChangeListener: ((visible: Boolean) -> Unit)? = null

    private var mText = ""

    private var viewAttachedToId: Int = -1

    /**
     * Maps the bound view to the view whose focus is tracked; onGlobalFocusChanged matches it
     * against focus events by id, not by identity.
     */
    private var keyFocusViewGetter: (attachToView: View) -> View = { it }

    private var viewIsFocusedGetter: (keyFocusView: View) -> Boolean = { it.isFocused }

    /**
     * Meant to be wired by callers to a focus callback; it can only collapse the panel, never
     * expand it.
     */
    val attachedViewFocusChangeListener: (isFocused: Boolean) -> Unit = {
        if (isCollapseNotFocused && isVisible && !it) {
            setVisibilityWithAnimation(GONE)
        }
    }

    private var isAnimationEnabled: Boolean = true

    /**
     * True from the start of a collapse animation until it ends or an expand begins; the view
     * stays VISIBLE the whole time.
     */
    private var isCollapsing = false

    private val globalFocusChangeListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? ->
            onGlobalFocusChanged(oldFocus, newFocus)
        }

    private var maxLines = DEFAULT_MAX_LINES

    /**
     * No attributes are read here, so the field defaults stay in effect: animation on, both focus
     * flags off, 4 lines.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    /**
     * initView must run first, because the setters called by initAttribute use the lateinit
     * binding and formatter.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        initAttribute(context = context, attrs = attrs)
    }

    fun initView(context: Context) {
        binding = CxTooltipBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ctvTooltipText.apply {
            setMaxlinesSupportForSpannableStringBuilder(true)
            setMaxLines(maxLines)
        }

        // Built with empty text; setTooltipText later sets the real text and runs init again.
        htmlLinkFormatter = HTMLLinkFormatter(
            ctx = context,
            htmlText = "",
            tv = binding.ctvTooltipText,
            isHandleOnClick = true
        )
            .setChangeBoldTextFace(true)
            .setHighlightTextTypeface(context.getString(R.string.font_bold))
            .isDisplayUnderline(true)
            .setUnderlineThickness(CommonUtils.dp2px(context, 1f))

        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Until a view is bound, every focus change is ignored.
        val attachToView = this.viewAttachedTo ?: return

        // Global focus changed but not concern about this view, so will skip.
        if (null == oldFocus?.takeIf { it.id == keyFocusViewGetter(attachToView).id }
            && null == newFocus?.takeIf { it.id == keyFocusViewGetter(attachToView).id }) {
            return
        }

        // Reads focus from the key focus view through the getter, which may differ from newFocus
        // when a custom getter is set.
        val isFocused = viewIsFocusedGetter(keyFocusViewGetter(attachToView))
        // Also expands during a collapse; expandWithAnimation clears isCollapsing, so the pending
        // collapse end does not set GONE.
        if ((!isVisible || isCollapsing) && isExpandFocused && isFocused) {
            setVisibilityWithAnimation(VISIBLE)
        }

        // isVisible is still true during a collapse, so another unfocus event starts the collapse
        // animation again.
        if (isVisible && isCollapseNotFocused && !isFocused) {
            setVisibilityWithAnimation(GONE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding leaves exactly one registration, even though initView already
        // added one and attach can happen more than once.
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)

        // The id is resolved here rather than in the constructor, so the target only has to exist
        // somewhere under the root view by attach time; if it is not found, nothing is bound.
        if (null == viewAttachedTo && viewAttachedToId != -1) {
            viewAttachedTo = rootView.findViewById(viewAttachedToId)
            attachTo(attachToView = viewAttachedTo)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        super.onDetachedFromWindow()
    }

    /**
     * A null view changes nothing; getters passed as null keep the current ones, which default to
     * the view itself and its isFocused.
     */
    fun attachTo(
        attachToView: View?,
        keyFocusViewGetter: ((View) -> View)? = null,
        viewIsFocusedGetter: ((View) -> Boolean)? = null,
    ) {
        attachToView?.let {
            viewAttachedTo = attachToView
            if (null != keyFocusViewGetter) this.keyFocusViewGetter = keyFocusViewGetter
            if (null != viewIsFocusedGetter) this.viewIsFocusedGetter = viewIsFocusedGetter
        }
    }

    /**
     * Each value goes through the public setter, so XML and code take the same path; the defaults
     * are animation on, both focus flags off, 4 lines and no attach id.
     */
    fun initAttribute(context: Context, attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CXLrpTooltip,
            0,
            0
        )
        setTooltipText(typedArray.getString(R.styleable.CXLrpTooltip_tooltipText))
        setTooltipAnimationEnabled(
            typedArray.getBoolean(R.styleable.CXLrpTooltip_tooltipAnimationEnabled, true)
        )
        setTooltipExpandFocused(
            typedArray.getBoolean(R.styleable.CXLrpTooltip_tooltipExpandFocused, false)
        )
        setTooltipCollapseNotFocused(
            typedArray.getBoolean(R.styleable.CXLrpTooltip_tooltipCollapseNotFocused, false)
        )
        setTooltipMaxLines(
            typedArray.getInt(R.styleable.CXLrpTooltip_tooltipMaxLines, DEFAULT_MAX_LINES)
        )
        setTooltipAttachTo(
            typedArray.getResourceId(R.styleable.CXLrpTooltip_tooltipAttachTo, -1)
        )
        typedArray.recycle()
    }

    fun setVisibilityChangeListener(listener: ((visible: Boolean) -> Unit)?) {
        visibilityChangeListener = listener
    }

    /**
     * The listener fires before the change is applied, and only on a real change. For example,
     * VISIBLE to VISIBLE gives no callback. For an animated collapse it fires when the animation
     * ends.
     */
    override fun setVisibility(visibility: Int) {
        if (this.visibility != visibility) {
            visibilityChangeListener?.invoke(visibility == VISIBLE)
        }
        super.setVisibility(visibility)
    }

    /**
     * During a collapse isVisible is still true, so calling this again collapses again rather than
     * expanding.
     */
    fun switchVisibility() {
        if (isVisible) {
            setVisibilityWithAnimation(GONE)
        } else {
            setVisibilityWithAnimation(VISIBLE)
        }
    }

    /**
     * Only VISIBLE and GONE are animated; INVISIBLE or any other value is applied at once.
     */
    fun setVisibilityWithAnimation(visibility: Int) {
        if (isAnimationEnabled) {
            when (visibility) {
                VISIBLE -> expandWithAnimation()
                GONE -> collapseWithAnimation()
                else -> setVisibility(visibility)
            }
        } else {
            setVisibility(visibility)
        }
    }

    private fun expandWithAnimation() {
        isCollapsing = false
        // Made visible before animating so the slide-in is drawn.
        setVisibility(VISIBLE)

        val animationSet = AnimationSet(true)

        // Starts 36dp above its resting place and slides down into it while fading in over 200 ms.
        val translateAnimation = TranslateAnimation(
            // left to right
            0f,

            0f,

            // top to bottom
            CommonUtils.dp2px(context, -36f).toFloat(),

            0f,
        )

        val alphaAnimation = AlphaAnimation(0f, 1f)

        animationSet.apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)

            duration = VISIBILITY_ANIMATION_DURATION
        }

        // Only bring the tooltip to front when the parent is not a LinearLayout
        if (parent !is LinearLayout) {
            this.bringToFront()
            // Relayout after reordering so the new child order takes effect.
            this.requestLayout()
        }
        startAnimation(animationSet)
    }

    private fun collapseWithAnimation() {
        val animationSet = AnimationSet(true)

        // The reverse of the expand: slides up 36dp while fading out, and the view is only set to
        // GONE in onAnimationEnd.
        val translateAnimation = TranslateAnimation(
            // left to right
            0f,

            0f,

            // top to bottom
            0f,

            CommonUtils.dp2px(context, -36f).toFloat(),
        )

        val alphaAnimation = AlphaAnimation(1f, 0f)

        animationSet.apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)

            duration = VISIBILITY_ANIMATION_DURATION

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // If an expand has started since, the flag is false and the view stays
                    // visible.
                    if (isCollapsing) {
                        isCollapsing = false
                        // This assignment goes through the overridden setVisibility, so the
                        // visibility listener is told here.
                        this@CXLrpTooltip.visibility = GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        isCollapsing = true
        startAnimation(animationSet)
    }

    fun setTooltipMaxLines(lines: Int) {
        maxLines = lines
        binding.ctvTooltipText.setMaxLines(maxLines)
    }

    fun setTooltipAttachTo(id: Int) {
        // Only stored; it is used in onAttachedToWindow, and only if no view is bound by then.
        viewAttachedToId = id
    }

    fun setTooltipText(text: String?) {
        // A null text leaves the current text and formatting unchanged.
        text?.let {
            mText = it
            htmlLinkFormatter
                .setHtmlText(mText)
                .init()
        }
    }

    fun setOnLinkClicked(onHyperlinkCallback: BasicHyperlinkCallback?) {
        this.onLinkClicked = onHyperlinkCallback
        htmlLinkFormatter.setHyperlinkCallback(onLinkClicked)
    }

    fun setTooltipAnimationEnabled(isEnabled: Boolean) {
        isAnimationEnabled = isEnabled
    }

    fun setTooltipExpandFocused(isNeedExpand: Boolean) {
        isExpandFocused = isNeedExpand
    }

    fun setTooltipCollapseNotFocused(isNeedCollapse: Boolean) {
        isCollapseNotFocused = isNeedCollapse
    }
}
