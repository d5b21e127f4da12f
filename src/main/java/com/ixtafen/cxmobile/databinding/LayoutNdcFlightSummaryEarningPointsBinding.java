/*
 * Binds the earnings row of a flight summary to a FlightSummaryEarningPointsItem. Five LiveData
 * values supply two info-icon click listeners, the miles and club point amounts, and an
 * applicability flag that switches between those amounts and an unavailable label. LiveData
 * callbacks each set one bit in mDirtyFlags. executeBindings snapshots and clears those bits,
 * re-reads and re-observes only the marked LiveData, then updates the matching views. Bit 32 marks
 * a new item and bit 64 a full refresh; both are in every per-value mask, while the title and
 * unavailable strings are written only under bit 64.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryEarningPointsItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutNdcFlightSummaryEarningPointsBinding extends EarningPointsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone, so there is no id map.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final ImageView ivEarningAsiaMilesIcon;
    @NonNull
    private final ImageView ivAsiaMilesInfo;
    @NonNull
    private final CustomTextView tvEarningAsiaMilesUnavailable;
    @NonNull
    private final ImageView ivEarningClubPointIcon;
    @NonNull
    private final ImageView ivMarcoPoloInfo;
    @NonNull
    private final CustomTextView tvEarningClubPointUnavailable;
    /**
     * Bits 1, 2, 4, 8 and 16 follow onFieldChange's local ids, 32 is a new item and 64 a full
     * refresh. The constructor's invalidateAll turns the initial -1 into 64.
     */
    private long mDirtyFlags = -1L;

    public LayoutNdcFlightSummaryEarningPointsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one per bound view in the layout, filled by mapBindings from the inflated
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public LayoutNdcFlightSummaryEarningPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, local ids 0 to 4; the cast slots become
        // the inherited title and amount text views.
        super(bindingComponent, root, 5, (CustomTextView) bindings[7], (CustomTextView) bindings[10], (CustomTextView) bindings[5], (CustomTextView) bindings[1], (CustomTextView) bindings[2]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivEarningAsiaMilesIcon = (ImageView) bindings[11];
        this.ivEarningAsiaMilesIcon.setTag(null);
        this.ivAsiaMilesInfo = (ImageView) bindings[3];
        this.ivAsiaMilesInfo.setTag(null);
        this.tvEarningAsiaMilesUnavailable = (CustomTextView) bindings[4];
        this.tvEarningAsiaMilesUnavailable.setTag(null);
        this.ivEarningClubPointIcon = (ImageView) bindings[6];
        this.ivEarningClubPointIcon.setTag(null);
        this.ivMarcoPoloInfo = (ImageView) bindings[8];
        this.ivMarcoPoloInfo.setTag(null);
        this.tvEarningClubPointUnavailable = (CustomTextView) bindings[9];
        this.tvEarningClubPointUnavailable.setTag(null);
        this.tvAsiaMilesTitle.setTag(null);
        this.tvEarningAsiaMiles.setTag(null);
        this.tvEarningClubPoint.setTag(null);
        this.tvEarningPointsTitle.setTag(null);
        this.tvMarcoPoloTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 64, which every block in executeBindings includes in its mask.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is handled; any other id returns false and changes nothing.
        if (156 == variableId) {
            this.setViewModel((FlightSummaryEarningPointsItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(FlightSummaryEarningPointsItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 makes every LiveData block re-read from the new item and move its observers
            // onto it; the fixed strings are not written again.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids must match the slots passed to updateLiveDataRegistration in
        // executeBindings: id 0 holds getAsiaMilesInfoClickListener and id 2 holds
        // getMarcoPoloInfoClickListener.
        switch (localFieldId) {
            case 0:
                return this.onPrimaryClickChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 1:
                return this.onEarningAsiaMilesChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onSecondaryClickChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 3:
                return this.onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return this.onClubPointChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onPrimaryClickChanged(MutableLiveData<View.OnClickListener> field, int fieldInt) {
        // Only fieldId 0 is tracked; returning true tells the base class to schedule a rebind.
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onEarningAsiaMilesChanged(MutableLiveData<String> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onSecondaryClickChanged(MutableLiveData<View.OnClickListener> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onVisibilityChanged(MutableLiveData<Boolean> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onClubPointChanged(MutableLiveData<String> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so that a LiveData change arriving during the
            // view updates sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData<String> viewModelClubPoint = null;
        String viewModelClubPointGet = null;
        FlightSummaryEarningPointsItem viewModel = mViewModel;
        int viewModelEarningPointsVisibleViewGONEViewVISIBLE = 0;
        String viewModelEarningAsiaMilesGet = null;
        LiveData<String> viewModelEarningAsiaMiles = null;
        int viewModelEarningPointsVisible = 0;
        LiveData<Boolean> viewModelEarningPointsVisible1 = null;
        LiveData<View.OnClickListener> viewModelPrimaryClick = null;
        View.OnClickListener viewModelPrimaryClickGet = null;
        LiveData<View.OnClickListener> viewModelSecondaryClick = null;
        View.OnClickListener viewModelSecondaryClickGet = null;
        // 127 is all seven bits. For example, after only the club point LiveData emits, the flags
        // are 16: 16 & 112 is non-zero, so the amount is re-read, while 16 & 104 is zero, so the
        // visibilities stay as they are.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                // A null item gives a null LiveData, which removes this slot's observer and leaves
                // a null listener, so the later write clears the icon's click handler.
                viewModelPrimaryClick = viewModel != null ? viewModel.getAsiaMilesInfoClickListener() : null;
                this.updateLiveDataRegistration(0, viewModelPrimaryClick);
                if (viewModelPrimaryClick != null) {
                    viewModelPrimaryClickGet = viewModelPrimaryClick.getValue();
                }
            }
            if ((dirtyFlags & 98L) != 0L) {
                viewModelEarningAsiaMiles = viewModel != null ? viewModel.getEarningAsiaMiles() : null;
                this.updateLiveDataRegistration(1, viewModelEarningAsiaMiles);
                if (viewModelEarningAsiaMiles != null) {
                    viewModelEarningAsiaMilesGet = viewModelEarningAsiaMiles.getValue();
                }
            }
            if ((dirtyFlags & 100L) != 0L) {
                viewModelSecondaryClick = viewModel != null ? viewModel.getMarcoPoloInfoClickListener() : null;
                this.updateLiveDataRegistration(2, viewModelSecondaryClick);
                if (viewModelSecondaryClick != null) {
                    viewModelSecondaryClickGet = viewModelSecondaryClick.getValue();
                }
            }
            if ((dirtyFlags & 104L) != 0L) {
                viewModelEarningPointsVisible1 = viewModel != null ? viewModel.isApplicable() : null;
                this.updateLiveDataRegistration(3, viewModelEarningPointsVisible1);

                // safeUnbox turns a null Boolean into false, so a missing item, LiveData or value
                // shows the unavailable labels instead of the amounts.
                boolean viewModelEarningPointsVisibleGet = ViewDataBinding.safeUnbox(
                        viewModelEarningPointsVisible1 != null ? viewModelEarningPointsVisible1.getValue() : null);

                if ((dirtyFlags & 104L) != 0) {
                    if (viewModelEarningPointsVisibleGet) {
                        dirtyFlags |= 1280L;
                    } else {
                        dirtyFlags |= 640L;
                    }
                }
                // When applicable, the icons and amounts are VISIBLE and the unavailable labels
                // GONE; when not, the reverse.
                if (viewModelEarningPointsVisibleGet) {
                    viewModelEarningPointsVisible = View.VISIBLE;
                } else {
                    viewModelEarningPointsVisible = View.GONE;
                }

                if (viewModelEarningPointsVisibleGet) {
                    viewModelEarningPointsVisibleViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelEarningPointsVisibleViewGONEViewVISIBLE = View.VISIBLE;
                }

            }
            if ((dirtyFlags & 112L) != 0L) {

                viewModelClubPoint = viewModel != null ? viewModel.getEarningClubPoint() : null;
                this.updateLiveDataRegistration(4, viewModelClubPoint);
                if (viewModelClubPoint != null) {
                    viewModelClubPointGet = viewModelClubPoint.getValue();
                }
            }
        }
        // These writes share mask 104 with the read above, so they run exactly when the flag was
        // recomputed.
        if ((dirtyFlags & 104L) != 0L) {
            this.ivEarningAsiaMilesIcon.setVisibility(viewModelEarningPointsVisible);

            this.tvEarningAsiaMilesUnavailable.setVisibility(viewModelEarningPointsVisibleViewGONEViewVISIBLE);
            this.ivEarningClubPointIcon.setVisibility(viewModelEarningPointsVisible);
            this.tvEarningClubPointUnavailable.setVisibility(viewModelEarningPointsVisibleViewGONEViewVISIBLE);

            this.tvEarningAsiaMiles.setVisibility(viewModelEarningPointsVisible);

            this.tvEarningClubPoint.setVisibility(viewModelEarningPointsVisible);
        }
        // Bit 64 only: these strings come from MessageHandler and not from the item, so a new item
        // alone (bit 32) leaves them as they are.
        if ((dirtyFlags & 64L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivEarningAsiaMilesIcon.setContentDescription("TODO");
                this.ivAsiaMilesInfo.setContentDescription("TODO");
                this.ivEarningClubPointIcon.setContentDescription("TODO");
                this.ivMarcoPoloInfo.setContentDescription("TODO");
            }

            TextViewBindingAdapter.setText(this.tvEarningAsiaMilesUnavailable, MessageHandler.getMessage("ndc.unavailable"));
            TextViewBindingAdapter.setText(this.tvEarningClubPointUnavailable, MessageHandler.getMessage("ndc.unavailable"));

            TextViewBindingAdapter.setText(this.tvAsiaMilesTitle, MessageHandler.getMessage("ibe.common.asiaMiles"));
            TextViewBindingAdapter.setText(this.tvEarningPointsTitle, MessageHandler.getMessage("ndc.youCanEarn"));
            TextViewBindingAdapter.setText(this.tvMarcoPoloTitle, MessageHandler.getMessage("ibe.common.marcoPoloClub"));
        }
        if ((dirtyFlags & 97L) != 0L) {
            // A null listener, as from an unset LiveData value, replaces any earlier handler with
            // none.
            this.ivAsiaMilesInfo.setOnClickListener(viewModelPrimaryClickGet);
        }
        if ((dirtyFlags & 100L) != 0L) {
            this.ivMarcoPoloInfo.setOnClickListener(viewModelSecondaryClickGet);
        }
        if ((dirtyFlags & 98L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // re-emitting the same amount does nothing.
            TextViewBindingAdapter.setText(this.tvEarningAsiaMiles, viewModelEarningAsiaMilesGet);
        }
        if ((dirtyFlags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEarningClubPoint, viewModelClubPointGet);
        }
    }
}
