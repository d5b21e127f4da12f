package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of layout_olci_hub_cabin_preference (the cabin preference row of a passenger on the
 * check-in hub). Dirty bits: 0x1 title, 0x2 cabin preference, 0x4 view model replaced, 0x8 full
 * rebind. Bindings: 0 llContainer (root), 1 constraintLayout (click), 2 ctvPaxTDText (title),
 * 3 ctvSTSeatInfo (cabin preference); views with ids only at 4 to 8.
 */
public class LayoutOlciHubCabinPreferenceBinding extends LayoutCabinPreferenceBinding
        implements InternalClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.ctxContactNumber, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.ivPaxTDTab, 7);
        sViewsWithIds.put(R.id.ivSTShowMoreRight, 8);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;

    public LayoutOlciHubCabinPreferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutOlciHubCabinPreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[5]
                , (View) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[0]
        );
        this.constraintLayout.setTag(null);
        this.ctvPaxTDText.setTag(null);
        this.ctvSTSeatInfo.setTag(null);
        this.llContainer.setTag(null);
        setRootTag(root);
        mCallback1 = new InternalClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((CabinPreferenceItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CabinPreferenceItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BindingVariableIds._all) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CabinPreferenceItemModel viewModel = mViewModel;
        String titleGet = null;
        String cabinPreferenceGet = null;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> title = viewModel == null ? null : viewModel.getTitle();
            updateRegistration(0, title);
            if (title != null) {
                titleGet = title.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> cabinPreference = viewModel == null ? null : viewModel.getCabinPreference();
            updateRegistration(1, cabinPreference);
            if (cabinPreference != null) {
                cabinPreferenceGet = cabinPreference.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.ctvPaxTDText, titleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.ctvSTSeatInfo, cabinPreferenceGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.constraintLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CabinPreferenceItemModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCabinPreferenceClick(callbackArg_0);
        }
    }
}
