/*
 * Binds a MibeNiaViewModel's five observable fields to a scrolling layout: a remark panel's
 * visibility and content, two HTML-rendered text views, and the seat-selection RecyclerView's
 * visibility. Setting the view model, or a change in any observed field, ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those flags under the
 * lock, re-reads only the fields whose bits are set, and re-registers listeners on the field
 * instances it reads. Each field owns one bit, 0x1 to 0x10 in onFieldChange order, while 0x80
 * marks a new view model and 0x100 a full invalidation.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import app.mibenia.MibeNiaViewModel;

/**
 * Inherits rvSeatSelection, mViewModel, mTitle and mRemark from SeatSelectionBinding4, and this
 * class writes all four.
 */
public class FragmentOlciMibeNiaBinding extends SeatSelectionBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Remark panel at binding index 1; showMibeNiaRemindText drives its visibility and
     * mibeNiaRemindText its content.
     */
    @NonNull
    private final CXRemarkPanel mboundView1;

    /**
     * Starts with every bit set so the binding reads as pending from the start; the constructor's
     * invalidateAll then narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView4;

    /**
     * The bindings array comes from mapBindings in view-index order, with the RecyclerView at
     * index 3 handed to the base class. The 5 passed to super is the number of observable field
     * slots handled in onFieldChange. Clearing each tag removes the layout's binding markers, and
     * invalidateAll queues the first full bind.
     */
    public FragmentOlciMibeNiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[3]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CXRemarkPanel) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvSeatSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so bits set on
        // another thread are seen.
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
            // 0x100 alone is enough for a full bind because every mask tested in executeBindings
            // includes it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a layout variable by its BR id. A value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false so the caller knows it was not
        // consumed.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.remark == variableId) {
            setRemark((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MibeNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MibeNiaViewModel ViewModel) {
        // Bit 0x80 is part of every field mask, so a new view model makes executeBindings re-read
        // all five fields and move its listeners to the new instances. For example, dirty 0x80
        // gives 0x80 & 0x181 != 0, and the same holds for the other four masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setRemark(String Remark) {
        // Only stores the value in the inherited field: no dirty bit is set and no rebind is
        // requested, and executeBindings here does not read it.
        this.mRemark = Remark;
    }

    public void setTitle(String Title) {
        // Same as setRemark: it stores the value and nothing more.
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, so
        // case n marks bit 1<<n. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onDisplaySelectionNoticeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onMibeNiaRemindTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onDisplayTitleNoticeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onShowMibeNiaRemindTextChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onIsDisplayOptionsChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onDisplaySelectionNoticeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplaySelectionNotice, int fieldId) {
        // Only a whole-object change, reported as BR._all, marks bit 0x1; ObservableField.set
        // reports its changes that way. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    public final boolean onMibeNiaRemindTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMibeNiaRemindText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    public final boolean onDisplayTitleNoticeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayTitleNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    public final boolean onShowMibeNiaRemindTextChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowMibeNiaRemindText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    public final boolean onIsDisplayOptionsChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDisplayOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelShowMibeNiaRemindTextViewVISIBLEViewVISIBLEGONE = 0;
        java.lang.Boolean ViewModelShowMibeNiaRemindTextGet = null;
        int ViewModelIsDisplayOptionsViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelMibeNiaRemindTextGet = null;
        java.lang.String ViewModelDisplaySelectionNoticeGet = null;
        java.lang.String ViewModelDisplayTitleNoticeGet = null;
        java.lang.Boolean ViewModelIsDisplayOptionsGet = null;
        Spanned ViewModelDisplaySelectionNoticeInt1 = null;
        Spanned ViewModelDisplayTitleNoticeInt2 = null;
        ObservableField<java.lang.String> ViewModelDisplaySelectionNotice = null;
        ObservableField<java.lang.String> ViewModelMibeNiaRemindText = null;
        ObservableField<java.lang.Boolean> ViewModelShowMibeNiaRemindText = null;
        ObservableField<java.lang.String> ViewModelDisplayTitleNotice = null;
        ObservableField<java.lang.Boolean> ViewModelIsDisplayOptions = null;
        // The view model is read once, so every block below works from the same instance.
        MibeNiaViewModel ViewModel = mViewModel;

        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x19f is the union of the five field bits, 0x80 and 0x100; when none of them is set, no
        // value is read at all.
        if ((dirtyFlags & 0x19fL) != 0) {

            // 0x181 is field bit 0x1 plus the view-model bit 0x80 and the full-bind bit 0x100.
            if ((dirtyFlags & 0x181L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.displaySelectionNotice
                    ViewModelDisplaySelectionNotice = ViewModel.displaySelectionNotice;
                }
                // Moves listener slot 0 to the current field, or clears it when the view model is
                // null, so a replaced model's field no longer triggers rebinds here.
                updateRegistration(0, ViewModelDisplaySelectionNotice);

                if (ViewModelDisplaySelectionNotice != null) {
                    // read ViewModel.displaySelectionNotice.get()
                    ViewModelDisplaySelectionNoticeGet = ViewModelDisplaySelectionNotice.get();
                }
                // read Html.fromHtml(ViewModel.displaySelectionNotice.get())
                ViewModelDisplaySelectionNoticeInt1 = (ViewModelDisplaySelectionNoticeGet == null) ? null : Html.fromHtml(ViewModelDisplaySelectionNoticeGet);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.mibeNiaRemindText
                    ViewModelMibeNiaRemindText = ViewModel.mibeNiaRemindText;
                }
                // Slot 1 follows the remind text, so setting that field later reaches
                // onFieldChange case 1.
                updateRegistration(1, ViewModelMibeNiaRemindText);

                if (ViewModelMibeNiaRemindText != null) {
                    // read ViewModel.mibeNiaRemindText.get()
                    ViewModelMibeNiaRemindTextGet = ViewModelMibeNiaRemindText.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.displayTitleNotice
                    ViewModelDisplayTitleNotice = ViewModel.displayTitleNotice;
                }
                updateRegistration(2, ViewModelDisplayTitleNotice);

                if (ViewModelDisplayTitleNotice != null) {
                    // read ViewModel.displayTitleNotice.get()
                    ViewModelDisplayTitleNoticeGet = ViewModelDisplayTitleNotice.get();
                }
                // read Html.fromHtml(ViewModel.displayTitleNotice.get())
                ViewModelDisplayTitleNoticeInt2 = (ViewModelDisplayTitleNoticeGet == null) ? null : Html.fromHtml(ViewModelDisplayTitleNoticeGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.showMibeNiaRemindText
                    ViewModelShowMibeNiaRemindText = ViewModel.showMibeNiaRemindText;
                }
                updateRegistration(3, ViewModelShowMibeNiaRemindText);

                if (ViewModelShowMibeNiaRemindText != null) {
                    // read ViewModel.showMibeNiaRemindText.get()
                    ViewModelShowMibeNiaRemindTextGet = ViewModelShowMibeNiaRemindText.get();
                }
                // read safeUnbox(ViewModel.showMibeNiaRemindText.get())
                boolean showMibeNiaRemindText = ViewDataBinding.safeUnbox(ViewModelShowMibeNiaRemindTextGet);
                if ((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= showMibeNiaRemindText ? 0x1000L : 0x800L;
                }
                // safeUnbox turns a null Boolean, including the one left by a null view model,
                // into false, so the panel stays GONE until the field holds true.
                ViewModelShowMibeNiaRemindTextViewVISIBLEViewVISIBLEGONE = showMibeNiaRemindText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isDisplayOptions
                    ViewModelIsDisplayOptions = ViewModel.isDisplayOptions;
                }
                updateRegistration(4, ViewModelIsDisplayOptions);

                if (ViewModelIsDisplayOptions != null) {
                    // read ViewModel.isDisplayOptions.get()
                    ViewModelIsDisplayOptionsGet = ViewModelIsDisplayOptions.get();
                }
                // read safeUnbox(ViewModel.isDisplayOptions.get())
                boolean isDisplayOptions = ViewDataBinding.safeUnbox(ViewModelIsDisplayOptionsGet);
                if ((dirtyFlags & 0x190L) != 0) {
                    dirtyFlags |= isDisplayOptions ? 0x400L : 0x200L;
                }
                // Likewise the seat list is VISIBLE only while isDisplayOptions holds true; null
                // or false hides it with GONE.
                ViewModelIsDisplayOptionsViewVISIBLEViewGONE = isDisplayOptions ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after all reads, each under the same mask that produced its
        // value, so a view is touched only when its source or the view model changed.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView1.setVisibility(ViewModelShowMibeNiaRemindTextViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Receives the raw remind text, which is not HTML-parsed and may be null.
            this.mboundView1.setRemarkPanelContent(ViewModelMibeNiaRemindTextGet);
        }
        // The transparent backgrounds depend on no variable, so they are applied only on a full
        // invalidation such as the first bind.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.mboundView2, android.R.color.transparent)));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.mboundView4, android.R.color.transparent)));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Receives the Spanned built by Html.fromHtml; a null notice leaves the text null.
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelDisplayTitleNoticeInt2);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelDisplaySelectionNoticeInt1);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Shows or hides the seat list that the base class holds, using the visibility worked
            // out from isDisplayOptions.
            this.rvSeatSelection.setVisibility(ViewModelIsDisplayOptionsViewVISIBLEViewGONE);
        }
    }

    /**
     * Constructor for an inflated root: mapBindings collects the 5 tagged views under root into
     * the array used above. sIncludes and sViewsWithIds are null because this layout maps no
     * included layouts and no id-only views.
     */
    public FragmentOlciMibeNiaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
