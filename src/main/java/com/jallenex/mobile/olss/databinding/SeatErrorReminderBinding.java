/*
 * Binds a seat-selection error reminder layout to a seat map view model; the layout has a message
 * text in a scroll view, an error icon and a close icon. The one-argument inflate fills in the
 * default binding component and hands off to the two-argument form, which inflates the layout with
 * no parent and returns the binding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatErrorReminderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvErrorReminderContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivErrorReminderIcon;

  @NonNull
  public final RelativeLayout rlErrorReminder;

  @NonNull
  public final ScrollView svErrorReminderContent;

  @Bindable
  protected SeatMapViewModel2 mViewModel;

  public SeatErrorReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvErrorReminderContent, ImageView ivClose, ImageView ivErrorReminderIcon,
      RelativeLayout rlErrorReminder, ScrollView svErrorReminderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvErrorReminderContent = ctvErrorReminderContent;
    this.ivClose = ivClose;
    this.ivErrorReminderIcon = ivErrorReminderIcon;
    this.rlErrorReminder = rlErrorReminder;
    this.svErrorReminderContent = svErrorReminderContent;
  }

  @NonNull
  public static SeatErrorReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeatErrorReminderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the view detached, so the caller must add it to
    // a container or window, and the inflater does not turn layout attributes on the layout's root
    // element into LayoutParams.
    return ViewDataBinding.<SeatErrorReminderBinding>inflateInternal(inflater, R.layout.layout_select_seat_detail_error, null, false, component);
  }

  public abstract void setViewModel(SeatMapViewModel2 viewModel);

  @androidx.annotation.Nullable
  public SeatMapViewModel2 getViewModel() {
      return mViewModel;
  }
}
