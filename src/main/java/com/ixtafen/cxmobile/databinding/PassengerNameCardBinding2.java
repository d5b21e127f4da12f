/*
 * Abstract binding that holds five non-null views of a passenger name card and a bindable
 * PassengerDetailInfoItemNameCardModel; the views are passed in through the constructor and stored
 * once.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemNameCardModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerNameCardBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivArrowIcon;

    @NonNull
    public final ImageView ivProfilePhoto;

    @NonNull
    public final CustomTextView tvUserName;

    @NonNull
    public final View vLeft;

    /**
     * No setter is declared here, so only subclasses or classes in this package can assign the
     * model.
     */
    @Bindable
    protected PassengerDetailInfoItemNameCardModel mNameCard;

    /**
     * divider and vLeft are both plain Views, and the two ImageViews share a type too, so swapped
     * arguments compile but bind the wrong view.
     */
    public PassengerNameCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView ivArrowIcon, ImageView ivProfilePhoto,
                                        CustomTextView tvUserName, View vLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivArrowIcon = ivArrowIcon;
        this.ivProfilePhoto = ivProfilePhoto;
        this.tvUserName = tvUserName;
        this.vLeft = vLeft;
    }
}
