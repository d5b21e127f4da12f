/*
 * Binds a lounge pass detail screen's views to a LoungePassGuideViewModel and to an included
 * footer binding. The constructor takes the views that mapBindings found, passes them to the
 * LionRockLoungePassDetailBinding superclass, clears their tags and marks everything dirty.
 * Setting the view model, or any watched LiveData firing, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, re-registers observers
 * on the LiveData it reads, and writes two headers, one body text and two visibility values to the
 * views. The footer binding is invalidated, checked and executed together with this one, and it
 * gets the same lifecycle owner.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.cxmobile.lrp_profile_aos.R;

public class ActivityLionrockLoungePassDetailsAcitvityLrpProfileBinding extends com.jallenex.cxmobile.lrp_profile_aos.databinding.LionRockLoungePassDetailBinding  {

    /**
     * Describes the single included layout: the remark bar layout sits inside bound view 1, and
     * its binding takes slot 7 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 11, so mapBindings can
     * find them by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Parent of the included footer; it is kept only so its tag can be cleared, because no
     * expression writes to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    static {
        // 12 must match the array size that the public constructor requests: slots 0 to 6 are
        // tagged views, 7 is the include, and 8 to 11 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_remark_bar_lrp_profile"},
            new int[] {7},
            new int[] {R.layout.layout_remark_bar_lrp_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.loungePassCardVp, 9);
        sViewsWithIds.put(R.id.lounge_pass_indicator, 10);
        sViewsWithIds.put(R.id.passGuideContentList, 11);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 12-element array, indexed as described
     * by sIncludes and sViewsWithIds.
     */
    public ActivityLionrockLoungePassDetailsAcitvityLrpProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityLionrockLoungePassDetailsAcitvityLrpProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            // 6 is the number of observable local fields, one per case in onFieldChange. Each cast
            // assumes mapBindings put that view type at the slot shown, so if a layout slot
            // changes without the index changing here, the cast throws ClassCastException.
            super(bindingComponent, root, 6
                , (com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassFooterBinding) bindings[7]
                , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
                , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                );
        // Links the footer to this binding as its containing binding.
        setContainedBinding(this.footer);
        // The tags were needed only so mapBindings could locate each view; clearing them leaves
        // the tag slot free for other code.
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passGuideHeader.setTag(null);
        this.sessionPassGuide.setTag(null);
        this.sessionTermAndCon.setTag(null);
        this.termAndConContent.setTag(null);
        this.termAndConHeader.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask tested in executeBindings includes it, so all
                // branches run. Example: 0x80 & 0xc1 is nonzero, so the terms content is re-read.
                mDirtyFlags = 0x80L;
        }
        // The footer keeps its own dirty state, so it has to be invalidated separately or it would
        // keep stale values.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and handlers use, so an update from
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, because executeBindings runs the footer as well.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // value was ignored. A value of the wrong type makes the cast throw.
        if (com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 is part of every mask in executeBindings, so a new view model re-reads all
            // five LiveData and moves the observers onto the new instances.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs listeners on this binding that viewModel changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Passing the owner on to the footer ties its LiveData observers to the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each case routes one slot to its handler.
        switch (localFieldId) {
            case 0 :
                return onTermAndConContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTermAndConVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPassGuideHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFooterChanged((com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassFooterBinding) object, fieldId);
            case 4 :
                return onPassGuideVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTermAndConHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler sets its flag only for fieldId _all, the id reported when the whole observed
     * object changes. Any other id returns false and leaves the flags alone. Returning true lets
     * the base class request a rebind. This one sets flag 0, which is read by the 0xc1 branch.
     */
    public final boolean onTermAndConContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermAndConContent, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1, which is read by the 0xc2 branch that recomputes the visibility of
     * sessionTermAndCon.
     */
    public final boolean onTermAndConVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSessionTermAndCon, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2, which is read by the 0xc4 branch that refreshes passGuideHeader.
     */
    public final boolean onPassGuideHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPassGuideHeader, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 3. The footer is refreshed by executeBindingsOn at the end of every
     * executeBindings, whatever this flag holds.
     */
    public final boolean onFooterChanged(com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassFooterBinding inRefresh, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 4, which is read by the 0xd0 branch that recomputes the visibility of
     * sessionPassGuide.
     */
    public final boolean onPassGuideVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSessionPassGuideShow, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 5, which is read by the 0xe0 branch that refreshes termAndConHeader.
     */
    public final boolean onTermAndConHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetTermAndConHeader, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared atomically, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false and 0, so a null view model or null LiveData ends as
        // null text or View.GONE.
        java.lang.String viewModelGetPassGuideHeader = null;
        java.lang.String viewModelTermAndConContentGetValue = null;
        int sessionTermAndConViewVISIBLEViewGONE = 0;
        int sessionPassGuideViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTermAndConContent1 = null;
        java.lang.String viewModelGetTermAndConHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSessionTermAndCon1 = null;
        boolean viewModelIsSessionTermAndConGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetTermAndConHeader1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetPassGuideHeader1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSessionPassGuideShow1 = null;
        // Read once into a local so every branch uses the same instance even if setViewModel runs
        // meanwhile.
        com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassGuideViewModel viewModel = mViewModel;
        boolean viewModelIsSessionPassGuideShowGetValue1 = false;

        // 0xf7 covers flags 0 to 7 except flag 3, the footer.
        if ((dirtyFlags & 0xf7L) != 0) {


                // Mask 0xc1 is flag 0 plus flags 6 and 7. The content is re-read when its LiveData
                // fired, when the view model was replaced, or after invalidateAll.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.termAndConContent
                            viewModelTermAndConContent1 = viewModel.getTermAndConContent();
                        }
                    // Moves the observer in slot 0 onto the current LiveData, or drops it when
                    // that is null, so later value changes reach onTermAndConContentChanged.
                    updateLiveDataRegistration(0, viewModelTermAndConContent1);


                    if (viewModelTermAndConContent1 != null) {
                        // read ViewModel.termAndConContent.getValue()
                        viewModelTermAndConContentGetValue = viewModelTermAndConContent1.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.isSessionTermAndCon
                            viewModelIsSessionTermAndCon1 = viewModel.isSessionTermAndCon();
                        }
                    // Slot 1 tracks the terms visibility LiveData.
                    updateLiveDataRegistration(1, viewModelIsSessionTermAndCon1);


                    // A null LiveData or a null value both end as false through safeUnbox, which
                    // gives View.GONE.
                    if (viewModelIsSessionTermAndCon1 != null) {
                        // read ViewModel.isSessionTermAndCon.getValue()
                        viewModelIsSessionTermAndConGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSessionTermAndCon1.getValue());
                    }


                    // Records the chosen branch as flag 9 (visible) or flag 8 (gone). Only the
                    // local copy changes, because the field was already cleared.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelIsSessionTermAndConGetValue1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read ViewModel.isSessionTermAndCon.getValue() ? View.VISIBLE : View.GONE
                    sessionTermAndConViewVISIBLEViewGONE = ((viewModelIsSessionTermAndConGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xc4 is flag 2 plus flags 6 and 7; the observer uses slot 2.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.getPassGuideHeader
                            viewModelGetPassGuideHeader1 = viewModel.getPassGuideHeader();
                        }
                    updateLiveDataRegistration(2, viewModelGetPassGuideHeader1);


                    if (viewModelGetPassGuideHeader1 != null) {
                        // read ViewModel.getPassGuideHeader.getValue()
                        viewModelGetPassGuideHeader = viewModelGetPassGuideHeader1.getValue();
                    }
                }
                // Mask 0xd0 is flag 4 plus flags 6 and 7; the observer uses slot 4. Example:
                // setViewModel sets 0x40, and 0x40 & 0xd0 = 0x40, so the pass guide visibility is
                // recomputed.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.isSessionPassGuideShow
                            viewModelIsSessionPassGuideShow1 = viewModel.isSessionPassGuideShow();
                        }
                    updateLiveDataRegistration(4, viewModelIsSessionPassGuideShow1);


                    if (viewModelIsSessionPassGuideShow1 != null) {
                        // read ViewModel.isSessionPassGuideShow.getValue()
                        viewModelIsSessionPassGuideShowGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSessionPassGuideShow1.getValue());
                    }


                    // Flags 11 and 10 record visible and gone, as for the terms section.
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelIsSessionPassGuideShowGetValue1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read ViewModel.isSessionPassGuideShow.getValue() ? View.VISIBLE : View.GONE
                    sessionPassGuideViewVISIBLEViewGONE = ((viewModelIsSessionPassGuideShowGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xe0 is flag 5 plus flags 6 and 7; the observer uses slot 5.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.getTermAndConHeader
                            viewModelGetTermAndConHeader1 = viewModel.getTermAndConHeader();
                        }
                    updateLiveDataRegistration(5, viewModelGetTermAndConHeader1);


                    if (viewModelGetTermAndConHeader1 != null) {
                        // read ViewModel.getTermAndConHeader.getValue()
                        viewModelGetTermAndConHeaderGetValue = viewModelGetTermAndConHeader1.getValue();
                    }
                }
        }
        // Views are written in a second phase using the same masks as above. A view is touched
        // only when its value was just computed; otherwise the local would still hold its default
        // and overwrite the view.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passGuideHeader, viewModelGetPassGuideHeader);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.sessionPassGuide.setVisibility(sessionPassGuideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.sessionTermAndCon.setVisibility(sessionTermAndConViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termAndConContent, viewModelTermAndConContentGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termAndConHeader, viewModelGetTermAndConHeaderGetValue);
        }
        // Runs the footer's pending bindings on every pass, after this binding's own views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.termAndConContent
        flag 1 (0x2L): viewModel.isSessionTermAndCon
        flag 2 (0x4L): viewModel.getPassGuideHeader
        flag 3 (0x8L): footer
        flag 4 (0x10L): viewModel.isSessionPassGuideShow
        flag 5 (0x20L): viewModel.getTermAndConHeader
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isSessionTermAndCon.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isSessionTermAndCon.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isSessionPassGuideShow.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isSessionPassGuideShow.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
