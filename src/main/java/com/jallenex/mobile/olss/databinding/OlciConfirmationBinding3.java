/*
 * Abstract binding whose only exposed view is a RecyclerView for the confirmation list. It
 * declares no bindable variable, and its constructor forwards the first three arguments to
 * ViewDataBinding before storing the list view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OlciConfirmationBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvOlciConfirmation;

    public OlciConfirmationBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView rvOlciConfirmation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOlciConfirmation = rvOlciConfirmation;
    }

}
