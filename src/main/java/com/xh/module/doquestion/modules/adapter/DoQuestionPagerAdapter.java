/*
 * Supplies the pages of the answering screen for a student's work. Each page position becomes a
 * new DoQuestionFragment, built from the student work id, the ResourceBean at that position and
 * the auto-proofread match-case flag. The list, the count and the id lookups come from
 * BaseQuestionPagerAdapter. Since pages are rebuilt on every data change, getItem runs again for
 * each position after notifyDataSetChanged.
 */
package com.xh.module.doquestion.modules.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.modules.ui.DoQuestionFragment;

import java.util.List;

/**
 * 我的作业>>去做题界面>>题目Fragment分页展示数据
 */
public class DoQuestionPagerAdapter extends BaseQuestionPagerAdapter {

    private final String studentWorkId;
    private final boolean isAutoProofreadMatchCase;


    public DoQuestionPagerAdapter(FragmentManager fm, String studentWorkId,
                                  List<ResourceBean> beans, boolean isAutoProofreadMatchCase) {
        super(fm, beans);
        this.studentWorkId = studentWorkId;
        this.isAutoProofreadMatchCase = isAutoProofreadMatchCase;
    }


    @Override
    public Fragment getItem(int position) {
        // The AppMethodBeat i and o calls are paired with the same id around the body.
        AppMethodBeat.i(87472);
        // getItemBeanByPosition returns null for an out-of-range position, so the fragment may
        // receive a null bean.
        DoQuestionFragment fragment = DoQuestionFragment.newInstance(studentWorkId, getItemBeanByPosition(position), isAutoProofreadMatchCase);
        AppMethodBeat.o(87472);
        return fragment;
    }

}
