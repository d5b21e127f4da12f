/*
 * Binds one stored-card row to a StoredAccountViewModel: it shows the masked card number, two card
 * icons, the expiry and section texts, the selection radio button and the last-row divider, and
 * recolours the row when the card is not available. The view model and each of its five
 * observables own one bit in mDirtyFlags. setViewModel and the onChange handlers set bits and
 * request a rebind, and executeBindings later takes and clears the bits and writes only the views
 * tied to them. Observables are re-registered whenever their block runs, so replacing the view
 * model moves the listeners to the new fields. Click listeners are cached and re-pointed at the
 * current view model.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.binder.WidgetBindingAdapters;
import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.viewModel.StoredAccountViewModel;
import resources.ResourceDrawables;

public class ItemPaymentHubStoreCardBinding extends StoreCardPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; the spacer sits at slot 10 of the
     * bindings array so the constructor can pass it to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceForAlign, 10);
    }

    /**
     * Bits: 0x1 isLast, 0x2 isSelected, 0x4 isExpired, 0x8 isShowSection, 0x10 availability, 0x20
     * view model, 0x40 everything. It starts with all bits set, but the constructor's
     * invalidateAll replaces that with 0x40, which every mask in executeBindings includes, so the
     * first pass writes every view. Access to it is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Created on the first bind that has a view model and reused afterwards; setValue re-points it
     * at the current view model instead of allocating a new listener.
     */
    private DeleteClickListener mViewModelOnDeleteAndroidViewViewOnClickListener;
    
    private SelectClickListener mViewModelOnSelectAndroidViewViewOnClickListener;

    public ItemPaymentHubStoreCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 views (indices 0 to 10) from root into an array, finding the id-only spacer
        // through sViewsWithIds, then delegates to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemPaymentHubStoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the superclass in its fixed parameter order, with 6 observable slots
        // matching local field ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Space) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.ctvItemPaymentHubStoreCardContent.setTag(null);
        this.ctvStoreCardExpiredText.setTag(null);
        this.ctvStoreCardUnusableText.setTag(null);
        this.ivStoreCardDelete.setTag(null);
        this.ivStoreCardIcon.setTag(null);
        this.ivStoreCardIconDebit.setTag(null);
        this.rbPaymentHubStoreCard.setTag(null);
        this.rlItemPaymentHubStoreCard.setTag(null);
        this.rlItemStoreCardRoot.setTag(null);
        this.vLastDivider.setTag(null);
        // Tagging the root and invalidating last means the first executeBindings sees a fully
        // constructed binding and rewrites every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 on its own already selects every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one whose views have not been written yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 156 is the variable id of the view model; any other id is refused with false and nothing
        // is stored.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.StoredAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.viewModel.StoredAccountViewModel ViewModel) {
        // Registers the view model in slot 5 so its own change notifications reach
        // onChangeViewModel; passing null drops the old registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask of executeBindings except the 0x40-only block, so a new view
            // model refreshes all bound content.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        // Only schedules a rebind; the views change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot used in updateRegistration; slot 4 holds the
        // ObservableBoolean returned by getAvailable(). Unknown slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLast((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsExpired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsShowSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCardUsable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.jallenex.mobile.viewModel.StoredAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on fieldId 0, the id an ObservableBoolean reports when its value changes. It marks
     * its own bit and returns true so a rebind is requested; any other field id returns false.
     */
    public final boolean onChangeIsLast(androidx.databinding.ObservableBoolean IsLast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelected(androidx.databinding.ObservableBoolean IsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsExpired(androidx.databinding.ObservableBoolean IsExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsShowSection(androidx.databinding.ObservableBoolean IsShowSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCardUsable(androidx.databinding.ObservableBoolean CardUsable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) is acted on; a notification for a single property id
     * returns false and leaves the row as it is. Setting 0x20 re-reads the plain fields such as
     * maskedCardNo as well.
     */
    public final boolean onChangeViewModel(com.jallenex.mobile.viewModel.StoredAccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // Takes the pending bits and clears them under the lock. A change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or one of its observables is
        // null: null texts, GONE labels and divider, an unchecked radio, null click listeners and
        // the unavailable colours.
        String viewModelCardExpiredText = null;
        String viewModelMaskedCardNo = null;
        String viewModelSectionText = null;
        Boolean viewModelIsMaskingMaskedCardNo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskingMaskedCardNo = false;
        StoredAccountViewModel viewModel = mViewModel;
        int viewModelIcon1 = 0;
        int viewModelIcon2 = 0;
        ObservableBoolean viewModelIsLast = null;
        boolean viewModelIsLastGet = false;
        int viewModelIsLastGetViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        ObservableBoolean viewModelIsExpired = null;
        boolean viewModelIsExpiredGet = false;
        int viewModelIsExpiredGetViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsShowSection = null;
        boolean viewModelIsShowSectionGet = false;
        int viewModelIsShowSectionGetViewVISIBLEViewGONE = 0;
        ObservableBoolean cardUsable = null;
        boolean cardUsableGet = false;
        int cardUsableCtvStoreCardExpiredTextColor = 0;
        int cardUsableCtvStoreCardUnusableTextColor = 0;
        int cardUsableCtvItemPaymentHubStoreCardContentColor = 0;
        int cardUsableRlItemPaymentHubStoreCardColor = 0;
        Drawable cardUsableRbPaymentHubStoreCardDrawable = null;
        SelectClickListener viewModelOnSelectAndroidViewViewOnClickListener = null;
        DeleteClickListener viewModelOnDeleteAndroidViewViewOnClickListener = null;

        // 0x60 means the view model was replaced or everything was invalidated. Plain fields are
        // read only here, so changing them without setting or renotifying the view model leaves
        // the row showing old values.
        if ((dirtyFlags & 0x60L) != 0) {

                // Both cached listeners are re-pointed at this view model. With no view model the
                // listener locals stay null, and the setOnClickListener calls below then remove
                // click handling.
                if (viewModel != null) {
                    // read viewModel.cardExpiredText
                    viewModelCardExpiredText = viewModel.cardExpiredText;
                    // read viewModel::selectAccount
                    viewModelOnSelectAndroidViewViewOnClickListener = (((mViewModelOnSelectAndroidViewViewOnClickListener == null) ? (mViewModelOnSelectAndroidViewViewOnClickListener = new SelectClickListener()) : mViewModelOnSelectAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.icon2
                    viewModelIcon2 = viewModel.icon2;
                    // read viewModel.maskedCardNo
                    viewModelMaskedCardNo = viewModel.maskedCardNo;
                    // read viewModel.icon1
                    viewModelIcon1 = viewModel.icon1;
                    // read viewModel.isMaskingMaskedCardNo
                    viewModelIsMaskingMaskedCardNo = viewModel.isMaskingMaskedCardNo;
                    // read viewModel.sectionText
                    viewModelSectionText = viewModel.sectionText;
                    // read viewModel::onItemClick
                    viewModelOnDeleteAndroidViewViewOnClickListener = (((mViewModelOnDeleteAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteAndroidViewViewOnClickListener = new DeleteClickListener()) : mViewModelOnDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingMaskedCardNo)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskingMaskedCardNo = ViewDataBinding.safeUnbox(viewModelIsMaskingMaskedCardNo);
        }
        // Example: only isLast changes, so dirtyFlags is 0x1. 0x1 & 0x61 is non-zero and no other
        // mask contains 0x1, so this block and the divider update at the end are the only work
        // done.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLast
                    viewModelIsLast = viewModel.isLast;
                }
                // Moves slot 0's listener to whatever ObservableBoolean the current view model
                // holds; with null, the old registration is dropped.
                updateRegistration(0, viewModelIsLast);

                if (viewModelIsLast != null) {
                    // read viewModel.isLast.get()
                    viewModelIsLastGet = viewModelIsLast.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelIsLastGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read viewModel.isLast.get() ? View.VISIBLE : View.GONE
                viewModelIsLastGetViewVISIBLEViewGONE = ((viewModelIsLastGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The checked state is only read here; the radio button receives it at the end of the
        // method.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                updateRegistration(1, viewModelIsSelected);

                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
        }
        // The expiry label is shown only while isExpired is true.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isExpired
                    viewModelIsExpired = viewModel.isExpired;
                }
                updateRegistration(2, viewModelIsExpired);

                if (viewModelIsExpired != null) {
                    // read viewModel.isExpired.get()
                    viewModelIsExpiredGet = viewModelIsExpired.get();
                }

                // read viewModel.isExpired.get() ? View.VISIBLE : View.GONE
                viewModelIsExpiredGetViewVISIBLEViewGONE = ((viewModelIsExpiredGet) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelIsExpiredGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // The section label is shown only while isShowSection is true.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowSection
                    viewModelIsShowSection = viewModel.isShowSection;
                }
                updateRegistration(3, viewModelIsShowSection);

                if (viewModelIsShowSection != null) {
                    // read viewModel.isShowSection.get()
                    viewModelIsShowSectionGet = viewModelIsShowSection.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelIsShowSectionGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read viewModel.isShowSection.get() ? View.VISIBLE : View.GONE
                viewModelIsShowSectionGetViewVISIBLEViewGONE = ((viewModelIsShowSectionGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Availability drives five styles at once. When true: white backgrounds for the row and
        // both labels, the font_payment_hub content colour and the selector radio drawable. When
        // false: the unusable background and text colours and the disabled radio drawable.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAvailable()
                    cardUsable = viewModel.getAvailable();
                }
                updateRegistration(4, cardUsable);

                if (cardUsable != null) {
                    // read viewModel.getAvailable().get()
                    cardUsableGet = cardUsable.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(cardUsableGet) {
                        dirtyFlags |= 0x150500L;
                }
                else {
                        dirtyFlags |= 0xa8280L;
                }
            }

                // read viewModel.getAvailable().get() ? @color/white : @color/payment_hub_store_card_unusable_bg_color
                cardUsableCtvStoreCardExpiredTextColor = getColorFromResource(ctvStoreCardExpiredText, ((cardUsableGet) ? (R.color.white) : (R.color.payment_hub_store_card_unusable_bg_color)));
                // read viewModel.getAvailable().get() ? @drawable/selector_retrieve_booking : @drawable/btn_radio_disabled
                cardUsableRbPaymentHubStoreCardDrawable = ((cardUsableGet) ? (ResourceDrawables.getDrawable(rbPaymentHubStoreCard.getContext(), R.drawable.selector_retrieve_booking)) : (ResourceDrawables.getDrawable(rbPaymentHubStoreCard.getContext(), R.drawable.btn_radio_disabled)));
                // read viewModel.getAvailable().get() ? @color/white : @color/payment_hub_store_card_unusable_bg_color
                cardUsableRlItemPaymentHubStoreCardColor = ((cardUsableGet) ? (getColorFromResource(rlItemPaymentHubStoreCard, R.color.white)) : (getColorFromResource(rlItemPaymentHubStoreCard, R.color.payment_hub_store_card_unusable_bg_color)));
                // read viewModel.getAvailable().get() ? @color/font_payment_hub : @color/payment_hub_store_card_unusable_text_color
                cardUsableCtvItemPaymentHubStoreCardContentColor = ((cardUsableGet) ? (getColorFromResource(ctvItemPaymentHubStoreCardContent, R.color.font_payment_hub)) : (getColorFromResource(ctvItemPaymentHubStoreCardContent, R.color.payment_hub_store_card_unusable_text_color)));
                // read viewModel.getAvailable().get() ? @color/white : @color/payment_hub_store_card_unusable_bg_color
                cardUsableCtvStoreCardUnusableTextColor = ((cardUsableGet) ? (getColorFromResource(ctvStoreCardUnusableText, R.color.white)) : (getColorFromResource(ctvStoreCardUnusableText, R.color.payment_hub_store_card_unusable_bg_color)));
        }
        // convertColorToDrawable wraps each colour int in a ColorDrawable so it can be set as a
        // background.
        if ((dirtyFlags & 0x70L) != 0) {
            this.ctvItemPaymentHubStoreCardContent.setTextColor(cardUsableCtvItemPaymentHubStoreCardContentColor);
            ViewBindingAdapter.setBackground(this.ctvStoreCardExpiredText, Converters.convertColorToDrawable(cardUsableCtvStoreCardExpiredTextColor));
            ViewBindingAdapter.setBackground(this.ctvStoreCardUnusableText, Converters.convertColorToDrawable(cardUsableCtvStoreCardUnusableTextColor));
            WidgetBindingAdapters.bindButtonDrawable(this.rbPaymentHubStoreCard, cardUsableRbPaymentHubStoreCardDrawable);
            ViewBindingAdapter.setBackground(this.rlItemPaymentHubStoreCard, Converters.convertColorToDrawable(cardUsableRlItemPaymentHubStoreCardColor));
        }
        // maskControl receives the unboxed masking flag, which is false when the view model leaves
        // isMaskingMaskedCardNo null.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.ctvItemPaymentHubStoreCardContent, viewModelMaskedCardNo);
            ViewBinder.maskControl(this.ctvItemPaymentHubStoreCardContent, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskingMaskedCardNo);
            TextViewBindingAdapter.setText(this.ctvStoreCardExpiredText, viewModelCardExpiredText);
            TextViewBindingAdapter.setText(this.ctvStoreCardUnusableText, viewModelSectionText);
            this.ivStoreCardDelete.setOnClickListener(viewModelOnDeleteAndroidViewViewOnClickListener);
            // Without a view model both icons are bound with resource 0.
            BookingDataModel.setImageResource(this.ivStoreCardIcon, viewModelIcon1);
            BookingDataModel.setImageResource(this.ivStoreCardIconDebit, viewModelIcon2);
            this.rlItemPaymentHubStoreCard.setOnClickListener(viewModelOnSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.ctvStoreCardExpiredText.setVisibility(viewModelIsExpiredGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.ctvStoreCardUnusableText.setVisibility(viewModelIsShowSectionGetViewVISIBLEViewGONE);
        }
        // Runs only after invalidateAll, so these content descriptions are written once per full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivStoreCardDelete.setContentDescription("TODO");
                this.ivStoreCardIcon.setContentDescription("TODO");
                this.ivStoreCardIconDebit.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The radio follows isSelected and is unchecked when there is no view model or
            // observable.
            CompoundButtonBindingAdapter.setChecked(this.rbPaymentHubStoreCard, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The divider is shown only for the row whose isLast is true.
            this.vLastDivider.setVisibility(viewModelIsLastGetViewVISIBLEViewGONE);
        }
    }

    /**
     * Forwards delete-icon clicks to onItemClick on the stored view model. setValue returns null
     * for a null model, so no listener is installed while there is no model to call.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.StoredAccountViewModel value;
        public DeleteClickListener setValue(com.jallenex.mobile.viewModel.StoredAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
    /**
     * Works like DeleteClickListener for clicks on the whole row, forwarding them to
     * selectAccount.
     */
    public static class SelectClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.StoredAccountViewModel value;
        public SelectClickListener setValue(com.jallenex.mobile.viewModel.StoredAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAccount(arg0);
        }
    }
}
