/*
 * Abstract data-binding base that holds one navigation bar view, handed in by a subclass
 * constructor and kept as a final field next to the standard ViewDataBinding setup.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class BenefitStatusType extends ViewDataBinding {

    @NonNull
    public final CXNavigationBar statusBar;

    public BenefitStatusType(Object _bindingComponent, View _root, int _localFieldCount
            , CXNavigationBar statusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
    }
}
