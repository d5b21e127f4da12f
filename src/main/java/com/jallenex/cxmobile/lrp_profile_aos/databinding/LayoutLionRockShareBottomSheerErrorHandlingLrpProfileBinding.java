/*
 * Binds an error-reminder bottom sheet layout to a ShareVoucherViewModel. An error message
 * LiveData fills the text view, a Boolean LiveData shows or hides the reminder layout, and the
 * close image forwards clicks to the view model's onErrorDismissClick. setViewModel, invalidateAll
 * and changes to either LiveData set bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, then updates only the matching views.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.ShareVoucherViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutLionRockShareBottomSheerErrorHandlingLrpProfileBinding extends LionRockErrorReminderSheetBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One listener instance is cached across passes and pointed at the current view model each
     * time, instead of being recreated.
     */
    private OnErrorReminderCloseClickListener mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener;
    /**
     * Bit 1 is LiveData slot 0 (message), 2 is slot 1 (shown flag), 4 means the view model was
     * replaced and 8 means a full rebind; the constructor's invalidateAll replaces the initial -1
     * with 8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Forwards close-image clicks to the view model last given to withViewModel.
     */
    public static class OnErrorReminderCloseClickListener implements View.OnClickListener {
        private ShareVoucherViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onErrorDismissClick(view);
        }

        /**
         * Returns null for a null view model, so passing the result to setOnClickListener removes
         * the click handler.
         */
        public OnErrorReminderCloseClickListener withViewModel(ShareVoucherViewModel shareVoucherViewModel) {
            this.value = shareVoucherViewModel;
            if (shareVoucherViewModel == null) {
                return null;
            }
            return this;
        }
    }

    static {
        // The icon and the scroll view have ids but no expressions; mapping them to slots 4 and 5
        // makes mapBindings capture them for the base class.
        sViewsWithIds.put(R.id.ivErrorReminderIcon, 4);
        sViewsWithIds.put(R.id.svErrorReminderContent, 5);
    }

    public LayoutLionRockShareBottomSheerErrorHandlingLrpProfileBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public LayoutLionRockShareBottomSheerErrorHandlingLrpProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 observation slots. Array slot 3 is the message text, 2 the close image, 4 the icon, 1
        // the reminder layout and 5 the scroll view.
        super(dataBindingComponent, view, 2, (CustomTextView) objArr[3], (ImageView) objArr[2], (ImageView) objArr[4], (LinearLayout) objArr[1], (ScrollView) objArr[5]);
        this.ctvErrorReminderContent.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.rlErrorReminder.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        OnErrorReminderCloseClickListener onErrorReminderCloseClickListener;
        int i;
        String str2;
        // Zeroing under the lock lets changes that land during this pass schedule another one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareVoucherViewModel shareVoucherViewModel = this.mViewModel;
        // 15 covers all four bits. The text uses mask 13 (1, 4, 8), the listener uses 12 (4, 8)
        // and the visibility uses 14 (2, 4, 8).
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                LiveData errorReminderMessage = shareVoucherViewModel != null ? shareVoucherViewModel.getErrorReminderMessage() : null;
                updateLiveDataRegistration(0, errorReminderMessage);
                if (errorReminderMessage != null) {
                    str2 = (String) errorReminderMessage.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // The listener depends only on the view model reference, so LiveData changes alone
            // never rebuild it, and a null view model leaves the close image without a listener.
            if ((j & 12) == 0 || shareVoucherViewModel == null) {
                str = str2;
                onErrorReminderCloseClickListener = null;
            } else {
                str = str2;
                OnErrorReminderCloseClickListener onErrorReminderCloseClickListener2 = this.mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener;
                if (onErrorReminderCloseClickListener2 == null) {
                    onErrorReminderCloseClickListener2 = new OnErrorReminderCloseClickListener();
                    this.mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener = onErrorReminderCloseClickListener2;
                }
                onErrorReminderCloseClickListener = onErrorReminderCloseClickListener2.withViewModel(shareVoucherViewModel);
            }
            if ((j & 14) != 0) {
                LiveData errorReminderIsShow = shareVoucherViewModel != null ? shareVoucherViewModel.getErrorReminderIsShow() : null;
                updateLiveDataRegistration(1, errorReminderIsShow);
                // safeUnbox turns a null Boolean into false. true gives VISIBLE (0); false or a
                // missing value gives GONE (8). For example, if only the shown flag changes, j =
                // 2, so only the visibility is rewritten.
                boolean safeUnbox = ViewDataBinding.safeUnbox(errorReminderIsShow != null ? (Boolean) errorReminderIsShow.getValue() : null);
                if ((j & 14) != 0) {
                    j |= safeUnbox ? 32 : 16;
                }
                if (safeUnbox) {
                    i = 0;
                } else {
                    i = 8;
                }
            } else {
                i = 0;
            }
        } else {
            str = null;
            onErrorReminderCloseClickListener = null;
            i = 0;
        }
        if ((13 & j) != 0) {
            TextViewBindingAdapter.setText(this.ctvErrorReminderContent, str);
        }
        if ((12 & j) != 0) {
            this.ivClose.setOnClickListener(onErrorReminderCloseClickListener);
        }
        if ((j & 14) != 0) {
            this.rlErrorReminder.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Handles slot 0, the error message LiveData, by setting bit 1. Ids other than _all return
     * false.
     */
    public final boolean onChangeErrorTextLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != ProfileBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 1, the shown-flag LiveData, by setting bit 2.
     */
    public final boolean onChangeErrorVisibleLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != ProfileBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is routed to the message handler and slot 1 to the visibility handler; any other
        // slot returns false.
        if (i == 0) {
            return onChangeErrorTextLiveData((MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeErrorVisibleLiveData((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only the viewModel id is accepted; an object of another type throws ClassCastException
        // at the cast.
        if (ProfileBindingIds.viewModel != i) {
            return false;
        }
        setViewModel((ShareVoucherViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(ShareVoucherViewModel shareVoucherViewModel) {
        this.mViewModel = shareVoucherViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }
}
