/*
 * Holds references to the nine views of a passenger item plus a bindable MbpPassengerModel for
 * subclasses to bind; nothing here writes to the views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import app.boardingpass.MbpPassengerModel;

public abstract class ItemMbpPassengerDetailBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctxPaxName;
    @NonNull
    public final CustomTextView customTextView2;
    @NonNull
    public final ImageView ivDeleteBtn;
    @NonNull
    public final ImageView ivPageInfo;
    @NonNull
    public final ImageView ivQrImage;
    @NonNull
    public final View ivSeparator;
    @NonNull
    public final LinearLayout llOrigin;
    @NonNull
    public final LinearLayout llSeatInfo;
    @NonNull
    public final ImageView operateMarketLogo;
    @Bindable
    protected MbpPassengerModel mViewModel;

    public ItemMbpPassengerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctxPaxName
        , CustomTextView customTextView2
        , ImageView ivDeleteBtn
        , ImageView ivPageInfo
        , ImageView ivQrImage
        , View ivSeparator
        , LinearLayout llOrigin
        , LinearLayout llSeatInfo
        , ImageView operateMarketLogo
    ) {
        // The local field count is passed up so the base can track that many observables; the view
        // arguments are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctxPaxName = ctxPaxName;
        this.customTextView2 = customTextView2;
        this.ivDeleteBtn = ivDeleteBtn;
        this.ivPageInfo = ivPageInfo;
        this.ivQrImage = ivQrImage;
        this.ivSeparator = ivSeparator;
        this.llOrigin = llOrigin;
        this.llSeatInfo = llSeatInfo;
        this.operateMarketLogo = operateMarketLogo;
    }

    /**
     * Subclasses decide how the model is stored and rebound; a null model is declared acceptable.
     */
    public abstract void setViewModel(@Nullable MbpPassengerModel ViewModel);
}
