/*
 * Binds a StepsViewModel to the first-enablement screen by recording what changed in a bit set and
 * rewriting only the affected views. Setting the model, or a change in one of its three observed
 * LiveData values, sets a bit and schedules a rebind. executeBindings then takes and clears the
 * bits under the object lock, reads the model, and updates button texts and the visibility of the
 * enable and finish groups. The constructor ends with invalidateAll so the first pass fills every
 * view, including the fixed localized finish texts.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.stepflow.StepsViewModel;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ActivityFirstEnablementBinding2 extends ActivityFirstEnablementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slots 7 to 10 are
     * these, 0 to 6 the remaining views, 11 in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iswBgFirstEnablement, 7);
        sViewsWithIds.put(R.id.llBackground, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.indicatorSectionList, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView6;
    /**
     * Bits: 0x1, 0x2 and 0x4 mean the positiveText, isFinishSettings and negativeText LiveData
     * changed, 0x8 means a new view model, and 0x10 means a full refresh. The initial -1 is
     * replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityFirstEnablementBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityFirstEnablementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order fixes which view is which, e.g. slot 1 is the finish header and slot 5 the
        // enable button; 3 reserves the LiveData observer slots used in executeBindings.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (FrameLayout) bindings[9], (CXCtaButton) bindings[5], (CXCtaButton) bindings[3], (CustomTextView) bindings[4], (ScrollingPagerIndicator) bindings[10], (ImageSwitcher) bindings[7], (LinearLayout) bindings[8], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.clHolder.setTag((Object) null);
        // Buttons and finish texts get transition tag strings from resources, while the other
        // bound views are cleared to a null tag.
        this.ctaEnable.setTag(this.ctaEnable.getResources().getString(R.string.transition_content_tag));
        this.ctaFinish.setTag(this.ctaFinish.getResources().getString(R.string.transition_content_tag));
        this.ctvCancel.setTag((Object) null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.tvFinishMsgContent.setTag(this.tvFinishMsgContent.getResources().getString(R.string.transition_content_tag));
        this.tvFinishMsgHeader.setTag(this.tvFinishMsgHeader.getResources().getString(R.string.transition_header_tag));
        setRootTag(root);
        // Must come after every field is assigned, because it schedules the first executeBindings,
        // which reads those views.
        invalidateAll();
    }

    @Override
    public void setViewModel(StepsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // 0x8 reruns every branch that reads the view model; only the fixed finish texts,
            // gated by 0x10 alone, are skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onEnableTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; returning true tells the base class to
        // schedule a rebind. The next two methods do the same for bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonsVisibilityChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCancelTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets new bits
        // for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPositiveText = null;
        String viewModelNegativeText = null;
        String ctaFinishText = null;
        int enableVisibility = 0;
        int finishVisibility = 0;
        StepsViewModel viewModel = mViewModel;

        // 0x1f is the union of all bits; each inner mask is 0x18 plus one LiveData bit, e.g. 0x19
        // = 0x10 | 0x8 | 0x1 for positiveText.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.positiveText
                LiveData<String> positiveText = viewModel != null ? viewModel.getPositiveText() : null;
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // stops observing when there is none.
                updateLiveDataRegistration(0, positiveText);
                if (positiveText != null) {
                    viewModelPositiveText = positiveText.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.isFinishSettings
                LiveData<Boolean> isFinishSettings = viewModel != null ? viewModel.getIsFinishSettings() : null;
                updateLiveDataRegistration(1, isFinishSettings);
                // safeUnbox turns a missing model or null value into false, so with no model the
                // enable controls show and the finish controls stay gone.
                boolean viewModelIsFinishSettings = ViewDataBinding.safeUnbox(isFinishSettings != null ? isFinishSettings.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelIsFinishSettings ? 320L : 160L;
                }
                // once settings are finished the enable controls hide and the finish controls show
                enableVisibility = viewModelIsFinishSettings ? View.GONE : View.VISIBLE;
                finishVisibility = viewModelIsFinishSettings ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.negativeText
                LiveData<String> negativeText = viewModel != null ? viewModel.getNegativeText() : null;
                updateLiveDataRegistration(2, negativeText);
                if (negativeText != null) {
                    viewModelNegativeText = negativeText.getValue();
                }
            }
            // isBackToMMB is a plain getter and is not observed, so the finish button text changes
            // only on a new model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.isBackToMMB
                boolean viewModelIsBackToMMB = false;
                if (viewModel != null) {
                    viewModelIsBackToMMB = viewModel.getIsBackToMMB();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelIsBackToMMB ? 1024L : 512L;
                }
                ctaFinishText = LocalizedStrings.getLocalizedString(viewModelIsBackToMMB
                        ? "general.biometricEnableSuccess.priorityOLCI.CTA"
                        : "general.biometricEnableSuccess.android.CTA");
            }
        }
        // One flag drives six views: true hides the enable button, cancel text and mboundView6 and
        // shows the finish button, header and content; false does the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.ctaEnable.setVisibility(enableVisibility);
            this.ctaFinish.setVisibility(finishVisibility);
            this.ctvCancel.setVisibility(enableVisibility);
            this.mboundView6.setVisibility(enableVisibility);
            this.tvFinishMsgContent.setVisibility(finishVisibility);
            this.tvFinishMsgHeader.setVisibility(finishVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CXCtaButton.setText(this.ctaEnable, viewModelPositiveText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CXCtaButton.setText(this.ctaFinish, ctaFinishText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.ctvCancel, viewModelNegativeText);
        }
        // These texts depend on nothing observed, so only a full refresh sets them.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.tvFinishMsgContent, LocalizedStrings.getLocalizedString("general.biometricEnableSuccess.android.message"));
            TextViewBindingAdapter.setText(this.tvFinishMsgHeader, LocalizedStrings.getLocalizedString("general.biometricEnableSuccess.android.header"));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask in executeBindings contains, so the next pass
            // rewrites all views.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 positiveText, 1
        // isFinishSettings, 2 negativeText; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onEnableTextChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onButtonsVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onCancelTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is held here; false tells the caller that any other variable id was
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((StepsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
