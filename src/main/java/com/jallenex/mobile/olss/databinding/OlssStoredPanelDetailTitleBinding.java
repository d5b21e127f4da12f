/*
 * Binds a StoredPanelViewModel to a panel title row. The row shows header text, whose visibility
 * follows whether that text is empty, and content text in an edit field. It also shows a locale
 * label with its text, background and visibility, and a booking icon shown opposite that label.
 * Each observable path of the model is watched under local ids 0 to 5, and a change ORs a bit into
 * mDirtyFlags. executeBindings takes and clears those bits under lock, reads only the paths whose
 * bits are set, then writes to the matching views. Bit 0x40 marks a full pass, which also installs
 * the root click listener that forwards to the model's onShowLessClick.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class OlssStoredPanelDetailTitleBinding extends StoredPanelInputBinding implements com.jallenex.mobile.olss.generated.callback.InternalClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids that carry no bound expression to binding slots 6 and 7, so their
     * views can still be handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDetailLocaleIcon, 6);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = -1L;

    public OlssStoredPanelDetailTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an 8-slot array. Slots 6 and 7 come from the id map
        // above, and the other slots are found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OlssStoredPanelDetailTitleBinding(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The 6 is the number of local observable ids, 0 to 5, that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 6
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (CustomTextView) bindings[1]
        );
        // The tags were only needed to locate the views, so they are cleared now that the
        // references are held.
        this.cetCxTextInputFieldEditText.setTag(null);
        this.ctvCxTextInputFieldTitle.setTag(null);
        this.ivImageSolleBexInBookingIcon.setTag(null);
        this.ivShowLess.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocale.setTag(null);
        // Links this binding to its root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 1);
        // Forces the first executeBindings to run the full 0x40 pass, which fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any other pending bits. This loses nothing because
            // every mask tested in executeBindings includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.detailtitlevm == variableId) {
            setDetailtitlevm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailtitlevm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailtitlevm) {
        // Watches the model itself under id 3, replacing the registration held for any earlier
        // model.
        updateRegistration(3, Detailtitlevm);
        this.mDetailtitlevm = Detailtitlevm;
        synchronized (this) {
            // Every read mask in executeBindings (0x49, 0x4a, 0x5c, 0x48 and 0x68) contains 0x8. A
            // new model therefore refreshes every bound view except the one-time 0x40 setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detailtitlevm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailtitlevmStoredDetailTitleHeader((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDetailtitlevmStoredDetailTitleContent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSolleBexCommonInfo((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo) object, fieldId);
            case 3:
                return onChangeDetailtitlevm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
            case 4:
                return onChangeDetailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDetailtitlevmIsSolleBexLocaleVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDetailtitlevmStoredDetailTitleHeader(ObservableField<String> DetailtitlevmStoredDetailTitleHeader, int fieldId) {
        // ObservableField.set notifies with BR._all, so a plain set on the header field reaches
        // this branch and sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailtitlevmStoredDetailTitleContent(ObservableField<String> DetailtitlevmStoredDetailTitleContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSolleBexCommonInfo(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo SolleBexCommonInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailtitlevm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailtitlevm, int fieldId) {
        // A notification for one named property of the model carries that property's id, not
        // BR._all, so it returns false and triggers no refresh. Only a whole-object change sets
        // 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr(ObservableField<String> DetailtitlevmStoredTDCommonInfoStoredTDLocaleAbbr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailtitlevmIsSolleBexLocaleVisible(ObservableField<Boolean> DetailtitlevmIsSolleBexLocaleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storedPanelViewModelStoredDetailTitleHeaderGet = null;
        int Constants9StoredDetailTitleHeaderEmptyTrue8False = 0;
        java.lang.String storedPanelViewModelStoredDetailTitleContentGet = null;
        boolean storedPanelViewModelIsSolleBexLocaleVisibleBooleanValue = false;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo storedPanelViewModelStoredTDCommonInfo = null;
        java.lang.String solleBexInfoStoredTDLocaleAbbrGet = null;
        Drawable localeTextViewDrawable = null;
        java.lang.Boolean storedPanelViewModelIsSolleBexLocaleVisible = null;
        boolean Constants9StoredDetailTitleHeaderEmpty = false;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailtitlevm = mDetailtitlevm;
        int Detailtitlevm11_Constants6CheckboxVisibility8Visible0Constants6CheckboxVisibility8Gone8 = 0;
        int Detailtitlevm11_Constants5LocaleVisibility8Visible0Constants5LocaleVisibility8Gone8 = 0;
        ObservableField<java.lang.String> storedPanelViewModelStoredDetailTitleHeader = null;
        ObservableField<java.lang.String> storedPanelViewModelStoredDetailTitleContent = null;
        ObservableField<java.lang.String> solleBexInfoStoredTDLocaleAbbr = null;
        ObservableField<java.lang.Boolean> storedPanelViewModelIsSolleBexLocaleVisible1 = null;

        // 0x7f covers bits 0x1 through 0x40. When none is set, no model path is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The header is re-read when the header field (0x1), the model (0x8) or a full pass
            // (0x40) is flagged. For example, with dirtyFlags 0x1 only this branch and the header
            // write below run, and the 0x4a content branch is skipped.
            if ((dirtyFlags & 0x49L) != 0) {

                if (Detailtitlevm != null) {
                    // read detailtitlevm.storedDetailTitleHeader
                    storedPanelViewModelStoredDetailTitleHeader = Detailtitlevm.storedDetailTitleHeader;
                }
                // Registration is renewed on every read, so a replaced ObservableField instance is
                // followed. A null field removes the watch.
                updateRegistration(0, storedPanelViewModelStoredDetailTitleHeader);


                if (storedPanelViewModelStoredDetailTitleHeader != null) {
                    // read detailtitlevm.storedDetailTitleHeader.get()
                    storedPanelViewModelStoredDetailTitleHeaderGet = storedPanelViewModelStoredDetailTitleHeader.get();
                }


                // Null text counts as empty, so with no model or no field the title is GONE.
                Constants9StoredDetailTitleHeaderEmpty = TextUtils.isEmpty(storedPanelViewModelStoredDetailTitleHeaderGet);
                if ((dirtyFlags & 0x49L) != 0) {
                    if (Constants9StoredDetailTitleHeaderEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // the title is hidden while the header text is empty
                Constants9StoredDetailTitleHeaderEmptyTrue8False = Constants9StoredDetailTitleHeaderEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                if (Detailtitlevm != null) {
                    // read detailtitlevm.storedDetailTitleContent
                    storedPanelViewModelStoredDetailTitleContent = Detailtitlevm.storedDetailTitleContent;
                }
                updateRegistration(1, storedPanelViewModelStoredDetailTitleContent);


                if (storedPanelViewModelStoredDetailTitleContent != null) {
                    // read detailtitlevm.storedDetailTitleContent.get()
                    storedPanelViewModelStoredDetailTitleContentGet = storedPanelViewModelStoredDetailTitleContent.get();
                }
            }
            // The locale text sits two levels deep. Both the info object (id 2) and its
            // abbreviation field (id 4) are registered, so replacing either one triggers this
            // branch through 0x4 or 0x10. A null info object leaves the text null, and the label
            // then shows no text.
            if ((dirtyFlags & 0x5cL) != 0) {

                if (Detailtitlevm != null) {
                    // read detailtitlevm.storedTDCommonInfo
                    storedPanelViewModelStoredTDCommonInfo = Detailtitlevm.getStoredTDCommonInfo();
                }
                updateRegistration(2, storedPanelViewModelStoredTDCommonInfo);

                if (storedPanelViewModelStoredTDCommonInfo != null) {
                    // read detailtitlevm.storedTDCommonInfo.storedTDLocaleAbbr
                    solleBexInfoStoredTDLocaleAbbr = storedPanelViewModelStoredTDCommonInfo.storedTDLocaleAbbr;
                }
                updateRegistration(4, solleBexInfoStoredTDLocaleAbbr);

                if (solleBexInfoStoredTDLocaleAbbr != null) {
                    // read detailtitlevm.storedTDCommonInfo.storedTDLocaleAbbr.get()
                    solleBexInfoStoredTDLocaleAbbrGet = solleBexInfoStoredTDLocaleAbbr.get();
                }
            }
            // The drawable comes from a plain getter with no registration. A change to what it
            // returns reaches the view only when the model is set again (0x8) or on a full pass.
            if ((dirtyFlags & 0x48L) != 0) {

                if (Detailtitlevm != null) {
                    // read detailtitlevm.localeTextViewDrawable
                    localeTextViewDrawable = Detailtitlevm.getLocaleTextViewDrawable();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (Detailtitlevm != null) {
                    // read detailtitlevm.isSolleBexLocaleVisible
                    storedPanelViewModelIsSolleBexLocaleVisible1 = Detailtitlevm.isSolleBexLocaleVisible;
                }
                // Id 5 watches the visibility flag, so setting it raises 0x20, which re-runs this
                // branch through mask 0x68.
                updateRegistration(5, storedPanelViewModelIsSolleBexLocaleVisible1);


                if (storedPanelViewModelIsSolleBexLocaleVisible1 != null) {
                    // read detailtitlevm.isSolleBexLocaleVisible.get()
                    storedPanelViewModelIsSolleBexLocaleVisible = storedPanelViewModelIsSolleBexLocaleVisible1.get();
                }


                // A null Boolean, from a missing model or field, becomes false. The locale label
                // is then GONE and the booking icon VISIBLE.
                storedPanelViewModelIsSolleBexLocaleVisibleBooleanValue = ViewDataBinding.safeUnbox(storedPanelViewModelIsSolleBexLocaleVisible);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (storedPanelViewModelIsSolleBexLocaleVisibleBooleanValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (storedPanelViewModelIsSolleBexLocaleVisibleBooleanValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // the booking icon and the locale label are shown alternately
                Detailtitlevm11_Constants6CheckboxVisibility8Visible0Constants6CheckboxVisibility8Gone8 = storedPanelViewModelIsSolleBexLocaleVisibleBooleanValue ? View.GONE : View.VISIBLE;
                // For example, true gives icon GONE and label VISIBLE, and false gives the
                // reverse.
                Detailtitlevm11_Constants5LocaleVisibility8Visible0Constants5LocaleVisibility8Gone8 = storedPanelViewModelIsSolleBexLocaleVisibleBooleanValue ? View.VISIBLE : View.GONE;
            }
        }
        // The write phase uses the same masks as the read phase, so each view is written only when
        // one of its inputs was flagged.
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.cetCxTextInputFieldEditText, storedPanelViewModelStoredDetailTitleContentGet);
        }
        // Only invalidateAll sets 0x40, so this setup runs on full passes and not on ordinary
        // model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBinder.maskControl(this.cetCxTextInputFieldEditText, true);
            // The listener is attached only during a full pass. Clicks on the root before the
            // first executeBindings do nothing.
            this.mboundView0.setOnClickListener(mCallback3);
            if (getBuildSdkInt() >= 4) {
                this.ivImageSolleBexInBookingIcon.setContentDescription("TODO");
                this.ivShowLess.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Text and visibility come from the same snapshot, so an empty header both clears the
            // title text and hides it.
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldTitle, storedPanelViewModelStoredDetailTitleHeaderGet);
            this.ctvCxTextInputFieldTitle.setVisibility(Constants9StoredDetailTitleHeaderEmptyTrue8False);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivImageSolleBexInBookingIcon.setVisibility(Detailtitlevm11_Constants6CheckboxVisibility8Visible0Constants6CheckboxVisibility8Gone8);
            this.tvLocale.setVisibility(Detailtitlevm11_Constants5LocaleVisibility8Visible0Constants5LocaleVisibility8Gone8);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // With no model the drawable is null and the locale label's background is cleared.
            ViewBindingAdapter.setBackground(this.tvLocale, localeTextViewDrawable);
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            TextViewBindingAdapter.setText(this.tvLocale, solleBexInfoStoredTDLocaleAbbrGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so a click after the model is cleared to null is
        // ignored. sourceId is not checked because 1 is the only id created here.
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailtitlevm = mDetailtitlevm;
        // detailtitlevm != null
        boolean DetailtitlevmJavaLangObjectNull = false;


        DetailtitlevmJavaLangObjectNull = (Detailtitlevm) != (null);
        if (DetailtitlevmJavaLangObjectNull) {


            Detailtitlevm.onShowLessClick(callbackArg_0);
        }
    }

}
