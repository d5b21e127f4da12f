/*
 * Declares the views of a passenger list item and a bindable PaxItemViewModel that subclasses
 * assign through setViewModel. The views are adult and infant icons and names, their containers,
 * and a dotted divider.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import olci.paxlist.PaxItemViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NdcPaxItemBinding extends ViewDataBinding{
  @NonNull
  public final ImageView ivNdcPaxAdult;

  @NonNull
  public final ImageView ivNdcPaxInfant;

  @NonNull
  public final LinearLayout llNdcPaxInfant;

  @NonNull
  public final LinearLayout llNdcPaxName;

  @NonNull
  public final LinearLayout llPaxItem;

  @NonNull
  public final CustomTextView tvNdcPaxAdultName;

  @NonNull
  public final CustomTextView tvNdcPaxInfantName;

  @NonNull
  public final View vDotLine;

  /**
   * Bindable view model for the row; the setter's parameter is nullable, so this field may hold
   * null.
   */
  @Bindable
  protected PaxItemViewModel mViewModel;

  /**
   * The subclass passes every view in; each is stored once in a final field after the base
   * constructor has stored the component, root and local field count.
   */
  public NdcPaxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNdcPaxAdult, ImageView ivNdcPaxInfant, LinearLayout llNdcPaxInfant,
      LinearLayout llNdcPaxName, LinearLayout llPaxItem, CustomTextView tvNdcPaxAdultName,
      CustomTextView tvNdcPaxInfantName, View vDotLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNdcPaxAdult = ivNdcPaxAdult;
    this.ivNdcPaxInfant = ivNdcPaxInfant;
    this.llNdcPaxInfant = llNdcPaxInfant;
    this.llNdcPaxName = llNdcPaxName;
    this.llPaxItem = llPaxItem;
    this.tvNdcPaxAdultName = tvNdcPaxAdultName;
    this.tvNdcPaxInfantName = tvNdcPaxInfantName;
    this.vDotLine = vDotLine;
  }

  /**
   * Implementations receive the row's view model, which may be null.
   */
  public abstract void setViewModel(@Nullable PaxItemViewModel viewModel);
}
