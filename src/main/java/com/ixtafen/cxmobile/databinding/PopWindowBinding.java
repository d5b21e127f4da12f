/*
 * Binds a RecyclerView's adapter to a LiveData held by a flight details view model. setModel or
 * setVariable marks the binding dirty. executeBindings then reads the adapter LiveData, registers
 * it in observable slot 0 and sets its current value on the list. Later emissions come back
 * through onFieldChange and mark the binding dirty again. In mDirtyFlags, bit 0 means an adapter
 * change, bit 1 a new model and bit 2 invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.module.olci.adapter.FlightDetailsAdapter;
import com.jallenex.mobile.module.olci.viewModel.FlightDetailsViewModel;

public class PopWindowBinding extends FlightDetailsListBindingBase{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public PopWindowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that
        // updateLiveDataRegistration uses; slot 0 is the root layout and slot 1 the list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        flightDetailsList.setTag((Object)null);
        parentlayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void setModel(@Nullable FlightDetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 1L << 1;
        }

        // 93 is the same id that setVariable matches, so observers of that property learn the
        // model changed.
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            this.setModel((FlightDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onAdapterLiveDataChanged((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, sets bit 0; returning true lets
     * ViewDataBinding schedule a rebind.
     */
    public final boolean onAdapterLiveDataChanged(MutableLiveData<FlightDetailsAdapter> languageData, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FlightDetailsViewModel Model = this.mModel;
        FlightDetailsAdapter AdapterGetValue = null;
        // Mask 7 covers all three bits, so any of them triggers a refresh: for example, setModel
        // leaves 2, and 2 & 7 is nonzero.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData Adapter = null;
            if (Model != null) {
                Adapter = Model.getFlightDetailsAdapter();
            }

            // Registering on each pass moves the observer to the current model's LiveData; a null
            // model passes null, which drops the registration and leaves the adapter null.
            this.updateLiveDataRegistration(0, Adapter);
            if (Adapter != null) {
                AdapterGetValue = (FlightDetailsAdapter) Adapter.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.flightDetailsList.setAdapter(AdapterGetValue);
        }
    }

    /**
     * Maps two views by their layout tags, since sViewsWithIds is null.
     */
    public PopWindowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds=null;
    }
}
