/*
 * Holds typed references to the views of a forgot-membership layout (app bar, collapsing toolbar,
 * back icon, scrolling content, title texts, content mask and image pager) together with a
 * VerifyInfoViewModel binding variable. A concrete subclass passes every view into the
 * constructor, which keeps them in final fields, and implements setViewModel to attach the model.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.cxmobile.lrp.viewmodel.VerifyInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ForgotMembershipBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivIconBack;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final CustomTextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vContentMask;

  @NonNull
  public final ViewPager2 vpImage;

  @Bindable
  protected VerifyInfoViewModel mViewModel;

  public ForgotMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout container,
      ImageView ivIconBack, NestedScrollView nsvContent, CustomTextView textToolbarTitle,
      Toolbar toolbar, CustomTextView tvTitle, View vContentMask, ViewPager2 vpImage) {
    // The base class receives only the count of locally observed fields, which sizes its table of
    // observer slots; the views themselves are kept only in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.ivIconBack = ivIconBack;
    this.nsvContent = nsvContent;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vContentMask = vContentMask;
    this.vpImage = vpImage;
  }

  public abstract void setViewModel(@Nullable VerifyInfoViewModel viewModel);
}
