/*
 * Supplies CreationExtras for building a view model. A non-null result from the caller's producer
 * is used first, then the owner's default extras, and otherwise an empty set.
 */
package com.jallenex.mobile.module.home.activity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		this@CreationExtrasProvider.extrasProducer?.invoke()?.let {
			return it
		}
		// Reading owner.value forces the lazy owner, and this happens only when the producer gave
		// nothing.
		val storeOwner = owner.value
		val ownerWithDefaults = storeOwner as? HasDefaultViewModelProviderFactory
		if (ownerWithDefaults != null) {
			return ownerWithDefaults.defaultViewModelCreationExtras
		}
		return CreationExtras.Empty
	}
}
