/*
 * Abstract binding that holds the views of a collapsing-header scaffold layout bound to a
 * SignUpHeaderViewModel. The views cover an app bar with collapsing toolbar, toolbar titles and
 * back images, a progress-steps bar, an image pager, a scrolling content area and a frame for
 * hosted content. The constructor stores each view it is given in a public final field and hands
 * the binding component, root and observed-field count to the superclass. Pushing view-model
 * values into these views is left to the subclass's setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.cxmobile.lrp.viewmodel.SignUpHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxProgressSteps;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class LrpScaffoldBinding extends ViewDataBinding {
    @Bindable
    protected SignUpHeaderViewModel mViewModel;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CoordinatorLayout colHolder;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageToolBarBack;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llFragment;
    @NonNull
    public final CxProgressSteps lrpProgressBar;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RelativeLayout rlProgressHolder;
    /**
     * A plain View, not a widget type, so it can be sized or coloured without any specialized
     * behaviour.
     */
    @NonNull
    public final View statusBarView;
    @NonNull
    public final CustomTextView textTitleAboveBar;
    @NonNull
    public final CustomTextView textTitleBelowBar;
    @NonNull
    public final CustomTextView textTitleBelowBarHolder;
    @NonNull
    public final CustomTextView textToolbarTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 vpImage;
    /**
     * Every view arrives already located in the inflated layout, so code using this binding
     * reaches views through these fields instead of searching the hierarchy.
     */
    public LrpScaffoldBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbar, CoordinatorLayout colHolder,
            CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout container,
            ImageView imageToolBarBack, ImageView ivBack, ConstraintLayout layoutContent,
            LinearLayout llContainer, LinearLayout llFragment, CxProgressSteps lrpProgressBar,
            NestedScrollView nsvContent, RelativeLayout rlProgressHolder, View statusBarView,
            CustomTextView textTitleAboveBar, CustomTextView textTitleBelowBar,
            CustomTextView textTitleBelowBarHolder, CustomTextView textToolbarTitle,
            Toolbar toolbar, ViewPager2 vpImage) {
        // _localFieldCount sets how many observable slots the base class reserves for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.colHolder = colHolder;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.container = container;
        this.imageToolBarBack = imageToolBarBack;
        this.ivBack = ivBack;
        this.layoutContent = layoutContent;
        this.llContainer = llContainer;
        this.llFragment = llFragment;
        this.lrpProgressBar = lrpProgressBar;
        this.nsvContent = nsvContent;
        this.rlProgressHolder = rlProgressHolder;
        this.statusBarView = statusBarView;
        this.textTitleAboveBar = textTitleAboveBar;
        this.textTitleBelowBar = textTitleBelowBar;
        this.textTitleBelowBarHolder = textTitleBelowBarHolder;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
        this.vpImage = vpImage;
    }
    /**
     * The subclass must implement this to store the view model and schedule a rebind.
     */
    public abstract void setViewModel(SignUpHeaderViewModel viewModel);
}
