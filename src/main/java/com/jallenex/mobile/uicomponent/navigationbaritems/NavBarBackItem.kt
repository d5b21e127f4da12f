/*
 * Left-side back item with the disabled-back icon and no text; a tap casts the view's context to
 * Activity and finishes it.
 */
package com.jallenex.mobile.uicomponent.navigationbaritems

import android.app.Activity
import android.content.Context
import com.jallenex.mobile.uicomponent.R

class NavBarBackItem(context: Context) : CXNavigationBarItem(context, false, R.drawable.browser_back_btn_disabled, null) {

    init {
        // Closes the hosting activity when tapped
        setClickListener { view -> (view.context as Activity).finish() }
    }
}
