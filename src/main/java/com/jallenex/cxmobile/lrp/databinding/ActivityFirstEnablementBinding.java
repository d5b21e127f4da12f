/*
 * Holds direct references to the first-enablement screen's views plus a bindable StepsViewModel
 * slot. The constructor receives views that are already inflated and stores each in a public final
 * field, so callers reach views without lookups. ActivityFirstEnablementBinding2 extends this
 * class, supplies setViewModel and pushes view-model values into these fields.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.stepflow.StepsViewModel;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ActivityFirstEnablementBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHolder;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CXCtaButton ctaEnable;
    @NonNull
    public final CXCtaButton ctaFinish;
    @NonNull
    public final CustomTextView ctvCancel;
    @NonNull
    public final ScrollingPagerIndicator indicatorSectionList;
    @NonNull
    public final ImageSwitcher iswBgFirstEnablement;
    @NonNull
    public final LinearLayout llBackground;
    @NonNull
    public final CustomTextView tvFinishMsgContent;
    @NonNull
    public final CustomTextView tvFinishMsgHeader;
    /**
     * Stays null until setViewModel runs; the shown subclass checks it for null on every rebind
     * before reading any LiveData.
     */
    @Bindable
    protected StepsViewModel mViewModel;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observed LiveData slots a subclass
     * registers; ActivityFirstEnablementBinding2 passes 3.
     */
    public ActivityFirstEnablementBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHolder, FrameLayout container, CXCtaButton ctaEnable, CXCtaButton ctaFinish, CustomTextView ctvCancel, ScrollingPagerIndicator indicatorSectionList, ImageSwitcher iswBgFirstEnablement, LinearLayout llBackground, CustomTextView tvFinishMsgContent, CustomTextView tvFinishMsgHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHolder = clHolder;
        this.container = container;
        this.ctaEnable = ctaEnable;
        this.ctaFinish = ctaFinish;
        this.ctvCancel = ctvCancel;
        this.indicatorSectionList = indicatorSectionList;
        this.iswBgFirstEnablement = iswBgFirstEnablement;
        this.llBackground = llBackground;
        this.tvFinishMsgContent = tvFinishMsgContent;
        this.tvFinishMsgHeader = tvFinishMsgHeader;
    }

    /**
     * In ActivityFirstEnablementBinding2 this stores the model, flags it dirty and schedules a
     * rebind rather than updating views at once.
     */
    public abstract void setViewModel(StepsViewModel viewModel);

}
