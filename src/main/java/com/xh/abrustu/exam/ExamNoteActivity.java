/*
 * Hosts a two-page ViewPager whose pages are a NoteQuestionFragment followed by an
 * ExamNoteFragment, and may show a tips dialog on open. The fragments list is filled before the
 * adapter is attached, because the inner adapter reads its pages and count straight from that
 * list. The dialog is shown when PreferenceUtil.hasShowNoteTips returns true for this class's
 * simple name, and the same key is then written back with putShowNoteTips.
 */
package com.xh.abrustu.exam;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.fragment.ShowNoteTipsDialogFragment;
import com.xh.abrustu.homepage.note.NoteQuestionFragment;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamNoteActivity extends BaseBrushActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        fragments.add(new NoteQuestionFragment());
        fragments.add(new ExamNoteFragment());
        viewPager.setAdapter(new ExamNoteFragmentAdapter(getSupportFragmentManager()));
        if (PreferenceUtil.hasShowNoteTips(ExamNoteActivity.class.getSimpleName())) {
            // A finishing activity skips both the dialog and the preference write.
            if (isFinishing()) {
                return;
            }
            ShowNoteTipsDialogFragment dialogFragment = new ShowNoteTipsDialogFragment();
            dialogFragment.setCancelable(true);
            dialogFragment.show(getSupportFragmentManager());
            PreferenceUtil.putShowNoteTips(ExamNoteActivity.class.getSimpleName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_note;
    }

    /**
     * Inner rather than static so it can read the outer fragments list; page positions map one to
     * one onto list order.
     */
    class ExamNoteFragmentAdapter extends FragmentPagerAdapter {
        public ExamNoteFragmentAdapter(FragmentManager fm) {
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
}
