/*
 * Shows a remark box with an optional title, a status icon, HTML content with clickable links, and
 * optional extra content rows built by splitting one string. Both constructors inflate the
 * data-bound layout and cache its child views; the XML constructor then reads styled attributes
 * and passes each through the same public setters a caller would use. Link clicks in any content
 * view go through a callback that reads the listener stored in the binding at click time. An icon
 * or background set explicitly is remembered, so a later panel type changes only whichever of the
 * two was not customized.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxRemarkPanelBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * A View used to show the remarks of a page normally.
 */
class CXRemarkPanel : LinearLayout {

    /**
     * Set in initView, which both constructors call before anything else reads it.
     */
    private lateinit var mContext: Context
    /**
     * Holds the event listener as a binding variable, so the link callbacks look it up here when a
     * link is clicked.
     */
    private var mBinding: CxRemarkPanelBinding? = null

    private var mCtvRemarkPanelTitle: CustomTextView? = null
    private var mCtvRemarkPanelContent: CustomTextView? = null
    private var mIvRemarkPanelIcon: ImageView? = null
    private var mRlRemarkPanel: RelativeLayout? = null
    private var mVRemarkPanelTopShadow: View? = null
    private var mVRemarkPanelBottomShadow: View? = null
    private var mLlTextContentHolder: LinearLayout? = null
    /**
     * Delimiter for setRemarkPanelMultipleContent; while null or empty, that method does nothing.
     */
    private var splitStr: String? = null

    /**
     * Start at 8dp top, 8dp bottom, 16dp start and 0dp end from initView, and serve as fallbacks
     * when the XML omits a padding attribute. Only initAttributes applies them.
     */
    private var mPaddingTopPx: Int = 0
    private var mPaddingBottomPx: Int = 0
    private var mPaddingStartPx: Int = 0
    private var mPaddingEndPx: Int = 0

    /**
     * RES_ID_NULL means not customized, letting setRemarkPanelType fill in the icon or background.
     */
    private var mCustomizedIconResId: Int = RES_ID_NULL
    private var mCustomizedBgResId: Int = RES_ID_NULL

    companion object {
        /**
         * Sentinel for no resource, used both as an attribute default and as the not-customized
         * marker.
         */
        const val RES_ID_NULL = -1

        /**
         * Values accepted by setRemarkPanelType and the remarkPanelType attribute; any other value
         * is treated like NORMAL.
         */
        const val REMARK_PANEL_TYPE_NORMAL = 0
        const val REMARK_PANEL_TYPE_WARNING = 1
        const val REMARK_PANEL_TYPE_ERROR = 2
        const val REMARK_PANEL_TYPE_SUCCESS = 3
        const val REMARK_PANEL_TYPE_Reminder = 4
        const val REMARK_PANEL_TYPE_TIPS = 5
    }

    /**
     * Used for XML inflation: builds the views first, because every attribute setter writes into
     * them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        initAttributes(context, attrs)
    }

    /**
     * Code-only construction reads no attributes, so the bold color stays -1, the content icon
     * stays -1 (rows get no icon), and the padding fields are never applied.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    /**
     * Read only when content is formatted, so it must be set before setRemarkPanelContent or
     * setRemarkPanelMultipleContent to affect that text.
     */
    private var textBoldColor: Int = -1

    fun setRemarkBoldColor(value: Int) {
        this.textBoldColor = value
    }

    /**
     * Records the resource as customized so a later setRemarkPanelType keeps it; passing
     * RES_ID_NULL clears the record and changes nothing on screen.
     */
    fun setRemarkPanelBackground(value: Int) {
        mCustomizedBgResId = value
        applyRemarkPanelBackground(value)
    }

    /**
     * A RES_ID_NULL value leaves the current background untouched.
     */
    private fun applyRemarkPanelBackground(value: Int) {
        if (value != RES_ID_NULL) {
            mRlRemarkPanel?.setBackgroundResource(value)
        }
    }

    /**
     * Sets the content of the panel.
     * @param value Specifies the string of the content.
     */
    fun setRemarkPanelContent(value: String?) {
        // Forwards a link click to the listener, turning a null dataMobileUse into an empty
        // string; nothing happens when no listener is set.
        val callback = object : BasicHyperlinkCallback {
            override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                mBinding?.remarkPanelEventListener?.onHyperLinkClick(this@CXRemarkPanel,
                    url,
                    dataMobileUse ?: "",
                    highlightText
                )
            }
        }

