/*
 * Picks the factory for creating view models: the lazy owner's default factory when it provides
 * one, otherwise the fragment's own default factory.
 */
package com.jallenex.mobile.module.home.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// Reading owner.value initializes the lazy owner on first use.
		val storeOwner = owner.value
		val ownerWithDefaults = storeOwner as? HasDefaultViewModelProviderFactory
		if (ownerWithDefaults != null) {
			val factory = ownerWithDefaults.defaultViewModelProviderFactory
			if (factory != null) {
				return factory
			}
		}
		return fragment.defaultViewModelProviderFactory
	}
}
