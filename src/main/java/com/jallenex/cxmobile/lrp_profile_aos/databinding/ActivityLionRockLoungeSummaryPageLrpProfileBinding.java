/*
 * Binds the lounge summary page. The view tree is mapped into a five-slot array: the drawer,
 * navigation bar, recycler view and divider go to LoungeSummaryBinding, and the remark bar at slot
 * 1 is kept here. A long of dirty bits tracks what changed: 0x1 for the remark status LiveData,
 * 0x2 for a new view model and 0x4 for a full invalidation. setViewModel and onStatusChanged only
 * set bits and request a rebind. executeBindings later takes and clears the bits and writes
 * status, shadow and success message to the remark bar.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassPageViewModel;
import localization.LocalizedStrings;

public class ActivityLionRockLoungeSummaryPageLrpProfileBinding extends LoungeSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLoungeSummaryPage, 2);
        sViewsWithIds.put(R.id.vHeaderDivider, 3);
        sViewsWithIds.put(R.id.rvLoungeSummary, 4);
    }

    @NonNull
    private final com.jallenex.mobile.uicomponent.CxRemarkBar mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityLionRockLoungeSummaryPageLrpProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityLionRockLoungeSummaryPageLrpProfileBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the remark status LiveData observed in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.view.View) bindings[3]
        );
        // Views bound by expression are located through tags, and these tags are cleared once the
        // views are stored.
        this.dlLoungeSummaryPage.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CxRemarkBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending so the first binding pass writes the status and the success message.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LoungePassPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new model re-reads remark status. It does not
            // fall inside 0x4, so the success message is not fetched again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false.
        if (com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds.viewModel == variableId) {
            setViewModel((LoungePassPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the one registered by updateLiveDataRegistration(0, ...); other slots
                // are not handled.
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onStatusChanged(MutableLiveData<Integer> remarkStatus, int fieldId) {
        // Only the _all field id marks the status dirty; any other id returns false and triggers
        // nothing.
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits that are set while binding runs for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRemarkStatusInteger3 = false;
        int viewModelRemarkStatus1 = 0;
        java.lang.Integer viewModelRemarkStatusGetValue = null;
        LiveData viewModelRemarkStatus2 = null;
        com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassPageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.remarkStatus
                viewModelRemarkStatus2 = (viewModel != null) ? viewModel.getRemarkStatus() : null;
            // Observes the model's remark status in slot 0, or drops the observation when there is
            // no model.
            updateLiveDataRegistration(0, viewModelRemarkStatus2);


                if (viewModelRemarkStatus2 != null) {
                    // read viewModel.remarkStatus.getValue()
                    viewModelRemarkStatusGetValue = (Integer) viewModelRemarkStatus2.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.remarkStatus.getValue())
                viewModelRemarkStatus1 = ViewDataBinding.safeUnbox(viewModelRemarkStatusGetValue);


                // read ViewDataBinding.safeUnbox(viewModel.remarkStatus.getValue()) == 3
                viewModelRemarkStatusInteger3 = (viewModelRemarkStatus1) == (3);
        }
        // A null model or a null value unboxes to 0, giving status 0 and no shadow. A value of 3
        // gives status 3 with the shadow shown.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setShowShadow(viewModelRemarkStatusInteger3);
            this.mboundView1.setStatus(viewModelRemarkStatus1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the 0x4 bit from invalidateAll reaches here, so the localized message is read
            // once per full invalidation.
            this.mboundView1.setMessageSuccess(LocalizedStrings.getLocalizedString("newLoungePass.cancelSharing.successMessagee"));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still passes the 0x7 checks, so every remark
                // bar value is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
