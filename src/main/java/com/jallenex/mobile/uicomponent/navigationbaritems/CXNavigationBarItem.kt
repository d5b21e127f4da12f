/*
 * Builds a navigation-bar entry either from one of two bundled icon-and-text layouts, picked by
 * the right/left flag, or from a caller's layout resource or view placed in a container. Every
 * path inflates into this LinearLayout and keeps the inflated root in mView, which
 * setClickListener later targets. Only the icon-and-text path looks up icon and textView, so
 * setIcon and setText change nothing on custom-view items.
 */
package com.jallenex.mobile.uicomponent.navigationbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenex.mobile.uicomponent.R

open class CXNavigationBarItem : LinearLayout {

    // region Variables
    private var mView: View? = null
    private var icon: ImageView? = null
    private var textView: TextView? = null
    private var onLayoutClick: View.OnClickListener? = null
    // endregion

    // region constructor
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, isShowOnRight: Boolean, drawableResourceUrl: Int, text: String?) : this(context, null, isShowOnRight, drawableResourceUrl, text)

    constructor(context: Context, attrs: AttributeSet?, isShowOnRight: Boolean, drawableResourceUrl: Int, text: String?) : this(context, attrs) {
        init(isShowOnRight, drawableResourceUrl, text)
    }

    /**
     * Passes the -1 sentinel so putCustomerViewToRoot takes the wrapping branch; a null view
     * leaves the item empty.
     */
    constructor(context: Context, customerView: View?) : super(context) {
        putCustomerViewToRoot(context, DEFAULT_RESOURCE, customerView)
    }

    constructor(context: Context, customerViewResource: Int) : super(context) {
        putCustomerViewToRoot(context, customerViewResource, null)
    }

    // endregion

    // region Private method
    private fun init(isShowOnRight: Boolean, drawableResourceUrl: Int, text: String?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, inflate returns this item itself, so mView is the root and
        // a click listener covers the whole item.
        mView = if (isShowOnRight) inflater.inflate(R.layout.cx_navgation_bar_item_right, this, true) else inflater.inflate(R.layout.cx_navgation_bar_item_left, this, true)
        icon = mView?.findViewById(R.id.icon)
        textView = mView?.findViewById(R.id.buttonText)

        setText(text)
        setIcon(drawableResourceUrl)

    }

    private fun putCustomerViewToRoot(context: Context, customerViewResource: Int = DEFAULT_RESOURCE, customerView: View?) {
        // A real resource wins over a view; with -1 and a null view nothing is inflated and mView
        // stays null.
        if (customerViewResource != DEFAULT_RESOURCE) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mView = inflater.inflate(customerViewResource, this, true)
        } else if (customerView != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mView = inflater.inflate(R.layout.navigation_item_container, this, true)
            val linearContainer = mView?.findViewById<LinearLayout>(R.id.customView)
            linearContainer?.addView(customerView)
        }
    }

    // endregion

    // region public method
    fun setClickListener(onLayoutClick: View.OnClickListener?) {
        this.onLayoutClick = onLayoutClick
        // The listener is stored even when mView is null, and in that case no view receives it.
        mView?.setOnClickListener(onLayoutClick)
    }

    fun setIcon(drawableResourceUrl: Int) {
        // Passing -1 leaves the icon as the layout declares it, because this method only ever
        // shows the icon and never hides it.
        if (drawableResourceUrl != DEFAULT_RESOURCE) {
            icon?.visibility = View.VISIBLE
            icon?.setImageResource(drawableResourceUrl)
        }
    }

    fun setText(text: String?) {
        // Null or empty text returns early, so any earlier text stays shown.
        if (text == null || text.isEmpty()) {
            return
        }
        textView?.visibility = View.VISIBLE
        textView?.text = text
    }
    // endregion

    companion object {
        private const val DEFAULT_RESOURCE = -1
    }
}
