/*
 * Holds one policy text chosen by a type key and hands it, with a TextView, to
 * AppHyperlinkHandler. loadPolicyContent has to run before bindPolicyText, or the handler receives
 * the initial text.
 */
package com.jallenex.mobile.viewModel

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.handlers.MessageHandler

/**
 * A ViewModel that holds the text of a terms/policy page and binds it to a TextView.
 */
class TermsPolicyViewModel(application: Application) : AndroidViewModel(application) , LifecycleObserver {
    private var policyContent = ""

    /**
     * A new handler is built on each call with the string as it is at that moment, so loading
     * another type later does not change a view that is already bound.
     */
    fun bindPolicyText(textView: TextView){
        val hyperlinkHandler = AppHyperlinkHandler(textView , policyContent)
        hyperlinkHandler.attachToApplication()
    }

    /**
     * Only the three listed keys change the text. Any other key keeps the previous value, so a
     * later bind shows whatever was loaded last.
     */
    fun loadPolicyContent(type: String){
        when(type){
            "frmThirdPartySDKs" ->{
                policyContent = MessageHandler.getMessage("general.frmAcceptTermsOfUse.acceptTermsOfUseDetails30.thridPartySDKs")
            }

            "frmDevicePermissions" ->{
                policyContent = MessageHandler.getMessage("general.frmAcceptTermsOfUse.acceptTermsOfUseDetails30.devicePermission")
            }

            "frmAccountTermination" ->{
                policyContent = MessageHandler.getMessage("general.frmAcceptTermsOfUse.acceptTermsOfUseDetails30.accountTermination")
            }
        }
    }

}
