/*
 * Binds one lounge pass summary list item to a LoungePassSummaryViewModel. It fills in texts, the
 * CTA and share click listeners, the expiry label visibility, a class-dependent colour and
 * background, and name masking. The constructor maps the inflated views into fields, then
 * invalidateAll marks everything dirty and asks for a rebind. All state meets in one bit mask,
 * mDirtyFlags, guarded by synchronized(this): setViewModel sets 0x200, each of the nine LiveData
 * callbacks behind onFieldChange sets one bit from 0x1 to 0x100, and invalidateAll sets 0x400.
 * executeBindings takes and clears the mask, then re-reads, re-registers and applies only the
 * values whose bits are set.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.R;
import localization.LocalizedStrings;

/**
 * The views passed to the super constructor become inherited fields such as btnShared,
 * ctaViewPasses and tvBusinessLoungeName. The mViewModel field is also inherited, and this class
 * writes and reads it.
 */
public class LayoutLoungePassSummarySharableListItemLrpProfileBinding extends AbstractLoungePassCardBinding  {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the three views that mapBindings has to
     * find by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10, 11 and 12 follow slots 0 to 9, which are used by the bound views. That makes
        // 13 slots, which is the count passed to mapBindings.
        sViewsWithIds.put(R.id.ivSharedCardBg, 10);
        sViewsWithIds.put(R.id.ivPassCard, 11);
        sViewsWithIds.put(R.id.cvShareSection, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Holds bindings[1]. executeBindings gives it the first-class or business background drawable.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Holds bindings[5]. It only gets a localized string, and only in passes where the 0x400 bit
     * is set.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;

    /**
     * Builds the 13-slot view array from the root and hands it to the array constructor below.
     */
    public LayoutLoungePassSummarySharableListItemLrpProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutLoungePassSummarySharableListItemLrpProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids, 0 to 8, that can hold LiveData registrations.
        // Each one matches a case in onFieldChange and an updateLiveDataRegistration call in
        // executeBindings.
        super(bindingComponent, root, 9
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            );
        // Binding tags are cleared once mapBindings has used them to find the views, so the tags
        // are not left on the live views.
        this.btnShared.setTag(null);
        this.ctaViewPasses.setTag(null);
        this.llExpireLabel.setTag(null);
        // The root, slot 1 and slot 5 are not passed up to the base class, so this class keeps
        // them in its own fields.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBusinessLoungeName.setTag(null);
        this.tvExpireTimeMsg.setTag(null);
        this.tvPassengerName.setTag(null);
        this.tvSharedPassesMsg.setTag(null);
        // The root tag is set before invalidateAll. This way the first rebind request comes from a
        // fully wired binding.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400. The first
        // executeBindings then runs every block, because every test mask includes 0x400 or is
        // 0x7ff.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x400 alone is enough to force every block, so any
                // bits already pending are discarded.
                mDirtyFlags = 0x400L;
        }
        // Called outside the lock, so the rebind scheduling never runs while this binding's
        // monitor is held.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including the all-ones starting value before
     * the constructor finishes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id, so callers can
     * tell that the variable was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (ProfileBindingIds.viewModel == variableId) {
                // The cast throws ClassCastException if a non-null object of another type is
                // passed under the viewModel id. A null value is passed through and clears the
                // view model.
                setViewModel((com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the view model before marking it dirty, so the next executeBindings reads the new
     * instance.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every LiveData block mask (0x601 to 0x700) but not of 0x400. A
            // new view model therefore re-reads and re-registers all nine LiveData, while the
            // localized strings are left as they are.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        // Sets 0x200 but, unlike invalidateAll, leaves the other pending bits in place.
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration. For example, id 4 comes from
     * the expireSoon registration and sets bit 0x10. Any id outside 0 to 8 returns false, meaning
     * nothing was marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCtaTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPassengerNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onExpireTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onShareClickChanged((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 4 :
                return onExpireLabelVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onPassengerMaskChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFirstClassChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onBusinessNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onCtaClickChanged((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these nine handlers marks its bit only when fieldId equals ProfileBindingIds._all,
     * that is, a whole-value change. It returns true so the caller knows a rebind is needed. Any
     * other fieldId returns false and leaves the mask untouched.
     */
    private boolean onCtaTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ctaText, int fieldId) {
            if (fieldId == ProfileBindingIds._all) {
                synchronized(this) {
                    // Bit 0x1 only re-runs the 0x601 block. That block reloads the CTA text and
                    // sets it on ctaViewPasses.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onPassengerNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> passengerName, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpireTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> expireTime, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShareClickChanged(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> shareClick, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                // Bit 0x8 only re-runs the 0x608 blocks, which re-fetch the share listener and set
                // it on btnShared.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpireLabelVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> expireSoon, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                // Bit 0x10 drives the expiry label visibility through the 0x610 blocks.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPassengerMaskChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> passengerNameMasked, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                // Bit 0x20 only affects the maskControl call on tvPassengerName, not its text.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstClassChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> isFirstClass, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                // Bit 0x40 recomputes both the lounge name colour and the slot 1 drawable, because
                // both depend on the same flag.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBusinessNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> lounge, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaClickChanged(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ctaClick, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the view model and LiveData for each dirty group into
     * locals; then it writes the locals into the views. A group is skipped in both phases when its
     * mask matches no dirty bit, and the view keeps its previous value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and triggers a later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (null, false, 0) for any group that is not dirty. Those
        // defaults are never written to views, because the write phase tests the same masks.
        int expireLabelVisibilityViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelShareClickGetValue = null;
        java.lang.Boolean viewModelExpireSoonGetValue = null;
        java.lang.Boolean viewModelPassengerNameMaskedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPassengerNameMaskedGetValue = false;
        android.graphics.drawable.Drawable mboundView1Androidin1DrawableCompatGetDrawableMboundView1ContextBgLoungePassSummaryFirstClassRedBgLoungePassSummaryBusinessBlue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLounge = null;
        android.view.View.OnClickListener viewModelCtaClickGetValue = null;
        int tvBusinessLoungeNameAndroidColorBlackTvBusinessLoungeNameAndroidColorRedIsFirstClassInt0 = 0;
        com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<android.view.View.OnClickListener> viewModelShareClick = null;

        androidx.lifecycle.LiveData<java.lang.String> viewModelExpireTime = null;
        androidx.lifecycle.LiveData<android.view.View.OnClickListener> viewModelCtaClick = null;

        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFirstClass = null;
        java.lang.String viewModelPassengerNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelExpireSoon = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCtaText = null;
        java.lang.String viewModelLoungeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassengerName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpireSoonGetValue = false;
        java.lang.String viewModelCtaTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPassengerNameMasked = null;
        java.lang.String viewModelExpireTimeGetValue = null;
        java.lang.Boolean viewModelIsFirstClassGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue = false;

        // 0x7ff is every bit from 0x1 to 0x400. An empty mask skips all reads, and the write phase
        // below does nothing as well.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // For example, a pass after only setViewModel has dirtyFlags 0x200. Since 0x601 &
            // 0x200 is nonzero, this block runs, and so does every later block with a 0x6xx or
            // 0x700 mask.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.ctaText



                if (viewModel != null) {
                    // read viewModel.ctaText
                    viewModelCtaText = viewModel.getPassesCountTextForCta();
                }
                // The registration is updated even when viewModel is null. A null LiveData leaves
                // slot 0 unregistered, so a view model that was replaced stops driving this
                // binding.
                updateLiveDataRegistration(0, viewModelCtaText);

                // A null LiveData or a null value leaves the text local null, and null is then
                // passed to CXCtaButton.setText.
                if (viewModelCtaText != null) {
                    // read viewModel.ctaText.getValue()
                    viewModelCtaTextGetValue = viewModelCtaText.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.passengerName



                if (viewModel != null) {
                    // read viewModel.passengerName
                    viewModelPassengerName = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(1, viewModelPassengerName);

                if (viewModelPassengerName != null) {
                    // read viewModel.passengerName.getValue()
                    viewModelPassengerNameGetValue = viewModelPassengerName.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.expireTime



                if (viewModel != null) {
                    // read viewModel.expireTime
                    viewModelExpireTime = viewModel.getExpireTime();
                }
                updateLiveDataRegistration(2, viewModelExpireTime);

                if (viewModelExpireTime != null) {
                    // read viewModel.expireTime.getValue()
                    viewModelExpireTimeGetValue = viewModelExpireTime.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.shareClick



                if (viewModel != null) {
                    // read viewModel.shareClick
                    viewModelShareClick = viewModel.getShareClickListener();
                }
                updateLiveDataRegistration(3, viewModelShareClick);

                if (viewModelShareClick != null) {
                    // read viewModel.shareClick.getValue()
                    viewModelShareClickGetValue = viewModelShareClick.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.expireSoon



                if (viewModel != null) {
                    // read viewModel.expireSoon
                    viewModelExpireSoon = viewModel.getExpireSoon();
                }
                updateLiveDataRegistration(4, viewModelExpireSoon);

                if (viewModelExpireSoon != null) {
                    // read viewModel.expireSoon.getValue()
                    viewModelExpireSoonGetValue = viewModelExpireSoon.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpireSoonGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxExpireSoonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpireSoonGetValue);
                // The extra bits 0x4000 and 0x2000 only go into the local copy, record which
                // branch was taken, and are not tested again in this method.
                if((dirtyFlags & 0x610L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxExpireSoonGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read androidxDatabindingViewDataBindingSafeUnboxExpireSoonGetValue ? View.VISIBLE : View.GONE
                expireLabelVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxExpireSoonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.passengerNameMasked



                if (viewModel != null) {
                    // read viewModel.passengerNameMasked
                    viewModelPassengerNameMasked = viewModel.isPaxNameMasked();
                }
                updateLiveDataRegistration(5, viewModelPassengerNameMasked);

                if (viewModelPassengerNameMasked != null) {
                    // read viewModel.passengerNameMasked.getValue()
                    viewModelPassengerNameMaskedGetValue = viewModelPassengerNameMasked.getValue();
                }
                // A null masked value becomes false, so maskControl gets false when there is no
                // view model or no value.
                androidxDatabindingViewDataBindingSafeUnboxPassengerNameMaskedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassengerNameMaskedGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.isFirstClass



                if (viewModel != null) {
                    // read viewModel.isFirstClass
                    viewModelIsFirstClass = viewModel.isFirstClassPass();
                }
                updateLiveDataRegistration(6, viewModelIsFirstClass);

                if (viewModelIsFirstClass != null) {
                    // read viewModel.isFirstClass.getValue()
                    viewModelIsFirstClassGetValue = viewModelIsFirstClass.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstClassGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstClassGetValue);
                // As with expireSoon, 0x11000 and 0x8800 only record the branch in the local copy.
                if((dirtyFlags & 0x640L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }
                }
                // read androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue ? @color/ndc_cabin_class_cx_first : @color/ndc_cabin_class_cx_business
                tvBusinessLoungeNameAndroidColorBlackTvBusinessLoungeNameAndroidColorRedIsFirstClassInt0 = ((androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue) ? (getColorFromResource(tvBusinessLoungeName, R.color.ndc_cabin_class_cx_first)) : (getColorFromResource(tvBusinessLoungeName, R.color.ndc_cabin_class_cx_business)));
                // read androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue ? bg_lounge_pass_summary_first_class_red : bg_lounge_pass_summary_business_blue
                mboundView1Androidin1DrawableCompatGetDrawableMboundView1ContextBgLoungePassSummaryFirstClassRedBgLoungePassSummaryBusinessBlue = ((androidxDatabindingViewDataBindingSafeUnboxIsFirstClassGetValue) ? (resources.ResourceDrawables.getDrawable(mboundView1.getContext(), R.drawable.bg_lounge_pass_summary_first_class_red)) : (resources.ResourceDrawables.getDrawable(mboundView1.getContext(), R.drawable.bg_lounge_pass_summary_business_blue)));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.lounge



                if (viewModel != null) {
                    // read viewModel.lounge
                    viewModelLounge = viewModel.getTvLoungeName();
                }
                // Slot 7 takes the LiveData from getTvLoungeName, so a change to it comes back
                // through onBusinessNameChanged as bit 0x80.
                updateLiveDataRegistration(7, viewModelLounge);

                if (viewModelLounge != null) {
                    // read viewModel.lounge.getValue()
                    viewModelLoungeGetValue = viewModelLounge.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel.ctaClick



                if (viewModel != null) {
                    // read viewModel.ctaClick
                    viewModelCtaClick = viewModel.getPassInfoClickListener();
                }
                updateLiveDataRegistration(8, viewModelCtaClick);

                if (viewModelCtaClick != null) {
                    // read viewModel.ctaClick.getValue()
                    viewModelCtaClickGetValue = viewModelCtaClick.getValue();
                }
            }
        }
        // The localized strings are written only in passes where invalidateAll has run. Neither a
        // LiveData change nor setViewModel sets 0x400, so these texts are not refreshed by them.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShared, LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.shareButton"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.llExpireLabel, localization.LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.expiringSoon"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, localization.LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.travelCompanion"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharedPassesMsg, localization.LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.shareDescription"));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // A null listener, from a missing view model or an empty LiveData, is passed straight
            // to setOnClickListener.
            this.btnShared.setOnClickListener(viewModelShareClickGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.ctaViewPasses.setOnClickListener(viewModelCtaClickGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The CTA text uses CXCtaButton's static setText rather than TextViewBindingAdapter,
            // unlike the other text views here.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaViewPasses, viewModelCtaTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The value is VISIBLE when expireSoon is true and GONE otherwise, so the label takes
            // no layout space when it is hidden.
            this.llExpireLabel.setVisibility(expireLabelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The drawable and the text colour are applied together under the same 0x640 mask as
            // their shared isFirstClass computation.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Androidin1DrawableCompatGetDrawableMboundView1ContextBgLoungePassSummaryFirstClassRedBgLoungePassSummaryBusinessBlue);
            this.tvBusinessLoungeName.setTextColor(tvBusinessLoungeNameAndroidColorBlackTvBusinessLoungeNameAndroidColorRedIsFirstClassInt0);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessLoungeName, viewModelLoungeGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpireTimeMsg, viewModelExpireTimeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengerName, viewModelPassengerNameGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // This runs after the passenger name text is set, so in a pass where both 0x602 and
            // 0x620 are dirty, maskControl sees the new text.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvPassengerName, androidxDatabindingViewDataBindingSafeUnboxPassengerNameMaskedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
