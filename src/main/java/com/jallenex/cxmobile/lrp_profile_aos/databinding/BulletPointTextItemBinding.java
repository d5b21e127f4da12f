package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Abstract binding of the lounge bullet point item: the bullet and the text beside it. A concrete
 * binding supplies the views and writes itemText into tvBulletText.
 */
public abstract class BulletPointTextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBullet;

    @NonNull
    public final CustomTextView tvBulletText;

    @Bindable
    protected String mItemText;

    public BulletPointTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvBullet, CustomTextView tvBulletText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBullet = tvBullet;
        this.tvBulletText = tvBulletText;
    }

    public abstract void setItemText(@Nullable String ItemText);

    @Nullable
    public String getItemText() {
        return mItemText;
    }
}
