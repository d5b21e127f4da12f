/*
 * Feeds a ViewPager2 with tip fragments the caller built in advance, one page per list entry, with
 * the page count taken from the list size.
 */
package com.jallenex.mobile.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallenex.mobile.fragment.NewFeatureAppTipsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewFeatureTipsPagerAdapter extends FragmentStateAdapter {

    private List<NewFeatureAppTipsFragment> mFragmentList = new ArrayList<>();

    public NewFeatureTipsPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<NewFeatureAppTipsFragment> list) {
        super(fragmentActivity);
        this.mFragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        Fragment temp = null;
        // Returns the caller's own instance at position i rather than creating a new one. An empty
        // or null list yields null.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            temp = mFragmentList.get(i);
        }
        return temp;
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
