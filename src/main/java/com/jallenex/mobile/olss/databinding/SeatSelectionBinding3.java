/*
 * Abstract binding that holds a screen's views as public final fields set once by the constructor.
 * One of them, header, is an included StatusBarBinding rather than a view. It also keeps two
 * bindable variables, a MibeNiaViewModel and an ObservableBoolean. Both setters are abstract and
 * left to subclasses. Each getter only returns its stored field, which is null until assigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.mibenia.MibeNiaViewModel;
import com.jallenex.mobile.olss.ui.NoScrollViewPager;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class SeatSelectionBinding3 extends ViewDataBinding {
    @NonNull
    public final CXCtaButton ctaPreference;
    @NonNull
    public final StatusBarBinding header;
    @NonNull
    public final LinearLayout layPaxTab;
    @NonNull
    public final LinearLayout llSeatSelection;
    @Bindable
    protected MibeNiaViewModel mActivityViewModel;
    @Bindable
    protected ObservableBoolean mIsMaskingTabLayout;
    @NonNull
    public final View vDivider;
    @NonNull
    public final ViewPager2 vpPaxTab;
    @NonNull
    public final NoScrollViewPager vpSeatSelection;

    /**
     * Stores each view or binding passed in without checks; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public SeatSelectionBinding3(Object _bindingComponent, View _root, int _localFieldCount, CXCtaButton ctaPreference, StatusBarBinding header, LinearLayout layPaxTab, LinearLayout llSeatSelection, View vDivider, ViewPager2 vpPaxTab, NoScrollViewPager vpSeatSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaPreference = ctaPreference;
        this.header = header;
        this.layPaxTab = layPaxTab;
        this.llSeatSelection = llSeatSelection;
        this.vDivider = vDivider;
        this.vpPaxTab = vpPaxTab;
        this.vpSeatSelection = vpSeatSelection;
    }

    public abstract void setIsMaskingTabLayout(@Nullable ObservableBoolean isMaskingTabLayout);

    @androidx.annotation.Nullable
    public ObservableBoolean getIsMaskingTabLayout() {
        return mIsMaskingTabLayout;
    }

    public abstract void setActivityViewModel(@Nullable MibeNiaViewModel activityViewModel);

    @androidx.annotation.Nullable
    public MibeNiaViewModel getActivityViewModel() {
        return mActivityViewModel;
    }
}
