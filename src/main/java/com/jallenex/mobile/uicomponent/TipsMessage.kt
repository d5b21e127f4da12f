/*
 * Shows a tip as HTML text with links in an inflated layout, through an HTMLLinkFormatter bound to
 * the content TextView. Both constructors call initView, which reads the tipMessage attribute and
 * builds and initialises the lateinit formatter. Only after that can the link-listener and message
 * setters be used. setTipMessage swaps the formatter's text, re-runs init and hides the inner
 * parent when the text is empty. The component fades itself in or out whenever its own visibility
 * changes, and a data-binding adapter forwards an XML link listener to the formatter.
 */
package com.jallenex.mobile.uicomponent

import android.animation.ObjectAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlin.jvm.JvmStatic

class TipsMessage : ConstraintLayout {

    companion object {
        const val ANIMATION_ALPHA = "alpha"
        const val ANIMATION_DURATION = 500

        /**
         * Lets layouts set app:hyperLinkListener in data binding, which lands in
         * setTextLinkListener.
         */
        @JvmStatic
        @BindingAdapter("app:hyperLinkListener")
        fun setHyperLinkListener(tipsMessage: TipsMessage, linkListener: BasicHyperlinkCallback) {
            tipsMessage.setTextLinkListener(linkListener)
        }
    }

    private var tipMessageParent: ConstraintLayout? = null
    private var tipMessage: TextView? = null
    private lateinit var mFormatter: HTMLLinkFormatter
    private var tipMessageStr = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        initView(context, null)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating into this view attaches the children, so the findViewById calls below can find
        // them.
        inflate(context, R.layout.tips_message_layout, this)
        // init Attributes
        val mAttributes = context.obtainStyledAttributes(attrs, R.styleable.TipsMessage, 0, 0)
        // A missing attribute gives an empty string, never null.
        tipMessageStr = mAttributes.getString(R.styleable.TipsMessage_tipMessage) ?: ""
        mAttributes.recycle()

        // init view
        tipMessageParent = findViewById(R.id.tipMessageParent)
        tipMessage = findViewById(R.id.content)
        mFormatter = HTMLLinkFormatter(context, tipMessageStr, tipMessage, true)
            .setChangeBoldTextFace(true)
            .setHighlightTextTypeface(context.getString(R.string.font_bold))
            .isDisplayUnderline(false)
            .setUnderlineThickness(CommonUtils.dp2px(context, 1f))

        mFormatter.init()
    }

    /**
     * Every visibility change of this component fades it: 0 to 1 alpha when it becomes visible, 1 to 0
     * otherwise, over 500 ms.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires when an ancestor changes visibility, and this check keeps
        // the fade to changes of this view itself.
        if (changedView !== this) return
        val mObjectAnimator: ObjectAnimator
        if (visibility == View.VISIBLE) {
            mObjectAnimator = ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 0f, 1f)
        } else {
            mObjectAnimator = ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 1f, 0f)
        }
        mObjectAnimator.interpolator = FastOutSlowInInterpolator()
        mObjectAnimator.duration = ANIMATION_DURATION.toLong()
        mObjectAnimator.start()
    }

    fun setTextLinkListener(linkListener: BasicHyperlinkCallback) {
        mFormatter.setHyperlinkCallback(linkListener)
    }

    fun setTipMessage(str: String?) {
        if (str == null) return
        // Only the inner parent is toggled, so this view's own fade is not triggered. A null
        // message returns early and keeps the old text, while an empty one sets GONE.
        tipMessageParent?.visibility = if (str.isNotEmpty()) View.VISIBLE else GONE
        // setHtmlText returns the formatter, so init can be chained to render the new text.
        mFormatter.setHtmlText(str).init()
        tipMessageStr = str
    }
}
