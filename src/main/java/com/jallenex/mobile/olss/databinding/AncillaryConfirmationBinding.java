/*
 * Holds typed references to a confirmation screen's drawer layout, navigation bar and recycler
 * view, plus a bindable view model slot. The views arrive once through the constructor and stay
 * fixed; the view model is set through the abstract setter and read back through the getter.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class AncillaryConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlAncillaryConfirmation;

  @NonNull
  public final CXNavigationBar headerAncillaryConfirmation;

  @NonNull
  public final RecyclerView rvAncillaryConfirmationContent;

  @Bindable
  protected AncillaryConfirmationViewModel mViewModel;

  public AncillaryConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlAncillaryConfirmation, CXNavigationBar headerAncillaryConfirmation,
      RecyclerView rvAncillaryConfirmationContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlAncillaryConfirmation = dlAncillaryConfirmation;
    this.headerAncillaryConfirmation = headerAncillaryConfirmation;
    this.rvAncillaryConfirmationContent = rvAncillaryConfirmationContent;
  }

  /**
   * Subclasses implement this. The getter below only reads mViewModel, so it returns null until
   * that field is assigned.
   */
  public abstract void setViewModel(AncillaryConfirmationViewModel viewModel);

  @androidx.annotation.Nullable
  public AncillaryConfirmationViewModel getViewModel() {
      return mViewModel;
  }
}
