/*
 * Holds final references to a full-screen pop-up's views: title and content text, a close icon,
 * two positive/negative CXCtaButton pairs (the horizon pair and a plain pair), and four layouts
 * including rlPopupRoot. No bound model is declared, so nothing in this class fills the views.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FullScreenGenericPageBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvContent;
    @NonNull
    public final CXCtaButton ctvHorizonNegativeBtn;
    @NonNull
    public final CXCtaButton ctvHorizonPositiveBtn;
    @NonNull
    public final CXCtaButton ctvNegativeBtn;
    @NonNull
    public final CustomTextView ctvPopUpTitle;
    @NonNull
    public final CXCtaButton ctvPositiveBtn;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llBtnGroup;
    @NonNull
    public final LinearLayout llCtnBtns;
    @NonNull
    public final LinearLayout llHorizonBtnGroup;
    @NonNull
    public final RelativeLayout rlPopupRoot;

    /**
     * All four buttons share the CXCtaButton type and both text fields share CustomTextView, so
     * passing ctvPositiveBtn where ctvHorizonPositiveBtn belongs still compiles; only argument
     * position decides which field gets which view. Parameters follow the fields' alphabetical
     * order.
     */
    public FullScreenGenericPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CustomTextView ctvContent, CXCtaButton ctvHorizonNegativeBtn,
                                           CXCtaButton ctvHorizonPositiveBtn, CXCtaButton ctvNegativeBtn,
                                           CustomTextView ctvPopUpTitle, CXCtaButton ctvPositiveBtn, ImageView ivClose,
                                           LinearLayout llBtnGroup, LinearLayout llCtnBtns,
                                           LinearLayout llHorizonBtnGroup, RelativeLayout rlPopupRoot) {
        // Must come first; the remaining lines only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvContent = ctvContent;
        this.ctvHorizonNegativeBtn = ctvHorizonNegativeBtn;
        this.ctvHorizonPositiveBtn = ctvHorizonPositiveBtn;
        this.ctvNegativeBtn = ctvNegativeBtn;
        this.ctvPopUpTitle = ctvPopUpTitle;
        this.ctvPositiveBtn = ctvPositiveBtn;
        this.ivClose = ivClose;
        this.llBtnGroup = llBtnGroup;
        this.llCtnBtns = llCtnBtns;
        this.llHorizonBtnGroup = llHorizonBtnGroup;
        this.rlPopupRoot = rlPopupRoot;
    }
}
