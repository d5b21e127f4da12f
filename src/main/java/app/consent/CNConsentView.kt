/*
 * Renders the China consent screen in Compose. It builds a CXConsentViewModel through
 * ConsentViewModelFactory in the current ViewModelStoreOwner and fills it via
 * ConsentSetup.populateConsent for the given type. It then hands the model to CXConsent, which
 * also receives both callbacks.
 */
package app.consent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.mobile.uicomponent.cxConsent.CXConsent
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel

@Composable
fun CNConsentView(type: String = ConsentType.CN_UNKNOWN.name, onConsentTypeChanged: ((String) -> Unit)? = null, onContinue: (() -> Unit)? = null) {
    val context = LocalContext.current
    // The cast yields null when the context is not an AppCompatActivity, and then the let below
    // renders nothing.
    val activity = LocalContext.current as? AppCompatActivity
    val viewModelFactory = ConsentViewModelFactory(LocalContext.current.applicationContext)

    val owner = LocalViewModelStoreOwner.current
    // Without a store owner no view model can be created; as in androidx's viewModel(), that fails.
    if (owner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }

    // Use the owner's default creation extras only when it provides them
    val extra: CreationExtras = when (owner) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }

    val viewModel: CXConsentViewModel =  viewModel(viewModelStoreOwner = owner, factory = viewModelFactory, extras = extra)

    // This runs on every recomposition against the same stored model, and populateConsent clears
    // its lists first, so items are not duplicated.
    ConsentSetup.populateConsent(viewModel, type)
    activity?.let {
        // When the user changes the consent type, the callback reports CN_MINOR if the model's
        // isMinorConsent is set and CN_ADULT otherwise.
        CXConsent(it, viewModel, { onContinue?.invoke() }, { onConsentTypeChanged?.invoke(if (viewModel.isMinorConsent) ConsentType.CN_MINOR.name else ConsentType.CN_ADULT.name) }, it)
    }

}
