/*
 * Binds an order-review view model's flight data to a flight-info row: a date label, two
 * flight-number texts, a route text, a divider and a remark panel. Six LiveData values are
 * observed in slots 0 to 5, each with its own dirty bit. Bit 0x40 marks a new view model and 0x80
 * a full invalidation. Setters and change callbacks only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads and re-registers only the
 * LiveData whose masks are hit, then writes text, visibility and the remark panel's content and
 * listener under those same masks.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Has no included layouts, so there is no child binding to invalidate, check or execute alongside
 * this one.
 */
public class LayoutMmbAncillaryOrderReviewFlightInfoBinding extends AncillaryFlightDateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the date-and-number panel is located by id; mapBindings places it in slot 7 of the
        // eight-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDateAndFlightNumberPanel, 7);
    }
    @NonNull
    private final LinearLayout rootPanel;
    /**
     * Gets the same visibility as secondaryText, so the two always appear and disappear together.
     */
    @NonNull
    private final View vDivider;
    @NonNull
    private final CustomTextView secondaryText;
    /**
     * Shown only when isShowLongFlightNumberList holds true, which is the opposite of
     * secondaryText.
     */
    @NonNull
    private final CustomTextView tertiaryText;
    @NonNull
    private final CustomTextView routeText;
    /**
     * Its visibility, its content and its event listener are updated under three separate dirty
     * masks (0xd0, 0xc8, 0xc0).
     */
    @NonNull
    private final CXRemarkPanel remarkPanel;

    public LayoutMmbAncillaryOrderReviewFlightInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the date label, 2 to 6 the private views below, and 7 the
        // panel mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutMmbAncillaryOrderReviewFlightInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.ctvLabelFlightDate.setTag(null);
        this.rootPanel = (android.widget.LinearLayout) bindings[0];
        this.rootPanel.setTag(null);
        this.vDivider = (android.view.View) bindings[2];
        this.vDivider.setTag(null);
        this.secondaryText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.tertiaryText.setTag(null);
        this.routeText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.routeText.setTag(null);
        this.remarkPanel = (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[6];
        this.remarkPanel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough: every mask in executeBindings (0xff, 0xc1, 0xc2, 0xc0,
                // 0xc4, 0xc8, 0xd0, 0xe0) contains it, so all views are rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own bits count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is also in every read mask, so a new view model re-reads all six LiveData
            // and the event listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots used in executeBindings: 0 long-number-list flag, 1 route, 2
        // date, 3 remark text, 4 remark visibility, 5 flight number; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSectionVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTertiaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLabelFlightDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onRemarkContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onRemarkVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSectionVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowLongFlightNumberList, int fieldId) {
        // Only whole-object changes (BR._all) count; this sets bit 0x1, which reaches the 0xc1
        // block and the texts' and divider's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabelFlightRoute, int fieldId) {
        // Bit 0x2 reaches only the 0xc2 blocks, which update routeText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelFlightDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFlightDate, int fieldId) {
        // Bit 0x4 reaches only the 0xc4 blocks, which update the date label.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarkPanelContent, int fieldId) {
        // Bit 0x8 reaches only the 0xc8 blocks, which update the remark panel content.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOpenToCheckInAndProductUnavailable, int fieldId) {
        // Bit 0x10 reaches only the 0xd0 blocks, which update the remark panel visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabelFlightNumber, int fieldId) {
        // Bit 0x20 reaches only the 0xe0 blocks, which update both flight-number texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are written set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelIsShowLongFlightNumberList = null;
        java.lang.String viewModelLabelFlightRoute = null;
        int viewModelIsShowLongFlightNumberListViewGONEViewVISIBLE = 0;
        int ctvLabelFlightDateViewVISIBLEViewGONEViewModelIsOpenToCheckInAndProductUnavailable = 0;
        LiveData<java.lang.Boolean> viewModelIsOpenToCheckInAndProductUnavailable = null;
        java.lang.String viewModelLabelFlightNumber = null;
        java.lang.String remarkPanelContentViewModel = null;
        java.lang.String viewModelFlightDate = null;
        boolean viewModelIsShowLongFlightNumberListViewBoolean3 = false;
        int viewModelIsShowLongFlightNumberListViewVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelLabelFlightRoute1 = null;
        LiveData<java.lang.String> remarkPanelContent = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel viewModel = mViewModel;
        boolean viewModelIsOpenToCheckInAndProductUnavailableGetValue = false;
        com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener viewModelIssueMsgEventListener = null;
        LiveData<java.lang.String> viewModelLabelFlightNumber1 = null;
        LiveData<java.lang.String> viewModelFlightDate1 = null;

        // 0xff covers the six LiveData bits plus the view-model and full-invalidation bits; branch
        // bits 0x100 and above are only set on the local copy inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // If only the route LiveData changes, dirty is 0x2, so only the 0xc2 read and write
            // blocks run and only routeText is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowLongFlightNumberList
                        viewModelIsShowLongFlightNumberList = viewModel.isShowLongFlightNumberList();
                    }
                    updateLiveDataRegistration(0, viewModelIsShowLongFlightNumberList);


                    // safeUnbox turns null into false, so with no value secondaryText and vDivider
                    // are shown and tertiaryText is hidden.
                    if (viewModelIsShowLongFlightNumberList != null) {
                        // read viewModel.isShowLongFlightNumberList.getValue()
                        viewModelIsShowLongFlightNumberListViewBoolean3 = ViewDataBinding.safeUnbox(viewModelIsShowLongFlightNumberList.getValue());
                    }

                // These branch bits live only in the local copy, and no write block below tests
                // them.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsShowLongFlightNumberListViewBoolean3) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModelIsShowLongFlightNumberList.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowLongFlightNumberListViewVISIBLEViewGONE = ((viewModelIsShowLongFlightNumberListViewBoolean3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModelIsShowLongFlightNumberList.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsShowLongFlightNumberListViewGONEViewVISIBLE = ((viewModelIsShowLongFlightNumberListViewBoolean3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.labelFlightRoute
                        viewModelLabelFlightRoute1 = viewModel.getLabelFlightRoute();
                    }
                    // Slot 1 is pointed at the current route LiveData, feeding onFieldChange case
                    // 1.
                    updateLiveDataRegistration(1, viewModelLabelFlightRoute1);


                    // With no view model or no value, the route text stays null and is passed to
                    // setText as it is.
                    if (viewModelLabelFlightRoute1 != null) {
                        // read viewModel.labelFlightRoute.getValue()
                        viewModelLabelFlightRoute = viewModelLabelFlightRoute1.getValue();
                    }
            }


            // The event listener is a plain getter, not LiveData, so it is refreshed only on a new
            // view model or full invalidation (0xc0) and nothing is registered for it.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.issueMsgEventListener
                        viewModelIssueMsgEventListener = viewModel.getIssueMsgEventListener();
                    }
            }


            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.labelFlightDate
                        viewModelFlightDate1 = viewModel.getFlightDate();
                    }
                    // Slot 2 is pointed at the LiveData from getFlightDate, feeding onFieldChange
                    // case 2.
                    updateLiveDataRegistration(2, viewModelFlightDate1);


                    if (viewModelFlightDate1 != null) {
                        // read viewModel.labelFlightDate.getValue()
                        viewModelFlightDate = viewModelFlightDate1.getValue();
                    }
            }


            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.remarkPanelContent
                        remarkPanelContent = viewModel.getIssueMsg();
                    }
                    // Slot 3 observes the LiveData from getIssueMsg, which supplies the remark
                    // panel content.
                    updateLiveDataRegistration(3, remarkPanelContent);


                    if (remarkPanelContent != null) {
                        // read viewModel.remarkPanelContent.getValue()
                        remarkPanelContentViewModel = remarkPanelContent.getValue();
                    }
            }


            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isOpenToCheckInAndProductUnavailable
                        viewModelIsOpenToCheckInAndProductUnavailable = viewModel.isOpenToCheckInAndProductUnavailable();
                    }
                    updateLiveDataRegistration(4, viewModelIsOpenToCheckInAndProductUnavailable);


                    // With no view model or a null value, the flag stays false and the remark
                    // panel becomes GONE.
                    if (viewModelIsOpenToCheckInAndProductUnavailable != null) {
                        // read viewModel.isOpenToCheckInAndProductUnavailable.getValue()
                        viewModelIsOpenToCheckInAndProductUnavailableGetValue = ViewDataBinding.safeUnbox(viewModelIsOpenToCheckInAndProductUnavailable.getValue());
                    }

                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsOpenToCheckInAndProductUnavailableGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isOpenToCheckInAndProductUnavailable.getValue() ? View.VISIBLE : View.GONE
                    ctvLabelFlightDateViewVISIBLEViewGONEViewModelIsOpenToCheckInAndProductUnavailable = ((viewModelIsOpenToCheckInAndProductUnavailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.labelFlightNumber
                        viewModelLabelFlightNumber1 = viewModel.getLabelFlightNumber();
                    }
                    // Slot 5 is pointed at the flight-number LiveData, feeding onFieldChange case
                    // 5.
                    updateLiveDataRegistration(5, viewModelLabelFlightNumber1);


                    if (viewModelLabelFlightNumber1 != null) {
                        // read viewModel.labelFlightNumber.getValue()
                        viewModelLabelFlightNumber = viewModelLabelFlightNumber1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeText, viewModelLabelFlightRoute);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // secondaryText and tertiaryText both receive the flight-number value, so which one
            // the user sees depends only on the 0xc1 visibility block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelLabelFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, viewModelLabelFlightNumber);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The remark panel is VISIBLE only when isOpenToCheckInAndProductUnavailable holds
            // true.
            this.remarkPanel.setVisibility(ctvLabelFlightDateViewVISIBLEViewGONEViewModelIsOpenToCheckInAndProductUnavailable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLabelFlightDate, viewModelFlightDate);
        }
        // true makes tertiaryText VISIBLE and secondaryText and vDivider GONE; false does the
        // reverse.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.secondaryText.setVisibility(viewModelIsShowLongFlightNumberListViewGONEViewVISIBLE);
            this.tertiaryText.setVisibility(viewModelIsShowLongFlightNumberListViewVISIBLEViewGONE);
            this.vDivider.setVisibility(viewModelIsShowLongFlightNumberListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null view model, a null LiveData or a null value gives null content here.
            this.remarkPanel.setRemarkPanelContent(remarkPanelContentViewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Written only on a new view model or full invalidation, and cleared to null when
            // there is no view model.
            this.remarkPanel.setRemarkPanelEventListener(viewModelIssueMsgEventListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowLongFlightNumberList
        flag 1 (0x2L): viewModel.labelFlightRoute
        flag 2 (0x4L): viewModel.labelFlightDate
        flag 3 (0x8L): viewModel.remarkPanelContent
        flag 4 (0x10L): viewModel.isOpenToCheckInAndProductUnavailable
        flag 5 (0x20L): viewModel.labelFlightNumber
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L), flag 10 (0x400L): viewModel.isShowLongFlightNumberList is false
        flag 9 (0x200L), flag 11 (0x800L): viewModel.isShowLongFlightNumberList is true
        flag 12 (0x1000L): viewModel.isOpenToCheckInAndProductUnavailable is false
        flag 13 (0x2000L): viewModel.isOpenToCheckInAndProductUnavailable is true
    flag mapping end*/
}
