/*
 * Declares the view references of a flight row (origin, destination, flight code, day and month,
 * dropdown, refresh and separator) together with a bindable FlightModel2 field. Applying a model
 * to these views is left to the concrete subclass through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.boardingpass.FlightModel2;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ItemMbpFlightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final View ivSeparator;

  @NonNull
  public final LinearLayout llDepartureDateContainer;

  @NonNull
  public final RelativeLayout rlFlightLayout;

  @NonNull
  public final CustomTextView tvDay;

  @NonNull
  public final CustomTextView tvDestination;

  @NonNull
  public final CustomTextView tvFLightCode;

  @NonNull
  public final CustomTextView tvMonth;

  @NonNull
  public final CustomTextView tvOrigin;

  @NonNull
  public final CustomTextView tvRefresh;

  @Bindable
  protected FlightModel2 mViewModel;

  public ItemMbpFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDropDown, View ivSeparator, LinearLayout llDepartureDateContainer,
      RelativeLayout rlFlightLayout, CustomTextView tvDay, CustomTextView tvDestination,
      CustomTextView tvFLightCode, CustomTextView tvMonth, CustomTextView tvOrigin,
      CustomTextView tvRefresh) {
    // Each argument is stored as given. The non-null annotations are not checked at runtime, so
    // the caller must pass the layout's actual views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDropDown = ivDropDown;
    this.ivSeparator = ivSeparator;
    this.llDepartureDateContainer = llDepartureDateContainer;
    this.rlFlightLayout = rlFlightLayout;
    this.tvDay = tvDay;
    this.tvDestination = tvDestination;
    this.tvFLightCode = tvFLightCode;
    this.tvMonth = tvMonth;
    this.tvOrigin = tvOrigin;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Each implementation decides whether assigning a model marks dirty flags and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FlightModel2 viewModel);
}
