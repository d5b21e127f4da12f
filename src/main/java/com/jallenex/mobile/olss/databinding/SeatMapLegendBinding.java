package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Base binding for the seat legend. It holds the departure date, three legend icon and label pairs
 * (regular, preferred and extra legroom), a more container, a non-economy section and a view
 * legend link.
 */
public abstract class SeatMapLegendBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDepartureDate;

  @NonNull
  public final FrameLayout flDynamicLegendMore;

  @NonNull
  public final ImageView ivDynamicLegendExtraLegRoom;

  @NonNull
  public final ImageView ivDynamicLegendPreferred;

  @NonNull
  public final ImageView ivDynamicLegendRegular;

  @NonNull
  public final LinearLayout llDynamicLegendNonEconomyClass;

  @NonNull
  public final CustomTextView tvDynamicLegendExtraLegRoom;

  @NonNull
  public final CustomTextView tvDynamicLegendPreferred;

  @NonNull
  public final CustomTextView tvDynamicLegendRegular;

  @NonNull
  public final CustomTextView tvDynamicLegendViewLegend;

  @Bindable
  protected SeatLegendViewModel mViewModel;

  /**
   * Parameter order must match the generated subclass call, because several parameters share a
   * type and a swap would compile silently.
   */
  public SeatMapLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvDepartureDate, FrameLayout flDynamicLegendMore,
      ImageView ivDynamicLegendExtraLegRoom, ImageView ivDynamicLegendPreferred,
      ImageView ivDynamicLegendRegular, LinearLayout llDynamicLegendNonEconomyClass,
      CustomTextView tvDynamicLegendExtraLegRoom, CustomTextView tvDynamicLegendPreferred,
      CustomTextView tvDynamicLegendRegular, CustomTextView tvDynamicLegendViewLegend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDepartureDate = ctvDepartureDate;
    this.flDynamicLegendMore = flDynamicLegendMore;
    this.ivDynamicLegendExtraLegRoom = ivDynamicLegendExtraLegRoom;
    this.ivDynamicLegendPreferred = ivDynamicLegendPreferred;
    this.ivDynamicLegendRegular = ivDynamicLegendRegular;
    this.llDynamicLegendNonEconomyClass = llDynamicLegendNonEconomyClass;
    this.tvDynamicLegendExtraLegRoom = tvDynamicLegendExtraLegRoom;
    this.tvDynamicLegendPreferred = tvDynamicLegendPreferred;
    this.tvDynamicLegendRegular = tvDynamicLegendRegular;
    this.tvDynamicLegendViewLegend = tvDynamicLegendViewLegend;
  }

  /**
   * Null is accepted; subclasses store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable SeatLegendViewModel viewModel);

  @androidx.annotation.Nullable
  public SeatLegendViewModel getViewModel() {
      return mViewModel;
  }
}
