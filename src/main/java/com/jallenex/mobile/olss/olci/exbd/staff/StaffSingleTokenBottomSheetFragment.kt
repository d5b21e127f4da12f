/*
 * Shows the staff single-token page inside a CXBottomSheet and closes the sheet when the page asks
 * for it. createBottomSheet builds the sheet, then wraps a new fragment whose callback dismisses
 * that sheet. onCreateView returns a ComposeView that gets SingleTokenViewModel from the current
 * ViewModelStoreOwner. It watches the view model's show-bottom-sheet status and renders
 * StaffSingleTokenBottomSheetPage with it.
 */
package com.jallenex.mobile.olss.olci.exbd.staff

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import app.valviza.staff.SingleTokenViewModel
import app.valviza.staff.StaffSingleTokenBottomSheetPage

/**
 * The callback defaults to a no-op, so a fragment built directly does nothing when the page
 * closes.
 */
class StaffSingleTokenBottomSheetFragment(private val onCTAClicked : () -> Unit = {}) : Fragment() {

    companion object {

        fun createBottomSheet(
            activity: Activity,
            bottomSheetTitle: String,
            onCloseClickListener: View.OnClickListener?
        ): CXBottomSheetFragment {
            val bottomSheetFragment: CXBottomSheetFragment =
                CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                    .setTitleText(bottomSheetTitle)
                    .setOnCloseListener(onCloseClickListener)
                    .setShowCloseButton(true)
                    .setMaxHeight(0)
                    .build()


            // The sheet is built first so that this lambda can capture it and dismiss it.
            val fragmentContent = createFragment { bottomSheetFragment.dismiss() }
            bottomSheetFragment.setFragment(fragmentContent)
            return bottomSheetFragment
        }

        fun createFragment( onCTAClicked: () -> Unit) : StaffSingleTokenBottomSheetFragment {
            return StaffSingleTokenBottomSheetFragment(onCTAClicked)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ComposeView(requireContext())

        view.setContent {
            val owner = LocalViewModelStoreOwner.current
            if (owner == null) {
                error(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            } else {
                // Owners with a default factory supply their own creation extras, and all other
                // owners get empty extras.
                val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // With no key and no factory, the owner's store hands back any instance of this
                // class it already holds.
                val viewModel = viewModel(
                    SingleTokenViewModel::class,
                    owner,
                    null,
                    null,
                    creationExtras
                )


                val showBottomSheetLiveData = viewModel.getShowBottomSheetStatus
                // Closing the sheet from the page counts as the CTA being done
                showBottomSheetLiveData.observe(viewLifecycleOwner, remember(this) {
                    // Keyed on this, remember keeps one Observer across recompositions, and
                    // LiveData ignores a repeat observe of the same observer with the same owner.
                    Observer<Boolean> { isShowBottomSheet ->
                        if (!isShowBottomSheet) {
                            // Each false value runs the callback, and a true value does nothing.
                            onCTAClicked.invoke()
                        }
                    }
                })
                StaffSingleTokenBottomSheetPage(
                    viewModel = viewModel
                )

            }
        }

        return view
    }
}
