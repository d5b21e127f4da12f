/*
 * Binds one adult passenger row to a PassengerItemViewModel. It shows the passenger name,
 * optionally masked, and shows or hides the header, divider, alert container, seat tab, store,
 * cabin preference, notice, disclaimer and ready-to-fly panel, and it wires the panel's click to
 * the view model. Observable changes and setAdultViewModel set bits in the shared mDirtyFlags
 * field, then requestRebind later runs executeBindings. That pass snapshots and clears the bits,
 * recomputes only the values whose bits are set, writes them to views and then flushes the five
 * included layout bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out
 * to those same five included bindings.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel;
import com.jallenex.mobile.olss.databinding.LayoutCabinPreferenceBinding;
import com.jallenex.mobile.olss.mmb.seatMap.layout.SeatTabLayout;
import com.jallenex.mobile.ui.PassengerTabLayout;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

/**
 * Fills in binding behaviour for the views declared on PassengerAdultBinding; every view reference
 * comes from a slot of the array built by mapBindings.
 */
public class PriceDetailBinding extends PassengerAdultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the array size given to mapBindings. Slot 0, the root
        // LinearLayout, hosts four includes at slots 9-12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_olci_hub_store_profile", "layout_olci_hub_cabin_preference", "notice_view", "layout_olci_hub_last_disclaimer"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.layout_olci_hub_store_profile,
                R.layout.layout_olci_hub_cabin_preference,
                R.layout.notice_view, R.layout.layout_olci_hub_last_disclaimer});
        // Slot 6, llTopAlertContainer, hosts the top-alert include at slot 8, so that included
        // binding lands in bindings[8].
        sIncludes.setIncludes(6, 
            new String[] {"layout_olci_hub_top_error_and_alert"},
            new int[] {8},
            new int[] {R.layout.layout_olci_hub_top_error_and_alert});
        // Views that have an id but no binding expression, mapped to slots 13-16 so the
        // constructor can still hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 13);
        sViewsWithIds.put(R.id.normalHeader, 14);
        sViewsWithIds.put(R.id.llAdultTitle, 15);
        sViewsWithIds.put(R.id.paxTabLayout, 16);
    }
    // listeners
    private OnClickListenerImpl mAdultViewModelReadyToFlyBannerClickAndroidViewViewOnClickListener;

    public PriceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 17-element array whose indices are the
        // slot numbers used by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public PriceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local observable ids, 0-13, that onFieldChange dispatches on. Each
        // cast assumes its slot holds that exact view or binding type, so these indices must agree
        // with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 14
            , (CustomTextView) bindings[5]
            , (DisclaimerLayoutBinding) bindings[12]
            , (View) bindings[13]
            , (View) bindings[2]
            , (ImageView) bindings[4]
            , (LayoutCabinPreferenceBinding) bindings[10]
            , (LayoutStoreItemBinding) bindings[9]
            , (LayoutTopAlertBinding) bindings[8]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (View) bindings[14]
            , (ErrorMessageBinding) bindings[11]
            , (PassengerTabLayout) bindings[16]
            , (CXRemarkPanel) bindings[1]
            , (SeatTabLayout) bindings[7]
            );
        // Clears the tag each bound view carried for slot lookup during mapping.
        this.ctvPaxAdultName.setTag(null);
        // Marks each included binding as a child of this one; the same five are later invalidated,
        // queried and flushed together.
        setContainedBinding(this.disclaimerLayout);
        this.firstHeader.setTag(null);
        this.ivPaxAdultIcon.setTag(null);
        setContainedBinding(this.layoutCabinPreference);
        setContainedBinding(this.layoutStoreItem);
        setContainedBinding(this.layoutTopAlert);
        this.llContainerForAdultInfo.setTag(null);
        this.llDivider.setTag(null);
        this.llTopAlertContainer.setTag(null);
        setContainedBinding(this.noticeView);
        this.rlReadyToFly.setTag(null);
        this.seatTabLayout.setTag(null);
        // Tags the root so this binding can be found again from its view.
        setRootTag(root);
        // Must come last, after every slot is assigned: it sets bit 15, which every mask in
        // executeBindings includes, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 15 alone is enough, because every write check in
                // executeBindings tests a mask containing 0x8000; this also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x8000L;
        }
        // Included layouts keep their own dirty flags, so each one has to be invalidated
        // separately.
        layoutTopAlert.invalidateAll();
        layoutStoreItem.invalidateAll();
        layoutCabinPreference.invalidateAll();
        noticeView.invalidateAll();
        disclaimerLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use; any nonzero bit, including bit
            // 15 after invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each included binding is then asked in turn, and the first one with pending work returns
        // true.
        if (layoutTopAlert.hasPendingBindings()) {
            return true;
        }
        if (layoutStoreItem.hasPendingBindings()) {
            return true;
        }
        if (layoutCabinPreference.hasPendingBindings()) {
            return true;
        }
        if (noticeView.hasPendingBindings()) {
            return true;
        }
        if (disclaimerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used at registration, and each id maps to bit 1<<id; for example
        // id 11, readyToFlyBannerContent, sets 0x800. Ids outside 0-13 fall through and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTopAlert((LayoutTopAlertBinding) object, fieldId);
            case 1 :
                return onChangePassengerName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowCabinPreference((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLayoutCabinPreference((LayoutCabinPreferenceBinding) object, fieldId);
            case 4 :
                return onChangeShowStoreProfileItem((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsFirstPaxItem((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeShowNoticeView((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLayoutStoreItem((LayoutStoreItemBinding) object, fieldId);
            case 8 :
                return onChangeIsLastPaxItem((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeNoticeView((ErrorMessageBinding) object, fieldId);
            case 10 :
                return onChangeIsMaskingPassengerName((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeReadyToFlyBannerContent((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDisclaimerLayout((DisclaimerLayoutBinding) object, fieldId);
            case 13 :
                return onChangeShowReadyToFlyBanner((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTopAlert(LayoutTopAlertBinding LayoutTopAlert, int fieldId) {
        // Only fieldId 0 marks the object dirty; a change reported under any other property id
        // returns false and triggers no rebind. Every handler below follows this pattern with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePassengerName(ObservableField<java.lang.String> passengerName, int fieldId) {
        // Bit 1 (0x2) falls under mask 0xc002, which re-reads the name and rewrites the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowCabinPreference(ObservableBoolean showCabinPreference, int fieldId) {
        // Bit 2 (0x4) drives the cabin preference include's visibility through mask 0xc004.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutCabinPreference(LayoutCabinPreferenceBinding LayoutCabinPreference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowStoreProfileItem(ObservableBoolean showStoreProfileItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsFirstPaxItem(ObservableBoolean isFirstPaxItem, int fieldId) {
        // Bit 5 (0x20) drives both firstHeader and llDivider through mask 0xc020.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowNoticeView(ObservableBoolean showNoticeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutStoreItem(LayoutStoreItemBinding LayoutStoreItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLastPaxItem(ObservableBoolean isLastPaxItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoticeView(ErrorMessageBinding NoticeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMaskingPassengerName(ObservableBoolean isMaskingPassengerName, int fieldId) {
        // Bit 10 (0x400) only re-applies masking through mask 0xc400; it does not rewrite the name
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReadyToFlyBannerContent(ObservableField<java.lang.String> readyToFlyBannerContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDisclaimerLayout(DisclaimerLayoutBinding DisclaimerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowReadyToFlyBanner(ObservableField<java.lang.Boolean> showReadyToFlyBanner, int fieldId) {
        // Bit 13 (0x2000) falls under mask 0xe000, which also covers bits 14 and 15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding so they all observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopAlert.setLifecycleOwner(lifecycleOwner);
        layoutStoreItem.setLifecycleOwner(lifecycleOwner);
        layoutCabinPreference.setLifecycleOwner(lifecycleOwner);
        noticeView.setLifecycleOwner(lifecycleOwner);
        disclaimerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the adult view model, is accepted; any other id returns false and
        // changes nothing. For id 1 the cast throws if the object is not a PassengerItemViewModel.
        if (1 == variableId) {
            setAdultViewModel((PassengerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdultViewModel(@Nullable PassengerItemViewModel AdultViewModel) {
        this.mAdultViewModel = AdultViewModel;
        synchronized(this) {
            // Bit 14 is in every mask that reads view-model data, so a new view model recomputes
            // every derived value and re-registers every observable, while the constant content
            // description, which needs bit 15 alone, is left as it is.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that property 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while this pass runs sets
            // fresh bits and leads to another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works from the same view model.
        PassengerItemViewModel adultViewModel = mAdultViewModel;
        // A value keeps its default only when its block is skipped, and the matching write below
        // is then skipped too, so a default never reaches a view.
        int adultViewModelShowReadyToFlyBannerVISIBLEGONE = 0;
        java.lang.String adultViewModelPassengerNameGet = null;
        int adultViewModelShowCabinPreferenceVISIBLEGONE = 0;
        OnClickListenerImpl androidReadyToFlyBannerClickListenerAndroidViewViewOnClickListenerImpl = null;
        int adultViewModelIsLoggedOutVISIBLEGONE = 0;
        int androidViewViewVISIBLEAdultViewModelHasAnyAlertGet = 0;
        int adultViewModelShowStoreProfileItemVISIBLEGONE = 0;
        int adultViewModelIsFirstPaxItemGetAndroidViewViewVISIBLE = 0;
        int adultViewModelIsFirstPaxItemGetAndroidViewViewGone = 0;
        int adultViewModelIsLastPaxItemGetAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean adultViewModelIsMaskingPassengerNameGet = false;
        int adultViewModelShowNoticeViewVISIBLEGONE = 0;
        java.lang.String adultViewModelReadyToFlyBannerContentGet = null;

        // 0xed76 is the union of bits 1, 2, 4, 5, 6, 8, 10, 11, 13, 14 and 15. A change limited to
        // the included-binding bits 0, 3, 7, 9 or 12 skips every computation here and only reaches
        // the final flushes.
        if ((dirtyFlags & 0xed76L) != 0) {


            // Mask 0xc002 is bit 1 plus bits 14 and 15. Example: passengerName changes,
            // onChangePassengerName sets 0x2, and this block re-reads the value so the text write
            // below applies it.
            if ((dirtyFlags & 0xc002L) != 0) {
                    ObservableField<java.lang.String> adultViewModelPassengerName = null;

                    if (adultViewModel != null) {
                        // read adultViewModel.passengerName
                        adultViewModelPassengerName = adultViewModel.passengerName;
                    }
                    // Points registration id 1 at the current field, or at null when there is no
                    // view model, which detaches the listener from a previous view model's field.
                    updateRegistration(1, adultViewModelPassengerName);


                    if (adultViewModelPassengerName != null) {
                        // read adultViewModel.passengerName.get()
                        adultViewModelPassengerNameGet = adultViewModelPassengerName.get();
                    }
            }
            // With no view model or a null field the flag stays false, so the cabin preference
            // include becomes GONE.
            if ((dirtyFlags & 0xc004L) != 0) {
                    ObservableBoolean adultViewModelShowCabinPreference = null;
                    boolean adultViewModelShowCabinPreferenceGet = false;

                    if (adultViewModel != null) {
                        // read adultViewModel.showCabinPreference
                        adultViewModelShowCabinPreference = adultViewModel.showCabinPreference;
                    }
                    updateRegistration(2, adultViewModelShowCabinPreference);


                    if (adultViewModelShowCabinPreference != null) {
                        // read adultViewModel.showCabinPreference.get()
                        adultViewModelShowCabinPreferenceGet = adultViewModelShowCabinPreference.get();
                    }
                // The branch bits 0x80000000 and 0x40000000 go into the local copy only and are
                // dropped when the method returns; only the visibility value below is applied.
                if((dirtyFlags & 0xc004L) != 0) {
                    if(adultViewModelShowCabinPreferenceGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read adultViewModel.showCabinPreference.get() ? View.VISIBLE : View.GONE
                adultViewModelShowCabinPreferenceVISIBLEGONE = ((adultViewModelShowCabinPreferenceGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc000 has no observable bit. isLoggedOut() and hasAnyAlert() are plain calls
            // with no registration, so the seat tab, alert container, click listener and top-alert
            // view model refresh only when a view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc000L) != 0) {
                boolean adultViewModelIsLoggedOut = false;
                boolean adultViewModelHasAnyAlert = false;
                // With a null view model the listener stays null and both flags stay false, so the
                // panel loses its click handler and both views become GONE.
                if (adultViewModel != null) {
                    // read (adultViewModel::readyToFlyBannerClick)
                    androidReadyToFlyBannerClickListenerAndroidViewViewOnClickListenerImpl = (((mAdultViewModelReadyToFlyBannerClickAndroidViewViewOnClickListener == null) ? (mAdultViewModelReadyToFlyBannerClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdultViewModelReadyToFlyBannerClickAndroidViewViewOnClickListener).setViewModel(adultViewModel));
                    // read adultViewModel.isLoggedOut
                    adultViewModelIsLoggedOut = adultViewModel.isLoggedOut();
                    // read adultViewModel.hasAnyAlert
                    adultViewModelHasAnyAlert = adultViewModel.hasAnyAlert();
                }
                if((dirtyFlags & 0xc000L) != 0) {
                    if(adultViewModelIsLoggedOut) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0xc000L) != 0) {
                    if(adultViewModelHasAnyAlert) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read adultViewModel.isLoggedOut ? View.VISIBLE : View.GONE
                adultViewModelIsLoggedOutVISIBLEGONE = ((adultViewModelIsLoggedOut) ? (View.VISIBLE) : (View.GONE));
                // read adultViewModel.hasAnyAlert ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEAdultViewModelHasAnyAlertGet = ((adultViewModelHasAnyAlert) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc010 controls only the store profile include's visibility.
            if ((dirtyFlags & 0xc010L) != 0) {
                    ObservableBoolean adultViewModelShowStoreProfileItem = null;
                    boolean adultViewModelShowStoreProfileItemGet = false;

                    if (adultViewModel != null) {
                        // read adultViewModel.showStoreProfileItem
                        adultViewModelShowStoreProfileItem = adultViewModel.showStoreProfileItem;
                    }
                    updateRegistration(4, adultViewModelShowStoreProfileItem);


                    if (adultViewModelShowStoreProfileItem != null) {
                        // read adultViewModel.showStoreProfileItem.get()
                        adultViewModelShowStoreProfileItemGet = adultViewModelShowStoreProfileItem.get();
                    }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(adultViewModelShowStoreProfileItemGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read adultViewModel.showStoreProfileItem.get() ? View.VISIBLE : View.GONE
                adultViewModelShowStoreProfileItemVISIBLEGONE = ((adultViewModelShowStoreProfileItemGet) ? (View.VISIBLE) : (View.GONE));
            }
            // firstHeader and llDivider get opposite values: for the first passenger the header is
            // VISIBLE and the divider is GONE, and for any other passenger it is the reverse.
            if ((dirtyFlags & 0xc020L) != 0) {
                    ObservableBoolean adultViewModelIsFirstPaxItem = null;
                    boolean adultViewModelIsFirstPaxItemGet = false;

                    if (adultViewModel != null) {
                        // read adultViewModel.isFirstPaxItem
                        adultViewModelIsFirstPaxItem = adultViewModel.isFirstPaxItem;
                    }
                    updateRegistration(5, adultViewModelIsFirstPaxItem);


                    if (adultViewModelIsFirstPaxItem != null) {
                        // read adultViewModel.isFirstPaxItem.get()
                        adultViewModelIsFirstPaxItemGet = adultViewModelIsFirstPaxItem.get();
                    }
                if((dirtyFlags & 0xc020L) != 0) {
                    if(adultViewModelIsFirstPaxItemGet) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read adultViewModel.isFirstPaxItem.get() ? View.VISIBLE : View.GONE
                adultViewModelIsFirstPaxItemGetAndroidViewViewVISIBLE = ((adultViewModelIsFirstPaxItemGet) ? (View.VISIBLE) : (View.GONE));
                // read adultViewModel.isFirstPaxItem.get() ? View.GONE : View.VISIBLE
                adultViewModelIsFirstPaxItemGetAndroidViewViewGone = ((adultViewModelIsFirstPaxItemGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0xc040 controls only the notice include's visibility.
            if ((dirtyFlags & 0xc040L) != 0) {
                    ObservableBoolean adultViewModelShowNoticeView = null;
                    boolean adultViewModelShowNoticeViewGet = false;

                    if (adultViewModel != null) {
                        // read adultViewModel.showNoticeView
                        adultViewModelShowNoticeView = adultViewModel.showNoticeView;
                    }
                    updateRegistration(6, adultViewModelShowNoticeView);


                    if (adultViewModelShowNoticeView != null) {
                        // read adultViewModel.showNoticeView.get()
                        adultViewModelShowNoticeViewGet = adultViewModelShowNoticeView.get();
                    }
                if((dirtyFlags & 0xc040L) != 0) {
                    if(adultViewModelShowNoticeViewGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read adultViewModel.showNoticeView.get() ? View.VISIBLE : View.GONE
                adultViewModelShowNoticeViewVISIBLEGONE = ((adultViewModelShowNoticeViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc100 feeds the disclaimer include, so the disclaimer shows only on the last
            // passenger's row.
            if ((dirtyFlags & 0xc100L) != 0) {
                    ObservableBoolean adultViewModelIsLastPaxItem = null;
                    boolean adultViewModelIsLastPaxItemGet = false;

                    if (adultViewModel != null) {
                        // read adultViewModel.isLastPaxItem
                        adultViewModelIsLastPaxItem = adultViewModel.isLastPaxItem;
                    }
                    updateRegistration(8, adultViewModelIsLastPaxItem);


                    if (adultViewModelIsLastPaxItem != null) {
                        // read adultViewModel.isLastPaxItem.get()
                        adultViewModelIsLastPaxItemGet = adultViewModelIsLastPaxItem.get();
                    }
                if((dirtyFlags & 0xc100L) != 0) {
                    if(adultViewModelIsLastPaxItemGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read adultViewModel.isLastPaxItem.get() ? View.VISIBLE : View.GONE
                adultViewModelIsLastPaxItemGetAndroidViewViewGONEAndroidViewViewVISIBLE = ((adultViewModelIsLastPaxItemGet) ? (View.VISIBLE) : (View.GONE));
            }
            // This flag gets no visibility mapping; its raw boolean goes to
            // ViewBinder.maskControl.
            if ((dirtyFlags & 0xc400L) != 0) {
                    ObservableBoolean adultViewModelIsMaskingPassengerName = null;

                    if (adultViewModel != null) {
                        // read adultViewModel.isMaskingPassengerName
                        adultViewModelIsMaskingPassengerName = adultViewModel.isMaskingPassengerName;
                    }
                    updateRegistration(10, adultViewModelIsMaskingPassengerName);


                    if (adultViewModelIsMaskingPassengerName != null) {
                        // read adultViewModel.isMaskingPassengerName.get()
                        adultViewModelIsMaskingPassengerNameGet = adultViewModelIsMaskingPassengerName.get();
                    }
            }
            // Mask 0xc800; the string, including null, is handed unchanged to the remark panel.
            if ((dirtyFlags & 0xc800L) != 0) {
                    ObservableField<java.lang.String> adultViewModelReadyToFlyBannerContent = null;

                    if (adultViewModel != null) {
                        // read adultViewModel.readyToFlyBannerContent
                        adultViewModelReadyToFlyBannerContent = adultViewModel.readyToFlyBannerContent;
                    }
                    updateRegistration(11, adultViewModelReadyToFlyBannerContent);


                    if (adultViewModelReadyToFlyBannerContent != null) {
                        // read adultViewModel.readyToFlyBannerContent.get()
                        adultViewModelReadyToFlyBannerContentGet = adultViewModelReadyToFlyBannerContent.get();
                    }
            }
            // The field holds a boxed Boolean, so safeUnbox turns a null value, or a missing
            // field, into false, which gives GONE.
            if ((dirtyFlags & 0xe000L) != 0) {
                    ObservableField<java.lang.Boolean> adultViewModelShowReadyToFlyBanner = null;
                    java.lang.Boolean adultViewModelShowReadyToFlyBannerGet = null;
                    boolean androidDatabindingViewDataBindingSafeUnboxAdultViewModelShowReadyToFlyBannerGet = false;

                    if (adultViewModel != null) {
                        // read adultViewModel.showReadyToFlyBanner
                        adultViewModelShowReadyToFlyBanner = adultViewModel.showReadyToFlyBanner;
                    }
                    updateRegistration(13, adultViewModelShowReadyToFlyBanner);


                    if (adultViewModelShowReadyToFlyBanner != null) {
                        // read adultViewModel.showReadyToFlyBanner.get()
                        adultViewModelShowReadyToFlyBannerGet = adultViewModelShowReadyToFlyBanner.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(adultViewModel.showReadyToFlyBanner.get())
                    androidDatabindingViewDataBindingSafeUnboxAdultViewModelShowReadyToFlyBannerGet = ViewDataBinding.safeUnbox(adultViewModelShowReadyToFlyBannerGet);
                if((dirtyFlags & 0xe000L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxAdultViewModelShowReadyToFlyBannerGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(adultViewModel.showReadyToFlyBanner.get()) ? View.VISIBLE : View.GONE
                adultViewModelShowReadyToFlyBannerVISIBLEGONE = ((androidDatabindingViewDataBindingSafeUnboxAdultViewModelShowReadyToFlyBannerGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc002L) != 0) {
            // Runs only for bit 1, 14 or 15. The masking step below is separate and runs only for
            // bit 10, 14 or 15, so a name change on its own does not call maskControl again.
            TextViewBindingAdapter.setText(this.ctvPaxAdultName, adultViewModelPassengerNameGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewBinder.maskControl(this.ctvPaxAdultName, adultViewModelIsMaskingPassengerNameGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The root of an included binding has its visibility set directly, because the include
            // has no single view field here.
            this.disclaimerLayout.getRoot().setVisibility(adultViewModelIsLastPaxItemGetAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.firstHeader.setVisibility(adultViewModelIsFirstPaxItemGetAndroidViewViewVISIBLE);
            this.llDivider.setVisibility(adultViewModelIsFirstPaxItemGetAndroidViewViewGone);
        }
        // Bit 15 alone, so this constant content description is written only after invalidateAll
        // and not on a view model change.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                this.ivPaxAdultIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.layoutCabinPreference.getRoot().setVisibility(adultViewModelShowCabinPreferenceVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.layoutStoreItem.getRoot().setVisibility(adultViewModelShowStoreProfileItemVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The top-alert include receives the whole view model here and binds its own views
            // when it is flushed at the end of this pass.
            this.layoutTopAlert.setViewModel(adultViewModel);
            this.llTopAlertContainer.setVisibility(androidViewViewVISIBLEAdultViewModelHasAnyAlertGet);
            // The listener is the shared OnClickListenerImpl, or null when there is no view model.
            this.rlReadyToFly.setOnClickListener(androidReadyToFlyBannerClickListenerAndroidViewViewOnClickListenerImpl);
            this.seatTabLayout.setVisibility(adultViewModelIsLoggedOutVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.noticeView.getRoot().setVisibility(adultViewModelShowNoticeViewVISIBLEGONE);
        }
        // Visibility and content of rlReadyToFly are independent: content changes under 0xc800
        // without touching visibility, and visibility changes under 0xe000.
        if ((dirtyFlags & 0xe000L) != 0) {
            this.rlReadyToFly.setVisibility(adultViewModelShowReadyToFlyBannerVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.rlReadyToFly.setRemarkPanelContent(adultViewModelReadyToFlyBannerContentGet);
        }
        // Included bindings are flushed last, after this pass has pushed values such as the
        // top-alert view model into them, so they bind with current data.
        executeBindingsOn(layoutTopAlert);
        executeBindingsOn(layoutStoreItem);
        executeBindingsOn(layoutCabinPreference);
        executeBindingsOn(noticeView);
        executeBindingsOn(disclaimerLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on each executeBindings pass that has a non-null view model.
         */
        private PassengerItemViewModel value;

        // returns null when there is no view model, so no listener gets attached
        public OnClickListenerImpl setViewModel(PassengerItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this instance is attached, because setViewModel is only
            // called with a non-null view model, and it returns null instead of this otherwise.
            this.value.onReadyToFlyLinkClick(arg0);
        }
    }
    // dirty flags: bits 0-13 observed fields and included bindings, bit 14 adultViewModel, bit 15 constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
