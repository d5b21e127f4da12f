/*
 * Holds the dialog texts, the target URL and optional callbacks that openWithDialog and its
 * listeners read. Strings start empty and callbacks start null, and the listeners invoke a
 * callback only when it is set.
 */
package com.jallenex.cxmobile.lrp.sso

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SsoViewModel(application: Application) : AndroidViewModel(application) {
    var alertTitle: String = ""
    var alertMessage: String = ""
    var primaryButtonTitle: String = ""
    var secondaryButtonTitle: String = ""
    var targetUrl: String = ""
    var primaryButtonClickedCallback: (() -> Unit)? = null
    var secondaryButtonCompleteCallback: (() -> Unit)? = null
    var afterOutsideViewClickedCallback: (() -> Unit)? = null
}
