/*
 * Binds a seat-selection screen's views to a SeatMapViewModel3 through Android data binding. Each
 * observed LiveData owns one bit in mDirtyFlags, and its change callback sets that bit.
 * executeBindings then snapshots the bits, reads only the affected LiveData values and pushes them
 * into the views. Setting the view model or calling invalidateAll sets a bit that every update
 * mask includes, so all values are re-read and all observers registered again. A status value
 * chooses between the content area and the loading-failure view, and also gates the seat web view
 * and the included legend binding, which is kept in step through setContainedBinding, lifecycle
 * forwarding and executeBindingsOn.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel;
import com.jallenex.mobile.olss.mmb.seatMap.adapter.SeatMapPaxTabAdapter;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import model.CtaModel;
import localization.LocalizedStrings;

/**
 * Extends SeatMapBinding2, which holds the shared view fields plus mViewModel and mCtaModel. As a
 * ClickCallback it receives the submit button's clicks through InternalClickListener.
 */
public class SeatMapFragmentBindingImpl extends SeatMapBinding2 implements InternalClickListener.ClickCallback {

    /**
     * Describes the layouts included into this one; the constructor hands it to mapBindings so the
     * included legend lands at a known index of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; layPaxTab is put at index 21 so the
     * constructor can pass it to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is the size of the bindings array: the same count is passed to mapBindings, and 21 is
        // the highest index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The root at index 0 includes layout_dynamic_legend, whose binding goes to index 20; the
        // constructor casts that slot to SeatMapLegendBinding.
        sIncludes.setIncludes(0, new String[]{"layout_dynamic_legend"}, new int[]{20}, new int[]{R.layout.layout_dynamic_legend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layPaxTab, 21);
    }

    /**
     * Listener objects are created on the first pass that has a view model and then reused; later
     * passes only swap their target through setValue.
     */
    private CheckInClickListener checkInClickListener;
    private PaxLeftArrowClickListener paxLeftArrowClickListener;
    private PaxRightArrowClickListener paxRightArrowClickListener;
    private RetryClickListener retryClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit before any pass runs. Bits 0 to 16 mark a change in local field n (bit
     * 1<<n), bit 18 a new view model and bit 19 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * These views are held only by this class; their slots in the bindings array are fixed and
     * read in the constructor.
     */
    @NonNull
    private final LinearLayout olciInfoLayout;
    @NonNull
    private final CustomTextView olciTitleText;
    @NonNull
    private final CustomTextView olciContentText;
    @NonNull
    private final CXCtaButton checkInButton;
    @NonNull
    private final ImageView paxLeftArrow;
    @NonNull
    private final ImageView paxRightArrow;
    @NonNull
    private final View remarkDivider;
    @NonNull
    private final CXRemarkPanel remarkPanel;
    @NonNull
    private final CXRemarkPanel babyBassinetRemarkPanel;

