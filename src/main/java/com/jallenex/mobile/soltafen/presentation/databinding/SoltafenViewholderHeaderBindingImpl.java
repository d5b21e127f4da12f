/*
 * Binds a SoltaFenHeaderViewModel to a header layout of seven views. Three texts show the header,
 * description and available date. A departure-date text and a hero image are set through static
 * methods on the view model, and a container is shown or hidden by showTimeBanner. A long bit mask
 * records what changed: setViewModel, invalidateAll and each observed ObservableField set their
 * own bit. executeBindings then snapshots the mask, reads only the fields whose bits are set,
 * re-registers listeners on them, and writes only the views that depend on those bits.
 */
package com.jallenex.mobile.soltafen.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.soltafen.presentation.BR;
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SoltafenViewholderHeaderBindingImpl extends SoltafenViewholderHeaderBinding  {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds bindings[N] from mapBindings. Index 2 is the hero image, which
     * goes to the superclass instead.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;

    public SoltafenViewholderHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of tagged views mapBindings gathers into the array, at indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SoltafenViewholderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one per ObservableField read from the view model.
        // onFieldChange receives the slot index 0 to 5.
        super(bindingComponent, root, 6
            , (SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker mapBindings used to find that view, so none
        // keeps a stale tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sdvBannerHeroImage.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Starting from invalidateAll means the first executeBindings reads every field and writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests, so this one bit forces a full
                // pass. It replaces the other bits rather than adding to them, because a full pass
                // covers them all anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that every writer of mDirtyFlags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the two variable ids this layout declares, bannerVisibility and
     * viewModel. Any other id is ignored and false tells the caller it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bannerVisibility == variableId) {
            setBannerVisibility((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SoltaFenHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerVisibility(@Nullable Boolean BannerVisibility) {
        this.mBannerVisibility = BannerVisibility;
    }

    /**
     * Setting 0x80 makes every read block in executeBindings run again, so updateRegistration
     * moves the listeners from the old model's fields to the new one's. A null model clears all
     * texts and hides the container.
     */
    @Override
    public void setViewModel(@Nullable SoltaFenHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding itself, separately from the rebind request that
        // follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 imageUrl, 1
     * departureDate, 2 dateAvailable, 3 description, 4 showTimeBanner, 5 header. An unknown slot
     * returns false, so no rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepartureDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDateAvailable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowTimeBanner((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHeader((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField.set notifies with BR._all, so a new value here sets bit 0x1. Returning true
     * asks the base class to rebind; the five handlers below do the same, each with its own bit.
     */
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDepartureDate(ObservableField<String> ViewModelDepartureDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateAvailable(ObservableField<String> ViewModelDateAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTimeBanner(ObservableField<Boolean> ViewModelShowTimeBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeader(ObservableField<String> ViewModelHeader, int fieldId) {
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
            // Taking and clearing the mask in one locked step means a change arriving mid-pass
            // sets a fresh bit for the next pass instead of being wiped at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so every read in this pass uses the same model even if setViewModel runs
        // meanwhile.
        SoltaFenHeaderViewModel viewModel = mViewModel;
        String viewModelImageUrlGet = null;
        String viewModelDepartureDateGet = null;
        String viewModelDateAvailableGet = null;
        String viewModelDescriptionGet = null;
        // Starts at 0, which is View.VISIBLE, but it is only applied when the 0x190 block below
        // has computed it.
        int viewModelShowTimeBannerViewVisibleViewGone = 0;
        String viewModelHeaderGet = null;

        // 0x1bf covers bits 0 to 5, 7 and 8, which is every bit in the mapping except
        // bannerVisibility (0x40); no block here reads that one.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // Each block mask is its field bit plus 0x80 (model replaced) and 0x100
            // (invalidateAll); here 0x1 | 0x80 | 0x100 = 0x181.
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.imageUrl
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // Registration also runs with null, which drops the listener on any field observed
                // before, so a replaced model stops triggering rebinds.
                updateRegistration(0, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.departureDate
                ObservableField<String> viewModelDepartureDate = null;
                if (viewModel != null) {
                    viewModelDepartureDate = viewModel.getDepartureDate();
                }
                updateRegistration(1, viewModelDepartureDate);

                if (viewModelDepartureDate != null) {
                    viewModelDepartureDateGet = viewModelDepartureDate.get();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.dateAvailable
                ObservableField<String> viewModelDateAvailable = null;
                if (viewModel != null) {
                    viewModelDateAvailable = viewModel.getDateAvailable();
                }
                updateRegistration(2, viewModelDateAvailable);

                if (viewModelDateAvailable != null) {
                    viewModelDateAvailableGet = viewModelDateAvailable.get();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.description
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(3, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.showTimeBanner
                ObservableField<Boolean> viewModelShowTimeBanner = null;
                if (viewModel != null) {
                    viewModelShowTimeBanner = viewModel.getShowTimeBanner();
                }
                updateRegistration(4, viewModelShowTimeBanner);

                Boolean viewModelShowTimeBannerGet = null;
                if (viewModelShowTimeBanner != null) {
                    viewModelShowTimeBannerGet = viewModelShowTimeBanner.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or field hides the
                // container.
                boolean showTimeBanner = ViewDataBinding.safeUnbox(viewModelShowTimeBannerGet);

                if ((dirtyFlags & 0x190L) != 0) {
                    if (showTimeBanner) {
                        // These result bits go into the local copy only and are not read again in
                        // this pass.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.showTimeBanner.get() ? View.VISIBLE : View.GONE
                viewModelShowTimeBannerViewVisibleViewGone = showTimeBanner ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.header
                ObservableField<String> viewModelHeader = null;
                if (viewModel != null) {
                    viewModelHeader = viewModel.getHeader();
                }
                updateRegistration(5, viewModelHeader);

                if (viewModelHeader != null) {
                    viewModelHeaderGet = viewModelHeader.get();
                }
            }
        }

        // Example: showTimeBanner.set(true) sets only 0x10. That bit passes 0x1bf and 0x190, so
        // the banner flag is read and mboundView4 becomes VISIBLE. 0x1a0, 0x188 and the other
        // masks test zero, so those views keep their current content.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView4.setVisibility(viewModelShowTimeBannerViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDateAvailableGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Departure date and image go through static methods on SoltaFenHeaderViewModel
            // instead of a standard adapter, so those methods decide what these two views show.
            SoltaFenHeaderViewModel.setDepartureDate(this.mboundView6, viewModelDepartureDateGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            SoltaFenHeaderViewModel.setImageUrl(this.sdvBannerHeroImage, viewModelImageUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.departureDate
        flag 2 (0x4L): viewModel.dateAvailable
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.showTimeBanner
        flag 5 (0x20L): viewModel.header
        flag 6 (0x40L): bannerVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showTimeBanner.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showTimeBanner.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
