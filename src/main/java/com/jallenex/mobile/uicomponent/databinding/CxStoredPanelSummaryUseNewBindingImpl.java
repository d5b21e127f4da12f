/*
 * Keeps the use-new footer row in step with a StoredTDSummaryViewModel by showing the
 * storedTDUseNewTitleText of its StoredTDCommonInfo and forwarding footer clicks to
 * onStoredSummaryItemClick. The view model, the common-info object and the title field are each
 * observed as a separate local field, so a change at any of the three levels sets a dirty bit and
 * schedules a rebind. executeBindings then walks the whole chain again, re-registers the observers
 * and sets the text.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxStoredPanelSummaryUseNewBindingImpl extends CxStoredPanelSummaryUseNewBinding implements com.jallenex.mobile.uicomponent.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivAddNew has no binding expression, so mapBindings finds it by id and stores it at
        // bindings[2]. Its tag is therefore not cleared in the constructor.
        sViewsWithIds.put(R.id.ivAddNew, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public CxStoredPanelSummaryUseNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: bindings[0] is the footer container root, bindings[1] the title text and
        // bindings[2] the add-new icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelSummaryUseNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields: 0 is the common info, 1 the view model and 2 the title text
        // field.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.rlFooterContainer.setTag(null);
        this.tvSelectSolleBex.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jallenex.mobile.uicomponent.generated.callback.OnClickListener(this, 1);
        // Sets only 0x8, which lies in both masks of executeBindings, so the first pass sets the
        // text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.summaryvm == variableId) {
            setSummaryvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel Summaryvm) {
        // Observes the view model as local field 1, replacing any earlier registration. A null
        // argument only drops it.
        updateRegistration(1, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized(this) {
            // 0x2 lies in the 0xf mask, so a new view model makes the next pass re-read the whole
            // chain.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.summaryvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryvmStoredTDCommonInfo((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo) object, fieldId);
            case 1 :
                return onChangeSummaryvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel) object, fieldId);
            case 2 :
                return onChangeSummaryvmStoredTDCommonInfoStoredTDUseNewTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfo(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo SummaryvmStoredTDCommonInfo, int fieldId) {
        // Only a BR._all notice from the observed common-info object marks 0x1. Notices with any
        // other id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel Summaryvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfoStoredTDUseNewTitleText(androidx.databinding.ObservableField<java.lang.String> SummaryvmStoredTDCommonInfoStoredTDUseNewTitleText, int fieldId) {
        // ObservableField reports a set as BR._all, which marks 0x4 for the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel summaryvm = mSummaryvm;
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo summaryvmGetStoredTDCommonInfo = null;
        androidx.databinding.ObservableField<java.lang.String> summaryvmStoredTDCommonInfoStoredTDUseNewTitleText = null;
        java.lang.String summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet = null;

        // Each of the four bits falls in 0xf, so any change re-reads the full chain: first the
        // view model, then its common info, then the title field.
        if ((dirtyFlags & 0xfL) != 0) {
                    // read summaryvm.getStoredTDCommonInfo()
                    summaryvmGetStoredTDCommonInfo = ((summaryvm) != null) ? summaryvm.getStoredTDCommonInfo() : null;

                    // read summaryvm.getStoredTDCommonInfo().storedTDUseNewTitleText
                    summaryvmStoredTDCommonInfoStoredTDUseNewTitleText = (summaryvmGetStoredTDCommonInfo != null) ? summaryvmGetStoredTDCommonInfo.storedTDUseNewTitleText : null;
                // Both registrations are refreshed on each pass so the observers follow whichever
                // common-info object and title field are current. A null link in the chain drops
                // them and leaves the text null.
                updateRegistration(0, summaryvmGetStoredTDCommonInfo);
                updateRegistration(2, summaryvmStoredTDCommonInfoStoredTDUseNewTitleText);

                if (summaryvmStoredTDCommonInfoStoredTDUseNewTitleText != null) {
                    // read summaryvm.getStoredTDCommonInfo().storedTDUseNewTitleText.get()
                    summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet = summaryvmStoredTDCommonInfoStoredTDUseNewTitleText.get();
                }
        }
        // Only the initial-binding bit attaches the listener, because the callback reads
        // mSummaryvm when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rlFooterContainer.setOnClickListener(mCallback7);
        }
        // Example: a set on the title field marks 0x4, and 0x4 & 0xf is nonzero, so the new text
        // is written. The listener is left alone because 0x4 & 0x8 is zero.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectSolleBex, summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel summaryvm = mSummaryvm;
        boolean summaryvmJavaLangObjectNull = false;

        // The view model is read at click time, and when none is set the click is ignored.
        summaryvmJavaLangObjectNull = (summaryvm) != (null);
        if (summaryvmJavaLangObjectNull) {
            summaryvm.onStoredSummaryItemClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 storedTDCommonInfo, 0x2 summaryvm, 0x4 storedTDUseNewTitleText, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
