/*
 * Base fragment holding a loading dialog built in onCreate; showMessage shows it unless the
 * fragment is detached, and dismiss hides it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.MessageDisplay
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper

open class TspBaseFragment : Fragment(), MessageDisplay {
    private var loadingDialogHelper: CXLoadingDialogHelper? = null

    override fun dismiss() {
        loadingDialogHelper?.hideLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is already attached when onCreate runs, so requireContext returns its
        // context here.
        loadingDialogHelper = CXLoadingDialogHelper(requireContext()).initLoadingDialog(null, false)
    }

    override fun showMessage(title: String, content: String) {
        if (!isDetached) loadingDialogHelper?.showLoadingDialog(title, content)
    }
}
