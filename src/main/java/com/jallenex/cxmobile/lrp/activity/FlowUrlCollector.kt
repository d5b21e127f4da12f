/*
 * Collects contact-us URL events and opens each non-empty URL in CxWebViewActivity for a result.
 * CCSIResetPasswordActivity.onActivityResult then ends the journey when the web view returns.
 */
package com.jallenex.cxmobile.lrp.activity

import app.event.ConsumableEvent
import androidx.activity.ComponentActivity
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import kotlinx.coroutines.flow.FlowCollector

class FlowUrlCollector(private val activity: CCSIResetPasswordActivity) : FlowCollector<ConsumableEvent<String?>> {
    override suspend fun emit(value: ConsumableEvent<String?>) {
        handleUrl(value)
    }

    private fun handleUrl(event: ConsumableEvent<String?>) {
        // peekContent reads without consuming the event. A null URL becomes an empty string and is
        // skipped.
        val url = "${event.peekContent() ?: ""}"
        if (url.isNotEmpty()) {
            activity.startActivityForResult(
                CxWebViewActivity.newIntent(
                    context = activity,
                    url = url,
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                ),
                REQUEST_CODE_OPEN_URL,
            )
        }
    }

    companion object {
        /**
         * Has to match the activity's own constant, which onActivityResult checks.
         */
        private const val REQUEST_CODE_OPEN_URL = 13145666
    }
}
