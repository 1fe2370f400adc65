/*
 * Hosts the note screen as a two-page ViewPager. Page 0 shows the question and page 1 shows the
 * handwriting note editor, and both pages read their data from this activity's intent. After the
 * pager is set up, a tips dialog may be shown once, controlled by a preference stored under this
 * class's simple name.
 */
package com.xh.abrustu.homepage.note;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.fragment.ShowNoteTipsDialogFragment;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题便签页面
 */
public class WrongQuestionNoteActivity extends BaseBrushActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The adapter reads this list directly, so list order is page order and it must be filled
     * before setAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_note;
    }

    @Override
    public void initView() {
        super.initView();
        fragments.add(new NoteQuestionFragment());
        fragments.add(new WrongQuestionNoteFragment());
        WrongQuestionNoteFragmentAdapter adapter = new WrongQuestionNoteFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The dialog is shown when hasShowNoteTips returns true for this key, and putShowNoteTips
        // is then called with the same key after the dialog appears.
        if (PreferenceUtil.hasShowNoteTips(WrongQuestionNoteActivity.class.getSimpleName())) {
            // Skips the dialog if the activity is already closing, since showing a fragment dialog
            // then would act on a dying activity.
            if (isFinishing()) {
                return;
            }
            ShowNoteTipsDialogFragment dialogFragment = new ShowNoteTipsDialogFragment();
            dialogFragment.setCancelable(true);
            dialogFragment.show(getSupportFragmentManager());
            PreferenceUtil.putShowNoteTips(WrongQuestionNoteActivity.class.getSimpleName());
        }
    }

    /**
     * Inner class, so it shares the activity's fragments list rather than holding its own copy.
     */
    class WrongQuestionNoteFragmentAdapter extends FragmentPagerAdapter {

        public WrongQuestionNoteFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