    /**
     * The single InternalClickListener, with id 1, for the submit button; its clicks come back
     * through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener submitSeatClickListener;

    /**
     * Resolves every bound view from the inflated root into a 22-slot array, then delegates to the
     * array constructor.
     */
    public SeatMapFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The 17 passed up is the number of observable local fields, one per case 0 to 16 in
     * onFieldChange; the cast slots give the superclass its views.
     */
    public SeatMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[19]
                , (com.jallenex.mobile.uicomponent.CxRemarkBar) bindings[14]
                , (com.jallenex.mobile.olss.databinding.SeatMapLegendBinding) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
                , (android.view.View) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.jallenex.mobile.uicomponent.CxLoadingFailView) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.webkit.WebView) bindings[9]
        );
        // Clearing each tag removes the marker the layout used to locate the bound view, leaving
        // the tag free for other use.
        this.btnSubmitSeat.setTag(null);
        this.cxRemarkBar2.setTag(null);
        // Registers the included legend binding as a child of this one, so this binding's passes
        // and lifecycle can drive it.
        setContainedBinding(this.dynamicLegend);
        this.linearLayout5.setTag(null);
        // contentLayout is slot 0, the layout root; the other private views take slots 3, 5 to 8
        // and 10 to 13, which the superclass does not hold.
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.olciInfoLayout = (LinearLayout) bindings[10];
        this.olciInfoLayout.setTag(null);
        this.olciTitleText = (CustomTextView) bindings[11];
        this.olciTitleText.setTag(null);
        this.olciContentText = (CustomTextView) bindings[12];
        this.olciContentText.setTag(null);
        this.checkInButton = (CXCtaButton) bindings[13];
        this.checkInButton.setTag(null);
        this.paxLeftArrow = (ImageView) bindings[3];
        this.paxLeftArrow.setTag(null);
        this.paxRightArrow = (ImageView) bindings[5];
        this.paxRightArrow.setTag(null);
        this.remarkDivider = (View) bindings[6];
        this.remarkDivider.setTag(null);
        this.remarkPanel = (CXRemarkPanel) bindings[7];
        this.remarkPanel.setTag(null);
        this.babyBassinetRemarkPanel = (CXRemarkPanel) bindings[8];
        this.babyBassinetRemarkPanel.setTag(null);
        this.tvTotalPriceTitle.setTag(null);
        this.tvTotalPriceValue.setTag(null);
        this.vCtaDivider.setTag(null);
        this.vCtaLayout.setTag(null);
        this.viewFail.setTag(null);
        this.vpPaxTab.setTag(null);
        this.wvSelectSeat.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        submitSeatClickListener = new InternalClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so views get their fixed texts and
        // listeners even before a view model arrives.
        invalidateAll();
    }

    /**
     * sourceId is ignored because only one InternalClickListener exists. mViewModel is read at
     * click time, so a model set later is used without a rebind, and a click with no model does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AncillaryBaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCtaClick();
        }
    }

    /**
     * Requests a full rebind of this binding and of the included legend.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 19 alone is enough because every mask tested against
            // the snapshot contains it, directly or through the status-derived bits, so pending
            // single bits are covered.
            mDirtyFlags = 0x80000L;
        }
        dynamicLegend.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the legend has pending bindings of
     * its own; the lock keeps the read consistent with change callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dynamicLegend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare, so
     * the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.ctaModel == variableId) {
            setCtaModel((CtaModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind.
     */
    public void setCtaModel(CtaModel ctaModel) {
        this.mCtaModel = ctaModel;
    }

    /**
     * Bit 18 (0x40000) is in every update mask, so the next pass re-reads each LiveData from the
     * new model, observes it instead of the old one, and reattaches listeners, the pager adapter
     * and the legend view model.
     */
    @Override
    public void setViewModel(SeatMapViewModel3 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the pass
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    /**
     * Forwards the owner so the legend binding observes its LiveData under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dynamicLegend.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its dirty bit: case n sets bit 1<<n. For example, a change in the
     * status LiveData (id 6) sets 0x40. Returning true asks for a rebind; an unknown id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowPaxRightArrow(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 1:
                return onChangeViewModelIsCtaEnable(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 2:
                return onChangeViewModelRemarkBarMsg(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 3:
                return onChangeViewModelIsShowCta(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 4:
                return onChangeViewModelIsShowPaxLeftArrow(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 5:
                return onChangeViewModelCtaLabel(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 6:
                return onChangeViewModelStatus(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 7:
                return onChangeViewModelRemarkMsg(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 8:
                return onChangeViewModelCurrentSeatDirectionType(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 9:
                return onChangeViewModelShowBabyBassinetRemark(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 10:
                return onChangeViewModelBabyBassinetRemark(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 11:
                return onChangeViewModelShowRemark(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 12:
                return onChangeViewModelDisplayPriceWithCurrency(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 13:
                return onChangeViewModelRemarkBarStatus(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 14:
                return onChangeViewModelHideSeatMap(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            // Case 15 is the included legend binding rather than a LiveData.
            case 15:
                return onChangeDynamicLegend(((com.jallenex.mobile.olss.databinding.SeatMapLegendBinding) object), fieldId);
            case 16:
                return onChangeViewModelHideLegend(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }

    /**
     * This handler and the ones below react only to BR._all, the whole-value change notice. They
     * set their single bit under the lock so a pass running at the same time does not lose it; any
     * other field id leaves the flags untouched and returns false.
     */
    public final boolean onChangeViewModelIsShowPaxRightArrow(MutableLiveData<Boolean> viewModelIsShowPaxRightArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsCtaEnable(MutableLiveData<Boolean> viewModelIsCtaEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRemarkBarMsg(MutableLiveData<String> viewModelRemarkBarMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsShowCta(MutableLiveData<Boolean> viewModelIsShowCta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsShowPaxLeftArrow(MutableLiveData<Boolean> viewModelIsShowPaxLeftArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCtaLabel(MutableLiveData<String> viewModelCtaLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatus(MutableLiveData<Integer> viewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRemarkMsg(MutableLiveData<String> viewModelRemarkMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCurrentSeatDirectionType(MutableLiveData<String> viewModelCurrentSeatDirectionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelShowBabyBassinetRemark(MutableLiveData<Boolean> viewModelShowBabyBassinetRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBabyBassinetRemark(MutableLiveData<String> viewModelBabyBassinetRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelShowRemark(MutableLiveData<Boolean> viewModelShowRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDisplayPriceWithCurrency(MutableLiveData<String> viewModelDisplayPriceWithCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRemarkBarStatus(MutableLiveData<Integer> viewModelRemarkBarStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHideSeatMap(MutableLiveData<Boolean> viewModelHideSeatMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 15 lies outside the first mask in executeBindings, so a legend change alone updates none
     * of this binding's views; it only leads to executeBindingsOn for the legend at the end of the
     * pass.
     */
    public final boolean onChangeDynamicLegend(com.jallenex.mobile.olss.databinding.SeatMapLegendBinding dynamicLegend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHideLegend(MutableLiveData<Boolean> viewModelHideLegend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass. It snapshots and clears the dirty bits, reads only the LiveData whose bits
     * are set, derives visibilities, then writes to the views under the same masks, so a default
     * value from a skipped branch is never applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing inside the lock means a change arriving during the pass sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SeatMapViewModel3 viewModel = mViewModel;
        CXRemarkPanel.RemarkPanelEventListener remarkPanelListener;
        String remarkMsg;
        int babyBassinetRemarkVisibility;
        int olciInfoVisibility;
        int loadingFailVisibility;
        int contentVisibility;
        String displayPriceWithCurrency;
        int paxLeftArrowVisibility;
        String ctaLabel;
        int paxRightArrowVisibility;
        boolean ctaDisabled;
        String remarkBarMsg;
        boolean statusLoaded;
        CheckInClickListener checkInHandler;
        RetryClickListener retryHandler;
        String loadingFailBtnText;
        PaxLeftArrowClickListener paxLeftHandler;
        PaxRightArrowClickListener paxRightHandler;
        CXRemarkPanel.RemarkPanelEventListener babyBassinetRemarkListener;
        int remarkBarStatus;
        SeatLegendViewModel dynamicLegendViewModel;
        String babyBassinetRemark;
        SeatMapPaxTabAdapter paxTabAdapter;
        String loadingFailTitleText;
        String loadingFailDescriptionText;
        int remarkVisibility;
        int ctaVisibility;
        // 0xd7fff covers bits 0 to 14, 16, 18 and 19. With only the legend bit 15 set, nothing
        // here runs and the views keep their values.
        if ((dirtyFlags & 0xd7fffL) != 0L) {
            // Handlers, adapter, failure texts and the legend model are fetched only when the
            // model is new or everything is invalid. With a null model the else branch yields
            // nulls, and the bit-18/19 write block below then clears the listeners and the
            // adapter.
            if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
                RetryClickListener retryListener = this.retryClickListener;
                if (retryListener == null) {
                    retryListener = new RetryClickListener();
                    this.retryClickListener = retryListener;
                }
                // setValue returns the listener itself for a non-null model, so the same object
                // stays attached across passes while its target changes.
                retryHandler = retryListener.setValue(viewModel);
                PaxLeftArrowClickListener paxLeftListener = this.paxLeftArrowClickListener;
                if (paxLeftListener == null) {
                    paxLeftListener = new PaxLeftArrowClickListener();
                    this.paxLeftArrowClickListener = paxLeftListener;
                }
                paxLeftHandler = paxLeftListener.setValue(viewModel);
                babyBassinetRemarkListener = viewModel.getBabyBassinetRemarkHyperListener();
                paxTabAdapter = viewModel.getPaxTabAdapter();
                PaxRightArrowClickListener paxRightListener = this.paxRightArrowClickListener;
                if (paxRightListener == null) {
                    paxRightListener = new PaxRightArrowClickListener();
                    this.paxRightArrowClickListener = paxRightListener;
                }
                paxRightHandler = paxRightListener.setValue(viewModel);
                loadingFailTitleText = viewModel.getLoadingFailTitleText();
                remarkPanelListener = viewModel.getRemarkPanelHyperListener();
                loadingFailDescriptionText = viewModel.getLoadingFailDescriptionText();
                dynamicLegendViewModel = viewModel.getDynamicLegendViewModel();
                CheckInClickListener checkInListener = this.checkInClickListener;
                if (checkInListener == null) {
                    checkInListener = new CheckInClickListener();
                    this.checkInClickListener = checkInListener;
                }
                checkInHandler = checkInListener.setValue(viewModel);
                loadingFailBtnText = viewModel.getLoadingFailBtnText();
            } else {
                retryHandler = null;
                paxLeftHandler = null;
                babyBassinetRemarkListener = null;
                paxRightHandler = null;
                loadingFailTitleText = null;
                checkInHandler = null;
                loadingFailBtnText = null;
                paxTabAdapter = null;
                remarkPanelListener = null;
                loadingFailDescriptionText = null;
                dynamicLegendViewModel = null;
            }
            // Each mask pairs one field bit with 0xc0000, so the value is re-read when that
            // LiveData changed, a new model was set, or everything was invalidated.
            long paxRightArrowFlags = dirtyFlags & 0xc0001L;
            if (paxRightArrowFlags != 0L) {
                LiveData<Boolean> isShowPaxRightArrow = viewModel != null ? viewModel.isShowPaxRightArrow() : null;
                // Registers local field 0 on the current model's LiveData, replacing the
                // registration from an earlier model, so its later changes reach
                // onChangeViewModelIsShowPaxRightArrow.
                updateLiveDataRegistration(0, isShowPaxRightArrow);
                // safeUnbox turns a null model, LiveData or value into false, so a missing value
                // hides the arrow.
                boolean showPaxRightArrow = ViewDataBinding.safeUnbox(isShowPaxRightArrow != null ? isShowPaxRightArrow.getValue() : null);
                dirtyFlags |= showPaxRightArrow ? 8796093022208L : 4398046511104L;
                paxRightArrowVisibility = showPaxRightArrow ? View.VISIBLE : View.GONE;
            } else {
                paxRightArrowVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveData<Boolean> isCtaEnable = viewModel != null ? viewModel.getIsCtaEnable() : null;
                updateLiveDataRegistration(1, isCtaEnable);
                // Inverted because the button takes a disabled flag; with no value, safeUnbox
                // gives false and the button ends up disabled.
                ctaDisabled = !ViewDataBinding.safeUnbox(isCtaEnable != null ? isCtaEnable.getValue() : null);
            } else {
                ctaDisabled = false;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                LiveData<String> remarkBarMsgData = viewModel != null ? viewModel.getRemarkBarMsg() : null;
                updateLiveDataRegistration(2, remarkBarMsgData);
                remarkBarMsg = remarkBarMsgData != null ? remarkBarMsgData.getValue() : null;
            } else {
                remarkBarMsg = null;
            }
            // The same visibility later drives both the CTA divider and the CTA layout, so a null
            // value hides both.
            long ctaFlags = dirtyFlags & 0xc0008L;
            if (ctaFlags != 0L) {
                LiveData<Boolean> isShowCta = viewModel != null ? viewModel.getIsShowCta() : null;
                updateLiveDataRegistration(3, isShowCta);
                boolean showCta = ViewDataBinding.safeUnbox(isShowCta != null ? isShowCta.getValue() : null);
                dirtyFlags |= showCta ? 2147483648L : 1073741824L;
                ctaVisibility = showCta ? View.VISIBLE : View.GONE;
            } else {
                ctaVisibility = View.VISIBLE;
            }
            long paxLeftArrowFlags = dirtyFlags & 0xc0010L;
            if (paxLeftArrowFlags != 0L) {
                LiveData<Boolean> isShowPaxLeftArrow = viewModel != null ? viewModel.isShowPaxLeftArrow() : null;
                updateLiveDataRegistration(4, isShowPaxLeftArrow);
                boolean showPaxLeftArrow = ViewDataBinding.safeUnbox(isShowPaxLeftArrow != null ? isShowPaxLeftArrow.getValue() : null);
                dirtyFlags |= showPaxLeftArrow ? 536870912L : 268435456L;
                paxLeftArrowVisibility = showPaxLeftArrow ? View.VISIBLE : View.GONE;
            } else {
                paxLeftArrowVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveData<String> ctaLabelData = viewModel != null ? viewModel.getCtaLabel() : null;
                updateLiveDataRegistration(5, ctaLabelData);
                ctaLabel = ctaLabelData != null ? ctaLabelData.getValue() : null;
            } else {
                ctaLabel = null;
            }
            // Entered when status, hideSeatMap (bit 14), hideLegend (bit 16), the model or
            // everything changed, because status gates all three of the visibilities below.
            if ((dirtyFlags & 0xd4040L) != 0L) {
                LiveData<Integer> status = viewModel != null ? viewModel.getStatus() : null;
                updateLiveDataRegistration(6, status);
                int statusValue = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
                // status 2 shows the content, status 1 shows the loading failure view
                statusLoaded = statusValue == 2;
                // Sets bit 21 (0x200000) only when status is 2 and a seat-map input changed; bit
                // 21 is the only trigger for reading hideSeatMap further down. Otherwise bit 20 is
                // set.
                if ((dirtyFlags & 0xc4040L) != 0L) {
                    dirtyFlags |= statusLoaded ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xc0040L) != 0L) {
                    dirtyFlags |= statusLoaded ? 8388608L : 4194304L;
                }
                // Likewise sets bit 35 (0x800000000) only when status is 2 and a legend input
                // changed; bit 35 alone triggers reading hideLegend.
                if ((dirtyFlags & 0xd0040L) != 0L) {
                    dirtyFlags |= statusLoaded ? 0x800000000L : 0x400000000L;
                }
                // statusFlags is zero when only hideSeatMap or hideLegend changed. The content and
                // failure visibilities then keep defaults that the status write below skips.
                long statusFlags = dirtyFlags & 0xc0040L;
                if (statusFlags != 0L && !statusLoaded) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
                // Worked cases: status 2 gives content VISIBLE and failure GONE; status 1 gives
                // content GONE and failure VISIBLE; status 0 or a null value (unboxed to 0) hides
                // both.
                if (statusFlags != 0L) {
                    boolean statusFailed = statusValue == 1;
                    dirtyFlags |= statusFailed ? 2199023255552L : 1099511627776L;
                    loadingFailVisibility = statusFailed ? View.VISIBLE : View.GONE;
                } else {
                    loadingFailVisibility = View.VISIBLE;
                }
            } else {
                loadingFailVisibility = View.VISIBLE;
                statusLoaded = false;
                contentVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                LiveData<String> remarkMsgData = viewModel != null ? viewModel.getRemarkMsg() : null;
                updateLiveDataRegistration(7, remarkMsgData);
                remarkMsg = remarkMsgData != null ? remarkMsgData.getValue() : null;
            } else {
                remarkMsg = null;
            }
            long olciInfoFlags = dirtyFlags & 0xc0100L;
            if (olciInfoFlags != 0L) {
                LiveData<String> currentSeatDirectionType = viewModel != null ? viewModel.getCurrentSeatDirectionType() : null;
                updateLiveDataRegistration(8, currentSeatDirectionType);
                // TextUtils.equals handles null, so a missing model, LiveData or value compares
                // unequal and hides the info block; only the exact text "OLCIInfoPage" shows it.
                boolean isOlciInfoPage = TextUtils.equals(currentSeatDirectionType != null ? currentSeatDirectionType.getValue() : null, "OLCIInfoPage");
                dirtyFlags |= isOlciInfoPage ? 8589934592L : 4294967296L;
                olciInfoVisibility = isOlciInfoPage ? View.VISIBLE : View.GONE;
            } else {
                olciInfoVisibility = View.VISIBLE;
            }
            long babyBassinetVisibilityFlags = dirtyFlags & 0xc0200L;
            if (babyBassinetVisibilityFlags != 0L) {
                LiveData<Boolean> showBabyBassinetRemarkData = viewModel != null ? viewModel.getShowBabyBassinetRemark() : null;
                updateLiveDataRegistration(9, showBabyBassinetRemarkData);
                boolean showBabyBassinetRemark = ViewDataBinding.safeUnbox(showBabyBassinetRemarkData != null ? showBabyBassinetRemarkData.getValue() : null);
                dirtyFlags |= showBabyBassinetRemark ? 134217728L : 67108864L;
                babyBassinetRemarkVisibility = showBabyBassinetRemark ? View.VISIBLE : View.GONE;
            } else {
                babyBassinetRemarkVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                LiveData<String> babyBassinetRemarkData = viewModel != null ? viewModel.getBabyBassinetRemark() : null;
                updateLiveDataRegistration(10, babyBassinetRemarkData);
                babyBassinetRemark = babyBassinetRemarkData != null ? babyBassinetRemarkData.getValue() : null;
            } else {
                babyBassinetRemark = null;
            }
            long remarkFlags = dirtyFlags & 0xc0800L;
            if (remarkFlags != 0L) {
                LiveData<Boolean> showRemarkData = viewModel != null ? viewModel.getShowRemark() : null;
                updateLiveDataRegistration(11, showRemarkData);
                boolean showRemark = ViewDataBinding.safeUnbox(showRemarkData != null ? showRemarkData.getValue() : null);
                dirtyFlags |= showRemark ? 137438953472L : 68719476736L;
                remarkVisibility = showRemark ? View.VISIBLE : View.GONE;
            } else {
                remarkVisibility = View.VISIBLE;
            }
            // The price text goes as it is, null included, to bindHtmlWithBoldText.
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<String> displayPriceData = viewModel != null ? viewModel.getDisplayPriceWithCurrency() : null;
                updateLiveDataRegistration(12, displayPriceData);
                displayPriceWithCurrency = displayPriceData != null ? displayPriceData.getValue() : null;
            } else {
                displayPriceWithCurrency = null;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveData<Integer> remarkBarStatusData = viewModel != null ? viewModel.getRemarkBarStatus() : null;
                updateLiveDataRegistration(13, remarkBarStatusData);
                // A null value unboxes to 0, which is then passed to the remark bar as its status.
                remarkBarStatus = ViewDataBinding.safeUnbox(remarkBarStatusData != null ? remarkBarStatusData.getValue() : null);
            } else {
                remarkBarStatus = 0;
            }
        } else {
            ctaLabel = null;
            dynamicLegendViewModel = null;
            loadingFailDescriptionText = null;
            remarkPanelListener = null;
            paxTabAdapter = null;
            loadingFailBtnText = null;
            checkInHandler = null;
            loadingFailTitleText = null;
            paxRightHandler = null;
            babyBassinetRemarkListener = null;
            remarkBarMsg = null;
            retryHandler = null;
            paxLeftHandler = null;
            displayPriceWithCurrency = null;
            babyBassinetRemark = null;
            remarkMsg = null;
            remarkBarStatus = 0;
            ctaDisabled = false;
            statusLoaded = false;
            ctaVisibility = View.VISIBLE;
            babyBassinetRemarkVisibility = View.VISIBLE;
            remarkVisibility = View.VISIBLE;
            paxRightArrowVisibility = View.VISIBLE;
            paxLeftArrowVisibility = View.VISIBLE;
            olciInfoVisibility = View.VISIBLE;
            loadingFailVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
        }
        boolean showSeatMap;
        // Reached only when bit 21 was set above, that is when status is 2; otherwise hideSeatMap
        // is neither fetched nor re-observed on this pass.
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData<Boolean> hideSeatMap = viewModel != null ? viewModel.getHideSeatMap() : null;
            updateLiveDataRegistration(14, hideSeatMap);
            showSeatMap = !ViewDataBinding.safeUnbox(hideSeatMap != null ? hideSeatMap.getValue() : null);
        } else {
            showSeatMap = false;
        }
        boolean showLegend;
        // Reached only when bit 35 was set above, that is when status is 2.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData<Boolean> hideLegend = viewModel != null ? viewModel.getHideLegend() : null;
            updateLiveDataRegistration(16, hideLegend);
            showLegend = !ViewDataBinding.safeUnbox(hideLegend != null ? hideLegend.getValue() : null);
        } else {
            showLegend = false;
        }
        // Forces the seat web view hidden whenever status is not 2, whatever hideSeatMap holds.
        // For example, status 2 with hideSeatMap false gives VISIBLE, status 2 with hideSeatMap
        // true gives GONE, and status 1 gives GONE.
        long seatMapFlags = dirtyFlags & 0xc4040L;
        int seatMapVisibility;
        if (seatMapFlags != 0L) {
            if (!statusLoaded) {
                showSeatMap = false;
            }
            dirtyFlags |= showSeatMap ? 549755813888L : 274877906944L;
            seatMapVisibility = showSeatMap ? View.VISIBLE : View.GONE;
        } else {
            seatMapVisibility = View.VISIBLE;
        }
        // Same rule for the legend root: status 2 with hideLegend false shows it, and any other
        // combination hides it.
        long legendFlags = dirtyFlags & 0xd0040L;
        int legendVisibility;
        if (legendFlags != 0L) {
            if (!statusLoaded) {
                showLegend = false;
            }
            dirtyFlags |= showLegend ? 33554432L : 16777216L;
            legendVisibility = showLegend ? View.VISIBLE : View.GONE;
        } else {
            legendVisibility = View.VISIBLE;
        }

        // Bit 19 alone runs these writes: the submit listener, the localized texts and the arrows'
        // content descriptions, none of which is fed by LiveData.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.btnSubmitSeat.setOnClickListener(submitSeatClickListener);
            TextViewBindingAdapter.setText(this.olciTitleText, LocalizedStrings.getString("mmb.frmMmbManageFlight.seatChangeAtOlciTitle"));
            TextViewBindingAdapter.setText(this.olciContentText, LocalizedStrings.getString("mmb.frmMmbManageFlight.seatChangeAtOlciContent"));
            CXCtaButton.setText(this.checkInButton, LocalizedStrings.getString("mmb.frmMmbFlightDetails.checkInNow"));
            TextViewBindingAdapter.setText(this.tvTotalPriceTitle, LocalizedStrings.getString("mmb.frmShopCart.priceSeatTotal"));
            // Content descriptions are set only when the build reports API level 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.paxLeftArrow.setContentDescription("TODO");
                this.paxRightArrow.setContentDescription("TODO");
            }
        }
        // Each write below uses the same mask that decided whether its value was computed, so no
        // default overwrites a view.
        if ((dirtyFlags & 0xc0020L) != 0) {
            CXCtaButton.setText(this.btnSubmitSeat, ctaLabel);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            CXCtaButton.setDisable(this.btnSubmitSeat, ctaDisabled);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.cxRemarkBar2.setMessageSuccess(remarkBarMsg);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.cxRemarkBar2.setStatus(remarkBarStatus);
        }
        // Applies the legend root visibility derived from status and hideLegend.
        if ((dirtyFlags & 0xd0040L) != 0) {
            this.dynamicLegend.getRoot().setVisibility(legendVisibility);
        }
        // Reattaches everything taken from the model object itself. With a null model, the nulls
        // computed earlier detach the click listeners, remark listeners and pager adapter.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.dynamicLegend.setViewModel(dynamicLegendViewModel);
            this.checkInButton.setOnClickListener(checkInHandler);
            this.paxLeftArrow.setOnClickListener(paxLeftHandler);
            this.paxRightArrow.setOnClickListener(paxRightHandler);
            this.remarkPanel.setRemarkPanelEventListener(remarkPanelListener);
            this.babyBassinetRemarkPanel.setRemarkPanelEventListener(babyBassinetRemarkListener);
            this.viewFail.setOnClickListener(retryHandler);
            this.viewFail.setLoadingFailBtnText(loadingFailBtnText);
            this.viewFail.setLoadingFailDescriptionText(loadingFailDescriptionText);
            this.viewFail.setLoadingFailTitleText(loadingFailTitleText);
            this.vpPaxTab.setAdapter(paxTabAdapter);
        }
        // Content and failure view switch together from the same status value.
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.linearLayout5.setVisibility(contentVisibility);
            this.viewFail.setVisibility(loadingFailVisibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.olciInfoLayout.setVisibility(olciInfoVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.paxLeftArrow.setVisibility(paxLeftArrowVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.paxRightArrow.setVisibility(paxRightArrowVisibility);
        }
        // Divider and remark panel share one visibility value, so they appear and disappear
        // together.
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.remarkDivider.setVisibility(remarkVisibility);
            this.remarkPanel.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.remarkPanel.setRemarkPanelContent(remarkMsg);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            this.babyBassinetRemarkPanel.setVisibility(babyBassinetRemarkVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.babyBassinetRemarkPanel.setRemarkPanelContent(babyBassinetRemark);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindings.bindHtmlWithBoldText(this.tvTotalPriceValue, displayPriceWithCurrency);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.vCtaDivider.setVisibility(ctaVisibility);
            this.vCtaLayout.setVisibility(ctaVisibility);
        }
        // Uses the same status, hideSeatMap, model and invalidation bits as the mask that computed
        // seatMapVisibility.
        if ((dirtyFlags & 0xc4040L) != 0) {
            this.wvSelectSeat.setVisibility(seatMapVisibility);
        }
        // Runs any pending pass of the included legend binding after this one, so a legend view
        // model set above is applied in the same pass.
        executeBindingsOn(dynamicLegend);
    }
    // Listener Stub Implementations
    public static class CheckInClickListener implements android.view.View.OnClickListener{
        /**
         * Click target, replaced by setValue whenever the pass takes a model.
         */
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value;
        public CheckInClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener clear the listener instead
            // of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckInClicked(arg0);
        }
    }
    /**
     * Same pattern as CheckInClickListener, forwarding the left arrow's click to
     * onPaxLeftArrowClick.
     */
    public static class PaxLeftArrowClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value;
        public PaxLeftArrowClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaxLeftArrowClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding the right arrow's click to onPaxRightArrowClick.
     */
    public static class PaxRightArrowClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value;
        public PaxRightArrowClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaxRightArrowClick(arg0);
        }
    }
    /**
     * Same pattern, attached to the loading-failure view and forwarding its click to onRetryClick.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value;
        public RetryClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0);
        }
    }
}
