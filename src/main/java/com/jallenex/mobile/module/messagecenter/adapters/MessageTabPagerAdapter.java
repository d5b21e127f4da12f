package com.jallenex.mobile.module.messagecenter.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre's pages, one fragment per tab, with tab titles that the hub view model
 * rewrites as counts change.
 */
public class MessageTabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> titleList;

    public MessageTabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titleList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = new ArrayList<>(titleList);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without its own title shows none.
        return position >= 0 && position < titleList.size() ? titleList.get(position) : null;
    }

    /**
     * Replaces the title of one tab; an index with no page is ignored. The tab layout picks the new
     * title up through notifyDataSetChanged.
     */
    public void setPageTitle(int position, String title) {
        if (position < 0 || position >= titleList.size()) {
            return;
        }
        titleList.set(position, title);
        notifyDataSetChanged();
    }
}
