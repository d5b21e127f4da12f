/*
 * Marked deprecated; its one working member is a static data-binding adapter that lets a layout
 * attribute, app:actualImageUri, load a URI string into a Fresco SimpleDraweeView.
 */
package com.jallenex.mobile.viewModel;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.interfaces.Marker;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.interfaces.DraweeController;

@Deprecated
public class DraweeImageViewModel extends BaseObservable {
    private String image;
    private String description;
    private int height;

    private Integer separatorColor;

    private String url;
    private boolean isItemClickable;
    private Marker imageHelper;
    private HandlerProvider activityHelper;
    private DraweeController controller;

    com.facebook.drawee.controller.ControllerListener controllerListener;

    /**
     * Expects a non-null string, because the value goes straight to Uri.parse before the view
     * loads it.
     */
    @BindingAdapter("app:actualImageUri")
    static public void loadImageUri(SimpleDraweeView draweeView, String uri) {
        draweeView.setImageURI(Uri.parse(uri));
    }
}
