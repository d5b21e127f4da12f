/*
 * Fills the lounge pass card views from a LoungePassCardViewModel by tracking what changed as bits
 * in mDirtyFlags. setViewModel, invalidateAll and the LiveData callbacks routed through
 * onFieldChange only set bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock, reads the five LiveData sources of the view model, re-registers each under a
 * fixed index and updates only the views whose bits are set. Bits 0x1 to 0x10 stand for the five
 * sources in onFieldChange order, 0x20 for a new view model and 0x40 for a full refresh.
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

public class LoungePassBindingDefaultImpl extends LoungePassBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts, and only ivSharedCardBg is found by its id, landing in slot 9
     * of the bindings array; the other slots are filled from the binding tags in the layout.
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
     * Receives the icon chosen from the error state; its context is also what loads that drawable.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Receives the message text chosen from the same error state as the icon.
     */
    @NonNull
    private final CustomTextView mboundView6;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x40, which every mask tested in executeBindings contains.
     */
    private long mDirtyFlags = -1L;
    public LoungePassBindingDefaultImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 10 slots, indices 0 to 9, which the next constructor casts to
        // their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LoungePassBindingDefaultImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData sources this binding watches, matching indices 0 to 4 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Clears the binding tags the layout put on these views; ivSharedCardBg is not cleared
        // because it was located by id rather than by a tag.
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
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Queues the first full bind so every view is filled before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because each mask in
                // executeBindings includes it, so every value is recomputed and the fixed
                // localized texts are set again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new model, a refresh or a LiveData change, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (ProfileBindingIds.viewModel == variableId) {
            setViewModel((LoungePassCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoungePassCardViewModel ViewModel) {
        // A null model is accepted; executeBindings then treats every flag as false and every
        // text, listener and adapter as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes executeBindings re-read every LiveData from the new model and reset
            // the list adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each LiveData was registered under in executeBindings: 0
        // no-data flag, 1 pass availability, 2 retry listener, 3 banner text, 4 API error flag;
        // any other index returns false.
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
    private boolean onChangeViewModelNoDataVisible(MutableLiveData<Boolean> ViewModelNoDataVisible, int fieldId) {
        // Only ProfileBindingIds._all, meaning the observed value changed, marks the field dirty.
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives, through the 0x62 mask, the visibility of both the summary container and the
     * card list.
     */
    private boolean onChangeViewModelSummaryVisible(MutableLiveData<Boolean> ViewModelSummaryVisible, int fieldId) {
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rebinds only the retry button's click listener.
     */
    private boolean onChangeViewModelRetryClick(MutableLiveData<View.OnClickListener> ViewModelRetryClick, int fieldId) {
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
    private boolean onChangeViewModelBannerText(MutableLiveData<String> ViewModelBannerText, int fieldId) {
        if (fieldId ==  ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the retry button and error content visibility together with the error
     * icon and message.
     */
    private boolean onChangeViewModelErrorState(MutableLiveData<Boolean> ViewModelErrorState, int fieldId) {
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
            // Taking and clearing the flags inside one lock means a change that arrives while
            // views are being updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every step below works from the same model reference.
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

        // 0x7f covers all seven tracked bits; if none is set, every value stays a placeholder and
        // no apply block below runs, since each tests a subset of 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the no-data LiveData bit, a new model or a full refresh.
            long noDataDirty = dirtyFlags & 0x61L;
            int goneVisibility = View.GONE;
            if (noDataDirty != 0) {
                LiveData viewModelNoDataVisible;
                if (viewModel != null) {
                    viewModelNoDataVisible = viewModel.getShowNoDataError();
                } else {
                    viewModelNoDataVisible = null;
                }
                // Registering under index 0 moves the observer onto the current model's LiveData,
                // or drops it when that is null, so later changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelNoDataVisible);
                // safeUnbox turns a null model, null LiveData or unset value into false, which
                // hides the no-data container.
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
                // Placeholder only: the no-data container is applied under the same 0x61 mask, so
                // this value is never used.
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
                // The list and the summary container are opposites: true gives list VISIBLE and
                // container GONE, false or a null model gives list GONE and container VISIBLE.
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
                // A null model or LiveData leaves the listener null, which removes any earlier
                // listener from the retry button.
                if (viewModelRetryClick != null) {
                    viewModelRetryClickGetValue = (View.OnClickListener) viewModelRetryClick.getValue();
                } else {
                    viewModelRetryClickGetValue = null;
                }
            } else {
                viewModelRetryClickGetValue = null;
            }
            // The adapter is not a LiveData, so it is fetched only on a new model or a full
            // refresh (0x60) and never on a LiveData bit.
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
            // 0x70 is the API error LiveData bit, a new model or a full refresh.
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
                // Example: isApiCallError true gives the general loading error title, the grey
                // flight icon and VISIBLE for the retry button and error content; false or null
                // gives the no-lounge-pass text, the lounge pass icon and GONE.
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
            // No tracked bit is set, so none of these placeholders reach a view.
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
        // Each view is written under the same mask that guarded the computation of its value, so
        // only freshly computed values are applied.
        if ((dirtyFlags & 0x70L) != 0) {
            this.ctaErrorRetry.setVisibility(errorStateVisibility);
            this.errorContent.setVisibility(errorStateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, errorIcon);
            TextViewBindingAdapter.setText(this.mboundView6, errorMessage);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.ctaErrorRetry.setOnClickListener(viewModelRetryClickGetValue);
        }
        // Only a full refresh sets the fixed retry label and error content text, since neither
        // depends on the view model.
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
            // A null model gives a null adapter here, detaching any earlier adapter from the list.
            this.rvLoungeSummaryCardList.setAdapter(viewModelSummaryCardItemAdapter);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textEligibilityBanner, viewModelTvBannerTextGetValue);
        }
    }
}
