/*
 * Abstract binding base for a selector row with a member-number CustomEditText, an add label, a
 * dismiss image and a wrapping LinearLayout, bound to a PassengerDetailFFPItemModel. The
 * constructor only assigns the four views supplied by a concrete subclass. No setter for mFfpModel
 * is declared here, so assigning and rendering the model is up to the subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailFFPItemModel;

public abstract class FfpSelectorBinding extends ViewDataBinding {


    @Bindable
    protected PassengerDetailFFPItemModel mFfpModel;

    // views
    @NonNull
    public final com.jallenex.mobile.ui.CustomEditText cetItemPassengerDetailMemberNumber;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvItemPassengerDetailAddFfp;
    @NonNull
    public final android.widget.ImageView ivItemPassengerDetailFfpDismiss;
    @NonNull
    public final android.widget.LinearLayout llItemPassengerDetailFfpSelector;

    /**
     * Views are stored unchanged in the matching final fields, in parameter order: edit text, add
     * label, dismiss image, container.
     */
    public FfpSelectorBinding(Object bindingComponent, View root, int localFieldCount
        , com.jallenex.mobile.ui.CustomEditText cetItemPassengerDetailMemberNumber
        , com.jallenex.mobile.uicomponent.CustomTextView ctvItemPassengerDetailAddFfp
        , android.widget.ImageView ivItemPassengerDetailFfpDismiss
        , android.widget.LinearLayout llItemPassengerDetailFfpSelector
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cetItemPassengerDetailMemberNumber = cetItemPassengerDetailMemberNumber;
        this.ctvItemPassengerDetailAddFfp = ctvItemPassengerDetailAddFfp;
        this.ivItemPassengerDetailFfpDismiss = ivItemPassengerDetailFfpDismiss;
        this.llItemPassengerDetailFfpSelector = llItemPassengerDetailFfpSelector;
    }
}
