/*
 * Holds the info ImageView and the description text view of a fares description layout as final
 * non-null fields, plus a bindable FlightSearchResultViewModel; the constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores both views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

public abstract class FaresDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CustomTextView tvFaresDescription;

  @Bindable
  protected FlightSearchResultViewModel mViewModel;

  public FaresDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfo, CustomTextView tvFaresDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvFaresDescription = tvFaresDescription;
  }
}
