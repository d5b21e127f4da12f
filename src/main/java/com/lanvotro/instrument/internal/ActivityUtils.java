package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

/**
 * What kind of view a view is, told from its class and its superclasses by name, so that the
 * capture needs none of the libraries (Compose, RecyclerView, Material, AppCompat) on its class
 * path.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Whether the class or one of its superclasses has the given simple or full name. */
    private static boolean isKindOf(Object obj, String... names) {
        if (obj == null) {
            return false;
        }
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (String name : names) {
                if (name.equals(c.getName()) || name.equals(c.getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A Compose host view. */
    public static boolean isComposeView(View view) {
        return isKindOf(view, "androidx.compose.ui.platform.AndroidComposeView",
                "androidx.compose.ui.platform.AbstractComposeView");
    }

    /** A list: an AbsListView (ListView, GridView) or a RecyclerView. */
    public static boolean isListView(View view) {
        return view instanceof AbsListView || isKindOf(view, "androidx.recyclerview.widget.RecyclerView");
    }

    /** A row of a list: its parent is a list. */
    public static boolean isListItem(View view) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        return parent instanceof View && isListView((View) parent);
    }

    /** A container that scrolls its content: scroll views, lists and pagers. */
    public static boolean isScrollableContainer(Object obj) {
        return obj instanceof ScrollView
                || obj instanceof HorizontalScrollView
                || obj instanceof AbsListView
                || isKindOf(obj, "androidx.core.widget.NestedScrollView",
                "androidx.recyclerview.widget.RecyclerView",
                "androidx.viewpager.widget.ViewPager",
                "androidx.viewpager2.widget.ViewPager2");
    }

    public static boolean isMaterialButton(View view) {
        return isKindOf(view, "com.google.android.material.button.MaterialButton");
    }

    public static boolean isSwitchCompat(View view) {
        return isKindOf(view, "androidx.appcompat.widget.SwitchCompat",
                "com.google.android.material.switchmaterial.SwitchMaterial",
                "com.google.android.material.materialswitch.MaterialSwitch");
    }

    /** A view class that draws a bitmap it holds itself (a name ending in "BitmapView"). */
    public static boolean isBitmapViewName(String simpleName) {
        return simpleName != null && simpleName.endsWith("BitmapView");
    }

    /** A target that can carry a rule tag: any view. */
    public static boolean isTaggable(Object target) {
        return target instanceof View;
    }
}
