/*
 * Abstract base binding that holds a banner's text view and its image view for subclasses, which
 * supply the binding logic.
 */
package com.jallenex.mobile.olss.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvBannerContent;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvBannerImage;


    /**
     * Stores the two views after the superclass records the root and the number of observed
     * fields.
     */
    public BannerBaseBinding(Object bindingComponent, android.view.View root_, int localFieldCount,
                             com.jallenex.mobile.uicomponent.CustomTextView ctvBannerContent, com.facebook.drawee.view.SimpleDraweeView sdvBannerImage) {
        super(bindingComponent, root_, localFieldCount);
        this.ctvBannerContent = ctvBannerContent;
        this.sdvBannerImage = sdvBannerImage;
    }


}
