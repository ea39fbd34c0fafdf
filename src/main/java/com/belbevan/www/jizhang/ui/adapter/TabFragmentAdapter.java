/*
 * Feeds a ViewPager from the fragment list given at construction; page count and items come
 * straight from that list, while titles come from a separate list that may be set later or never.
 */
package com.belbevan.www.jizhang.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed fragment list; page titles come from setTabTitle, in the same order.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTabTitle(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without setTabTitle this returns null for every page; a title list shorter than the
        // fragment list makes List.get throw for the extra pages.
        return titles == null ? null : titles.get(position);
    }
}
