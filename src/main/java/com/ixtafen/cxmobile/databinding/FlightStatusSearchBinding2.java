/*
 * Exposes a call-to-action button, a TabLayout and a ViewPager as non-null fields. It holds two
 * bindable models, an activity-level FlightStatusSearchViewModel and a CtaModel, and each has its
 * own abstract setter. The constructor stores the three views after ViewDataBinding takes the root
 * and the field count.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.ui.uiModel.CTAButton;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;
import com.google.android.material.tabs.TabLayout;

import model.CtaModel;

public abstract class FlightStatusSearchBinding2 extends ViewDataBinding {
  @NonNull
  public final CTAButton cta;

  @NonNull
  public final TabLayout flightStatusSearchTabLayout;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected FlightStatusSearchViewModel mActivityViewModel;

  @Bindable
  protected CtaModel mCtaViewModel;

  public FlightStatusSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CTAButton cta, TabLayout flightStatusSearchTabLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cta = cta;
    this.flightStatusSearchTabLayout = flightStatusSearchTabLayout;
    this.pager = pager;
  }

  public abstract void setActivityViewModel(@Nullable FlightStatusSearchViewModel activityViewModel);

  public abstract void setCtaViewModel(@Nullable CtaModel ctaViewModel);

    /**
     * Returns the field as it stands, null while no CtaModel has been set; the activity model has
     * no matching getter here.
     */
    public CtaModel getCtaViewModel() {
        return mCtaViewModel;
    }
}
