/*
 * Holds a single CXSwipeDeleteMenu view together with an AncillarySeatViewModel slot, for a
 * swipe-to-delete menu layout.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel;
import com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu;

public abstract class SwipeDeleteMenuBinding2 extends ViewDataBinding {
  @NonNull
  public final CXSwipeDeleteMenu cxSwipeDeleteMenu;

  /**
   * Bindable slot for the seat view model; this base declares no accessor for it.
   */
  @Bindable
  protected AncillarySeatViewModel mViewModel;

  public SwipeDeleteMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CXSwipeDeleteMenu cxSwipeDeleteMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxSwipeDeleteMenu = cxSwipeDeleteMenu;
  }
}
