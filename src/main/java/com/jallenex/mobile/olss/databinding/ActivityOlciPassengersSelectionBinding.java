/*
 * Abstract binding for a passenger selection screen that keeps references to an included status
 * bar, a tab layout and a view pager, and holds a CtaModel as its bindable variable.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.google.android.material.tabs.TabLayout;

import model.CtaModel;

public abstract class ActivityOlciPassengersSelectionBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final TabLayout tlOlciPassengerSelection;

  @NonNull
  public final ViewPager vpContentViewPage;

  @Bindable
  protected CtaModel mCtaModel;

  /**
   * Takes the child views already resolved and only stores them; the base class keeps the binding
   * component, the root and the observable-slot count.
   */
  public ActivityOlciPassengersSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StatusBarBinding header, TabLayout tlOlciPassengerSelection,
      ViewPager vpContentViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tlOlciPassengerSelection = tlOlciPassengerSelection;
    this.vpContentViewPage = vpContentViewPage;
  }
}
