/*
 * Adapts an untyped owner producer to a ViewModelStoreOwner producer; the cast throws if the value
 * is null or not a store owner.
 */
package com.jallenex.mobile.module.home.activity

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer() as ViewModelStoreOwner
	}
}
