/*
 * Binds the booking-total row of a payment breakdown. The title, miles amount and miles
 * description come from a FareData LiveData. A holding-fee tips panel is hidden when the tips
 * LiveData holds no text. Changes to the model or to either LiveData only set dirty bits and
 * request a rebind; executeBindings reads and clears the bits and refreshes the affected views.
 * The bits are 1 tips, 2 fare data, 4 view model and 8 full refresh, so mask 13 covers the tips
 * path and mask 14 the fare-data path.
 */
package com.ixtafen.cxmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.breakdown.PaymentBreakdownItem;
import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.utils.AppUtils;

public class LayoutNdcPaymentBreakdownBookingTotalItemBinding extends NdcPaymentTotalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout llMiles;
    @NonNull
    private final CustomTextView tvMilesDescription;
    @NonNull
    private final LinearLayout llHoldingFeeTips;
    private long dirtyFlags;

    public LayoutNdcPaymentBreakdownBookingTotalItemBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills ten slots; slots 7 to 9 are located by id through the table in the
        // static block.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, includes, viewsWithIds));
    }

    public LayoutNdcPaymentBreakdownBookingTotalItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The array positions passed to the superclass follow that constructor's parameter order;
        // the three views kept in this class are slots 2, 3 and 5.
        super(dataBindingComponent, root, 2, (CustomTextView) objects[9], (ImageView) objects[6], (LinearLayout) objects[7], (LinearLayout) objects[0], (CustomTextView) objects[8], (CustomTextView) objects[4], (CustomTextView) objects[1]);

        this.dirtyFlags = -1L;

        this.ivHoldingFee.setTag(null);
        this.llMiles = (LinearLayout) objects[2];
        this.llMiles.setTag(null);
        this.tvMilesDescription = (CustomTextView) objects[3];
        this.tvMilesDescription.setTag(null);
        this.llHoldingFeeTips = (LinearLayout) objects[5];
        this.llHoldingFeeTips.setTag(null);
        this.rlNdcPaymentBreakdownBookingTotal.setTag(null);
        this.tvBookingTotalMiles.setTag(null);
        this.tvBookingTotalTitle.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside both 13 and 14, so the first pass fills every view.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (156 == variableId) {
            this.setViewModel((PaymentBreakdownItem) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable PaymentBreakdownItem viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 4 is in both masks, so a new model re-reads both LiveData sources.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // Slot 0 is the holding-fee tips LiveData and slot 1 the fare data, matching the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0:
                return this.onTipChanged((MutableLiveData) observable, fieldId);
            case 1:
                return this.onDetailChanged((MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    public final boolean onTipChanged(MutableLiveData<String> tipMutableLiveData, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags unchanged and reports
        // that no rebind is needed.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onDetailChanged(MutableLiveData<PaymentBreakdownItem.FareData> detailMutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy, then clear under the lock, so updates that arrive during this pass schedule
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaymentBreakdownItem viewModel = this.mViewModel;
        String tipGet = null;
        int tipIsNullOrEmptyTipErrorGetVDrawable = 0;
        java.lang.String detailGetTitle = null;
        LiveData tipLD = null;
        String detailIsEmptyMilesGetMilesDescri = null;
        java.lang.String detailIsEmptyMilesGet = null;
        java.lang.String detailGetMiles = null;
        boolean tipIsNullOrEmptyTip = false;
        int detailIsEmptyMilesGetVDrawable = 0;
        // 15 is the union of all input bits. Example: if only the tips LiveData changed, the flags
        // are 1, so 1 & 13 re-reads the tips while 1 & 14 skips the fare data.
        if ((15L & dirtyFlags) != 0L) {
            if ((13L & dirtyFlags) != 0L) {
                LiveData holdingFeeTipsLD = null;
                if (viewModel != null) {
                    holdingFeeTipsLD = viewModel.getHoldingFeeTips();
                }

                // Moves the observer to the LiveData of the current model; with a null model slot
                // 0 is unregistered and the tip stays null.
                this.updateLiveDataRegistration(0, holdingFeeTipsLD);

                tipLD = holdingFeeTipsLD;
                tipGet = tipLD != null ? (String) tipLD.getValue() : null;
                tipIsNullOrEmptyTip = AppUtils.isNullOrEmpty(tipGet);

                if ((dirtyFlags & 13L) != 0L) {
                    if (tipIsNullOrEmptyTip) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // Null or empty tip text hides the tips panel; any other text shows it.
                tipIsNullOrEmptyTipErrorGetVDrawable = tipIsNullOrEmptyTip ? View.GONE : View.VISIBLE;
            }

            if ((14L & dirtyFlags) != 0L) {
                LiveData detailLD = null;
                if (viewModel != null) {
                    detailLD = viewModel.getFareData();
                }

                this.updateLiveDataRegistration(1, detailLD);

                PaymentBreakdownItem.FareData detailGet1 = null;
                if (detailLD != null) {
                    detailGet1 = (PaymentBreakdownItem.FareData) detailLD.getValue();
                }
                PaymentBreakdownItem.FareData detail = detailGet1;

                java.lang.String detailGetTitle1 = null;
                java.lang.String detailGetMilesDescri = null;
                if (detail != null) {
                    detailGetTitle1 = detail.getTitle();
                    detailGetMilesDescri = detail.getMilesDescription();
                    // detailGetMiles is declared outside this block, so it stays null when there
                    // is no fare data.
                    detailGetMiles = detail.getMiles();
                }

                boolean detailIsEmptyMiles1 = TextUtils.isEmpty(detailGetMiles);

                if ((dirtyFlags & 14L) != 0L) {
                    if (detailIsEmptyMiles1) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                boolean detailIsEmptyMiles2 = detailIsEmptyMiles1;
                detailIsEmptyMilesGetMilesDescri = detailGetMilesDescri;
                detailIsEmptyMilesGet = detailGetMiles;

                // Empty or null miles hide the whole miles row. With no fare data all three texts
                // are null and the row is hidden.
                detailIsEmptyMilesGetVDrawable = detailIsEmptyMiles2 ? View.GONE : View.VISIBLE;
                detailGetTitle = detailGetTitle1;
            }
        }

        if ((8L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivHoldingFee.setContentDescription("TODO");
        }

        // Visibility, title, miles and description are all written together whenever the fare-data
        // path ran.
        if ((14L & dirtyFlags) != 0L) {
            this.llMiles.setVisibility(detailIsEmptyMilesGetVDrawable);
            TextViewBindingAdapter.setText(this.tvMilesDescription, detailIsEmptyMilesGetMilesDescri);
            TextViewBindingAdapter.setText(this.tvBookingTotalMiles, detailIsEmptyMilesGet);
            TextViewBindingAdapter.setText(this.tvBookingTotalTitle, detailGetTitle);
        }

        if ((13L & dirtyFlags) != 0L) {
            this.llHoldingFeeTips.setVisibility(tipIsNullOrEmptyTipErrorGetVDrawable);
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These ids map their views to slots 7, 8 and 9 of the array, which the constructor hands
        // to the superclass.
        viewsWithIds.put(R.id.llNdcPaymentBreakdownBookingTotal, 7);
        viewsWithIds.put(R.id.tvBookingTotalAmount, 8);
        viewsWithIds.put(R.id.ctvHoldingFeeTips, 9);
    }
}
