/*
 * Exposes the views of one travel remark item: title, time and content texts, a notice icon, and a
 * CXRemarkPanel for the case with no local match. The views are fixed at construction.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TravelRemarkBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvTRItemContent;

  @NonNull
  public final CustomTextView ctvTRItemTime;

  @NonNull
  public final CustomTextView ctvTRItemTitle;

  @NonNull
  public final CXRemarkPanel cxRemarkPanelForNoLocalMatch;

  @NonNull
  public final ImageView ivTravelNotice;

  /**
   * Each view is supplied by the caller and stored unchanged in a final field, so the set of views
   * cannot change after construction.
   */
  public TravelRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvTRItemContent, CustomTextView ctvTRItemTime,
      CustomTextView ctvTRItemTitle, CXRemarkPanel cxRemarkPanelForNoLocalMatch,
      ImageView ivTravelNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvTRItemContent = ctvTRItemContent;
    this.ctvTRItemTime = ctvTRItemTime;
    this.ctvTRItemTitle = ctvTRItemTitle;
    this.cxRemarkPanelForNoLocalMatch = cxRemarkPanelForNoLocalMatch;
    this.ivTravelNotice = ivTravelNotice;
  }
}
