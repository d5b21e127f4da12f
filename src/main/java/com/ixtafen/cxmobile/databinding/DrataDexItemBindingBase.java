/*
 * Base for the generated travel-alert item binding. The constructor stores, once, the views that a
 * subclass located, and they stay public for adapters to reach directly. The protected view model
 * field is what the subclass's setter writes and its binding pass reads. @Bindable lets the data
 * binding library generate a property id for the view model, which the subclass uses when it
 * notifies observers.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.DrataDexItemViewModel;

/**
 * Abstract binding for a travel alert item: message, timezone and title texts, an icon inside a
 * relative-layout background, and two header containers. A subclass implements
 * setDrataDexViewModel, which accepts null.
 */
public abstract class DrataDexItemBindingBase extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvItemDrataDexMsg;

    @NonNull
    public final CustomTextView ctvItemDrataDexTimezone;

    @NonNull
    public final CustomTextView ctvDrataDexTitle;

    @NonNull
    public final ImageView ivItemDrataDexIcon;

    @NonNull
    public final LinearLayout llItemDrataDexContentHeader;

    @NonNull
    public final LinearLayout llItemDrataDexHeader;

    @NonNull
    public final RelativeLayout rlItemDrataDexImageBackground;

    @Bindable
    protected DrataDexItemViewModel mDrataDexViewModel;

    /**
     * The arguments must come in the order the subclass passes them; the fields are final, so the
     * views cannot be swapped after construction.
     */
    public DrataDexItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctvItemDrataDexMsg, CustomTextView ctvItemDrataDexTimezone,
        CustomTextView ctvDrataDexTitle, ImageView ivItemDrataDexIcon,
        LinearLayout llItemDrataDexContentHeader, LinearLayout llItemDrataDexHeader,
        RelativeLayout rlItemDrataDexImageBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvItemDrataDexMsg = ctvItemDrataDexMsg;
        this.ctvItemDrataDexTimezone = ctvItemDrataDexTimezone;
        this.ctvDrataDexTitle = ctvDrataDexTitle;
        this.ivItemDrataDexIcon = ivItemDrataDexIcon;
        this.llItemDrataDexContentHeader = llItemDrataDexContentHeader;
        this.llItemDrataDexHeader = llItemDrataDexHeader;
        this.rlItemDrataDexImageBackground = rlItemDrataDexImageBackground;
    }

    /**
     * The only abstract member, so a concrete subclass defines how a new view model reaches the
     * texts and the icon.
     */
    public abstract void setDrataDexViewModel(@Nullable DrataDexItemViewModel drataDexViewModel);
}
