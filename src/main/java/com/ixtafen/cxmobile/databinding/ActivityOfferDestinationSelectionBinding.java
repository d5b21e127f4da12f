/*
 * Abstract binding base for a layout with an included StatusBarBinding header and a RecyclerView,
 * plus a bindable CtaModel variable. A concrete subclass supplies both views through the
 * constructor and implements setCtaModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class ActivityOfferDestinationSelectionBinding extends ViewDataBinding {


    @Bindable
    protected CtaModel mCtaModel;

    // views
    @NonNull
    public final StatusBarBinding header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDestinationList;

    public ActivityOfferDestinationSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , StatusBarBinding header
        , androidx.recyclerview.widget.RecyclerView rvDestinationList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.rvDestinationList = rvDestinationList;
    }


    /**
     * The concrete binding implements this, and the argument may be null.
     */
    public abstract void setCtaModel(@Nullable CtaModel CtaModel);
}
