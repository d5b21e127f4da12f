/*
 * Builds a notification banner as a compound view: it inflates its own layout, keeps the bar,
 * title, content and icon views, then applies XML attributes through the same public setters
 * callers use later. Style attributes fall back to the theme's notificationComponentStyle, while
 * title, content and icon come only from the view's own XML. Content text goes through an
 * HTMLLinkFormatter that is rebuilt on each non-empty content, so a hyperlink callback must be set
 * after the content.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.databinding.CxNotificationMessageBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class CXNotificationMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.notificationComponentStyle): ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Default passed when reading attributes, so an absent attribute reaches the setters as -1
         * and they skip it (or, for the icon, hide it).
         */
        const val RES_ID_NULL = -1
    }

    private lateinit var mNotificationBar: ConstraintLayout
    private lateinit var mNotificationTitle: TextView
    private lateinit var mNotificationContent: TextView
    private lateinit var mNotificationIcon: ImageView
    /**
     * Null until the first non-empty content, then replaced on every later non-empty content.
     */
    private var mHtmlLinkFormatter: HTMLLinkFormatter? = null
    private val mDefStyleAttr = defStyle

    init {
        init(attrs)
    }

    private fun init(attrs:AttributeSet?) {
        // Must come first: every setter below touches the lateinit views, which throw if read
        // before assignment.
        val cxNotificationBinding = CxNotificationMessageBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        mNotificationBar = cxNotificationBinding.notificationBar
        mNotificationTitle = cxNotificationBinding.notificationTitle
        mNotificationContent = cxNotificationBinding.notificationContent
        // Lets the content text scroll inside its TextView when it has more lines than fit.
        mNotificationContent.movementMethod = ScrollingMovementMethod.getInstance()
        mNotificationIcon = cxNotificationBinding.notificationIcon


        // Styling falls back to the theme attribute given as defStyle; with neither set, each
        // getter returns -1 and the layout's own value stays.
        context.obtainStyledAttributes(attrs, R.styleable.CXNotificationMessage, mDefStyleAttr, 0).apply{
            try {
                setNotificationLayoutMaxHeight(getDimensionPixelSize(R.styleable.CXNotificationMessage_notificationLayoutMaxHeight, RES_ID_NULL))
                setNotificationTitleColor(getResourceId(R.styleable.CXNotificationMessage_notificationTitleColor, RES_ID_NULL))
                setNotificationContentColor(getResourceId(R.styleable.CXNotificationMessage_notificationContentColor, RES_ID_NULL))
                setNotificationBackground(getResourceId(R.styleable.CXNotificationMessage_notificationBackground, RES_ID_NULL))
            } finally {
                // In finally so the TypedArray is recycled even if a setter throws.
                recycle()
            }
        }

        // Read without a default style; a missing string arrives as null, which hides that
        // TextView.
        context.obtainStyledAttributes(attrs, R.styleable.CXNotificationMessageData).apply{
            try {
                setNotificationTitle(getString(R.styleable.CXNotificationMessageData_notificationTitle))
                setNotificationContent(getString(R.styleable.CXNotificationMessageData_notificationContent))
                setNotificationIcon(getResourceId(R.styleable.CXNotificationMessageData_notificationIcon, RES_ID_NULL))
            } finally {
                recycle()
            }
        }
    }
    /**
     * Does nothing before any content is set, and reaches only the current formatter, so it must
     * be called again after each content change.
     */
    fun setHtmlLinkFormatterCallBack(callback: BasicHyperlinkCallback?) {
        mHtmlLinkFormatter?.setHyperlinkCallback(callback)
    }

    fun setNotificationBackground(@ColorRes colorRes: Int) {
        if (colorRes != RES_ID_NULL) {
            // Tints the bar's existing background rather than replacing the drawable.
            mNotificationBar.backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
        }
    }

    fun setNotificationContent(notificationContent: String?) {
        if(notificationContent.isNullOrEmpty()) {
            mNotificationContent.visibility = GONE
            mNotificationContent.text = ""
        } else {
            mNotificationContent.visibility = VISIBLE
            // Bound to the content TextView with bold highlighting; init() runs only after the
            // style is set.
            mHtmlLinkFormatter = HTMLLinkFormatter(context, notificationContent, mNotificationContent, true).setHighlightTextStyle(Typeface.BOLD)
            mHtmlLinkFormatter?.init()
        }
    }

    fun setNotificationContentColor(@ColorRes colorRes: Int) {
        if (colorRes != RES_ID_NULL) {
            mNotificationContent.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    fun setNotificationIcon(@DrawableRes icon: Int) {
        // Unlike the color setters, -1 here hides the icon instead of keeping the old one.
        if(icon == RES_ID_NULL) {
            mNotificationIcon.visibility = GONE
        } else {
            mNotificationIcon.visibility = VISIBLE
            mNotificationIcon.setImageResource(icon)
        }
    }

    fun setNotificationLayoutMaxHeight(maxHeight: Int) {
        if (maxHeight != RES_ID_NULL) {
            mNotificationBar.maxHeight = maxHeight
        }
    }

    fun setNotificationTitle(notificationTitle: String?) {
        if(notificationTitle.isNullOrEmpty()) {
            mNotificationTitle.visibility = GONE
            mNotificationTitle.text = ""
        } else {
            mNotificationTitle.visibility = VISIBLE
            mNotificationTitle.text = notificationTitle
        }
    }

    fun setNotificationTitleColor(@ColorRes colorRes: Int) {
        if (colorRes != RES_ID_NULL) {
            mNotificationTitle.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }
}