        // LinkMovementMethod makes the link spans respond to taps.
        mCtvRemarkPanelContent?.run {
            movementMethod = LinkMovementMethod.getInstance()
        }
        // A null or empty value hides the content view instead of formatting it.
        if (!TextUtils.isEmpty(value)) {
            HTMLLinkFormatter(mContext, value!!, mCtvRemarkPanelContent, true)
                .setChangeBoldTextFace(true)
                .setHighlightTextTypeface(mContext.getString(R.string.font_bold))
                .setBoldTextColor(textBoldColor)
                .setHyperlinkCallback(callback)
                .init()
            mCtvRemarkPanelContent?.visibility = View.VISIBLE
        } else {
            mCtvRemarkPanelContent?.visibility = View.GONE
        }

    }

    /**
     * Unlike the background, RES_ID_NULL here actively hides the icon.
     */
    private fun applyRemarkPanelIconSrc(value: Int) {
        if (value == RES_ID_NULL) {
            mIvRemarkPanelIcon?.visibility = View.GONE
        } else {
            mIvRemarkPanelIcon?.visibility = View.VISIBLE
            mIvRemarkPanelIcon?.setImageResource(value)
        }
    }

    /**
     * Resource shown beside each row of multiple content; -1 hides the row icons. It is read only
     * while rows are built, so set it first.
     */
    private var mIvRemarkPanelContentIcon: Int = -1

    fun setRemarkPanelContentIconSrc(value: Int) {
        mIvRemarkPanelContentIcon = value
    }

    fun setRemarkPanelContentTextColor(value: Int) {
        mCtvRemarkPanelContent?.setTextColor(value)
    }

    /**
     * A content tap is passed to the panel's own click listener through callOnClick. Passing false
     * does nothing.
     */
    fun setRemarkPanelEnableTextClickable(value: Boolean) {
        if (value) {
            mCtvRemarkPanelContent?.setOnClickListener { callOnClick() }
        }
    }

    /**
     * Stored in the binding rather than a field; link callbacks created before this call still
     * reach the new listener.
     */
    fun setRemarkPanelEventListener(value: RemarkPanelEventListener?) {
        mBinding?.setRemarkPanelEventListener(value)
    }

    /**
     * In XML with no icon attribute this is RES_ID_NULL, which hides the icon; setRemarkPanelType
     * then shows the type's icon, e.g. the information icon for the default NORMAL.
     */
    fun setRemarkPanelIconSrc(value: Int) {
        mCustomizedIconResId = value
        applyRemarkPanelIconSrc(value)
    }

    /**
     * Sets the content of panem by split str.
     * @param contentListStr Specifies the string need to be split
     */
    fun setRemarkPanelMultipleContent(contentListStr: String?) {
        // Copied into a local so the smart cast to non-null holds for the split below.
        val splitStr = splitStr
        if (splitStr.isNullOrEmpty()) {
            return
        }
        // Kotlin split keeps empty pieces: "a||b" with "|" gives ["a", "", "b"], and "" gives
        // [""], so each produces a row for the empty piece. A null string gives null, which
        // returns after the old rows are cleared.
        val contentList = contentListStr?.split(splitStr)
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The holder's first child is the single content view; only the rows after it are removed.
        mLlTextContentHolder?.run { if (childCount > 1) removeViews(1, childCount - 1) }
        if (contentList.isNullOrEmpty()) {
            return
        }
        // Rows from an earlier call are removed above, so calling this again replaces the first
        // set of rows.
        contentList?.forEach {
            // Each piece gets its own inflated row, holding an optional icon and a text view.
            val view: View = inflater.inflate(R.layout.layout_text_view, null)
            val ivContentIcon = view.findViewById<ImageView>(R.id.ivContentIcon)
            val ctvRemarkPanelContent = view.findViewById<TextView>(R.id.ctvRemarkPanelContent)
            val callback = object : BasicHyperlinkCallback {
                override fun handleHtmlMsg(
                    url: String,
                    dataMobileUse: String?,
                    highlightText: String
                ) {
                    mBinding?.remarkPanelEventListener?.onHyperLinkClick(this@CXRemarkPanel,
                        url,
                        dataMobileUse ?: "",
                        highlightText
                    )
                }
            }
            ctvRemarkPanelContent.movementMethod = LinkMovementMethod.getInstance()
            // An empty piece still adds a row, but the row is GONE.
            if (!TextUtils.isEmpty(it)) {
                HTMLLinkFormatter(mContext, it, ctvRemarkPanelContent, true)
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface(mContext.getString(R.string.font_bold))
                    .setBoldTextColor(textBoldColor)
                    .setHyperlinkCallback(callback)
                    .init()
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

            // The row icon reflects the content icon value at build time; changing it later does
            // not update existing rows.
            if (mIvRemarkPanelContentIcon != -1) {
                ivContentIcon?.setImageResource(mIvRemarkPanelContentIcon)
                ivContentIcon?.visibility = View.VISIBLE
            } else {
                ivContentIcon.visibility = View.GONE
            }

            // Rows are appended after the holder's first child, in the order of the split pieces.
            mLlTextContentHolder?.addView(view)
        }
    }

    /**
     * Sets the split string of the panel multiple content.
     * @param value Specifies the split string of the panel multiple content
     */
    fun setRemarkPanelMultipleSplitStr(value: String?) {
        // Does not rebuild existing rows; call setRemarkPanelMultipleContent afterwards for the
        // new delimiter to apply.
        splitStr = value
    }

    /**
     * Sets the padding for RemarkPanel.
     * @param startPx Specifies the value of start padding(in pixel)
     * @param topPx Specifies the value of top padding(in pixel)
     * @param endPx Specifies the value of end padding(in pixel)
     * @param bottomPx Specifies the value of bottom padding(in pixel)
     */
    fun setRemarkPanelPadding(startPx: Int, topPx: Int, endPx: Int, bottomPx: Int) {
        // Padding goes on the inner RelativeLayout, not on this LinearLayout.
        mRlRemarkPanel?.setPadding(startPx, topPx, endPx, bottomPx)
    }

    /**
     * Sets if show the shadow on the bottom of RemarkPanel.
     * @param value Specifies if shadow is show
     */
    fun setRemarkPanelShowBottomShadow(value: Boolean) {
        mVRemarkPanelBottomShadow?.visibility = if (value) VISIBLE else GONE
    }

    /**
     * Sets if show the shadow onf the top of RemarkPanel
     * @param value Specifies if shadow is show
     */
    fun setRemarkPanelShowTopShadow(value: Boolean) {
        mVRemarkPanelTopShadow?.visibility = if (value) VISIBLE else GONE
    }

    /**
     * Sets the title of panel.
     * @param value Specifies the string of title, show title by default, hide title
     *              when value is null or empty
     */
    fun setRemarkPanelTitle(value: String?) {
        // Both null and "" hide the title; the previous text stays set but is not shown.
        val isNullTitle = TextUtils.isEmpty(value)
        if (!isNullTitle) {
            mCtvRemarkPanelTitle?.text = value
            mCtvRemarkPanelTitle?.visibility = View.VISIBLE
        } else {
            mCtvRemarkPanelTitle?.visibility = View.GONE
        }

    }

    /**
     * Sets the background and the icon of the panel by types.
     * @param value Specifies the status of RemarkPanel:
     * - [REMARK_PANEL_TYPE_NORMAL]
     * - [REMARK_PANEL_TYPE_WARNING]
     * - [REMARK_PANEL_TYPE_ERROR]
     * - [REMARK_PANEL_TYPE_SUCCESS]
     * - [REMARK_PANEL_TYPE_Reminder]
     * - [REMARK_PANEL_TYPE_TIPS]
     */
    fun setRemarkPanelType(value: Int) {
        // Each type picks an icon and a background color; e.g. ERROR gives icon_general_error on
        // cx_remark_msg_bg_red.
        var iconResId: Int
        var bgResId: Int
        when (value) {
            REMARK_PANEL_TYPE_NORMAL -> {
                iconResId = R.drawable.icon_general_information_black
                bgResId = R.color.cx_white
            }
            REMARK_PANEL_TYPE_WARNING -> {
                iconResId = R.drawable.icon_general_alert
                bgResId = R.color.cx_white
            }
            REMARK_PANEL_TYPE_ERROR -> {
                iconResId = R.drawable.icon_general_error
                bgResId = R.color.cx_remark_msg_bg_red
            }
            REMARK_PANEL_TYPE_SUCCESS -> {
                iconResId = R.drawable.icon_general_tick_green
                bgResId = R.color.cx_remark_msg_bg_green
            }
            REMARK_PANEL_TYPE_Reminder -> {
                iconResId = R.drawable.icon_general_reminder
                bgResId = R.color.cx_white
            }
            REMARK_PANEL_TYPE_TIPS -> {
                iconResId = R.drawable.icon_tips_light_bulb
                bgResId = R.color.cx_clay
            }
            else -> {
                iconResId = R.drawable.icon_general_information_black
                bgResId = R.color.cx_white
            }
        }
        // A customized icon or background wins: with a custom background and type SUCCESS, only
        // the icon becomes the green tick.
        if (mCustomizedIconResId == RES_ID_NULL) {
            applyRemarkPanelIconSrc(iconResId)
        }
        if (mCustomizedBgResId == RES_ID_NULL) {
            applyRemarkPanelBackground(bgResId)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // The setters are called in a set order, because later ones depend on state left by
        // earlier ones.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CXRemarkPanel
        )

        setRemarkBoldColor(
            typedArray.getColor(
                R.styleable.CXRemarkPanel_remarkPanelBoldColor,
                Color.WHITE
            )
        )
        setRemarkPanelEnableTextClickable(
            typedArray.getBoolean(
                R.styleable.CXRemarkPanel_remarkPanelEnableTextClickable,
                false
            )
        )
        setRemarkPanelTitle(typedArray.getString(R.styleable.CXRemarkPanel_remarkPanelTitle))
        setRemarkPanelContent(typedArray.getString(R.styleable.CXRemarkPanel_remarkPanelContent))
        setRemarkPanelMultipleSplitStr(typedArray.getString(R.styleable.CXRemarkPanel_remarkPanelMultipleSplitStr))
        setRemarkPanelIconSrc(
            typedArray.getResourceId(
                R.styleable.CXRemarkPanel_remarkPanelIconSrc,
                RES_ID_NULL
            )
        )
        setRemarkPanelContentIconSrc(
            typedArray.getResourceId(
                R.styleable.CXRemarkPanel_remarkPanelContentIconSrc,
                R.drawable.icon_notification_dot
            )
        )
        // Split string and content icon must be set before the multiple content is built
        setRemarkPanelMultipleContent(typedArray.getString(R.styleable.CXRemarkPanel_remarkPanelMultipleContent))
        // Must come before setRemarkPanelType so a background from XML is marked as customized
        // before the type applies its own.
        setRemarkPanelBackground(
            typedArray.getResourceId(
                R.styleable.CXRemarkPanel_remarkPanelBackground,
                RES_ID_NULL
            )
        )
        // Defaults to NORMAL, so an XML panel with no icon attribute still shows the information
        // icon.
        setRemarkPanelType(
            typedArray.getInteger(
                R.styleable.CXRemarkPanel_remarkPanelType,
                REMARK_PANEL_TYPE_NORMAL
            )
        )
        setRemarkPanelShowTopShadow(
            typedArray.getBoolean(
                R.styleable.CXRemarkPanel_remarkPanelShowTopShadow,
                false
            )
        )
        setRemarkPanelShowBottomShadow(
            typedArray.getBoolean(
                R.styleable.CXRemarkPanel_remarkPanelShowBottomShadow,
                false
            )
        )
        // Each padding uses the dp value from initView when its attribute is absent.
        mPaddingTopPx =
            typedArray.getDimensionPixelOffset(R.styleable.CXRemarkPanel_remarkPanelPaddingTop, mPaddingTopPx)
        mPaddingBottomPx =
            typedArray.getDimensionPixelOffset(
                R.styleable.CXRemarkPanel_remarkPanelPaddingBottom,
                mPaddingBottomPx
            )
        mPaddingStartPx =
            typedArray.getDimensionPixelOffset(
                R.styleable.CXRemarkPanel_remarkPanelPaddingStart,
                mPaddingStartPx
            )
        mPaddingEndPx =
            typedArray.getDimensionPixelOffset(R.styleable.CXRemarkPanel_remarkPanelPaddingEnd, mPaddingEndPx)
        setRemarkPanelPadding(mPaddingStartPx, mPaddingTopPx, mPaddingEndPx, mPaddingBottomPx)
        // Releases the TypedArray; no attribute may be read after this.
        typedArray.recycle()
    }

    /**
     * Attaches the inflated layout to this view and caches its children; every setter relies on
     * these references.
     */
    private fun initView(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        mContext = context
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.cx_remark_panel, this, true)

        mRlRemarkPanel = mBinding?.rlRemarkPanel
        mCtvRemarkPanelTitle = mBinding?.ctvRemarkPanelTitle
        mCtvRemarkPanelContent = mBinding?.ctvRemarkPanelContent
        mIvRemarkPanelIcon = mBinding?.ivRemarkPanelIcon
        mVRemarkPanelTopShadow = mBinding?.vRemarkPanelTopShadow
        mVRemarkPanelBottomShadow = mBinding?.vRemarkPanelBottomShadow
        mLlTextContentHolder = mBinding?.llTextContentHolder

        // The dp values are converted to pixels for this context's display density.
        mPaddingTopPx = CommonUtils.dp2px(mContext, 8f)
        mPaddingBottomPx = CommonUtils.dp2px(mContext, 8f)
        mPaddingStartPx = CommonUtils.dp2px(mContext, 16f)
        mPaddingEndPx = CommonUtils.dp2px(mContext, 0f)
    }

    /**
     * Passes the panel, the link URL, its extra data (empty when absent) and the highlighted link
     * text.
     */
    interface RemarkPanelEventListener {
        fun onHyperLinkClick(v: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String)
    }
}
