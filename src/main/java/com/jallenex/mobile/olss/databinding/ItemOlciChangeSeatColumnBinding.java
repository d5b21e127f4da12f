/*
 * Binds one row of a seat-change list to a PaxSeatState, showing passenger number, name, infant
 * name, previous seat and new seat, plus masking and visibility flags. Each of the view model's
 * eight observable fields has its own local slot (0 to 7) and dirty bit (0x1 to 0x80), while 0x100
 * marks a new view model and 0x200 a full invalidation. Setting the view model, or a field change,
 * sets bits and requests a rebind. executeBindings then reads and clears the bits, re-registers
 * listeners on the current fields and updates only the views tied to the changed bits.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.mibenia.PaxSeatState;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class ItemOlciChangeSeatColumnBinding extends SeatPassengerInfoBinding {

    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pending-change bits; the constructor's invalidateAll replaces the initial all-ones value
     * with 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView5;

    static {
        sViewsWithIds = null;
    }

    public ItemOlciChangeSeatColumnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are looked up: the root layout, five text views and one image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemOlciChangeSeatColumnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots; the five text views go to the superclass, which
        // holds them as the tv fields used below.
        super(bindingComponent, root, 8, (CustomTextView) bindings[4],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1], (CustomTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFromSeat.setTag(null);
        this.tvInfant.setTag(null);
        this.tvPassengerName.setTag(null);
        this.tvPassengerNumber.setTag(null);
        this.tvToSeat.setTag(null);
        setRootTag(root);
        // Full invalidation makes the first executeBindings set every view, including the content
        // description that is only set on 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x200, so this single bit forces all
            // views to refresh.
            mDirtyFlags = 0x200L;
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
        // Only the viewModel id is accepted; the cast throws ClassCastException if an object that
        // is not a PaxSeatState is passed for it.
        boolean viewModelChanged = true;
        if (com.jallenex.mobile.olss.BindingVariableIds.viewModel == variableId) {
            setViewModel((PaxSeatState) variable);
        } else {
            viewModelChanged = false;
        }
        return viewModelChanged;
    }

    @Override
    public void setViewModel(@Nullable PaxSeatState ViewModel) {
        // 0x100 is in every per-field mask, so a new view model makes the next pass re-read and
        // re-register all eight fields. A null view model clears every text and hides the
        // previous-seat image and text.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.jallenex.mobile.olss.BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 passenger index, 1
        // infant name, 2 infant masking, 3 name masking, 4 previous-seat flag, 5 name, 6 from
        // seat, 7 to seat.
        switch (localFieldId) {
            case 0:
                return onPaxIndexChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onInfantNameChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onIsMaskingInfantNameChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onIsMaskingPaxNameChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onIsShowPreviousSeatChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onPaxNameChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onFromSeatChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onToSeatChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these handlers marks its own bit only for a whole-value (_all) change; other field
     * ids return false and cause no rebind.
     */
    public final boolean onPaxIndexChanged(ObservableField<String> PaxIndex, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInfantNameChanged(ObservableField<String> InfantName, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsMaskingInfantNameChanged(ObservableField<Boolean> IsMaskingInfantName, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsMaskingPaxNameChanged(ObservableField<Boolean> IsMaskingPaxName, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsShowPreviousSeatChanged(ObservableField<Boolean> IsShowPreviousSeat, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPaxNameChanged(ObservableField<String> PaxName, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFromSeatChanged(ObservableField<String> FromSeat, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onToSeatChanged(ObservableField<String> ToSeat, int fieldId) {
        if (fieldId == com.jallenex.mobile.olss.BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a field change made while views are
        // being updated sets new bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> paxIndex = null;
        ObservableField<String> infantName = null;
        ObservableField<Boolean> isMaskingInfantName = null;
        ObservableField<Boolean> isMaskingPaxName = null;
        ObservableField<Boolean> isShowPreviousSeat = null;
        ObservableField<String> paxName = null;
        ObservableField<String> fromSeat = null;
        ObservableField<String> toSeat = null;
        PaxSeatState viewModel = mViewModel;

        String viewModelPaxIndexGet = null;
        String viewModelPaxNameGet = null;
        String viewModelInfantNameGet = null;
        String viewModelToSeatGet = null;
        String viewModelFromSeatGet = null;
        Boolean viewModelIsShowPreviousSeatBooleanTrue = null;
        Boolean viewModelIsMaskingPaxNameBooleanTrue = null;
        Boolean viewModelIsMaskingInfantNameBooleanTrue = null;
        int viewModelInfantNameTvInfantANDroidGONE = 0;
        boolean maskInfantName = false;
        boolean maskPaxName = false;
        int previousSeatVisibility = 0;

        // 0x3ff covers all ten input bits; when none is set nothing is read, and the view updates
        // below test their own masks.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each block pairs one field bit with 0x100 and 0x200. Example: a change to the
            // to-seat field alone gives 0x80, which matches only 0x380, so just tvToSeat is
            // rewritten.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    paxIndex = viewModel.paxIndex;
                }
                // Moves the slot 0 listener to the current view model's field; the blocks below do
                // the same for slots 1 to 7, and a null field leaves the slot unobserved.
                updateRegistration(0, paxIndex);
                if (paxIndex != null) {
                    viewModelPaxIndexGet = paxIndex.get();
                }
            }

            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    infantName = viewModel.infantName;
                }
                updateRegistration(1, infantName);
                if (infantName != null) {
                    viewModelInfantNameGet = infantName.get();
                }
                // When OlssHelper.isNullOrEmpty returns true for the infant name, tvInfant is set
                // to GONE, otherwise to VISIBLE.
                boolean viewModelInfantNameIsNullOrEmpty = OlssHelper.isNullOrEmpty(viewModelInfantNameGet);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelInfantNameIsNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelInfantNameTvInfantANDroidGONE = viewModelInfantNameIsNullOrEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    isMaskingInfantName = viewModel.isMaskingInfantName;
                }
                updateRegistration(2, isMaskingInfantName);
                if (isMaskingInfantName != null) {
                    viewModelIsMaskingInfantNameBooleanTrue = isMaskingInfantName.get();
                }
                // safeUnbox maps a missing or null flag to false, so masking is off unless the
                // field holds true.
                maskInfantName = ViewDataBinding.safeUnbox(viewModelIsMaskingInfantNameBooleanTrue);
            }

            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    isMaskingPaxName = viewModel.isMaskingPaxName;
                }
                updateRegistration(3, isMaskingPaxName);

                if (isMaskingPaxName != null) {
                    viewModelIsMaskingPaxNameBooleanTrue = isMaskingPaxName.get();
                }
                // Same rule for the passenger-name masking flag: null or absent counts as false.
                maskPaxName = ViewDataBinding.safeUnbox(viewModelIsMaskingPaxNameBooleanTrue);
            }

            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    isShowPreviousSeat = viewModel.isShowPreviousSeat;
                }
                updateRegistration(4, isShowPreviousSeat);
                if (isShowPreviousSeat != null) {
                    viewModelIsShowPreviousSeatBooleanTrue = isShowPreviousSeat.get();
                }
                // One flag drives two views: the image and tvFromSeat become VISIBLE when it is
                // true and GONE when it is false or null.
                boolean showPreviousSeat = ViewDataBinding.safeUnbox(viewModelIsShowPreviousSeatBooleanTrue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(showPreviousSeat) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                previousSeatVisibility = showPreviousSeat ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    paxName = viewModel.paxName;
                }
                updateRegistration(5, paxName);
                if (paxName != null) {
                    viewModelPaxNameGet = paxName.get();
                }
            }

            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    fromSeat = viewModel.fromSeat;
                }
                updateRegistration(6, fromSeat);
                if (fromSeat != null) {
                    viewModelFromSeatGet = fromSeat.get();
                }
            }

            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    toSeat = viewModel.toSeat;
                }
                updateRegistration(7, toSeat);
                if (toSeat != null) {
                    viewModelToSeatGet = toSeat.get();
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on full invalidation and only when the build SDK check passes, since it
            // does not depend on the view model.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription("TODO");
            }
        }
        // Both views share previousSeatVisibility, so the previous seat text and its image appear
        // or disappear together.
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView5.setVisibility(previousSeatVisibility);
            this.tvFromSeat.setVisibility(previousSeatVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvFromSeat, viewModelFromSeatGet);
        }
        // Text and visibility of tvInfant come from the same read of the infant name, so they
        // always match.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfant, viewModelInfantNameGet);
            this.tvInfant.setVisibility(viewModelInfantNameTvInfantANDroidGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Masking is applied under its own bit, apart from the infant text, so a masking
            // change alone does not rewrite the text.
            ViewBinder.maskControl(this.tvInfant, maskInfantName);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The name text is rewritten only under 0x320; changes to name masking go through the
            // separate 0x308 block below.
            TextViewBindingAdapter.setText(this.tvPassengerName, viewModelPaxNameGet
            );
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBinder.maskControl(this.tvPassengerName, maskPaxName);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The passenger number is shown as the raw string from paxIndex, with no formatting.
            TextViewBindingAdapter.setText(this.tvPassengerNumber, viewModelPaxIndexGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // A null to-seat value, or a null view model, clears tvToSeat.
            TextViewBindingAdapter.setText(this.tvToSeat, viewModelToSeatGet
            );
        }
    }

}
