/*
 * Keeps references to the two views of a passenger-name tip screen: a status-bar binding used as
 * the header and a RecyclerView for the tips. It declares no bindable variables, so after
 * construction it only exposes these two references.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class ActivityPassengerNameInputTipBinding extends ViewDataBinding {

    @NonNull
    public final StatusBarBinding passengerNameInputTipHeader;

    @NonNull
    public final RecyclerView rvPassengerNameInputTip;

    public ActivityPassengerNameInputTipBinding(Object object, View view, int n, StatusBarBinding statusBarBinding, RecyclerView recyclerView) {
        super(object, view, n);
        this.passengerNameInputTipHeader = statusBarBinding;
        this.rvPassengerNameInputTip = recyclerView;
    }
}
