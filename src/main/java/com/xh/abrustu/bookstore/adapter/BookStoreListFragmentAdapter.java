/*
 * Builds one BookStoreListFragment per subject in subjectBeanList, with subject names as tab
 * titles. Each fragment is created on first request with subjectId, gradeId from
 * BookStoreAdapterCall, the subject name and the grade string as arguments. It is cached by
 * position in fragmentSparseArray, so later requests for that position return the same instance.
 */
package com.xh.abrustu.bookstore.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.ui.impl.BookStoreListFragment;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import java.util.ArrayList;
import java.util.List;

public class BookStoreListFragmentAdapter extends FragmentPagerAdapter {
    SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();
    List<QuestionUserTypeBean> subjectBeanList = new ArrayList<>();
    /**
     * Must be set before the first getItem that creates a fragment, since creation calls getGrade
     * on it.
     */
    BookStoreAdapterCall bookStoreAdapterCall;

    public BookStoreListFragmentAdapter(FragmentManager fm, List<QuestionUserTypeBean> subjectBeanList) {
        super(fm);
        AppMethodBeat.i(4);
        this.subjectBeanList = subjectBeanList;
        AppMethodBeat.o(4);
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(6);
        Fragment fragment = fragmentSparseArray.get(position);
        // Arguments are fixed at creation, so a later setGrade or grade change does not reach
        // fragments already cached.
        if (fragment == null) {
            fragment = new BookStoreListFragment();
            Bundle bundle = new Bundle();
            QuestionUserTypeBean questionUserTypeBean = subjectBeanList.get(position);
            bundle.putLong("subjectId", questionUserTypeBean.getId());
            bundle.putInt("gradeId", bookStoreAdapterCall.getGrade());
            bundle.putString("subject", questionUserTypeBean.getName());
            bundle.putString("grade", grade);
            fragment.setArguments(bundle);
            fragmentSparseArray.put(position, fragment);
        }
        AppMethodBeat.o(6);
        return fragment;
    }


    @Override
    public int getCount() {
        AppMethodBeat.i(7);
        // Page count follows the list given to the constructor, which is kept by reference.
        int size = subjectBeanList.size();
        AppMethodBeat.o(7);
        return size;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        AppMethodBeat.i(9);
        String name = subjectBeanList.get(position).getName();
        AppMethodBeat.o(9);
        return name;
    }

    public interface BookStoreAdapterCall {
        int getGrade();
    }

    public void setBookStoreAdapterCall(BookStoreAdapterCall bookStoreAdapterCall) {
        this.bookStoreAdapterCall = bookStoreAdapterCall;
    }

    /**
     * Null until setGrade; getItem stores whatever value it holds at that moment.
     */
    private String grade;

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
