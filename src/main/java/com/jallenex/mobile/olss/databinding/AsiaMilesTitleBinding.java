/*
 * Declares a binding base that holds one CustomTextView, tvAsiaMilesTitle, from its layout and
 * passes the binding component, root view and local field count unchanged to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AsiaMilesTitleBinding extends ViewDataBinding {

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvAsiaMilesTitle;

    public AsiaMilesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.CustomTextView tvAsiaMilesTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAsiaMilesTitle = tvAsiaMilesTitle;
    }
}
