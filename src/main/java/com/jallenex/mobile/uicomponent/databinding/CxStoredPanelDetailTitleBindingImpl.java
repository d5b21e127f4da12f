/*
 * Implements the title binding. It fills the views of cx_stored_panel_detail_title from a
 * StoredTDDetailViewModel and sends clicks on the root layout to that model. Data flows one way.
 * setDetailtitlevm, or a change notice from one of six registered observables, sets a bit in
 * mDirtyFlags and schedules a rebind; executeBindings later takes and clears those bits, re-reads
 * only the values whose bits are set, and pushes them into the views. The bits are 0x1 header, 0x2
 * content, 0x4 common info, 0x8 view model, 0x10 locale abbreviation, 0x20 locale visibility and
 * 0x40 full invalidation. After construction, every access to mDirtyFlags sits inside a
 * synchronized(this) block.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.generated.callback.OnClickListener;

public class CxStoredPanelDetailTitleBindingImpl extends CxStoredPanelDetailTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression are found by id and take slots 5 to 7 of the bindings
        // array. Slots 0 to 4 hold the root and the four views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDetailLocaleIcon, 5);
        sViewsWithIds.put(R.id.ivShowLess, 6);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CxStoredPanelDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 8-slot array that covers indices 0 to 7; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0 to 5 of onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Each view found by tag gets its tag reset to null once it has been looked up; the three
        // views found by id (slots 5 to 7) are left as they are.
        this.cetCxTextInputFieldEditText.setTag(null);
        this.ctvCxTextInputFieldTitle.setTag(null);
        this.ivImageSolleBexInBookingIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocale.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find the
        // existing instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the full-invalidation bit and schedules the first executeBindings, which fills
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every guard in executeBindings includes it, so the
                // next pass re-reads every value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the detailtitlevm variable id. Any other id leaves the binding unchanged and
     * returns false, so the caller learns the variable was not set here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detailtitlevm == variableId) {
            setDetailtitlevm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailtitlevm(@Nullable com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel Detailtitlevm) {
        // Moves the slot-3 listener from the previous view model to this one, or drops it for
        // null, so whole-object notices from the new model reach onChangeDetailtitlevm.
        updateRegistration(3, Detailtitlevm);
        this.mDetailtitlevm = Detailtitlevm;
        synchronized(this) {
            // 0x8 is in every model-dependent guard but not the click-listener one. The next pass
            // therefore re-reads header, content, common info, drawable and visibility without
            // re-attaching the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detailtitlevm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true return means a
        // flag was marked and ViewDataBinding schedules a rebind; false changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailtitlevmStoredDetailTitleHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailtitlevmStoredDetailTitleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailtitlevmStoredTDCommonInfo((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo) object, fieldId);
            case 3 :
                return onChangeDetailtitlevm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) object, fieldId);
            case 4 :
                return onChangeDetailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailtitlevmIsSolleBexLocaleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailtitlevmStoredDetailTitleHeader(androidx.databinding.ObservableField<java.lang.String> Detailtitlevm_storedDetailTitleHeader, int fieldId) {
        // Only a notice whose field id equals BR._all sets the flag. A notice for any other field
        // id returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailtitlevmStoredDetailTitleContent(androidx.databinding.ObservableField<java.lang.String> Detailtitlevm_storedDetailTitleContent, int fieldId) {
        // Same rule; 0x2 makes the next pass re-read only the edit text content.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailtitlevmStoredTDCommonInfo(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo DetailtitlevmStoredTDCommonInfo, int fieldId) {
        // Same rule; 0x4 re-reads common info and its locale abbreviation together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailtitlevm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel Detailtitlevm, int fieldId) {
        // A whole-object notice from the view model sets 0x8, which re-reads everything derived
        // from it on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr(androidx.databinding.ObservableField<java.lang.String> DetailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr, int fieldId) {
        // Same rule; 0x10 shares the 0x5c guard with common info, so the whole chain is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailtitlevmIsSolleBexLocaleVisible(androidx.databinding.ObservableField<java.lang.Boolean> Detailtitlevm_isSolleBexLocaleVisible, int fieldId) {
        // Same rule; 0x20 touches only the two visibility updates.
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
            // Snapshots the flags and clears them under the lock. A change that arrives while this
            // pass runs then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailtitlevmStoredDetailTitleHeaderGet = null;
        java.lang.String detailtitlevmStoredDetailTitleContentGet = null;
        java.lang.String detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbrGet = null;
        android.graphics.drawable.Drawable detailtitlevmGetLocaleTextViewDrawable = null;
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailtitlevm = mDetailtitlevm;
        boolean detailtitlevmStoredDetailTitleHeaderGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> detailtitlevmStoredDetailTitleHeader = null;
        androidx.databinding.ObservableField<java.lang.String> detailtitlevmStoredDetailTitleContent = null;
        int detailtitlevmStoredDetailTitleHeaderGetIsEmptyViewGone0View8 = 0;
        java.lang.Boolean detailtitlevmIsSolleBexLocaleVisibleGet = null;
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo detailtitlevmStoredTDCommonInfo = null;
        androidx.databinding.ObservableField<java.lang.String> detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGetViewIvImageSolleBexInBookingIconAndroidViewViewGoneViewTvLocaleAndroidViewVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGetViewTvLocaleAndroidViewVisibleViewIvImageSolleBexInBookingIconAndroidViewVisible = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> detailtitlevmIsSolleBexLocaleVisible = null;

        // 0x7f covers all seven dirty bits; when none is set, every read below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Header chain, run when the header field, the model or everything is dirty.
            // Re-registering slot 0 each time follows a model swap to its new field; a null model
            // makes the field null and drops the slot's listener. An empty or null header hides
            // the title: "" gives GONE, "Name" gives VISIBLE.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (detailtitlevm != null) {
                        // read detailtitlevm.storedDetailTitleHeader
                        detailtitlevmStoredDetailTitleHeader = detailtitlevm.storedDetailTitleHeader;
                    }
                    updateRegistration(0, detailtitlevmStoredDetailTitleHeader);


                    if (detailtitlevmStoredDetailTitleHeader != null) {
                        // read detailtitlevm.storedDetailTitleHeader.get()
                        detailtitlevmStoredDetailTitleHeaderGet = detailtitlevmStoredDetailTitleHeader.get();
                    }


                    // read TextUtils.isEmpty(detailtitlevm.storedDetailTitleHeader.get())
                    detailtitlevmStoredDetailTitleHeaderGetIsEmpty = android.text.TextUtils.isEmpty(detailtitlevmStoredDetailTitleHeaderGet);
                if((dirtyFlags & 0x49L) != 0) {
                    if(detailtitlevmStoredDetailTitleHeaderGetIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read TextUtils.isEmpty(detailtitlevm.storedDetailTitleHeader.get()) ? View.GONE : View.VISIBLE
                    detailtitlevmStoredDetailTitleHeaderGetIsEmptyViewGone0View8 = ((detailtitlevmStoredDetailTitleHeaderGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Content chain for the edit text; a null model or field leaves the text null.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (detailtitlevm != null) {
                        // read detailtitlevm.storedDetailTitleContent
                        detailtitlevmStoredDetailTitleContent = detailtitlevm.storedDetailTitleContent;
                    }
                    updateRegistration(1, detailtitlevmStoredDetailTitleContent);


                    if (detailtitlevmStoredDetailTitleContent != null) {
                        // read detailtitlevm.storedDetailTitleContent.get()
                        detailtitlevmStoredDetailTitleContentGet = detailtitlevmStoredDetailTitleContent.get();
                    }
            }
            // Two-level chain: common info comes from a getter, and its storedTDLocaleAbbr field
            // is observed as well. A change to either (0x4 or 0x10) re-reads both and re-registers
            // slots 2 and 4.
            if ((dirtyFlags & 0x5cL) != 0) {

                    if (detailtitlevm != null) {
                        // read detailtitlevm.getStoredTDCommonInfo()
                        detailtitlevmStoredTDCommonInfo = detailtitlevm.getStoredTDCommonInfo();
                    }
                    updateRegistration(2, detailtitlevmStoredTDCommonInfo);


                    if (detailtitlevmStoredTDCommonInfo != null) {
                        // read detailtitlevm.getStoredTDCommonInfo().storedTDLocaleAbbr
                        detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr = detailtitlevmStoredTDCommonInfo.storedTDLocaleAbbr;
                    }
                    updateRegistration(4, detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr);


                    if (detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr != null) {
                        // read detailtitlevm.getStoredTDCommonInfo().storedTDLocaleAbbr.get()
                        detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbrGet = detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr.get();
                    }
            }
            // The drawable comes from a plain getter with no registration. It is refreshed only
            // when the model is set, notified as a whole, or everything is invalidated.
            if ((dirtyFlags & 0x48L) != 0) {

                if (detailtitlevm != null) {
                    // read detailtitlevm.getLocaleTextViewDrawable()
                    detailtitlevmGetLocaleTextViewDrawable = detailtitlevm.getLocaleTextViewDrawable();
                }
            }
            // safeUnbox turns a null Boolean into false. True makes the icon GONE and tvLocale
            // VISIBLE; false or null makes the icon VISIBLE and tvLocale GONE, so exactly one of
            // the two shows.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (detailtitlevm != null) {
                        // read detailtitlevm.isSolleBexLocaleVisible
                        detailtitlevmIsSolleBexLocaleVisible = detailtitlevm.isSolleBexLocaleVisible;
                    }
                    updateRegistration(5, detailtitlevmIsSolleBexLocaleVisible);


                    if (detailtitlevmIsSolleBexLocaleVisible != null) {
                        // read detailtitlevm.isSolleBexLocaleVisible.get()
                        detailtitlevmIsSolleBexLocaleVisibleGet = detailtitlevmIsSolleBexLocaleVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailtitlevm.isSolleBexLocaleVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(detailtitlevmIsSolleBexLocaleVisibleGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGet) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailtitlevm.isSolleBexLocaleVisible.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGetViewIvImageSolleBexInBookingIconAndroidViewViewGoneViewTvLocaleAndroidViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailtitlevm.isSolleBexLocaleVisible.get()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGetViewTvLocaleAndroidViewVisibleViewIvImageSolleBexInBookingIconAndroidViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Apply phase: each setter runs under the same mask as the read that produced its value,
        // so it never uses a local left at its default by a skipped read.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetCxTextInputFieldEditText, detailtitlevmStoredDetailTitleContentGet);
        }
        // Runs only on full invalidation. maskControl is applied with true and the root gets its
        // click callback once, and a later model swap redoes neither.
        if ((dirtyFlags & 0x40L) != 0) {

                com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.cetCxTextInputFieldEditText, true);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.ctvCxTextInputFieldTitle.setVisibility(detailtitlevmStoredDetailTitleHeaderGetIsEmptyViewGone0View8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCxTextInputFieldTitle, detailtitlevmStoredDetailTitleHeaderGet);
        }
        // Example: if only the visibility field changes, case 5 sets 0x20. That bit matches 0x68
        // but none of 0x49, 0x4a, 0x5c or 0x48, so only these two setVisibility calls run.
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivImageSolleBexInBookingIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGetViewTvLocaleAndroidViewVisibleViewIvImageSolleBexInBookingIconAndroidViewVisible);
            this.tvLocale.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailtitlevmIsSolleBexLocaleVisibleGetViewIvImageSolleBexInBookingIconAndroidViewViewGoneViewTvLocaleAndroidViewVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLocale, detailtitlevmGetLocaleTextViewDrawable);
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocale, detailtitlevmStoredTDCommonInfoStoredTDLocaleAbbrGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailtitlevm = mDetailtitlevm;
        // detailtitlevm != null
        boolean detailtitlevmJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the call see the same object;
        // a click with no model set does nothing. sourceId is not consulted, since mCallback1 (id
        // 1) is the only callback.
        detailtitlevmJavaLangObjectNull = (detailtitlevm) != (null);
        if (detailtitlevmJavaLangObjectNull) {


            detailtitlevm.onShowLessClick(callbackArg_0);
        }
    }
    /* Flag for ViewDataBinding as bit field */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* End of Flag for ViewDataBinding as bit field */
}
