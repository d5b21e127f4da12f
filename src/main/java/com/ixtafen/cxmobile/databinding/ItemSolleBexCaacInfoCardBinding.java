/*
 * Fills the five document-entry fields of a travel-document info card with title, hint and
 * error-message texts looked up through MessageHandler. None of these texts depend on a bound
 * variable. The only dirty bit used is 0x2, set by invalidateAll, which the constructor calls, so
 * the texts are written on the first pass and again after any later invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.travelDocument.SolleBex4CAACInfoModel;
import com.jallenex.mobile.ui.CustomEditTextView;
import com.jallenex.mobile.handlers.MessageHandler;

public class ItemSolleBexCaacInfoCardBinding extends TravelDocumentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemSolleBexCaacInfoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, with the root ConstraintLayout at 0 and the five
        // edit fields at 1-5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemSolleBexCaacInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five edit fields are passed to the superclass from indices 4, 5, 3, 2 and 1; a local
        // field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (CustomEditTextView) bindings[4]
                , (CustomEditTextView) bindings[5]
                , (CustomEditTextView) bindings[3]
                , (CustomEditTextView) bindings[2]
                , (CustomEditTextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.etvDocCountry.setTag(null);
        this.etvDocExpiryDate.setTag(null);
        this.etvDocNationality.setTag(null);
        this.etvDocNumber.setTag(null);
        this.etvDocType.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings checks, so this is the one path that leads to
            // the texts being written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 156 is accepted; any other id returns false.
        if (156 == variableId) {
            setViewModel((SolleBex4CAACInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SolleBex4CAACInfoModel viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so the fields do
        // not change as a result of this call.
        this.mViewModel = viewModel;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock; a pass without 0x2 writes nothing.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Each field gets a header title, a hint and an error message whose keys share that
            // field's prefix and differ by the .header and .error suffixes.
            this.etvDocCountry.setSelectionTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.docCountryOfIssuance.header"));
            this.etvDocCountry.setSelectionHint(MessageHandler.getMessage("olci.frmOlciSolleBex.docCountryOfIssuance"));
            this.etvDocCountry.setSelectionNotifyMessage(MessageHandler.getMessage("olci.frmOlciSolleBex.docCountryOfIssuance.error"));
            this.etvDocExpiryDate.setSelectionTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.docExpiryOfDate.header"));
            this.etvDocExpiryDate.setSelectionHint(MessageHandler.getMessage("olci.frmOlciSolleBex.docExpiryOfDate"));
            this.etvDocExpiryDate.setSelectionNotifyMessage(MessageHandler.getMessage("olci.frmOlciSolleBex.docExpiryOfDate.error"));
            this.etvDocNationality.setSelectionTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.docNationality.header"));
            this.etvDocNationality.setSelectionHint(MessageHandler.getMessage("olci.frmOlciSolleBex.docNationality"));
            this.etvDocNationality.setSelectionNotifyMessage(MessageHandler.getMessage("olci.frmOlciSolleBex.docNationality.error"));
            this.etvDocNumber.setSelectionTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.docNumber.header"));
            this.etvDocNumber.setSelectionHint(MessageHandler.getMessage("olci.frmOlciSolleBex.docNumber"));
            this.etvDocNumber.setSelectionNotifyMessage(MessageHandler.getMessage("olci.frmOlciSolleBex.docNumber.error"));
            this.etvDocType.setSelectionNotifyMessage(MessageHandler.getMessage("olci.frmOlciSolleBex.docType.error"));
            this.etvDocType.setSelectionHint(MessageHandler.getMessage("olci.frmOlciSolleBex.docType"));
            this.etvDocType.setSelectionTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.docType.header"));
        }
    }

}
