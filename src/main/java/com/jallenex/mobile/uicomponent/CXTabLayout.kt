package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.jallenex.mobile.uicomponent.utility.FontCache
import com.google.android.material.tabs.TabLayout

/**
 * Tab layout that sets each tab label to the bold font when it is selected and the regular font
 * otherwise, with all-caps turned off.
 */
class CXTabLayout : TabLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {

        // listen the tab switching event then redraw tab item style
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
            }

            override fun onTabSelected(tab: Tab) {
                val tabView = tab.position
                updateTabTextStyle(tabView)
            }

            override fun onTabUnselected(tab: Tab) {
            }
        })
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Every added tab resets the styling so that the currently selected tab is bold.
        updateTabTextStyle(selectedTabPosition)
    }

    /**
     * Override accessibility action to tell accessibility service that this view is a tab
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reports the class name of a tab to accessibility services.
        info.className = TabLayout.Tab::class.java.name
    }

    /**
     * Tricky hack to update tab layout text view style
     * also update the tap view bold and normal style
     * @param selectedTab - index of tab
     */
    fun updateTabTextStyle(selectedTab: Int) {

        //get the first view inside tab layout
        val viewGroup1 = getChildAt(0) as ViewGroup

        val tabCount = viewGroup1.childCount

        //loop though all child to update the text style one by one
        for (i in 0 until tabCount) {
            val tabView = viewGroup1.getChildAt(i)

            //get all tab view
            val viewGroup2 = tabView as ViewGroup
            val childCount = viewGroup2.childCount

            for (j in 0 until childCount) {
                val view = viewGroup2.getChildAt(j)
                if (view is TextView) {
                    // A TextView at index i is bold only when i equals selectedTab. Every other
                    // TextView is set back to regular.
                    view.typeface = if (i == selectedTab) FontCache.getFont(context, context.getString(R.string.font_bold))
                        else FontCache.getFont(context, context.getString(R.string.font_regular))
                    view.setAllCaps(false)
                }
            }
        }
    }
}
