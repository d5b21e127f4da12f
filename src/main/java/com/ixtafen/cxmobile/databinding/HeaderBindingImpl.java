/*
 * Binds a passenger header: an app bar whose info text, passenger name and passenger icon come
 * from three LiveData values on a PassengerStepViewModel. Setting the header view model, or a
 * change in one of those LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and updates only the affected views. Bits 1, 2 and 4
 * mark the step info, icon and name, bit 8 a new header view model and bit 32 a full invalidation,
 * which gives the masks 41, 42 and 44 for the three views. A second view model can be stored
 * through setSolleBexViewModel, but executeBindings does not read it.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.module.olci.viewModel.OlciRequiredInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.viewModel.PassengerStepViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HeaderBindingImpl extends SolleBexHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: views 0 to 3 are found through their binding tags, and views 4 to 7 by
        // resource id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AppBarLayout) bindings[0], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[6], (CustomTextView) bindings[1], (CustomTextView) bindings[3], (ImageView) bindings[2], (ConstraintLayout) bindings[5], (CollapsingToolbarLayout) bindings[4]);
        this.mDirtyFlags = -1;
        this.appBar.setTag((Object) null);
        this.ctvPaxInfo.setTag((Object) null);
        this.ctvPaxName.setTag((Object) null);
        this.ivPaxIcon.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every update mask, and it is the only bit that runs the one-time
            // setup at the end of executeBindings.
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 57 sets the header view model and id 151 the second view model; any other id returns
        // false.
        if (57 == variableId) {
            this.setHeaderViewModel((PassengerStepViewModel) variable);
        } else if (151 == variableId) {
            this.setSolleBexViewModel((OlciRequiredInfoViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable PassengerStepViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized (this) {
            // Bit 8 lies in masks 41, 42 and 44, so a new header view model re-reads and
            // re-registers all three LiveData sources.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, so no view
     * changes on this call.
     */
    public void setSolleBexViewModel(@Nullable OlciRequiredInfoViewModel SolleBexViewModel) {
        this.mSolleBexViewModel = SolleBexViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Local field ids match the registration slots in executeBindings: 0 is the step info, 1
        // the icon and 2 the passenger name.
        switch (localFieldId) {
            case 0:
                changed = this.onStepInfoChanged((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onPaxIconChanged((MutableLiveData) object, fieldId);
                break;
            case 2:
                changed = this.onPassengerNameChanged((MutableLiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean onStepInfoChanged(MutableLiveData<String> localFieldId, int object) {
        // Only field id 0 counts as a change; other ids return false and leave the flags
        // untouched.
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onPaxIconChanged(MutableLiveData<Integer> localFieldId, int object) {
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onPassengerNameChanged(MutableLiveData<String> localFieldId, int object) {
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flag = 0;
        String pageItemViewModelFareTitle = null;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int paxIconRes = 0;

        PassengerStepViewModel mHeaderViewModel = this.mHeaderViewModel;
        LiveData commonStepsViewModel = null;
        String mHeaderViewModelValue = null;
        // 47 is bits 1, 2, 4, 8 and 32 together; if none is set, no LiveData is read.
        if ((flag & 47L) != 0L) {

            if ((flag & 41L) != 0L) {

                if (mHeaderViewModel != null) {
                    commonStepsViewModel = mHeaderViewModel.mStepInfo;
                }

                // Registering under slot 0 makes later changes of the step info arrive as
                // onFieldChange with local id 0.
                this.updateLiveDataRegistration(0, commonStepsViewModel);

                if (commonStepsViewModel != null) {
                    mHeaderViewModelValue = (String) commonStepsViewModel.getValue();
                }
            }

            if ((flag & 42L) != 0L) {

                if (mHeaderViewModel != null) {
                    commonStepsViewModel = mHeaderViewModel.mPaxIcon;
                }

                this.updateLiveDataRegistration(1, commonStepsViewModel);

                // safeUnbox turns a missing view model, LiveData or value into 0.
                paxIconRes = safeUnbox(commonStepsViewModel != null ? (Integer) commonStepsViewModel.getValue() : null);
            }

            // Example: the name LiveData emits and bit 4 is set. 4 & 44 is nonzero while 4 & 41
            // and 4 & 42 are zero, so only ctvPaxName is updated.
            if ((flag & 44L) != 0L) {

                if (mHeaderViewModel != null) {
                    commonStepsViewModel = mHeaderViewModel.mPassengerName;
                }

                this.updateLiveDataRegistration(2, commonStepsViewModel);

                if (commonStepsViewModel != null) {
                    // pageItemViewModelFareTitle carries the passenger name string here.
                    pageItemViewModelFareTitle = (String) commonStepsViewModel.getValue();
                }
            }
        }

        if ((flag & 41L) != 0L) {
            TextViewBindingAdapter.setText(this.ctvPaxInfo, mHeaderViewModelValue);
        }

        if ((flag & 44L) != 0L) {
            TextViewBindingAdapter.setText(this.ctvPaxName, pageItemViewModelFareTitle);
        }

        // Runs only after invalidateAll, never on a view model or LiveData change alone.
        // ctvPaxName gets encryptControl and the icon gets its content description once per full
        // invalidation.
        if ((flag & 32L) != 0L) {

            ViewBinder.encryptControl(this.ctvPaxName, true);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivPaxIcon.setContentDescription("TODO");
            }
        }

        if ((flag & 42L) != 0L) {
            // Skipped unless the icon LiveData or its source changed, so other updates leave the
            // current image in place.
            BookingDataModel.setImageResource(this.ivPaxIcon, paxIconRes);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four layout containers are mapped by id to slots 4 to 7, and the constructor clears
        // no tags on them.
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.toolbarConstraintLayout, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.clUpperSegment, 7);
    }
}
