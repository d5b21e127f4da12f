/*
 * Header, description, button texts, and backdrop colour and opacity for the consent dialog.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.graphics.Color

class ConsentDialog (
    var blurColor: Int = Color.BLACK,
    var blurOpacity: Int = 40,
    var dialogHeader:String = "",
    var dialogDescription:String = "",
    var dialogCTA:String = "",
    var dialogCancel:String = ""
)
