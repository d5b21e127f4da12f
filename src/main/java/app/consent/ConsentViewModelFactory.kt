/*
 * Creates the CXConsentViewModel for ViewModelProvider. It works from an application context and
 * rejects any other model class through ThrowHelper.fail.
 */
package app.consent

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel

class ConsentViewModelFactory(private val applicationContext: Context): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // isAssignableFrom also matches a request for a supertype of CXConsentViewModel.
            modelClass.isAssignableFrom(CXConsentViewModel::class.java) -> {
                // The model's constructor needs an Application, so a context that is not one
                // reaches the failure branch.
                val application: Application? = applicationContext as? Application

                if (application != null) {
                    return CXConsentViewModel(application) as T
                } else {
                    ThrowHelper.fail("Unable to get application")
                }
            }
            else -> ThrowHelper.fail("Unknown ViewModel class")
        }

        // This is reached only if fail returns without throwing.
        return null as T
    }
}
