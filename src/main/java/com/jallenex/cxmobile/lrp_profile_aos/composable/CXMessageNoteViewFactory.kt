/*
 * Function object that maps a Context to a CXMessageNoteView, so it can be passed as a view
 * factory.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView

object CXMessageNoteViewFactory : Function1<Context, CXMessageNoteView> {
    /**
     * Each call builds a new view; none is cached.
     */
    override fun invoke(context: Context): CXMessageNoteView {
        return CXMessageNoteView(context)
    }

}
