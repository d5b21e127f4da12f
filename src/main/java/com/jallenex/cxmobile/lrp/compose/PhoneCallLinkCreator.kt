/*
 * Gives the phone-call AndroidView a new, unconfigured CXLrpLink; its icon, text and listener are
 * set later.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink

internal object PhoneCallLinkCreator : (Context) -> CXLrpLink {
    override fun invoke(ctx: Context): CXLrpLink = CXLrpLink(ctx)
}
