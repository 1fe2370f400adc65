/*
 * Keeps a RadioGroup of tab buttons and a ViewPager of fragments in step, in both directions.
 * Checking the button at child index i moves the pager to page i. Selecting page i checks button i
 * and reports i to the OnTabChangedListener. Fragments are registered through addFragment and
 * served by the FragmentPagerAdapter set in initData, which reads fragmentList directly on each
 * call. initView has to run before any switching, because it builds the button list that both
 * listeners use.
 */
package com.xh.abrutch.rank.controller;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.brush.controller.BaseController;
import com.xh.brush.fragment.BaseBrushFragment;

import java.util.ArrayList;
import java.util.List;

public class RankTabController extends BaseController{

    protected ViewPager viewPager;
    private OnTabChangedListener onTabChangedListener;
    private FragmentManager fragmentManager;
    protected RadioGroup radioGroup;

    /**
     * Page index and button index share one numbering: fragment i belongs to the radio button at
     * child index i.
     */
    private List<BaseBrushFragment> fragmentList;
    private List<RadioButton> radioButtonList;

    public RankTabController(Context mContext, FragmentManager fragmentManager, ViewPager viewPager, RadioGroup radioGroup) {
        super(mContext);
        fragmentList = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
    }

    @Override
    public void initView() {
        super.initView();
        radioButtonList = new ArrayList<>();
        if (radioGroup != null) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                // Every child of the group is cast to RadioButton, so any other view type in the
                // group throws ClassCastException.
                radioButtonList.add((RadioButton) radioGroup.getChildAt(i));
            }
        }
        // The offscreen limit equals the button count; with 3 buttons, up to 3 pages on each side
        // are kept alive, so every tab's fragment stays in memory.
        viewPager.setOffscreenPageLimit(radioButtonList.size());
    }

    @Override
    public void initListener() {
        super.initListener();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is turned into a child index. setCurrentItem then fires
                // onPageSelected, which re-checks the button that is already checked, so the
                // change does not loop back here.
                for (int i = 0; i < radioButtonList.size(); i++) {
                    if (radioButtonList.get(i).getId() == checkedId) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
                // Forwards the check event to the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragmentList != null ? fragmentList.size() : 0;
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        // setOnPageChangeListener replaces any page listener set earlier instead of adding another
        // one.
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returns the fragment with its own type, so the caller keeps a typed reference. A null
     * fragment is not added and null is returned.
     */
    public <T extends BaseBrushFragment> T addFragment(T fragment) {
        if (fragmentList != null && fragment != null) {
            fragmentList.add(fragment);
        } else {
            fragment = null;
        }
        return fragment;
    }

    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
    }

    public void setCurrentIndex(int index){
        viewPager.setCurrentItem(index);
    }

    // keeps the radio buttons in sync with the current page
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // If there are more pages than buttons, no button is checked for the extra pages, but
            // the tab listener is still notified.
            if (radioButtonList != null && radioButtonList.size() > position) {
                radioButtonList.get(position).setChecked(true);
            }
            if (onTabChangedListener != null) {
                onTabChangedListener.onTabChanged(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    public interface OnTabChangedListener{
        public void onTabChanged(int position);
    }

}
