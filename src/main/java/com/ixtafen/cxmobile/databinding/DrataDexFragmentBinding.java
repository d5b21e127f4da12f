/*
 * Binds a list fragment to a DrataDexListViewModel. It shows either a RecyclerView or an
 * empty-state panel and fills the empty-state tip text. The view-model setter marks bit 0x2, a
 * change to the observable noTATips field marks 0x1 through onFieldChange, and invalidateAll marks
 * 0x4. executeBindings reads isEmpty() only for 0x2 or 0x4, but re-reads and re-observes the tip
 * text on any bit. A tip change alone therefore never alters visibility.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.DrataDexListViewModel;

public class DrataDexFragmentBinding extends FragmentDrataDexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes and no id-only views. All five views carry binding tags, so
        // mapBindings places them by tag at slots 0 to 4.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DrataDexFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DrataDexFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field slot is used, for the noTATips observable.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[4]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // initial binders
        this.ctvDrataDexNoAlertTips.setTag(null);
        this.ivDrataDexNoAlertIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDrataDexNoAlerts.setTag(null);
        this.rvActivityDrataDex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit. It is also the only bit that triggers the
            // content-description write in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (150 == variableId) {
            setDrataDexViewModel((DrataDexListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDrataDexViewModel(@Nullable DrataDexListViewModel DrataDexViewModel) {
        this.mDrataDexViewModel = DrataDexViewModel;
        synchronized (this) {
            // Bit 0x2 forces both the emptiness check and the tip text to be re-read on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNoTATipsChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onNoTATipsChange(ObservableField<String> DrataDexViewModelNoTATips, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drataDexViewModelNoTATipsGet = null;
        boolean drataDexViewModelIsEmpty = false;
        int viewGONEViewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        com.jallenex.mobile.viewModel.DrataDexListViewModel drataDexViewModel = mDrataDexViewModel;
        androidx.databinding.ObservableField<java.lang.String> drataDexViewModelNoTATips = null;

        // Any of the three bits enters this block, so the tip observable is re-read after a tip
        // change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: isEmpty() true hides the RecyclerView and shows the no-alert panel; false
            // does the reverse, so exactly one of the two is visible. A null view model leaves
            // isEmpty false and shows the list.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (drataDexViewModel != null) {
                        // read drataDexViewModel.isEmpty()
                        drataDexViewModelIsEmpty = drataDexViewModel.isEmpty();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(drataDexViewModelIsEmpty) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }


                    // read drataDexViewModel.isEmpty() ? View.GONE : View.VISIBLE
                    viewGONEViewVISIBLEViewGONE = ((drataDexViewModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read drataDexViewModel.isEmpty() ? View.VISIBLE : View.GONE
                    viewGONEViewVISIBLE = ((drataDexViewModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                if (drataDexViewModel != null) {
                    // read drataDexViewModel.noTATips
                    drataDexViewModelNoTATips = drataDexViewModel.noTATips;
                }
                // Registering slot 0 with the current field, or with null, keeps observation on
                // whichever ObservableField the view model holds now.
                updateRegistration(0, drataDexViewModelNoTATips);


                if (drataDexViewModelNoTATips != null) {
                    // read drataDexViewModel.noTATips.get()
                    drataDexViewModelNoTATipsGet = drataDexViewModelNoTATips.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that gets here, because 0x7 covers every bit this class sets. A
            // null view model or field passes null to the text adapter.
            TextViewBindingAdapter.setText(this.ctvDrataDexNoAlertTips, drataDexViewModelNoTATipsGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation (0x4), and only when getBuildSdkInt reports a level
            // of at least 4.
            if (getBuildSdkInt() >= 4) {

                this.ivDrataDexNoAlertIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The two visibilities are updated together and only when emptiness was re-read, so
            // both views always reflect the same isEmpty() result.
            this.rlDrataDexNoAlerts.setVisibility(viewGONEViewVISIBLE);
            this.rvActivityDrataDex.setVisibility(viewGONEViewVISIBLEViewGONE);
        }
    }

}
