/*
 * Holds the single CustomTextView of a new-search layout for a subclass binding, which finds the
 * view and passes it with its count of observable local fields to the ViewDataBinding constructor.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NewSearchBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final CustomTextView tvNewSearch;

    public NewSearchBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , CustomTextView tvNewSearch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvNewSearch = tvNewSearch;
    }

}
