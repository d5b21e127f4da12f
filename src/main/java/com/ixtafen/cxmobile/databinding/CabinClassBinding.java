/*
 * Base binding for a cabin-class view: it exposes one text view and holds bindable benefits text
 * and left and right drawables for a subclass to bind, with a getter for the left drawable only.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CabinClassBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView cabinClassDescription;

    @Bindable
    protected String mAddedBenefits;

    @Bindable
    protected Drawable mLeftImage;

    @Bindable
    protected Drawable mRightImage;

    public CabinClassBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, CustomTextView cabinClassDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cabinClassDescription = cabinClassDescription;
    }

    /**
     * Reads the field directly, so it returns null until something assigns mLeftImage.
     */
    public Drawable getLeftImage() {
        return mLeftImage;
    }
}
