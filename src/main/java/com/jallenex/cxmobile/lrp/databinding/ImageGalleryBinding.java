/*
 * Abstract base for a collapsing-header gallery layout. It keeps final references to the app bar,
 * coordinator, content container, back icon, scroll view, progress holder, image pager, toolbar
 * title and toolbar, plus the bindable SignInHeaderViewModel. ActivityResetPasswordBinding extends
 * it, passing views from its slot array to this constructor and implementing setViewModel with
 * dirty-flag tracking.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.cxmobile.lrp.viewmodel.SignInHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ImageGalleryBinding extends ViewDataBinding {


    /**
     * Protected so a subclass can read it in executeBindings; it is set through setViewModel.
     */
    @Bindable
    protected SignInHeaderViewModel mViewModel;



    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout colHolder;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivIconBack;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RelativeLayout rlProgressHolder;
    @NonNull
    public final ViewPager2 vpImage;
    @NonNull
    public final CustomTextView textToolbarTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are matched by position, and their order differs from the field order: the last
     * one, viewPager2, is stored as vpImage. localFieldCount sizes the observer slots.
     */
    public ImageGalleryBinding(Object _bindingComponent, View root, int localFieldCount,
                               AppBarLayout appBar, CoordinatorLayout colHolder, FrameLayout container,
                               ImageView ivIconBack, NestedScrollView nsvContent, RelativeLayout rlProgressHolder,
                               CustomTextView textToolbarTitle, Toolbar toolbar, ViewPager2 viewPager2) {
        super(_bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.colHolder = colHolder;
        this.container = container;
        this.ivIconBack = ivIconBack;
        this.nsvContent = nsvContent;
        this.rlProgressHolder = rlProgressHolder;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
        this.vpImage = viewPager2;
    }

    /**
     * Each subclass supplies the dirty bit and rebind request for a new model.
     */
    public abstract void setViewModel(@Nullable SignInHeaderViewModel viewModel);
}
