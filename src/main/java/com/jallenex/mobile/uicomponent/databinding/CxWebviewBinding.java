/*
 * Wraps the cx_webview layout's twenty views in final fields so callers reach them without
 * lookups. inflate inflates the layout straight into a required parent and then binds that parent,
 * so the parent itself becomes the root returned by getRoot. bind finds each view by id in a fixed
 * order. If any view is absent, bind throws a NullPointerException naming the first missing id; a
 * view found with a different class fails its cast with ClassCastException instead.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxWebviewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because inflate passes in the caller's parent, whose
   * type is not fixed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clControllerButtons;

  @NonNull
  public final LinearLayout fontScalePanel;

  @NonNull
  public final ImageView ivCxWebViewBack;

  @NonNull
  public final ImageView ivCxWebViewFontScale;

  @NonNull
  public final ImageView ivCxWebViewForward;

  @NonNull
  public final ImageView ivCxWebViewOpenExternal;

  @NonNull
  public final ImageView ivCxWebViewRefresh;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ConstraintLayout llCxWebViewRoot;

  @NonNull
  public final LinearLayout llErrorPlaceHolder;

  @NonNull
  public final SwipeRefreshLayout srlCxWebViewActivity;

  @NonNull
  public final CustomTextView tvErrorMsg;

  @NonNull
  public final CustomTextView tvRefreshMsg;

  @NonNull
  public final CustomTextView tvTextZoom;

  @NonNull
  public final View vControllerBarDivider;

  /**
   * A LottieAnimationView, so the layout must use that class under this id or the cast in bind
   * fails.
   */
  @NonNull
  public final LottieAnimationView vLoadingPlaceholder;

  @NonNull
  public final ImageView vZoomIn;

  @NonNull
  public final ImageView vZoomOut;

  @NonNull
  public final RelativeLayout webViewContainer;

  @NonNull
  public final WebView wvCxWebViewActivity;

  /**
   * Private, so instances come only from bind after every view has been found, and no field can be
   * null.
   */
  private CxWebviewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clControllerButtons, @NonNull LinearLayout fontScalePanel,
      @NonNull ImageView ivCxWebViewBack, @NonNull ImageView ivCxWebViewFontScale,
      @NonNull ImageView ivCxWebViewForward, @NonNull ImageView ivCxWebViewOpenExternal,
      @NonNull ImageView ivCxWebViewRefresh, @NonNull ImageView ivErrorIcon,
      @NonNull ConstraintLayout llCxWebViewRoot, @NonNull LinearLayout llErrorPlaceHolder,
      @NonNull SwipeRefreshLayout srlCxWebViewActivity, @NonNull CustomTextView tvErrorMsg,
      @NonNull CustomTextView tvRefreshMsg, @NonNull CustomTextView tvTextZoom,
      @NonNull View vControllerBarDivider, @NonNull LottieAnimationView vLoadingPlaceholder,
      @NonNull ImageView vZoomIn, @NonNull ImageView vZoomOut,
      @NonNull RelativeLayout webViewContainer, @NonNull WebView wvCxWebViewActivity) {
    this.rootView = rootView;
    this.clControllerButtons = clControllerButtons;
    this.fontScalePanel = fontScalePanel;
    this.ivCxWebViewBack = ivCxWebViewBack;
    this.ivCxWebViewFontScale = ivCxWebViewFontScale;
    this.ivCxWebViewForward = ivCxWebViewForward;
    this.ivCxWebViewOpenExternal = ivCxWebViewOpenExternal;
    this.ivCxWebViewRefresh = ivCxWebViewRefresh;
    this.ivErrorIcon = ivErrorIcon;
    this.llCxWebViewRoot = llCxWebViewRoot;
    this.llErrorPlaceHolder = llErrorPlaceHolder;
    this.srlCxWebViewActivity = srlCxWebViewActivity;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRefreshMsg = tvRefreshMsg;
    this.tvTextZoom = tvTextZoom;
    this.vControllerBarDivider = vControllerBarDivider;
    this.vLoadingPlaceholder = vLoadingPlaceholder;
    this.vZoomIn = vZoomIn;
    this.vZoomOut = vZoomOut;
    this.webViewContainer = webViewContainer;
    this.wvCxWebViewActivity = wvCxWebViewActivity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag here: the layout is always added to parent.
   */
  @NonNull
  public static CxWebviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated @NonNull, since the annotation is not
    // enforced at runtime. A null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // starting from parent rather than from the inflated view.
    inflater.inflate(R.layout.cx_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static CxWebviewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order. The first absent view stops the search, so later missing views
      // go unreported until that one is present.
      id = R.id.clControllerButtons;
      ConstraintLayout clControllerButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clControllerButtons == null) {
        break missingId;
      }

      id = R.id.fontScalePanel;
      LinearLayout fontScalePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fontScalePanel == null) {
        break missingId;
      }

      id = R.id.ivCxWebViewBack;
      ImageView ivCxWebViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCxWebViewBack == null) {
        break missingId;
      }

      id = R.id.ivCxWebViewFontScale;
      ImageView ivCxWebViewFontScale = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCxWebViewFontScale == null) {
        break missingId;
      }

      id = R.id.ivCxWebViewForward;
      ImageView ivCxWebViewForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCxWebViewForward == null) {
        break missingId;
      }

      id = R.id.ivCxWebViewOpenExternal;
      ImageView ivCxWebViewOpenExternal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCxWebViewOpenExternal == null) {
        break missingId;
      }

      id = R.id.ivCxWebViewRefresh;
      ImageView ivCxWebViewRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCxWebViewRefresh == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      // Found as a descendant like the other views; the binding root remains rootView.
      id = R.id.llCxWebViewRoot;
      ConstraintLayout llCxWebViewRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCxWebViewRoot == null) {
        break missingId;
      }

      id = R.id.llErrorPlaceHolder;
      LinearLayout llErrorPlaceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llErrorPlaceHolder == null) {
        break missingId;
      }

      id = R.id.srlCxWebViewActivity;
      SwipeRefreshLayout srlCxWebViewActivity = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlCxWebViewActivity == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      CustomTextView tvErrorMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvRefreshMsg;
      CustomTextView tvRefreshMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshMsg == null) {
        break missingId;
      }

      id = R.id.tvTextZoom;
      CustomTextView tvTextZoom = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextZoom == null) {
        break missingId;
      }

      id = R.id.vControllerBarDivider;
      // No cast here because the field is declared as View, so any view class satisfies it.
      View vControllerBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vControllerBarDivider == null) {
        break missingId;
      }

      id = R.id.vLoadingPlaceholder;
      LottieAnimationView vLoadingPlaceholder = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (vLoadingPlaceholder == null) {
        break missingId;
      }

      id = R.id.vZoomIn;
      ImageView vZoomIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vZoomIn == null) {
        break missingId;
      }

      id = R.id.vZoomOut;
      ImageView vZoomOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vZoomOut == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.wvCxWebViewActivity;
      // The WebView is the last lookup; reaching the constructor below means all twenty views were
      // found.
      WebView wvCxWebViewActivity = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvCxWebViewActivity == null) {
        break missingId;
      }

      // rootView is passed as given, not cast, matching its View field type.
      return new CxWebviewBinding(rootView, clControllerButtons, fontScalePanel, ivCxWebViewBack,
          ivCxWebViewFontScale, ivCxWebViewForward, ivCxWebViewOpenExternal, ivCxWebViewRefresh,
          ivErrorIcon, llCxWebViewRoot, llErrorPlaceHolder, srlCxWebViewActivity, tvErrorMsg,
          tvRefreshMsg, tvTextZoom, vControllerBarDivider, vLoadingPlaceholder, vZoomIn, vZoomOut,
          webViewContainer, wvCxWebViewActivity);
    }
    // Example: if the layout lacks tvTextZoom, id still holds R.id.tvTextZoom, and getResourceName
    // turns it into the package:id/tvTextZoom form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
