/*
 * Receives CXButton's two tap events: the main text and the more-info area.
 */
package com.jallenex.mobile.uicomponent

import android.view.View

interface ButtonOnClickInterface {

    fun onClickMoreInfoBtn(v: View)

    fun onClick(v: View)

}
