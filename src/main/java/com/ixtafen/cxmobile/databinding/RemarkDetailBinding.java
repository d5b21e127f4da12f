/*
 * Abstract binding base that holds the three text views of a remark layout as public final fields
 * for subclasses and callers.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RemarkDetailBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctRemarkAirlinesList;
    @NonNull
    public final CustomTextView ctRemarkDetail;
    @NonNull
    public final CustomTextView ctRemarkMsg;

    public RemarkDetailBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView ctRemarkAirlinesList
            , CustomTextView ctRemarkDetail
            , CustomTextView ctRemarkMsg
            ) {
        // Passes the observable count through to ViewDataBinding, then stores the views exactly as
        // given.
        super(bindingComponent, root, localFieldCount);
        this.ctRemarkAirlinesList = ctRemarkAirlinesList;
        this.ctRemarkDetail = ctRemarkDetail;
        this.ctRemarkMsg = ctRemarkMsg;
    }
}
