/*
 * Binds a booking selection layout to a RetrieveBookingSelectionViewModel that exposes five
 * LiveData strings (title, subtitle, detail and two button labels) and two click handlers.
 * executeBindings reads each LiveData, registers it under local slots 0 to 4 so later value
 * changes reach onFieldChange, and pushes the values to three text views through
 * TextViewBindings.bindHyperlinkHtml and to two CXCtaButton labels. Bits 0x1 to 0x10 track the
 * five values, 0x20 a new view model and 0x40 a full refresh; every read mask includes 0x20 and
 * 0x40, so replacing the view model rereads everything. The two nested listener classes forward
 * clicks to whichever view model was last bound.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import bookingselection.RetrieveBookingSelectionViewModel;

public class LayoutNdcNonMemberRetrieveBookingSelectionBinding extends SimpleViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CXCtaButton mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CXCtaButton mboundView5;
    /**
     * Created the first time a view model is bound and then kept, with setValue only repointing it
     * at the current view model.
     */
    @Nullable
    private KeepBookingClickListener mViewModelOnKeepCurrentBookingClickAndroidViewViewOnClickListener;
    @Nullable
    private ManageBookingClickListener mViewModelOnManageNewBookingClickAndroidViewViewOnClickListener;

    public LayoutNdcNonMemberRetrieveBookingSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
       // 5 observed slots, one for each LiveData registered in executeBindings.
       super(bindingComponent, root, 5
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CXCtaButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CXCtaButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 (0x40) is the full-refresh bit; it appears in every mask below, so one pass
                // rereads all five values and reattaches both listeners.
                mDirtyFlags = 64;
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

    // variable id 156: viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((RetrieveBookingSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateLiveDataRegistration calls: 0 title, 1 subtitle, 2
        // detail, 3 manage label, 4 keep label.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelManageButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelKeepButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Each handler marks only its own bit, so a new title value (0x1) rewrites mboundView2
        // alone and leaves the other views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelManageButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManageButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelKeepButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeepButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RetrieveBookingSelectionViewModel ViewModel) {
        // 0x20 lies in every read mask, so on the next pass all five LiveData registrations move
        // to the new model's objects and both listeners are repointed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a LiveData change during this
            // pass marks a bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        RetrieveBookingSelectionViewModel viewModel = (RetrieveBookingSelectionViewModel) mViewModel;
        KeepBookingClickListener viewModelOnKeepClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDetailGet = null;
        ManageBookingClickListener viewModelOnManageClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelKeepButtonTextGet = null;
        java.lang.String viewModelManageButtonTextGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDetail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManageButtonText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeepButtonText = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleGet = null;

        // 0x7f covers all seven bits; when none is set the locals keep their null defaults and no
        // write block below matches either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x1 | 0x20 | 0x40; the LiveData is fetched and registered again even when
            // only its value changed, and re-registering the same object in the same slot leaves
            // the existing observer in place.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // A null view model registers null here, which empties slot 0, and the title
                    // view then receives null.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateLiveDataRegistration(2, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGet = viewModelDetail.getValue();
                }
            }
            // 0x60: the listeners depend only on which view model is bound, not on any LiveData
            // value; with a null view model both locals stay null and the buttons' handlers are
            // cleared below.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onKeepClick
                        viewModelOnKeepClickAndroidViewViewOnClickListener = (mViewModelOnKeepCurrentBookingClickAndroidViewViewOnClickListener == null) ? (mViewModelOnKeepCurrentBookingClickAndroidViewViewOnClickListener = new KeepBookingClickListener()) : mViewModelOnKeepCurrentBookingClickAndroidViewViewOnClickListener;
                        // setValue returns the listener itself for a non-null model, so each pass
                        // hands the same instance to the button.
                        viewModelOnKeepClickAndroidViewViewOnClickListener = mViewModelOnKeepCurrentBookingClickAndroidViewViewOnClickListener.setValue(viewModel)
                        ;
                        // read viewModel::onManageClick
                        viewModelOnManageClickAndroidViewViewOnClickListener = (mViewModelOnManageNewBookingClickAndroidViewViewOnClickListener == null) ? (mViewModelOnManageNewBookingClickAndroidViewViewOnClickListener = new ManageBookingClickListener()) : mViewModelOnManageNewBookingClickAndroidViewViewOnClickListener;
                        viewModelOnManageClickAndroidViewViewOnClickListener = mViewModelOnManageNewBookingClickAndroidViewViewOnClickListener.setValue(viewModel)
                        ;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manageButtonText
                        viewModelManageButtonText = viewModel.getManageButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelManageButtonText);


                if (viewModelManageButtonText != null) {
                    // read viewModel.manageButtonText.getValue()
                    viewModelManageButtonTextGet = viewModelManageButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keepButtonText
                        viewModelKeepButtonText = viewModel.getKeepButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelKeepButtonText);


                if (viewModelKeepButtonText != null) {
                    // read viewModel.keepButtonText.getValue()
                    viewModelKeepButtonTextGet = viewModelKeepButtonText.getValue();
                }
            }
        }
        // Writes are grouped by bit rather than by read order; for example flags 0x2 from a
        // subtitle change reach only this block.
        if ((dirtyFlags & 0x62L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.mboundView1, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.mboundView2, viewModelTitleGet);
        }
        // Manage handler and manageButtonText both go to mboundView3, keep handler and
        // keepButtonText to mboundView5.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOnManageClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnKeepClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.mboundView3, viewModelManageButtonTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.mboundView4, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.mboundView5, viewModelKeepButtonTextGet);
        }
    }

    public LayoutNdcNonMemberRetrieveBookingSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 tagged views fill bindings[0] to bindings[5].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Adapts a view model to View.OnClickListener; setValue returns null for a null model, so the
     * button gets no listener instead of one holding no model.
     */
    public static class ManageBookingClickListener implements android.view.View.OnClickListener{
        private RetrieveBookingSelectionViewModel value;
        public ManageBookingClickListener setValue(RetrieveBookingSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The model is read at click time, so a later setValue redirects clicks without
            // setting the listener on the button again.
            this.value.onManageClick(view);
        }
    }
    /**
     * Same pattern as ManageBookingClickListener, forwarding clicks to onKeepClick.
     */
    public static class KeepBookingClickListener implements android.view.View.OnClickListener{
        private RetrieveBookingSelectionViewModel value;
        public KeepBookingClickListener setValue(RetrieveBookingSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onKeepClick(view);
        }
    }
}
