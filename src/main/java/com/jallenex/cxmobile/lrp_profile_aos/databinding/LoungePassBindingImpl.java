/*
 * Binds the lounge pass card layout to a LoungePassCardViewModel, keeping a bit set of what needs
 * refreshing. Changes to the model or its LiveData only set bits in mDirtyFlags and request a
 * rebind; executeBindings, run later by the binding framework, snapshots and clears those bits,
 * reads the five LiveData sources, re-registers each under a fixed index and writes just the
 * affected views. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow the onFieldChange cases 0 to 4, 0x20
 * marks a new model and 0x40 a full refresh.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassCardViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;
import lounge.ui.LoungeSummaryAdapter;
import resources.DrawableUtils;

public class LoungePassBindingImpl extends LoungePassBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ivSharedCardBg is located by its id, into slot 9; with no included layouts, the
     * remaining slots come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSharedCardBg, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the error icon; its context is also used to load the drawable.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Shows the error or no-pass message picked alongside the icon.
     */
    @NonNull
    private final CustomTextView mboundView6;

    /**
     * Begins with every bit set until the constructor's invalidateAll narrows it to 0x40, which
     * every apply mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;
    public LoungePassBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, are mapped and then cast to their view types by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LoungePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData sources are observed, indices 0 to 4 as used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Removes the layout's binding tags; ivSharedCardBg keeps its state because it was found
        // by id.
        this.ctaErrorRetry.setTag(null);
        this.errorContent.setTag(null);
        this.llNoDataErrorContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlSummaryContainer.setTag(null);
        this.rvLoungeSummaryCardList.setTag(null);
        this.textEligibilityBanner.setTag(null);
        // Attaches this binding to the root view so it can later be fetched from it.
        setRootTag(root);
        // Schedules the first complete bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x40 is inside every mask in
                // executeBindings, forcing a full recompute plus the fixed localized texts.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit at all, from a model change, a refresh or a LiveData update, means a bind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, since this layout declares only the view model.
        if (ProfileBindingIds.viewModel == variableId) {
            setViewModel((LoungePassCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoungePassCardViewModel ViewModel) {
        // A null model is allowed; executeBindings then reads every flag as false and every text,
        // listener and adapter as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 forces every LiveData to be re-read from the new model and the adapter to
            // be reset.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the one passed to updateLiveDataRegistration: 0 no-data flag, 1 pass
        // availability, 2 retry listener, 3 banner text, 4 API error flag; unknown indices return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoDataVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSummaryVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRetryClick((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 3 :
                return onChangeViewModelBannerText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNoDataVisible(MutableLiveData<Boolean> ViewModelNoDataVisible, int fieldId) {
        // A change to the observed value arrives as ProfileBindingIds._all. Any other field id is left unhandled
        // and returns false, so nothing is marked for a rebind.
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x62 mask that sets both summary container and card list visibility.
     */
    public final boolean onChangeViewModelSummaryVisible(MutableLiveData<Boolean> ViewModelSummaryVisible, int fieldId) {
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rebinds only the retry click listener.
     */
    public final boolean onChangeViewModelRetryClick(MutableLiveData<View.OnClickListener> ViewModelRetryClick, int fieldId) {
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the eligibility banner text.
     */
    public final boolean onChangeViewModelBannerText(MutableLiveData<String> ViewModelBannerText, int fieldId) {
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes error visibility, icon and message together.
     */
    public final boolean onChangeViewModelErrorState(MutableLiveData<Boolean> ViewModelErrorState, int fieldId) {
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen inside one lock, so updates arriving mid-bind set new bits
            // for the next pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A single read keeps every step below on the same model reference.
        LoungePassCardViewModel viewModel = mViewModel;
        int noDataVisibility;
        int summaryListVisibility;
        View.OnClickListener viewModelRetryClickGetValue;
        LoungeSummaryAdapter viewModelSummaryCardItemAdapter;
        String viewModelTvBannerTextGetValue;
        String errorMessage;
        Drawable errorIcon;
        int summaryContainerVisibility;
        int errorStateVisibility;

        // With no bit of 0x7f set, all values keep placeholders and nothing is applied, because
        // each apply mask is a subset of 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 combines the no-data LiveData bit with a new model or full refresh.
            long noDataDirty = dirtyFlags & 0x61L;
            int goneVisibility = View.GONE;
            if (noDataDirty != 0) {
                LiveData viewModelNoDataVisible;
                if (viewModel != null) {
                    viewModelNoDataVisible = viewModel.getShowNoDataError();
                } else {
                    viewModelNoDataVisible = null;
                }
                // Re-registering index 0 points the observer at the current LiveData, or removes
                // it for null, so its updates come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelNoDataVisible);
                // safeUnbox yields false for a missing model, LiveData or value, so the no-data
                // container is hidden in those cases.
                boolean viewModelNoDataVisibleGetValue = ViewDataBinding.safeUnbox(viewModelNoDataVisible != null ? (Boolean) viewModelNoDataVisible.getValue() : null);
                if (noDataDirty != 0) {
                    dirtyFlags |= viewModelNoDataVisibleGetValue ? 0x40000L : 0x20000L;
                }
                if (!viewModelNoDataVisibleGetValue) {
                    noDataVisibility = View.GONE;
                } else {
                    noDataVisibility = View.VISIBLE;
                }
            } else {
                // Never applied: the no-data container is written under the same 0x61 mask.
                noDataVisibility = 0;
            }
            long summaryDirty = dirtyFlags & 0x62L;
            if (summaryDirty != 0) {
                LiveData viewModelSummaryVisible;
                if (viewModel != null) {
                    viewModelSummaryVisible = viewModel.isLoungePassAvailable();
                } else {
                    viewModelSummaryVisible = null;
                }
                updateLiveDataRegistration(1, viewModelSummaryVisible);
                boolean viewModelSummaryVisibleGetValue = ViewDataBinding.safeUnbox(viewModelSummaryVisible != null ? (Boolean) viewModelSummaryVisible.getValue() : null);
                if (summaryDirty != 0) {
                    dirtyFlags |= viewModelSummaryVisibleGetValue ? 0x5000L : 0x2800L;
                }
                // Example: availability true shows the card list and hides the summary container;
                // false or no model does the reverse.
                summaryListVisibility = viewModelSummaryVisibleGetValue ? View.VISIBLE : View.GONE;
                if (viewModelSummaryVisibleGetValue) {
                    summaryContainerVisibility = View.GONE;
                } else {
                    summaryContainerVisibility = View.VISIBLE;
                }
            } else {
                summaryContainerVisibility = 0;
                summaryListVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelRetryClick;
                if (viewModel != null) {
                    viewModelRetryClick = viewModel.getRetryClickListener();
                } else {
                    viewModelRetryClick = null;
                }
                updateLiveDataRegistration(2, viewModelRetryClick);
                // Without a model or LiveData the listener is null, clearing the retry button's
                // earlier listener.
                if (viewModelRetryClick != null) {
                    viewModelRetryClickGetValue = (View.OnClickListener) viewModelRetryClick.getValue();
                } else {
                    viewModelRetryClickGetValue = null;
                }
            } else {
                viewModelRetryClickGetValue = null;
            }
            // Being a plain getter rather than LiveData, the adapter is refreshed only by a new
            // model or full refresh (0x60).
            viewModelSummaryCardItemAdapter = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.getSummaryCardItemAdapter() : null;
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelTvBannerText;
                if (viewModel != null) {
                    viewModelTvBannerText = viewModel.getTvBannerText();
                } else {
                    viewModelTvBannerText = null;
                }
                updateLiveDataRegistration(3, viewModelTvBannerText);
                if (viewModelTvBannerText != null) {
                    viewModelTvBannerTextGetValue = (String) viewModelTvBannerText.getValue();
                } else {
                    viewModelTvBannerTextGetValue = null;
                }
            } else {
                viewModelTvBannerTextGetValue = null;
            }
            // 0x70 combines the API error bit with a new model or full refresh.
            long errorStateDirty = dirtyFlags & 0x70L;
            if (errorStateDirty != 0) {
                LiveData viewModelErrorState;
                if (viewModel != null) {
                    viewModelErrorState = viewModel.isApiCallError();
                } else {
                    viewModelErrorState = null;
                }
                updateLiveDataRegistration(4, viewModelErrorState);
                boolean viewModelErrorStateValue = ViewDataBinding.safeUnbox(viewModelErrorState != null ? (Boolean) viewModelErrorState.getValue() : null);
                if (errorStateDirty != 0) {
                    dirtyFlags |= viewModelErrorStateValue ? 0x10500L : 0x8280L;
                }
                // Example: an API error shows the general loading error title, the grey flight
                // icon and makes the retry button and error content VISIBLE; otherwise the
                // no-lounge-pass text and lounge pass icon appear and both are GONE.
                errorMessage = LocalizedStrings.getLocalizedString(viewModelErrorStateValue ? "newLoungePass.generalLoadingError.title"
                        : "newLoungePass.passSummary.noLoungePass");
                errorIcon = DrawableUtils.getDrawable(mboundView5.getContext(),
                        viewModelErrorStateValue ? R.drawable.icon_grey_flight : R.drawable.icon_lounge_pass);
                errorStateVisibility = viewModelErrorStateValue ? View.VISIBLE : goneVisibility;
            } else {
                errorStateVisibility = 0;
                errorMessage = null;
                errorIcon = null;
            }
        } else {
            // No tracked bit is set, so these placeholders are never written to a view.
            summaryContainerVisibility = 0;
            errorStateVisibility = 0;
            noDataVisibility = 0;
            summaryListVisibility = 0;
            viewModelRetryClickGetValue = null;
            viewModelSummaryCardItemAdapter = null;
            viewModelTvBannerTextGetValue = null;
            errorMessage = null;
            errorIcon = null;
        }
        // Every view is written under the same mask that guarded its value, so only values
        // computed in this pass are applied.
        if ((dirtyFlags & 0x70L) != 0) {
            this.ctaErrorRetry.setVisibility(errorStateVisibility);
            this.errorContent.setVisibility(errorStateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, errorIcon);
            TextViewBindingAdapter.setText(this.mboundView6, errorMessage);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.ctaErrorRetry.setOnClickListener(viewModelRetryClickGetValue);
        }
        // The fixed retry label and error content text need only a full refresh since no model
        // data feeds them.
        if ((dirtyFlags & 0x40L) != 0) {
            CXCtaButton.setText(this.ctaErrorRetry, LocalizedStrings.getLocalizedString("newLoungePass.generalLoadingError.retryButton"));
            TextViewBindingAdapter.setText(this.errorContent, LocalizedStrings.getLocalizedString("newLoungePass.generalLoadingError.content"));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.llNoDataErrorContainer.setVisibility(noDataVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rlSummaryContainer.setVisibility(summaryContainerVisibility);
            this.rvLoungeSummaryCardList.setVisibility(summaryListVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null adapter here detaches the list's previous adapter when no model is bound.
            this.rvLoungeSummaryCardList.setAdapter(viewModelSummaryCardItemAdapter);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textEligibilityBanner, viewModelTvBannerTextGetValue);
        }
    }
}
