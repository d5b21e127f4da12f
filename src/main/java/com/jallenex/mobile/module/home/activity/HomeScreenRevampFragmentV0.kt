/*
 * Chooses creation extras for building a view model. A supplied producer takes priority, then the
 * owner's default extras, and otherwise an empty set.
 */
package com.jallenex.mobile.module.home.activity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeScreenRevampFragmentV0(private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  public override fun `invoke`(): CreationExtras {
    val existing = extrasProducer?.`invoke`()
    // A missing producer, or one that returns null, falls through to the lazily resolved owner.
    if (existing != null) return existing
    val viewModelOwner = owner.`value`
    // Owners without a default factory get CreationExtras.Empty instead of any defaults.
    return if(viewModelOwner is HasDefaultViewModelProviderFactory){
      viewModelOwner.defaultViewModelCreationExtras
    }else{
      CreationExtras.Empty

    }
  }
}
