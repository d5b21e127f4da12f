/*
 * Returns the activity's ViewModelStore on each call, so ViewModels resolved through it share the
 * activity's scope.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
