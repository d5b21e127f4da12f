/*
 * Holds the add icon, footer container and selection text of its layout, plus a
 * StoredSummaryViewModel field named mSummaryvm. The constructor stores each of the three views in
 * a public final field. No setter for the model is declared here, so any way to assign it must
 * come from a subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SolleBexSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddNew;

  @NonNull
  public final RelativeLayout rlFooterContainer;

  @NonNull
  public final CustomTextView tvSelectSolleBex;

  @Bindable
  protected StoredSummaryViewModel mSummaryvm;

  public SolleBexSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddNew, RelativeLayout rlFooterContainer, CustomTextView tvSelectSolleBex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddNew = ivAddNew;
    this.rlFooterContainer = rlFooterContainer;
    this.tvSelectSolleBex = tvSelectSolleBex;
  }
}
