/*
 * Shows an ancillary error page whose view model receives the error type from the launching
 * intent's ERROR_TYPE extra, or an empty string when the extra is absent. The view model's
 * openMmbHub value drives navigation: true opens MmbHubActivity, tagged as opened from this error
 * page, and finishes this activity. A back press takes the same route to the hub instead of just
 * closing the page.
 */
package com.jallenex.mobile.olss.mmb.ancillary.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.MmbAncillaryErrorBinding
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.utils.StatusBarUtils2

class MMbAncillaryErrorActivity : AppCompatActivity() {

    private lateinit var binding: MmbAncillaryErrorBinding

    /**
     * Created on first read, which happens in onCreate, with no synchronisation; the factory reads
     * the intent at that moment.
     */
    private val viewModel: AncillaryErrorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel()
    }

    private fun createViewModel(): AncillaryErrorViewModel {
        return ViewModelProviders.of(this, ErrorViewModelFactory(this))
            .get(AncillaryErrorViewModel::class.java)
    }

    companion object {
        const val ERROR_TYPE = "error_type"
    }

    /**
     * Ignores modelClass and always builds an AncillaryErrorViewModel. Because the cast is
     * unchecked, it must only be asked for that class.
     */
    class ErrorViewModelFactory(private val activity: MMbAncillaryErrorActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            val errorType =
                activity.intent.getStringExtra(ERROR_TYPE) ?: ""
            return AncillaryErrorViewModel(errorType) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackToHub()
            }
        })
        StatusBarUtils2.setStatusBarColor(this, R.color.ndc_page_background)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_ancillary_error)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // False values are ignored; only true triggers navigation.
        viewModel.openMmbHub.observe(this, ::handleNavigationEvent)
    }

    private fun handleNavigationEvent(openMmbHub: Boolean) {
        if (openMmbHub) {
            navigateToMmbHub()
        }
    }

    private fun navigateToMmbHub() {
        val intent = Intent(this, MmbHubActivity::class.java)
        intent.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_ANCILLARY_ERROR_PAGE")
        startActivity(intent)
        // Finishing removes the error page, so going back from the hub does not return here.
        finish()
    }

    private fun navigateBackToHub() {
        navigateToMmbHub()
    }
}
