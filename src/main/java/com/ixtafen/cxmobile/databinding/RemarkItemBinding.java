/*
 * Abstract binding base for a remark row with a title, a description, an icon and a divider view.
 * It declares no data variables and only exposes the four views, which a subclass passes to the
 * constructor, as public final fields.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RemarkItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctRemarkDesc;
    @NonNull
    public final android.widget.ImageView ctRemarkIcon;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctRemarkTitle;
    @NonNull
    public final android.view.View divider;

    /**
     * Argument order is description, icon, title, divider. The two text views share a type, so
     * passing them the other way round compiles but assigns them to the wrong fields.
     */
    public RemarkItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.jallenex.mobile.uicomponent.CustomTextView ctRemarkDesc
        , android.widget.ImageView ctRemarkIcon
        , com.jallenex.mobile.uicomponent.CustomTextView ctRemarkTitle
        , android.view.View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ctRemarkDesc = ctRemarkDesc;
        this.ctRemarkIcon = ctRemarkIcon;
        this.ctRemarkTitle = ctRemarkTitle;
        this.divider = divider;
    }
}
