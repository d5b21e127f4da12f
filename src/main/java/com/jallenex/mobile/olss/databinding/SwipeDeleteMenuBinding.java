/*
 * Abstract binding that exposes a CXSwipeDeleteMenu view and holds an AncillarySeatViewModel as
 * its bindable variable, with no accessor for it in this class.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel;
import com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu;

public abstract class SwipeDeleteMenuBinding extends ViewDataBinding {
  @NonNull
  public final CXSwipeDeleteMenu cxSwipeDeleteMenu;

  @Bindable
  protected AncillarySeatViewModel mViewModel;

  /**
   * Stores the resolved menu view once ViewDataBinding has recorded the component, the root and
   * the slot count.
   */
  public SwipeDeleteMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXSwipeDeleteMenu cxSwipeDeleteMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxSwipeDeleteMenu = cxSwipeDeleteMenu;
  }
}
