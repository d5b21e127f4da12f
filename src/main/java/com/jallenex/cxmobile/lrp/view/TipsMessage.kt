/*
 * A compound view that inflates a tip layout and renders its text through an HTMLLinkFormatter,
 * which is set to a bold highlight typeface with no underline and passes link taps to a hyperlink
 * callback. The XML constructor reads the tipMessage attribute before the inflater calls
 * onFinishInflate, so the formatter is built with that initial text. The plain constructor calls
 * onFinishInflate itself. After that, setTipMessage replaces the text and hides the parent when
 * the text is empty, and each visibility change fades the changed view in or out.
 */
package com.jallenex.cxmobile.lrp.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import interpolator.FadeInterpolator
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import java.util.Objects

class TipsMessage : ConstraintLayout {
    private var tipMessageStr: String = ""
    var tipMessage: TextView? = null
    var tipMessageParent: ConstraintLayout? = null
    /**
     * This is assigned in onFinishInflate, so setTextLinkListener and setTipMessage throw if they
     * are called before that.
     */
    lateinit var mFormatter: HTMLLinkFormatter
    var mListener: BasicHyperlinkCallback? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        View.inflate(context, R.layout.tips_message_layout, this)
        onFinishInflate()
    }

    fun initView(context: Context, attrs: AttributeSet) {
        View.inflate(context, R.layout.tips_message_layout, this)

        context.obtainStyledAttributes(attrs, R.styleable.TipsMessage, 0, 0).run {
            tipMessageStr = getString(R.styleable.TipsMessage_tipMessage) ?: ""
            // The TypedArray is recycled only after the string has been copied out.
            recycle()
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        tipMessageParent = findViewById(R.id.tipMessageParent)
        tipMessage = findViewById(R.id.content)
        val formatter = HTMLLinkFormatter(Objects.requireNonNull(context),
                tipMessageStr,
                tipMessage,
                true).setChangeBoldTextFace(true)

        val boldFont = context.getString(com.jallenex.mobile.uicomponent.R.string.font_bold)
        mFormatter = formatter.setHighlightTextTypeface(boldFont)
            .isDisplayUnderline(false)
            .setUnderlineThickness(CommonUtils.dp2px(context, 1f))
        mFormatter.init()
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Showing fades alpha from 0 to 1, and any other visibility fades it from 1 to 0, over
        // ANIMATION_DURATION milliseconds.
        val animation: ObjectAnimator = if(visibility == VISIBLE){
            ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 0F, 1F)
        }else{
            ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 1F, 0F)
        }
        animation.interpolator = FadeInterpolator()
        animation.duration = ANIMATION_DURATION.toLong()
        animation.start()
    }

    fun setTextLinkListener(linkListener: BasicHyperlinkCallback) {
        mFormatter.setHyperlinkCallback(linkListener)
    }

    fun setTipMessage(str: String?) {
        // A null leaves both the text and the visibility unchanged, but an empty string hides the
        // parent and is still passed to the formatter.
        if (str == null) return
        tipMessageParent?.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
        // The formatter is initialized again so that the new HTML and its links are rendered.
        mFormatter.setHtmlText(str).init()
        tipMessageStr = str
    }

    fun setTipMessage(strInt: Int) {
        setTipMessage(context.getString(strInt))
    }

    companion object {
        const val ANIMATION_ALPHA = "alpha"
        const val ANIMATION_DURATION = 500

        /**
         * This lets data binding attach a link callback through app:hyperLinkListener, so the
         * formatter must already exist when the binding runs.
         */
        @JvmStatic
        @BindingAdapter("app:hyperLinkListener")
        fun setHyperLinkListener(tipsMessage: TipsMessage, linkListener: BasicHyperlinkCallback) {
            tipsMessage.setTextLinkListener(linkListener)
        }
    }
}
