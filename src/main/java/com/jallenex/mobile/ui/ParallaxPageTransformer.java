/*
 * Shifts each ViewPager page sideways in proportion to its scroll position, giving a parallax
 * offset.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.utils.TabLayoutUtils;

public class ParallaxPageTransformer implements ViewPager.PageTransformer{

    private Context context;
    public ParallaxPageTransformer(Context context){
        this.context = context;
    }

    @Override
    public void transformPage(View page, float position) {

        // The shift is −1.5 × dpToPx(10) per unit of position, so a page at position 1 moves left
        // and one at −1 moves right.
        page.setTranslationX(-TabLayoutUtils.dpToPx(context, 10f) * position * 1.5f);

    }

}
