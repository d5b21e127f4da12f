/*
 * Hosts the miles-plus-cash input form inside a bottom sheet: it inflates a data-bound layout,
 * builds a fragment-scoped MilesPaymentViewModel seeded from the arguments bundle, then places a
 * Compose view into the layout's container. onViewCreated has to set up the view model before the
 * Compose content is added, because that content reads the view model. Callers read the result
 * through checkConfirmable and getMilesCashValues, which both go to the same view model.
 */
package com.jallenex.mobile.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.compose.MilesPlusCashBottomSheet
import com.jallenex.mobile.payment.databinding.PaymentMilesCashBottomSheetLayoutBinding
import com.jallenex.mobile.payment.viewModel.MilesPaymentViewModel

class MilesCashBottomSheetContentFragment : Fragment() {

    /**
     * Nullable so the layout can be released in onDestroyView; after that, getComposeContainer
     * returns null.
     */
    private var binding: PaymentMilesCashBottomSheetLayoutBinding? = null
    private var onConfirmAction: (() -> Unit)? = null
    /**
     * Assigned in setupViewModel during onViewCreated; reading it earlier, as getMilesCashValues
     * would, throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetViewModel: MilesPaymentViewModel

    fun getComposeContainer(): ViewGroup? = binding?.containerMilesCashCompose

    /**
     * The Triple is ordered miles, cash, miles rate, which is how the helper destructures it.
     */
    fun getMilesCashValues(): Triple<Int, Double, Double> {
        return bottomSheetViewModel.getPaymentSummary()
    }

    // Returns true when the entered miles can be confirmed; otherwise clears the input focus.
    fun checkConfirmable(): Boolean {
        // Before onViewCreated there is no view model to ask, so confirmation is allowed to
        // proceed.
        if (!::bottomSheetViewModel.isInitialized) {
            return true
        }
        // Two-stage check: validateMilesInput runs only when the text check passes, and failing
        // either stage clears focus and returns false.
        val isValid = bottomSheetViewModel.isTextInputValid()
        if (isValid) {
            val isInputValid = bottomSheetViewModel.validateMilesInput()
            if (isInputValid) return true
        }
        bottomSheetViewModel.triggerClearFocus()
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<PaymentMilesCashBottomSheetLayoutBinding>(
            inflater,
            R.layout.payment_miles_cash_bottom_sheet_layout,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel must run first, since the composable built in addComposeView captures the
        // lateinit view model.
        setupViewModel()
        addComposeView()
    }

    fun addComposeView() {
        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment view's
            // lifecycle, not to detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MilesPlusCashBottomSheet(bottomSheetViewModel, getComposeContainer())
            }
        }
        // If the binding is already gone the container is null, and the Compose view is simply not
        // attached.
        getComposeContainer()?.addView(composeView)
    }

    fun setupViewModel() {
        bottomSheetViewModel = ViewModelProvider(this)[MilesPaymentViewModel::class.java]
        // Bundle.getInt returns 0 for a missing key, so the 5000 fallback below applies only when
        // no arguments bundle exists at all.
        val initialMiles = arguments?.getInt(ARG_INITIAL_MILES) ?: 0
        val minMiles = arguments?.getInt(ARG_MIN_MILES) ?: 5000

        bottomSheetViewModel.updateMemberInfo()
        bottomSheetViewModel.minMiles = minMiles
        bottomSheetViewModel.updateMiles(initialMiles)
        bottomSheetViewModel.resetInputState()
    }

    companion object {
        private const val ARG_INITIAL_MILES = "arg_initial_miles"
        private const val ARG_MIN_MILES = "arg_min_miles"

        /**
         * The two numbers go into the arguments bundle, while the confirm callback is held only in
         * an instance field.
         */
        fun newInstance(
            initialMiles: Int,
            minMiles: Int,
            onConfirm: () -> Unit
        ): MilesCashBottomSheetContentFragment {
            val fragment = MilesCashBottomSheetContentFragment()
            fragment.onConfirmAction = onConfirm
            val args = Bundle().apply {
                putInt(ARG_INITIAL_MILES, initialMiles)
                putInt(ARG_MIN_MILES, minMiles)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
