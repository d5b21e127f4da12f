/*
 * Binds one passenger's baggage row in an order review to an AncillarySeatViewModel. The row has a
 * description text with an optional end chevron, a title text, a remark panel and a purchase
 * selector for a baggage count. Each of thirteen LiveData values from the view model is observed
 * in its own local slot, 0 to 12, and a change in slot n sets bit 1 shifted left by n in
 * mDirtyFlags. Setting the view model sets bit 0x2000 and invalidateAll sets 0x4000.
 * executeBindings takes and clears these bits, re-reads only the values whose bits are set,
 * re-attaches their observers and pushes the results onto the views. The selector's index also
 * flows back: its listener writes the chosen index into the view model, and that LiveData change
 * later rebinds the selector.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.mmb.ancillary.adapter.AncillaryBindingAdapters;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel3;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxPurchaseSelector;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

import java.util.List;

/**
 * The inherited mViewModel field is the only binding variable; while it is null every value read
 * in executeBindings keeps its default of null, 0 or false.
 */
public class LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding extends AncillaryBinding2 {

    /**
     * Both tables are null, so mapBindings collects only the six tagged views, indices 0 to 5,
     * with no included layouts and no id-only views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Roles of the six views: index 0 is the root frame, 1 gets the layout-mode background, 2 the
     * description and chevron, 3 the title, 4 the remark panel and 5 the purchase selector.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CXRemarkPanel mboundView4;
    @NonNull
    private final CxPurchaseSelector mboundView5;
    // CHECKSTYLE:OFF
    // Writes the selector's index back into viewModel.currentSelectedBaggageIndex
    private InverseBindingListener mboundView5onIndexChanged = new InverseBindingListener() {
        // The selector calls this when its index changes; executeBindings installs this listener
        // on the first full binding.
        @Override
        public void onChange() {
            // The index is read through the static accessor, which reaches the private selector
            // field of the outer instance.
            int callbackArg_0 = CxPurchaseSelector.getIndex(getPurchaseSelector(LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding.this));
            // viewModel
            AncillarySeatViewModel viewModel = mViewModel;

            // With no view model, or no index LiveData, the user's choice is not written anywhere.
            if (viewModel != null) {
                // viewModel.currentSelectedBaggageIndex
                MutableLiveData<Integer> viewModelCurrentSelectedBaggageIndex = viewModel.getCurrentSelectedBaggageIndex();

                if (viewModelCurrentSelectedBaggageIndex != null) {
                    // LiveData.setValue must run on the main thread. The new value fires slot 6,
                    // which sets bit 0x40, and the next executeBindings passes it back through
                    // setIndex.
                    viewModelCurrentSelectedBaggageIndex.setValue(callbackArg_0);
                }
            }
        }
    };
    // CHECKSTYLE:ON
    // CHECKSTYLE:OFF
    private long mDirtyFlags = -1;
    // CHECKSTYLE:ON

    public static CxPurchaseSelector getPurchaseSelector(LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding view) {
        // This accessor is static so the inverse listener can fetch the selector view from a
        // binding instance.
        return view.mboundView5;
    }

    public LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views to collect; the returned array is indexed by each view's
        // binding index and feeds the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The 13 passed to super is the number of local observer slots, matching ids 0 to 12 in
     * onFieldChange and updateLiveDataRegistration.
     */
    public LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CHECKSTYLE:OFF
        super(bindingComponent, root, 13);
        // CHECKSTYLE:ON
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view's tag is cleared once the view has been collected, so the tag no longer holds
        // the marker mapBindings matched; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CXRemarkPanel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CxPurchaseSelector) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a full first binding, which also installs the
        // selector listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4000 is part of every mask executeBindings tests, so
            // this bit alone refreshes every view, and no pending bit that it replaces is lost.
            mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, whether from a field, the view model or invalidateAll, means a
            // binding pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((AncillarySeatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AncillarySeatViewModel ViewModel) {
        // The new view model's LiveData are not observed yet. Bit 0x2000 is in every per-field
        // mask, so the next executeBindings re-reads all of them and moves every observer slot
        // onto them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Observers of this binding are told that viewModel changed before the rebind is
        // requested.
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The slots hold: 0
        // remarkPanelStatus, 1 secondaryVisibility, 2 remarkPanelMode, 3 hideSelector, 4
        // remarkPanelContent, 5 chevronIcon, 6 currentSelectedBaggageIndex, 7 issueType, 8
        // description, 9 title, 10 currency, 11 purchaseCallback and 12 layoutMode.
        switch (localFieldId) {
            case 0:
                return onStateChanged((MutableLiveData<AncillarySeatViewModel.SeatStatus>) object, fieldId);
            case 1:
                return onSecondaryVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onRemarkPanelModeChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onSelectorVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onRemarkChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onHasSelectionChanged((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onIndexChanged((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onIssueTypeChanged((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 10:
                return onCurrencyChanged((MutableLiveData<String>) object, fieldId);
            case 11:
                return onPurchaseCallbackChanged((MutableLiveData<CxPurchaseSelector.CxPurchaseCallback>) object, fieldId);
            case 12:
                return onLayoutModeChanged((MutableLiveData<Integer>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind follows.
        return false;
    }

    public final boolean onStateChanged(MutableLiveData<AncillarySeatViewModel.SeatStatus> viewModelState, int fieldId) {
        // Only a whole-value change (_all) marks the bit, and returning true lets the base class
        // request a rebind. Any other fieldId is ignored. Bit 0x1 drives the remark panel's
        // visibility through mask 0x6001.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryVisibilityChanged(MutableLiveData<Boolean> viewModelShowSecondary, int fieldId) {
        // Bit 0x2 drives the title view's visibility through mask 0x6002.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkPanelModeChanged(MutableLiveData<Integer> viewModelShowRemarkPanelMode, int fieldId) {
        // Bit 0x4 drives setIssueLevelRemarkPanel through mask 0x6004.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectorVisibilityChanged(MutableLiveData<Boolean> viewModelShowSelector, int fieldId) {
        // Bit 0x8 drives the selector's visibility through mask 0x6008.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onRemarkChanged(MutableLiveData<String> viewModelRemark, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasSelectionChanged(MutableLiveData<Integer> viewModelHasSelection, int fieldId) {
        // Bit 0x20 drives the chevron drawable on the description view through mask 0x6020.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndexChanged(MutableLiveData<Integer> viewModelIndex, int fieldId) {
        // Bit 0x40 drives setIndex on the selector through mask 0x6040, including after the
        // inverse listener writes a value.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIssueTypeChanged(MutableLiveData<Integer> viewModelIssueType, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> viewModelTitle, int fieldId) {
        // Bit 0x100 drives the description text through mask 0x6100.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        // Bit 0x200 drives the title text through mask 0x6200.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onCurrencyChanged(MutableLiveData<String> viewModelCurrency, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onPurchaseCallbackChanged(MutableLiveData<CxPurchaseSelector.CxPurchaseCallback> viewModelPurchaseCallback, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutModeChanged(MutableLiveData<Integer> viewModelLayoutMode, int fieldId) {
        // Bit 0x1000 drives the background of mboundView1 through mask 0x7000.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets a fresh bit and gets its own pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value in this pass comes from the same view model.
        AncillarySeatViewModel viewModel = mViewModel;
        // noDrawable stays null; it is the end drawable used whenever no chevron applies.
        Drawable noDrawable = null;
        // viewModel.chevronIcon value
        int viewModelChevronIconValue = 0;
        // chevron icon resource set
        boolean viewModelHasChevronIcon = false;
        // mboundView4 visibility
        int remarkPanelVisibility = 0;
        // mboundView3 visibility
        int secondaryVisibility = 0;
        // mboundView5 visibility
        int selectorVisibility = 0;
        // viewModel.remarkPanelMode value
        int viewModelRemarkPanelModeValue = 0;
        // viewModel.remarkPanelContent value
        String viewModelRemarkPanelContentValue = null;
        // viewModel.countStrList
        List<String> viewModelCountStrList = null;
        // viewModel.defCount
        String viewModelDefCount = null;
        // viewModel.priceStrList
        List<String> viewModelPriceStrList = null;
        // viewModel.currentSelectedBaggageIndex value
        int viewModelCurrentSelectedBaggageIndexValue = 0;
        // viewModel.issueType value
        int viewModelIssueTypeValue = 0;
        // viewModel.description value
        String viewModelDescriptionValue = null;
        // viewModel.title value
        String viewModelTitleValue = null;
        // viewModel.currency value
        String viewModelCurrencyValue = null;
        // viewModel.purchaseCallback value
        CxPurchaseSelector.CxPurchaseCallback viewModelPurchaseCallbackValue = null;
        // viewModel.layoutMode value
        int viewModelLayoutModeValue = 0;

        // 0x7fff covers bits 0x1 through 0x4000, which are the thirteen field bits plus the
        // view-model and full-refresh bits. When none is set, nothing is read.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each block below tests its own field bit together with 0x2000 and 0x4000. It runs
            // when that LiveData changed, when the view model was replaced, or when a full refresh
            // was requested.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData<AncillarySeatViewModel.SeatStatus> viewModelRemarkPanelStatus = null;
                if (viewModel != null) {
                    // read viewModel.remarkPanelStatus
                    viewModelRemarkPanelStatus = viewModel.getRemarkPanelStatus();
                }
                // Slot 0 is re-registered on the current LiveData, or cleared when that is null,
                // so later value changes arrive in onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, viewModelRemarkPanelStatus);

                // A missing view model, LiveData or value gives null, and null != NONE is true. So
                // the panel is shown unless the status is exactly NONE.
                boolean showRemarkPanel = (viewModelRemarkPanelStatus != null ? viewModelRemarkPanelStatus.getValue() : null) != AncillarySeatViewModel.SeatStatus.NONE;
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (showRemarkPanel) {
                        // Bits 0x8000 and above exist only in this local copy. They record which
                        // side of a condition was taken and are never stored back into
                        // mDirtyFlags.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.remarkPanelStatus.getValue() != NONE ? View.VISIBLE : View.GONE
                remarkPanelVisibility = showRemarkPanel ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<Boolean> viewModelSecondaryVisibility = null;
                if (viewModel != null) {
                    // read viewModel.secondaryVisibility
                    viewModelSecondaryVisibility = viewModel.getSecondaryVisibility();
                }
                updateLiveDataRegistration(1, viewModelSecondaryVisibility);

                // safeUnbox turns a null value into false, so a missing value hides the title
                // view.
                boolean viewModelSecondaryVisibilityValue = ViewDataBinding.safeUnbox(viewModelSecondaryVisibility != null ? viewModelSecondaryVisibility.getValue() : null);
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModelSecondaryVisibilityValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read safeUnbox(viewModel.secondaryVisibility.getValue()) ? View.VISIBLE : View.GONE
                secondaryVisibility = viewModelSecondaryVisibilityValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<Integer> viewModelRemarkPanelMode = null;
                if (viewModel != null) {
                    // read viewModel.remarkPanelMode
                    viewModelRemarkPanelMode = viewModel.getRemarkPanelMode();
                }
                updateLiveDataRegistration(2, viewModelRemarkPanelMode);

                // A null mode unboxes to 0, and that 0 is what setIssueLevelRemarkPanel receives.
                viewModelRemarkPanelModeValue = ViewDataBinding.safeUnbox(viewModelRemarkPanelMode != null ? viewModelRemarkPanelMode.getValue() : null);
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<Boolean> viewModelHideSelector = null;
                if (viewModel != null) {
                    // read viewModel.hideSelector
                    viewModelHideSelector = viewModel.getHideSelector();
                }
                updateLiveDataRegistration(3, viewModelHideSelector);

                boolean viewModelHideSelectorValue = ViewDataBinding.safeUnbox(viewModelHideSelector != null ? viewModelHideSelector.getValue() : null);
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelHideSelectorValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                // read safeUnbox(viewModel.hideSelector.getValue()) ? View.GONE : View.VISIBLE
                selectorVisibility = viewModelHideSelectorValue ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<String> viewModelRemarkPanelContent = null;
                if (viewModel != null) {
                    // read viewModel.remarkPanelContent
                    viewModelRemarkPanelContent = viewModel.getRemarkPanelContent();
                }
                updateLiveDataRegistration(4, viewModelRemarkPanelContent);

                // Without the LiveData the content stays null and is still passed to
                // setRemarkPanelContent.
                if (viewModelRemarkPanelContent != null) {
                    viewModelRemarkPanelContentValue = viewModelRemarkPanelContent.getValue();
                }
            }

            // countStrList, defCount and priceStrList are plain getters with no observer. Mask
            // 0x6000 has no field bit, so these are re-read only when the view model is set or a
            // full refresh runs.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                // read viewModel.countStrList
                viewModelCountStrList = viewModel.getCountStrList();
                // read viewModel.defCount
                viewModelDefCount = viewModel.getDefCount();
                // read viewModel.priceStrList
                viewModelPriceStrList = viewModel.getPriceStrList();
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<Integer> viewModelChevronIcon = null;
                if (viewModel != null) {
                    // read viewModel.chevronIcon
                    viewModelChevronIcon = viewModel.getChevronIcon();
                }
                updateLiveDataRegistration(5, viewModelChevronIcon);

                viewModelChevronIconValue = ViewDataBinding.safeUnbox(viewModelChevronIcon != null ? viewModelChevronIcon.getValue() : null);
                // read safeUnbox(viewModel.chevronIcon.getValue()) > 0
                viewModelHasChevronIcon = viewModelChevronIconValue > 0;
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModelHasChevronIcon) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<Integer> viewModelCurrentSelectedBaggageIndex = null;
                if (viewModel != null) {
                    // read viewModel.currentSelectedBaggageIndex
                    viewModelCurrentSelectedBaggageIndex = viewModel.getCurrentSelectedBaggageIndex();
                }
                updateLiveDataRegistration(6, viewModelCurrentSelectedBaggageIndex);

                // A null index unboxes to 0, so setIndex receives 0.
                viewModelCurrentSelectedBaggageIndexValue = ViewDataBinding.safeUnbox(viewModelCurrentSelectedBaggageIndex != null ? viewModelCurrentSelectedBaggageIndex.getValue() : null);
            }

            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<Integer> viewModelIssueType = null;
                if (viewModel != null) {
                    // read viewModel.issueType
                    viewModelIssueType = viewModel.getIssueType();
                }
                updateLiveDataRegistration(7, viewModelIssueType);

                viewModelIssueTypeValue = ViewDataBinding.safeUnbox(viewModelIssueType != null ? viewModelIssueType.getValue() : null);
            }

            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(8, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }

            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(9, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<String> viewModelCurrency = null;
                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                }
                updateLiveDataRegistration(10, viewModelCurrency);

                if (viewModelCurrency != null) {
                    viewModelCurrencyValue = viewModelCurrency.getValue();
                }
            }

            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<CxPurchaseSelector.CxPurchaseCallback> viewModelPurchaseCallback = null;
                if (viewModel != null) {
                    // read viewModel.purchaseCallback
                    viewModelPurchaseCallback = viewModel.getPurchaseCallback();
                }
                // The callback value is passed on as it is, and that includes null.
                updateLiveDataRegistration(11, viewModelPurchaseCallback);

                if (viewModelPurchaseCallback != null) {
                    viewModelPurchaseCallbackValue = viewModelPurchaseCallback.getValue();
                }
            }

            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<Integer> viewModelLayoutMode = null;
                if (viewModel != null) {
                    // read viewModel.layoutMode
                    viewModelLayoutMode = viewModel.getLayoutMode();
                }
                updateLiveDataRegistration(12, viewModelLayoutMode);

                viewModelLayoutModeValue = ViewDataBinding.safeUnbox(viewModelLayoutMode != null ? viewModelLayoutMode.getValue() : null);
            }
        }

        // the chevron drawable is only resolved when an icon resource is set
        Drawable viewModelChevronDrawable = null;
        // 0x40000 is set only above, when the icon value is positive. So getDrawable only ever
        // gets a positive resource id, resolved with the root view's context.
        if ((dirtyFlags & 0x40000L) != 0) {
            viewModelChevronDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelChevronIconValue);
        }
        boolean chevronChanged = (dirtyFlags & 0x6020L) != 0;
        // When the chevron block did not run, chevronChanged is false and the description's end
        // drawable is left untouched below.
        Drawable viewModelChevronIconDrawableEnd = chevronChanged && viewModelHasChevronIcon ? viewModelChevronDrawable : noDrawable;

        if ((dirtyFlags & 0x7000L) != 0) {
            AncillaryBindingAdapters.setLayoutBackgroundResource(this.mboundView1, viewModelLayoutModeValue);
        }
        if (chevronChanged) {
            TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelChevronIconDrawableEnd);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionValue);
        }
        // Only invalidateAll sets 0x4000, and the constructor calls it. These calls therefore run
        // on the first pass and on later full refreshes, but not on view-model or field changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            ViewBinder.maskControl(this.mboundView2, true);

            ViewBinder.maskControl(this.mboundView3, true);

            CxPurchaseSelector.setOnIndexChanged(this.mboundView5, mboundView5onIndexChanged);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.mboundView3.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // The title goes onto mboundView3 through bindHtmlHyperlink, with both extra arguments
            // null.
            TextViewBindings.bindHtmlHyperlink(this.mboundView3, viewModelTitleValue, null, null);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.mboundView4.setVisibility(remarkPanelVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.mboundView4.setRemarkPanelContent(viewModelRemarkPanelContentValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The remark panel mode from slot 2 goes to the adapter, which receives 0 when the
            // mode is missing.
            AncillaryBindingAdapters.setIssueLevelRemarkPanel(this.mboundView4, viewModelRemarkPanelModeValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView5.setVisibility(selectorVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // These three are set together whenever the view model is set or a full refresh runs,
            // even if some of them are null.
            this.mboundView5.setCountStrList(viewModelCountStrList);
            this.mboundView5.setDefCount(viewModelDefCount);
            this.mboundView5.setPriceStrList(viewModelPriceStrList);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView5.setCurrency(viewModelCurrencyValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // In a pass where all bits are set, this runs after the lists and currency have
            // reached the selector, so the selector holds its lists when the index arrives.
            CxPurchaseSelector.setIndex(this.mboundView5, viewModelCurrentSelectedBaggageIndexValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.mboundView5.setIssueType(viewModelIssueTypeValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // The purchase callback from slot 11 replaces the selector's callback on every change,
            // including when the new value is null.
            this.mboundView5.setPurchaseCallback(viewModelPurchaseCallbackValue);
        }
    }
}
