/*
 * Abstract binding that exposes a RecyclerView and holds a TransportModel as its bindable
 * variable, with no setter or getter for it in this class.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.TransportModel;

public abstract class MealSelectionSegmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMealSelection;

  @Bindable
  protected TransportModel mTransportModel;

  /**
   * Stores the resolved RecyclerView once the base constructor has run.
   */
  public MealSelectionSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMealSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMealSelection = rvMealSelection;
  }
}
