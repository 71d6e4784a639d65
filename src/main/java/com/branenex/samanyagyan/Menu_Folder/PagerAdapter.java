/*
 * Supplies a ViewPager's pages from two index-aligned lists, one of fragments and one of tab
 * titles. Both lists are filled only through addFragment, so a page and its title share a
 * position, and getItem, getCount and getPageTitle simply read them by that position.
 */
package com.branenex.samanyagyan.Menu_Folder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home screen. Each fragment is added with its tab title, which
 * TabLayout.setupWithViewPager reads through getPageTitle.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Same length as titles at all times; a position past either list makes get throw
     * IndexOutOfBoundsException.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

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
        return titles.get(position);
    }
}
