/*
 * Supplies a two-page pager of homework list fragments, titled from titles, where the second page
 * is marked finished. Fragments are made lazily in getItem and cached by position in a SparseArray
 * that callers can reach through getFragmentSparseArray.
 */
package com.xh.abrustu.homework.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.ui.impl.HomeWorkFragment;

public class HomeworkFragmentAdapter extends FragmentPagerAdapter {
    private SparseArray<HomeWorkFragment> fragmentSparseArray;

    public HomeworkFragmentAdapter(FragmentManager fm) {
        super(fm);
        AppMethodBeat.i(3544);
        fragmentSparseArray = new SparseArray<>();
        AppMethodBeat.o(3544);
    }

    public SparseArray<HomeWorkFragment> getFragmentSparseArray() {
        return fragmentSparseArray;
    }
    /**
     * Its length sets the page count, and each entry is that page's title.
     */
    private String[] titles = {"未完成", "已完成"};

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(3546);
        HomeWorkFragment fragment = fragmentSparseArray.get(position);
        if (fragment == null) {
            fragment = new HomeWorkFragment();
            Bundle bundle = new Bundle();
            // Only page 0 gets false; every other position is treated as finished.
            bundle.putBoolean("KEY_IS_FINISHED", position != 0);
            fragment.setArguments(bundle);
            // Cached so later getItem calls for this position return the same fragment.
            fragmentSparseArray.put(position, fragment);
        }
        AppMethodBeat.o(3546);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
