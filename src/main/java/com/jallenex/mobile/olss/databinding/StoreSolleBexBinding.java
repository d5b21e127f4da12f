/*
 * Abstract binding for the stored panel layout. It exposes the header container, the clear,
 * document and icon images, the store checkbox and four text views, and holds a
 * StoredPanelViewModel that subclasses bind.
 */
package com.jallenex.mobile.olss.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;

public abstract class StoreSolleBexBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout headerTextContainer;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.ImageView ivDocuments;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCheckBox storeCheckbox;

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvHeaderName;

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvStoreTravelContent;

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvStoreTravelTitle;

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvUseNew;

    @Bindable
    protected StoredPanelViewModel mDetailvm;

    /**
     * Stores the nine views after the superclass records the root and the number of observed
     * fields; the view model starts unset.
     */
    public StoreSolleBexBinding(Object bindingComponent, android.view.View root_, int localFieldCount,
                                 android.widget.LinearLayout headerTextContainer, android.widget.ImageView ivClear, android.widget.ImageView ivDocuments,
                                 android.widget.ImageView ivIcon, com.jallenex.mobile.uicomponent.CXCheckBox storeCheckbox, com.jallenex.mobile.uicomponent.CustomTextView tvHeaderName,
                                 com.jallenex.mobile.uicomponent.CustomTextView tvStoreTravelContent, com.jallenex.mobile.uicomponent.CustomTextView tvStoreTravelTitle, com.jallenex.mobile.uicomponent.CustomTextView tvUseNew) {
        super(bindingComponent, root_, localFieldCount);
        this.headerTextContainer = headerTextContainer;
        this.ivClear = ivClear;
        this.ivDocuments = ivDocuments;
        this.ivIcon = ivIcon;
        this.storeCheckbox = storeCheckbox;
        this.tvHeaderName = tvHeaderName;
        this.tvStoreTravelContent = tvStoreTravelContent;
        this.tvStoreTravelTitle = tvStoreTravelTitle;
        this.tvUseNew = tvUseNew;
    }


}
