/*
 * Connects a collapsing app-bar header to a CabinPreferenceViewModel. The constructor stores each
 * header view in a final field. A concrete subclass implements setHeaderViewModel, and
 * getHeaderViewModel returns whatever mHeaderViewModel holds.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CabinPreferenceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clUpperSegment;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextView ctvPaxInfo;

  @NonNull
  public final CustomTextView ctvPaxName;

  @NonNull
  public final ImageView ivPaxIcon;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Read back by getHeaderViewModel. It stays null until something assigns it, and nothing in this
   * class does.
   */
  @Bindable
  protected CabinPreferenceViewModel mHeaderViewModel;

  public CabinPreferenceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout clUpperSegment,
      ConstraintLayout constraintLayout, CustomTextView ctvPaxInfo, CustomTextView ctvPaxName,
      ImageView ivPaxIcon, ConstraintLayout toolbarConstraintLayout,
      CollapsingToolbarLayout toolbarLayout) {
    // Java requires the base constructor to run first. The count tells ViewDataBinding how many
    // observable values this binding may listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clUpperSegment = clUpperSegment;
    this.constraintLayout = constraintLayout;
    this.ctvPaxInfo = ctvPaxInfo;
    this.ctvPaxName = ctvPaxName;
    this.ivPaxIcon = ivPaxIcon;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Has no body here, so each concrete subclass must implement it. getHeaderViewModel reflects
   * only what that implementation writes to mHeaderViewModel.
   */
  public abstract void setHeaderViewModel(CabinPreferenceViewModel headerViewModel);

  /**
   * Marked Nullable because this class never assigns mHeaderViewModel, so callers must handle null
   * until a model is set.
   */
  @androidx.annotation.Nullable
  public CabinPreferenceViewModel getHeaderViewModel() {
      return mHeaderViewModel;
  }
}
