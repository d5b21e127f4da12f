/*
 * Returns the view model store of the lazy owner, resolving the owner on the first call.
 */
package com.jallenex.mobile.module.home.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return owner.value.viewModelStore
	}
}
