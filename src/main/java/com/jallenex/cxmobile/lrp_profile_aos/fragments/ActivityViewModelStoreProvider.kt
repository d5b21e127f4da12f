/*
 * Hands out the host activity's ViewModelStore, scoping ViewModels to the activity, not the
 * fragment.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
