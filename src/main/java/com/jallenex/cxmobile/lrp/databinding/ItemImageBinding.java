/*
 * Abstract data-binding holder that exposes one non-null ImageView from its layout; a subclass
 * provides the view and the binding logic.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemImageView;

    public ItemImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.itemImageView = imageView;
    }
}
