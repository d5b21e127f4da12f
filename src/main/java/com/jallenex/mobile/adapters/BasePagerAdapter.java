/*
 * Base ViewPager adapter over a list of items in which each page view is its own key:
 * isViewFromObject compares by identity and destroyItem removes that view.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected List<T> data;
    protected Context context;

    protected int highestItemIndex = 0;

    protected int mockViewId = 0;

    protected Point screenPoint;

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // The page view's tag must be its data item; a tag no longer found in data gives
        // POSITION_NONE, so ViewPager drops that page after notifyDataSetChanged.
        Object tag = ((View)object).getTag();
        int index = data.indexOf(tag);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getHighestItemIndex() {
        return highestItemIndex;
    }
}
