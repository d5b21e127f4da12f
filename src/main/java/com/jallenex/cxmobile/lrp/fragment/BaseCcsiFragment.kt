package com.jallenex.cxmobile.lrp.fragment

/**
 * Base for the fragments of the CCSI journey screens. BaseCCSIJourneyActivity hands a back press to
 * the fragment in R.id.container through onBackPressed. By default the press goes to the journey
 * (onBackJourneyHandle); a fragment with no journey step of its own navigates back (onNavigateBack),
 * which pops this fragment off the back stack.
 */
abstract class BaseCcsiFragment : BaseFragment() {

    open fun onBackPressed() {
        onBackJourneyHandle()
    }

    open fun onBackJourneyHandle() {
        onNavigateBack()
    }

    open fun onNavigateBack() {
        // A back-stack change cannot run once state is saved or the fragment is detached.
        if (!isAdded || parentFragmentManager.isStateSaved) return
        parentFragmentManager.popBackStack()
    }
}
