/*
 * Pager adapter that serves pages from a fragment list filled through AddFragment, while the page
 * count comes separately from setSize.
 */
package com.torsalin.gameforkids;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemsAdapter extends FragmentPagerAdapter {


    private int size;
    private final List<Fragment> lstFragment = new ArrayList<>();

    public ItemsAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The size set here must not exceed the number of fragments added, because getItem indexes the
     * list directly.
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Fragment getItem(int position) {
        return lstFragment.get(position);
    }

    @Override
    public int getCount() {
        return size;
    }

    public void AddFragment(Fragment fragment) {
        lstFragment.add(fragment);
    }
}
