/*
 * A LinearLayout that inflates the nav bar layout into itself, finds its left and right item
 * groups and title views, then applies the title_icon and title_text XML attributes. Item lists
 * replace a group's children, and the two title setters switch between showing the icon and
 * showing the text.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem

class CXNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var titleIcon: ImageView? = null
    private var titleText: TextView? = null
    private var rightItemsGroup: LinearLayout? = null
    private var leftItemsGroup: LinearLayout? = null
    private var mView: View? = null

    /**
     * The fields above are declared before this block, so their null initializers run first;
     * declared below it, they would overwrite what init(attrs) assigns.
     */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val inflater =
                context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater

        mView = inflater.inflate(R.layout.cx_nav_bar, this, true)
        leftItemsGroup = mView?.findViewById(R.id.leftArea)
        rightItemsGroup = mView?.findViewById(R.id.rightArea)
        titleIcon = mView?.findViewById(R.id.title_icon)
        titleText = mView?.findViewById(R.id.title_text)
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CXNavigationBar, 0, 0)
        // The icon is applied before the text, so when both attributes are set the text wins:
        // setTitleText shows the text and sets the icon to GONE.
        setTitleIcon(this, arr.getResourceId(R.styleable.CXNavigationBar_title_icon, DEFAULT_RESOURCE))
        setTitleText(this, arr.getString(R.styleable.CXNavigationBar_title_text))
        // Recycled only after both reads, because a TypedArray cannot be read once recycled.
        arr.recycle()
    }

    /**
     * Clears the group first, so a null list leaves it empty.
     */
    fun setLeftItemsGroup(itemList: List<CXNavigationBarItem>?) {
        leftItemsGroup?.let {
            it.removeAllViews()
            itemList?.forEach(it::addView)
        }
    }

    fun setRightItemsGroup(itemList: List<CXNavigationBarItem>?) {
        rightItemsGroup?.let {
            it.removeAllViews()
            itemList?.forEach(it::addView)
        }
    }

    @BindingAdapter("app:title_icon")
    fun setTitleIcon(cxNavBar: CXNavigationBar, resourceId: Int) {
        // DEFAULT_RESOURCE (-1) means the attribute was absent, and then nothing changes. The text
        // is made INVISIBLE and keeps its space, unlike the GONE icon in setTitleText.
        if (resourceId != DEFAULT_RESOURCE) {
            cxNavBar.titleIcon?.visibility = View.VISIBLE
            cxNavBar.titleText?.visibility = View.INVISIBLE
            cxNavBar.titleIcon?.setImageResource(resourceId)
        }
    }

    @BindingAdapter("app:title_text")
    fun setTitleText(cxNavBar: CXNavigationBar, text: String?) {
        // Null or empty text leaves both views as they are.
        if(!text.isNullOrEmpty()) {
            cxNavBar.titleText?.visibility = View.VISIBLE
            cxNavBar.titleIcon?.visibility = View.GONE
            cxNavBar.titleText?.text = text
        }
    }

    companion object {
        private const val DEFAULT_RESOURCE = -1
    }
}
