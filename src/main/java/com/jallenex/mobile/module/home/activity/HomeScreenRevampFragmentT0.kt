/*
 * Forwards each call to the wrapped owner producer and returns whatever it yields, without
 * caching.
 */
package com.jallenex.mobile.module.home.activity

import androidx.lifecycle.ViewModelStoreOwner

class HomeScreenRevampFragmentT0(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
  public override fun `invoke`(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
