/*
 * Abstract binding for one editable passenger-detail row: a title, an edit text, a selector row
 * with a value text, an icon and a divider. It carries a bindable PassengerDetailInfoItemModel,
 * and at this level there is neither a setter nor a getter for it, so only a subclass can read or
 * write it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText cetItemPassengerDetailEditText;

    @NonNull
    public final CustomTextView ctvItemPassengerDetailSelectorValue;

    @NonNull
    public final CustomTextView ctvItemPassengerDetailTitle;

    @NonNull
    public final ImageView ivItemPassengerDetailIcon;

    @NonNull
    public final LinearLayout llItemPassengerDetailSelector;

    @NonNull
    public final View vPassengerDetailItemDivider;

    @Bindable
    protected PassengerDetailInfoItemModel mItem;

    /**
     * Each view is assigned once to a public final field, so adapters can attach listeners, for
     * example to the edit text, without searching the view tree.
     */
    public PassengerDetailItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomEditText cetItemPassengerDetailEditText,
        CustomTextView ctvItemPassengerDetailSelectorValue, CustomTextView ctvItemPassengerDetailTitle,
        ImageView ivItemPassengerDetailIcon, LinearLayout llItemPassengerDetailSelector,
        View vPassengerDetailItemDivider) {
        // Passes the layout root and the count of observed fields to ViewDataBinding, which sets
        // up the rebind machinery the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.cetItemPassengerDetailEditText = cetItemPassengerDetailEditText;
        this.ctvItemPassengerDetailSelectorValue = ctvItemPassengerDetailSelectorValue;
        this.ctvItemPassengerDetailTitle = ctvItemPassengerDetailTitle;
        this.ivItemPassengerDetailIcon = ivItemPassengerDetailIcon;
        this.llItemPassengerDetailSelector = llItemPassengerDetailSelector;
        this.vPassengerDetailItemDivider = vPassengerDetailItemDivider;
    }
}
