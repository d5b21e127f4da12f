/*
 * Compose entry point for the KR consent screen. It gets a CXConsentViewModel through
 * ConsentViewModelFactory, fills it with KrConsentPopulator on each composition, and renders
 * CXConsent only when the hosting context is an AppCompatActivity. The web-view link runs
 * secondCallback and the contact-us link runs firstCallback; each does nothing when null.
 */
package consent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.jallenex.mobile.uicomponent.cxConsent.CXConsent
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import app.consent.ConsentViewModelFactory

fun invokeSecondCallback(secondCallback: (() -> Unit)?) {
    secondCallback?.invoke()
}

fun invokeFirstCallback(firstCallback: (() -> Unit)?) {
    firstCallback?.invoke()
}

@Composable
fun KRConsentView(
    firstCallback: (() -> Unit)? = null,
    secondCallback: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val viewModel: CXConsentViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = ConsentViewModelFactory(context.applicationContext)
    )
    val parentActivity = context as? AppCompatActivity
    KrConsentPopulator.populate(viewModel)

    // Any other context renders nothing.
    parentActivity?.let {
        CXConsent(
            it,
            viewModel,
            navigateToWebView = {
                invokeSecondCallback(secondCallback)
            },
            navigateToContactUs = {
                invokeFirstCallback(firstCallback)
            },
            owner = it
        )
    }

}
