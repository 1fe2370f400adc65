/*
 * Feeds a ViewPager with one WrongCollectFragment per title, so the page count is titles.length.
 * getItem builds each page's fragment once and keeps it in a SparseArray keyed by position. Each
 * fragment gets its position as the topic type and the shared book id. setOldQuestionMap must be
 * called before a page's fragment is first built for that fragment to receive the map. release
 * empties and drops the cache and must come last, since getItem reads it.
 */
package com.xh.abrustu.homepage.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.ui.impl.WrongCollectFragment;

import java.util.HashMap;

public class WrongTopicFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private String bookId;
    private SparseArray<Fragment> fragmentSparseArray;
    /**
     * Handed by reference to each fragment built after it is set.
     */
    private HashMap<String, String> oldQuestionMap;

    public WrongTopicFragmentAdapter(FragmentManager fm, String[] titles, String bookId) {
        super(fm);
        AppMethodBeat.i(2360);

        this.titles = titles;
        this.bookId = bookId;

        fragmentSparseArray = new SparseArray<>();

        AppMethodBeat.o(2360);
    }

    public void setOldQuestionMap(HashMap<String, String> map) {
        this.oldQuestionMap = map;
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(2361);

        // A cache hit returns the same instance, so asking twice for position 1 yields one
        // fragment.
        Fragment fragment = fragmentSparseArray.get(position);
        if (fragment == null) {
            fragment = new WrongCollectFragment();
            Bundle bundle = new Bundle();
            // The tab index is the topic type, so the second tab gets 1.
            bundle.putInt("KEY_TOPIC_TYPE", position);
            bundle.putString("KEY_BOOK_ID", bookId);
            ((WrongCollectFragment) fragment).setOldQuestionMap(oldQuestionMap);
            fragment.setArguments(bundle);

            fragmentSparseArray.put(position, fragment);
        }

        AppMethodBeat.o(2361);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(2362);
        super.destroyItem(container, position, object);
        AppMethodBeat.o(2362);
    }


    @Override
    public int getCount() {
        // titles must be non-null; getPageTitle indexes the same array.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void release() {
        AppMethodBeat.i(2363);

        fragmentSparseArray.clear();
        fragmentSparseArray = null;

        AppMethodBeat.o(2363);
    }
}
