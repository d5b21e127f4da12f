/*
 * Keeps one seat's order-review row in sync with an AncillarySeatViewModel whose thirteen LiveData
 * properties feed text, visibility, icons, a remark panel, a background and a change-seat click. A
 * LiveData change or a new view model only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads just the properties whose bits are
 * set, re-registers their observers and pushes the results to the views. Bits 0x1 to 0x1000 stand
 * for one LiveData each, 0x2000 for a replaced view model and 0x4000 for a full refresh that makes
 * every group run.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.mmb.ancillary.adapter.AncillaryBindingAdapters;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import localization.LocalizedStrings;

/**
 * Holds the nine views that only this layout touches; the four price and seat text views come from
 * SeatSummaryBinding.
 */
public class LayoutMmbAncillaryOrderReviewPaxSubViewSeatBinding extends SeatSummaryBinding{
    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every view through its binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created on the first rebind that has a view model and reused afterwards, so rebinding does
     * not allocate a new listener each time.
     */
    private OnClickListenerImpl mViewModelOnChangeSeatClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4000
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CXRemarkPanel mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final CustomTextView mboundView9;

    /**
     * Used when inflating: mapBindings walks the root and collects the 13 tagged views into an
     * array whose index matches the tag number.
     */
    public LayoutMmbAncillaryOrderReviewPaxSubViewSeatBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The 13 passed to the superclass is the number of observable slots, which are the local field
     * ids 0 to 12 used by onFieldChange and updateLiveDataRegistration.
     */
    public LayoutMmbAncillaryOrderReviewPaxSubViewSeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13, (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            );
        // Binding tags are cleared once the views are captured, so they are not found again as
        // binding targets.
        this.ctvCurrency.setTag(null);
        this.ctvSeatNumber.setTag(null);
        this.ctvSeatTitle.setTag(null);
        this.ctvSeatTotalPrice.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Queues the first full pass, since nothing has been drawn from a view model yet.
        invalidateAll();
    }

    /**
     * Plain assignment rather than OR is enough, because every mask tested in executeBindings
     * includes 0x4000 and so no pending group is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, whether a LiveData change, a new view model or a full refresh, means the views
     * are behind the model.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; other ids return false, and a value of the wrong type fails
     * on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AncillarySeatViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Setting bit 0x2000 makes every group re-read from the new model, and executeBindings then
     * moves each LiveData observer from the old model's objects to the new ones.
     */
    @Override
    public void setViewModel(AncillarySeatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so case 0 must stay
     * seatStatus, case 1 seatSelectable and so on, or a change would mark the wrong group.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSeatStatusChanged((MutableLiveData<AncillarySeatViewModel.SeatStatus>) object, fieldId);
            case 1 :
                return onSeatSelectableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onSeatIndexChanged((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onSeatFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onSeatTotalPriceChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onSeatTitleChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onRemarkChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onSeatIconChanged((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onSeatStatusLabelChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onCurrencyChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onPriceTextChanged((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onSeatCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onSeatNumberChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (BR._all), which is how a LiveData update
     * arrives; other field ids are ignored and return false.
     */
    private boolean onSeatStatusChanged(MutableLiveData<AncillarySeatViewModel.SeatStatus> ViewModelSeatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of mboundView3.
     */
    private boolean onSeatSelectableChanged(MutableLiveData<Boolean> ViewModelSeatSelectable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the issue-level icons and remark panel styling.
     */
    private boolean onSeatIndexChanged(MutableLiveData<Integer> ViewModelSeatIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of mboundView5.
     */
    private boolean onSeatFlagChanged(MutableLiveData<Boolean> ViewModelSeatFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the total price text.
     */
    private boolean onSeatTotalPriceChanged(MutableLiveData<String> ViewModelSeatTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the seat title text.
     */
    private boolean onSeatTitleChanged(MutableLiveData<String> ViewModelSeatTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the remark panel content.
     */
    private boolean onRemarkChanged(MutableLiveData<String> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes the end drawable on mboundView2.
     */
    private boolean onSeatIconChanged(MutableLiveData<Integer> ViewModelSeatIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the status label text on mboundView2.
     */
    private boolean onSeatStatusLabelChanged(MutableLiveData<String> ViewModelSeatStatusLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the currency text.
     */
    private boolean onCurrencyChanged(MutableLiveData<String> ViewModelCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the hyperlink price text on mboundView3.
     */
    private boolean onPriceTextChanged(MutableLiveData<String> ViewModelPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the background of mboundView1.
     */
    private boolean onSeatCountChanged(MutableLiveData<Integer> ViewModelSeatCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the seat number text.
     */
    private boolean onSeatNumberChanged(MutableLiveData<String> ViewModelSeatNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group tests its own bit together with 0x2000 and 0x4000, so for example a seatTitle
     * change alone (0x20) reads only seatTitle and sets only ctvSeatTitle's text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model makes every LiveData read below null, so texts become null, booleans
        // false and numbers 0.
        AncillarySeatViewModel viewModel = mViewModel;
        int viewModelSeatIconGetUnboxed = 0;
        java.lang.String viewModelSeatTitleGet = null;
        java.lang.String viewModelSeatTotalPriceGet = null;
        int viewModelSeatIndexGetUnboxed = 0;
        int mboundView12AndroidVisibilityViewModelSeatStatusGetPRICECHANGEViewVISIBLEViewGONE = 0;
        int mboundView7AndroidVisibilityViewModelSeatStatusGetSOLDOUTViewVISIBLEViewGONE = 0;
        int ctvSeatTotalPriceAndroidVisibilityViewModelSeatStatusGetSOLDOUTViewGONEViewVISIBLE = 0;
        OnClickListenerImpl viewModelOnChangeSeatClickedListener = null;
        java.lang.String viewModelSeatStatusLabelGet = null;
        java.lang.String viewModelSeatNumberGet = null;
        int mboundView5AndroidVisibilityViewModelSeatFlagGetViewVISIBLEViewGONE = 0;
        int viewModelSeatCountGetUnboxed = 0;
        java.lang.String viewModelCurrencyGet = null;
        boolean viewModelSeatIconGetGreaterThanInt0 = false;
        int mboundView3AndroidVisibilityViewModelSeatSelectableGetViewVISIBLEViewGONE = 0;
        int mboundView4AndroidVisibilityViewModelSeatStatusGetNONEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceTextGet = null;
        java.lang.String viewModelRemarkGet = null;

        // 0x7fff covers all fifteen pending bits; the branch bits from 0x8000 upward are only
        // added to the local copy during this pass.
        if ((dirtyFlags & 0x7fffL) != 0) {

            if ((dirtyFlags & 0x6001L) != 0) {
                // read viewModel.seatStatus
                LiveData<AncillarySeatViewModel.SeatStatus> viewModelSeatStatus = viewModel != null ? viewModel.getSeatStatus() : null;
                // Moves the slot-0 observer to the current seatStatus LiveData, so a later change
                // reaches onSeatStatusChanged.
                updateLiveDataRegistration(0, viewModelSeatStatus);
                // read viewModel.seatStatus.getValue()
                AncillarySeatViewModel.SeatStatus viewModelSeatStatusGet = viewModelSeatStatus != null ? viewModelSeatStatus.getValue() : null;

                // A null status counts as not NONE and not SOLD_OUT, so with no status the remark
                // panel and the price views are both shown.
                boolean viewModelSeatStatusGetNotNONE = viewModelSeatStatusGet != AncillarySeatViewModel.SeatStatus.NONE;
                boolean viewModelSeatStatusGetSOLDOUT = viewModelSeatStatusGet == AncillarySeatViewModel.SeatStatus.SOLD_OUT;
                boolean viewModelSeatStatusGetPRICECHANGE = viewModelSeatStatusGet == AncillarySeatViewModel.SeatStatus.PRICE_CHANGE;
                boolean viewModelSeatStatusGetNotSOLDOUT = viewModelSeatStatusGet != AncillarySeatViewModel.SeatStatus.SOLD_OUT;
                // Records the chosen branch in the local flags; of these branch bits, only
                // 0x100000 (positive seat icon) is read again later.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelSeatStatusGetNotNONE) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelSeatStatusGetSOLDOUT) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelSeatStatusGetPRICECHANGE) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelSeatStatusGetNotSOLDOUT) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Example: SOLD_OUT shows mboundView4 and mboundView7, hides mboundView12, and
                // hides ctvCurrency and ctvSeatTotalPrice; PRICE_CHANGE shows mboundView4 and
                // mboundView12 and leaves the price visible.
                mboundView4AndroidVisibilityViewModelSeatStatusGetNONEViewVISIBLEViewGONE = viewModelSeatStatusGetNotNONE ? View.VISIBLE : View.GONE;
                mboundView7AndroidVisibilityViewModelSeatStatusGetSOLDOUTViewVISIBLEViewGONE = viewModelSeatStatusGetSOLDOUT ? View.VISIBLE : View.GONE;
                mboundView12AndroidVisibilityViewModelSeatStatusGetPRICECHANGEViewVISIBLEViewGONE = viewModelSeatStatusGetPRICECHANGE ? View.VISIBLE : View.GONE;
                // The same value serves ctvCurrency and ctvSeatTotalPrice, so currency and total
                // price always appear or hide together.
                ctvSeatTotalPriceAndroidVisibilityViewModelSeatStatusGetSOLDOUTViewGONEViewVISIBLE = viewModelSeatStatusGetNotSOLDOUT ? View.VISIBLE : View.GONE;
            }

            // safeUnbox turns a null Boolean into false, so a missing seatSelectable hides
            // mboundView3.
            if ((dirtyFlags & 0x6002L) != 0) {
                // read viewModel.seatSelectable
                LiveData<java.lang.Boolean> viewModelSeatSelectable = viewModel != null ? viewModel.getSeatSelectable() : null;
                updateLiveDataRegistration(1, viewModelSeatSelectable);
                // read ViewDataBinding.safeUnbox(viewModel.seatSelectable.getValue())
                boolean viewModelSeatSelectableGetUnboxed = ViewDataBinding.safeUnbox(viewModelSeatSelectable != null ? viewModelSeatSelectable.getValue() : null);
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelSeatSelectableGetUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                mboundView3AndroidVisibilityViewModelSeatSelectableGetViewVISIBLEViewGONE = viewModelSeatSelectableGetUnboxed ? View.VISIBLE : View.GONE;
            }

            // A null seatIndex becomes 0 through safeUnbox and is then passed on to the
            // issue-level adapters.
            if ((dirtyFlags & 0x6004L) != 0) {
                // read viewModel.seatIndex
                LiveData<java.lang.Integer> viewModelSeatIndex = viewModel != null ? viewModel.getSeatIndex() : null;
                updateLiveDataRegistration(2, viewModelSeatIndex);
                // read ViewDataBinding.safeUnbox(viewModel.seatIndex.getValue())
                viewModelSeatIndexGetUnboxed = ViewDataBinding.safeUnbox(viewModelSeatIndex != null ? viewModelSeatIndex.getValue() : null);
            }

            // A null seatFlag becomes false and hides mboundView5.
            if ((dirtyFlags & 0x6008L) != 0) {
                // read viewModel.seatFlag
                LiveData<java.lang.Boolean> viewModelSeatFlag = viewModel != null ? viewModel.getSeatFlag() : null;
                updateLiveDataRegistration(3, viewModelSeatFlag);
                // read ViewDataBinding.safeUnbox(viewModel.seatFlag.getValue())
                boolean viewModelSeatFlagGetUnboxed = ViewDataBinding.safeUnbox(viewModelSeatFlag != null ? viewModelSeatFlag.getValue() : null);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelSeatFlagGetUnboxed) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                mboundView5AndroidVisibilityViewModelSeatFlagGetViewVISIBLEViewGONE = viewModelSeatFlagGetUnboxed ? View.VISIBLE : View.GONE;
            }

            // Texts are kept as read, null included; TextViewBindingAdapter later receives the
            // null as is.
            if ((dirtyFlags & 0x6010L) != 0) {
                // read viewModel.seatTotalPrice
                LiveData<java.lang.String> viewModelSeatTotalPrice = viewModel != null ? viewModel.getSeatTotalPrice() : null;
                updateLiveDataRegistration(4, viewModelSeatTotalPrice);
                // read viewModel.seatTotalPrice.getValue()
                viewModelSeatTotalPriceGet = viewModelSeatTotalPrice != null ? viewModelSeatTotalPrice.getValue() : null;
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                // read viewModel.seatTitle
                LiveData<java.lang.String> viewModelSeatTitle = viewModel != null ? viewModel.getSeatTitle() : null;
                updateLiveDataRegistration(5, viewModelSeatTitle);
                // read viewModel.seatTitle.getValue()
                viewModelSeatTitleGet = viewModelSeatTitle != null ? viewModelSeatTitle.getValue() : null;
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                // read viewModel.remark
                LiveData<java.lang.String> viewModelRemark = viewModel != null ? viewModel.getRemark() : null;
                updateLiveDataRegistration(6, viewModelRemark);
                // read viewModel.remark.getValue()
                viewModelRemarkGet = viewModelRemark != null ? viewModelRemark.getValue() : null;
            }

            // A null or non-positive seatIcon leaves no drawable, because only a value above 0
            // sets the 0x100000 bit that allows the resource lookup.
            if ((dirtyFlags & 0x6080L) != 0) {
                // read viewModel.seatIcon
                LiveData<java.lang.Integer> viewModelSeatIcon = viewModel != null ? viewModel.getSeatIcon() : null;
                updateLiveDataRegistration(7, viewModelSeatIcon);
                // read ViewDataBinding.safeUnbox(viewModel.seatIcon.getValue())
                viewModelSeatIconGetUnboxed = ViewDataBinding.safeUnbox(viewModelSeatIcon != null ? viewModelSeatIcon.getValue() : null);

                // read ViewDataBinding.safeUnbox(viewModel.seatIcon.getValue()) > 0
                viewModelSeatIconGetGreaterThanInt0 = viewModelSeatIconGetUnboxed > 0;
                // Example: seatIcon 0 sets 0x80000 and no drawable is loaded; any positive id sets
                // 0x100000 and is resolved below.
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelSeatIconGetGreaterThanInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            // The listener is rebuilt only when the view model itself changes or on a full
            // refresh, since it depends on the model and on no LiveData.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                // read viewModel::onChangeSeatClicked
                OnClickListenerImpl listener = this.mViewModelOnChangeSeatClickedAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    this.mViewModelOnChangeSeatClickedAndroidViewViewOnClickListener = listener;
                }
                // setValue returns the listener itself, or null for a null model; as this block
                // runs only with a non-null model, a null model leaves the local null and the
                // click handler is cleared below.
                viewModelOnChangeSeatClickedListener = listener.setValue(viewModel);
            }

            // The status label goes to mboundView2, the same view that carries the seat icon
            // drawable.
            if ((dirtyFlags & 0x6100L) != 0) {
                // read viewModel.seatStatusLabel
                LiveData<java.lang.String> viewModelSeatStatusLabel = viewModel != null ? viewModel.getSeatStatusLabel() : null;
                updateLiveDataRegistration(8, viewModelSeatStatusLabel);
                // read viewModel.seatStatusLabel.getValue()
                viewModelSeatStatusLabelGet = viewModelSeatStatusLabel != null ? viewModelSeatStatusLabel.getValue() : null;
            }

            if ((dirtyFlags & 0x6200L) != 0) {
                // read viewModel.currency
                LiveData<java.lang.String> viewModelCurrency = viewModel != null ? viewModel.getCurrency() : null;
                updateLiveDataRegistration(9, viewModelCurrency);
                // read viewModel.currency.getValue()
                viewModelCurrencyGet = viewModelCurrency != null ? viewModelCurrency.getValue() : null;
            }

            if ((dirtyFlags & 0x6400L) != 0) {
                // read viewModel.priceText
                LiveData<java.lang.String> viewModelPriceText = viewModel != null ? viewModel.getPriceText() : null;
                updateLiveDataRegistration(10, viewModelPriceText);
                // read viewModel.priceText.getValue()
                viewModelPriceTextGet = viewModelPriceText != null ? viewModelPriceText.getValue() : null;
            }

            // A null seatCount becomes 0 before it reaches setLayoutBackgroundResource.
            if ((dirtyFlags & 0x6800L) != 0) {
                // read viewModel.seatCount
                LiveData<java.lang.Integer> viewModelSeatCount = viewModel != null ? viewModel.getSeatCount() : null;
                updateLiveDataRegistration(11, viewModelSeatCount);
                // read ViewDataBinding.safeUnbox(viewModel.seatCount.getValue())
                viewModelSeatCountGetUnboxed = ViewDataBinding.safeUnbox(viewModelSeatCount != null ? viewModelSeatCount.getValue() : null);
            }

            // Mask 0x7000 is seatNumber (0x1000) plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                // read viewModel.seatNumber
                LiveData<java.lang.String> viewModelSeatNumber = viewModel != null ? viewModel.getSeatNumber() : null;
                updateLiveDataRegistration(12, viewModelSeatNumber);
                // read viewModel.seatNumber.getValue()
                viewModelSeatNumberGet = viewModelSeatNumber != null ? viewModelSeatNumber.getValue() : null;
            }
        }

        // The drawable is resolved only when this pass read a positive icon, using the root view's
        // context.
        Drawable viewModelSeatIconDrawable = null;
        if ((dirtyFlags & 0x100000L) != 0) {
            // read ContextCompat.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(viewModel.seatIcon.getValue()))
            viewModelSeatIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelSeatIconGetUnboxed);
        }
        // the end drawable is shown only for a positive icon resource
        if ((dirtyFlags & 0x6080L) == 0 || !viewModelSeatIconGetGreaterThanInt0) {
            // Also clears any drawable when this pass did not re-read seatIcon; the drawable is
            // applied only under the 0x6080 mask, so that cleared value is never used.
            viewModelSeatIconDrawable = null;
        }

        // The apply section reuses the read masks, so a view is touched only when the value it
        // shows was re-read in this pass.
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCurrency, viewModelCurrencyGet);
        }
        // All status-driven visibilities are set together so the sold-out, price-change and remark
        // views always match one status value.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.ctvCurrency.setVisibility(ctvSeatTotalPriceAndroidVisibilityViewModelSeatStatusGetSOLDOUTViewGONEViewVISIBLE);
            this.ctvSeatTotalPrice.setVisibility(ctvSeatTotalPriceAndroidVisibilityViewModelSeatStatusGetSOLDOUTViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(mboundView12AndroidVisibilityViewModelSeatStatusGetPRICECHANGEViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityViewModelSeatStatusGetNONEViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(mboundView7AndroidVisibilityViewModelSeatStatusGetSOLDOUTViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvSeatNumber, viewModelSeatNumberGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.ctvSeatTitle, viewModelSeatTitleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.ctvSeatTotalPrice, viewModelSeatTotalPriceGet);
        }
        // The seat count picks the background of mboundView1 through AncillaryBindingAdapters.
        if ((dirtyFlags & 0x6800L) != 0) {
            AncillaryBindingAdapters.setLayoutBackgroundResource(this.mboundView1, viewModelSeatCountGetUnboxed);
        }
        // These settings depend on no model value, so they are applied only on a full refresh such
        // as the first pass and not on every change.
        if ((dirtyFlags & 0x4000L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView12.setContentDescription("TODO");
                this.mboundView7.setContentDescription("TODO");
            }
            // Both status-label and price-text views get the same maskControl treatment.
            ViewBinder.maskControl(this.mboundView2, true);
            ViewBinder.maskControl(this.mboundView3, true);
            // The change-seat label comes from LocalizedStrings, not from the view model.
            TextViewBindingAdapter.setText(this.mboundView9, LocalizedStrings.getString("mmb.frmShopCart.changeSeat"));
        }
        // One seat index drives both issue icons and the remark panel, so their styling stays
        // matched.
        if ((dirtyFlags & 0x6004L) != 0) {
            AncillaryBindingAdapters.setIssueLevelIcon(this.mboundView12, viewModelSeatIndexGetUnboxed);
            AncillaryBindingAdapters.setIssueLevelRemarkPanel(this.mboundView4, viewModelSeatIndexGetUnboxed);
            AncillaryBindingAdapters.setIssueLevelIcon(this.mboundView7, viewModelSeatIndexGetUnboxed);
        }
        // Setting a null drawable removes the end icon from mboundView2.
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelSeatIconDrawable);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSeatStatusLabelGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityViewModelSeatSelectableGetViewVISIBLEViewGONE);
        }
        // bindHyperlinkHtml writes the price text to mboundView3, whose visibility is set
        // separately from seatSelectable.
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindings.bindHyperlinkHtml(this.mboundView3, viewModelPriceTextGet);
        }
        // The remark panel takes its content through CXRemarkPanel's own setter instead of a text
        // adapter.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.mboundView4.setRemarkPanelContent(viewModelRemarkGet);
        }
        // Only seatFlag controls whether mboundView5 shows.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView5.setVisibility(mboundView5AndroidVisibilityViewModelSeatFlagGetViewVISIBLEViewGONE);
        }
        // With a null view model this sets a null listener, which removes any earlier click
        // handling from mboundView9.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView9.setOnClickListener(viewModelOnChangeSeatClickedListener);
        }
    }

    /**
     * Adapts a View.OnClickListener call to the view model's onChangeSeatClicked, so one instance
     * can be pointed at whichever model is bound.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel value;
        /**
         * Returning null for a null model means no listener is attached without a target.
         */
        public OnClickListenerImpl setValue(com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
// value is non-null here because the binding attaches this listener only after setValue was given
// a non-null view model.
this.value.onChangeSeatClicked(arg0);
        }
    }
}
