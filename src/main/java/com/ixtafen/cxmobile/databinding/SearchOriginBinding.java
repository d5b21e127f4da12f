/*
 * Holds references to a search icon and two text views for a search origin layout, plus a bindable
 * flight search result view model field that subclasses set and apply to the views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

public abstract class SearchOriginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSearchIcon;

  @NonNull
  public final CustomTextView tvDeparting;

  @NonNull
  public final CustomTextView tvOrigin;

  @Bindable
  protected FlightSearchResultViewModel mViewModel;

  /**
   * Stores the three views after the base class has been set up with the root and the
   * observed-field count.
   */
  public SearchOriginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSearchIcon, CustomTextView tvDeparting, CustomTextView tvOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSearchIcon = icSearchIcon;
    this.tvDeparting = tvDeparting;
    this.tvOrigin = tvOrigin;
  }
}
