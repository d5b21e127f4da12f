/*
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved the first time
 * this function is called.
 */
package com.jallenex.mobile.module.home.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeScreenRevampFragmentU0(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
  public override fun `invoke`(): ViewModelStore {
    return owner.`value`.viewModelStore
  }
}
