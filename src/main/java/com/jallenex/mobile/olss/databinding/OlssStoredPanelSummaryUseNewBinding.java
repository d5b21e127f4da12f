/*
 * Binds a footer row (an add icon, a container and a title text) to a StoredSummaryViewModel
 * variable named summaryvm, tracking changes as four dirty bits. setSummaryvm and the observer
 * callbacks in onFieldChange set bits under a lock, and requestRebind schedules executeBindings.
 * executeBindings clears the bits, walks summaryvm to its stored info and then to the title
 * ObservableField, re-registers observers on each link and writes the title. A tap on the
 * container reaches _internalCallbackOnClick through InternalClickListener and is forwarded to the
 * view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredItemViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class OlssStoredPanelSummaryUseNewBinding extends SolleBexFooterLayoutBinding implements InternalClickListener.ClickCallback {

    /**
     * With no included layouts and no extra id map, mapBindings finds views only by their binding
     * tags and fills three slots: 0 the root container, 1 the icon, 2 the title.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once per binding with source id 1, and attached to the container on a full bind.
     */
    private final View.OnClickListener mCallback26;

    public OlssStoredPanelSummaryUseNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OlssStoredPanelSummaryUseNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[2]
            );
        // The tags mapBindings relied on are cleared from the views, and the root gets the binding
        // tag so the binding can be looked up from it.
        this.ivAddNew.setTag(null);
        this.rlFooterContainer.setTag(null);
        this.tvSelectSolleBex.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new InternalClickListener(this, 1);
        // Schedules the first bind. Setting summaryvm alone would only mark bit 1, which skips the
        // listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 3 alone. Since 0x8 & 0xf is nonzero, the next pass
                // redoes the title as well as the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only summaryvm is known here; any other id returns false so the caller can tell the
        // value was not taken.
        if (BR.summaryvm == variableId) {
            setSummaryvm((StoredSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryvm(@Nullable StoredSummaryViewModel Summaryvm) {
        // Moves slot 1 to observe the new view model, so its later whole-object changes land in
        // onChangeSummaryvm.
        updateRegistration(1, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.summaryvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the stored info, 1 the view model, 2
        // the title field. A slot marks a bit and returns true only for a whole-object notice
        // (BR._all).
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryvmStoredTDCommonInfo((StoredSolleBexInfo) object, fieldId);
            case 1 :
                return onChangeSummaryvm((StoredSummaryViewModel) object, fieldId);
            case 2 :
                return onChangeSummaryvmStoredTDCommonInfoStoredTDUseNewTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfo(StoredSolleBexInfo SummaryvmStoredTDCommonInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvm(StoredSummaryViewModel Summaryvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryvmStoredTDCommonInfoStoredTDUseNewTitleText(ObservableField<String> SummaryvmStoredTDCommonInfoStoredTDUseNewTitleText, int fieldId) {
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
            // Flags are copied and cleared under the lock, so changes that arrive while binding
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet = null;
        StoredSolleBexInfo summaryvmStoredTDCommonInfo = null;
        StoredItemViewModel summaryvm = mSummaryvm;
        ObservableField<String> summaryvmStoredTDCommonInfoStoredTDUseNewTitleText = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (summaryvm != null) {
                    // read summaryvm.storedTDCommonInfo
                    summaryvmStoredTDCommonInfo = summaryvm.getStoredTDCommonInfo();
                }
                // Re-registering on every pass keeps slot 0 on the current info object; when a
                // link is null, the old observer is dropped and the title becomes null.
                updateRegistration(0, summaryvmStoredTDCommonInfo);


                if (summaryvmStoredTDCommonInfo != null) {
                    // read summaryvm.storedTDCommonInfo.storedTDUseNewTitleText
                    summaryvmStoredTDCommonInfoStoredTDUseNewTitleText = summaryvmStoredTDCommonInfo.storedTDUseNewTitleText;
                }
                updateRegistration(2, summaryvmStoredTDCommonInfoStoredTDUseNewTitleText);


                if (summaryvmStoredTDCommonInfoStoredTDUseNewTitleText != null) {
                    // read summaryvm.storedTDCommonInfo.storedTDUseNewTitleText.get()
                    summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet = summaryvmStoredTDCommonInfoStoredTDUseNewTitleText.get();
                }
        }
        // Bit 3 comes only from invalidateAll or the start value. For example, flags 0x2 give 0x2
        // & 0x8 = 0, so this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivAddNew.setContentDescription("TODO");
            }
            this.rlFooterContainer.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectSolleBex, summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the check and the call use the same object; a click with no
        // view model does nothing. The only listener created here has id 1, so sourceId is not
        // checked.
        StoredSummaryViewModel summaryvm = mSummaryvm;
        // summaryvm != null
        boolean summaryvmJavaLangObjectNull = false;



        summaryvmJavaLangObjectNull = (summaryvm) != (null);
        if (summaryvmJavaLangObjectNull) {


            summaryvm.onStoredSummaryItemClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryvm.storedTDCommonInfo
        flag 1 (0x2L): summaryvm
        flag 2 (0x4L): summaryvm.storedTDCommonInfo.storedTDUseNewTitleText
        flag 3 (0x8L): null
    flag mapping end*/
}
