/*
 * Supplies the activity's default ViewModelProvider.Factory; the property is read on every
 * invocation, so no factory is cached here.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderSecond(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
