/*
 * Creates a fragment-scoped LrpProfileViewModel2 once the host activity exists and hands it the
 * context and activity. The view model is exposed read-only to other code, while the fragment's
 * own view is just an empty View. genericTaggingToggle is cleared before both super.onCreate and
 * super.onActivityCreated run.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.utils.LoadingCounter
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LrpProfileViewModel2
import com.jallenex.mobile.basePresentation.BaseFragment

class ProfileFragment(private val loadingOverlayController : LoadingCounter) : BaseFragment() {

    /**
     * Stays null until onActivityCreated has run, so callers must null-check it.
     */
    var milesAndStatusViewModel: LrpProfileViewModel2? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onActivityCreated(savedInstanceState)
        milesAndStatusViewModel = ViewModelProvider(this)[LrpProfileViewModel2::class.java]
        milesAndStatusViewModel?.mContext = requireContext()
        milesAndStatusViewModel?.activityReference = requireActivity()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(requireContext())
    }
}
