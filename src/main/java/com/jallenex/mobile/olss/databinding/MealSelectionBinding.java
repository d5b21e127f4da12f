/*
 * Keeps a meal-selection screen's nested status-bar binding, its tab layout and its view pager in
 * final fields. It also exposes a CtaModel property, whose setter a concrete subclass implements.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class MealSelectionBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a View, so its views are reached through its own fields.
   */
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final LinearLayout llMealSelection;

  @NonNull
  public final CXTabLayout tlMealSelection;

  @NonNull
  public final ViewPager vpMealSelection;

  @Bindable
  protected CtaModel mCtaModel;

  public MealSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding header, LinearLayout llMealSelection, CXTabLayout tlMealSelection,
      ViewPager vpMealSelection) {
    // Must run first. It gives ViewDataBinding the root and the count of observable values to
    // listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llMealSelection = llMealSelection;
    this.tlMealSelection = tlMealSelection;
    this.vpMealSelection = vpMealSelection;
  }

  public abstract void setCtaModel(CtaModel ctaModel);

  /**
   * Returns null until mCtaModel is assigned, and this class never assigns it.
   */
  @androidx.annotation.Nullable
  public CtaModel getCtaModel() {
      return mCtaModel;
  }
}
