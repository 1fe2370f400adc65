/*
 * Pages one RoundDetailFragment per PKRound in a FragmentPagerAdapter, with tab titles naming each
 * round in Chinese. Fragments are built lazily in getItem and cached by position in a SparseArray.
 * Each one receives its round, the check value, the match id and current/last flags through an
 * argument bundle. setList later swaps in a new round list and pushes each round into any fragment
 * already cached, marking which one is current.
 */
package com.xh.abrustu.competition.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.activity.RoundDetailFragment;
import com.xh.common.db.questionBean.PKRound;

import java.util.List;

public class RoundListFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Position of the round flagged current in the arguments of newly built fragments; only the
     * constructor sets it.
     */
    private int index;
    private String matchId;
    private List<PKRound> rounds;
    private long check;

    public RoundListFragmentAdapter(FragmentManager manager,List<PKRound> rounds,int index,String matchId,long check) {
        super(manager);
        this.rounds = rounds;
        this.index = index;
        this.matchId = matchId;
        this.check = check;
    }

    /**
     * Cache keyed by position. getItem reuses an entry instead of building a new fragment, so each
     * position's arguments are set once.
     */
    private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

    /**
     * Only cached fragments are updated here. A position not yet built picks up its new round from
     * rounds when getItem first runs, but its current flag still compares against the
     * constructor's index. Every cached entry is cast to RoundDetailFragment.
     */
    public void setList(List<PKRound> rounds,int currentIndex){
        this.rounds = rounds;
        int length = rounds.size();
        for (int i = 0; i < length; i++) {
            Fragment fragment = fragmentSparseArray.get(i);
            if (fragment != null) {
                ((RoundDetailFragment) fragment).setRound(rounds.get(i),i==currentIndex);
            }
        }

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentSparseArray.get(position);
        if (fragment == null) {
            fragment = new RoundDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("bean", rounds.get(position));
            args.putSerializable("check", check);
            args.putBoolean("current",position == index);
            args.putString("matchId",matchId);
            // With 3 rounds, only position 2 gets last = true.
            args.putBoolean("last",position == (rounds.size()-1));
            fragment.setArguments(args);
            fragmentSparseArray.put(position, fragment);
        }
        return fragment;
    }



    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return " 第一轮 ";
            case 1:
                return " 第二轮 ";
            case 2:
                return " 第三轮 ";
            case 3:
                return " 第四轮 ";
            case 4:
                return " 第五轮 ";
            case 5:
                return " 第六轮 ";
            case 6:
                return " 第七轮 ";
            case 7:
                return " 第八轮 ";
            case 8:
                return " 第九轮 ";
            case 9:
                return " 第十轮 ";
            case 10:
                return " 第十一轮 ";
            case 11:
                return " 第十二轮 ";
            case 12:
                return " 第十三轮 ";
            case 13:
                return " 第十四轮 ";
            case 14:
                return " 第十五轮 ";
            case 15:
                return " 第十六轮 ";
            case 16:
                return " 第十七轮 ";
            case 17:
                return " 第十八轮 ";
            case 18:
                return " 第十九轮 ";
            case 19:
                return " 第二十轮 ";
        }
        return "";
    }
}
