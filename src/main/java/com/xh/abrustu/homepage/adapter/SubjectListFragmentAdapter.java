/*
 * Supplies the pages of a subject pager, one per subject in the given list, each titled by the
 * subject's name. Each page is a subject detail fragment created lazily in getItem and given the
 * subject id as an argument. It is cached by position, so later calls for that position return the
 * same instance.
 */
package com.xh.abrustu.homepage.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.ui.impl.SubjectDetailFragment;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectListFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Position-keyed fragment cache. An entry is never replaced, even if the list later changes.
     */
    SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();
    List<QuestionUserTypeBean> subjectBeanList = new ArrayList<>();

    public SubjectListFragmentAdapter(FragmentManager fm, List<QuestionUserTypeBean> list) {
        super(fm);
        AppMethodBeat.i(2342);
        // Stores the caller's list reference in place of the empty default, so later changes to
        // that list show up in the count and titles.
        subjectBeanList = list;
        AppMethodBeat.o(2342);
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(2343);
        Fragment subjectDetailFragment = fragmentSparseArray.get(position);
        if (subjectDetailFragment == null) {
            subjectDetailFragment = new SubjectDetailFragment();
            Bundle bundle = new Bundle();
            // Example: if the first subject has id 7, position 0 yields a fragment whose
            // SUBJECT_ID argument is 7.
            bundle.putInt("SUBJECT_ID", subjectBeanList.get(position).getId());
            subjectDetailFragment.setArguments(bundle);
            fragmentSparseArray.put(position, subjectDetailFragment);
        }
        AppMethodBeat.o(2343);
        return subjectDetailFragment;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(2345);
        // The page count follows the list size, so the list passed to the constructor must not be
        // null.
        int size = subjectBeanList.size();
        AppMethodBeat.o(2345);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AppMethodBeat.i(2347);
        // The title is read from the list on every call, so it reflects the subject's current
        // name.
        String name = subjectBeanList.get(position).getName();
        AppMethodBeat.o(2347);
        return name;
    }
}
