/*
 * Hosts a two-page ViewPager: the first page is a NoteQuestionFragment and the second a
 * TeacherExamNoteFragment. initView fills the fragment list before setting the adapter, which
 * serves pages straight from that list. Depending on a preference keyed by this class's simple
 * name, initView also shows a tips dialog and then writes that preference.
 */
package com.xh.abrustu.exam.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.fragment.ShowNoteTipsDialogFragment;
import com.xh.abrustu.homepage.note.NoteQuestionFragment;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherExamNoteActivity extends BaseBrushActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_note;
    }

    /**
     * Page order follows insertion order in initView: index 0 is the question notes page and index
     * 1 is the teacher notes page.
     */
    private List<Fragment> fragments;

    /**
     * The list is created at construction time so that it already exists when initView adds to it.
     */
    public TeacherExamNoteActivity() {
        AppMethodBeat.i(2043);
        fragments = new ArrayList<>();
        AppMethodBeat.o(2043);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(2046);
        super.initView();
        // Both fragments must be added before setAdapter, because the adapter reads the list size
        // from then on.
        fragments.add(new NoteQuestionFragment());
        fragments.add(new TeacherExamNoteFragment());
        viewPager.setAdapter(new ExamNoteFragmentAdapter(getSupportFragmentManager()));
        // When the check returns true for this class's key, the dialog is shown and
        // putShowNoteTips is called with the same key.
        if(PreferenceUtil.hasShowNoteTips(TeacherExamNoteActivity.class.getSimpleName())) {
            // No dialog is shown on an activity that is already finishing. The method still closes
            // its trace pair before returning.
            if(isFinishing()) {
                AppMethodBeat.o(2046);
                return;
            }
            ShowNoteTipsDialogFragment tipsDialogFragment = new ShowNoteTipsDialogFragment();
            tipsDialogFragment.setCancelable(true);
            tipsDialogFragment.show(getSupportFragmentManager());
            PreferenceUtil.putShowNoteTips(TeacherExamNoteActivity.class.getSimpleName());
        }
        AppMethodBeat.o(2046);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes this activity and its new focus state to the method tracer.
        AppMethodBeat.at(this, hasFocus);
    }

    class ExamNoteFragmentAdapter extends FragmentPagerAdapter{

        public ExamNoteFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            AppMethodBeat.i(2048);
            // Returns the stored instance instead of creating a new fragment, so valid positions
            // are 0 and 1.
            Fragment fragment = fragments.get(position);
            AppMethodBeat.o(2048);
            return fragment;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(2050);
            int size = fragments.size();
            AppMethodBeat.o(2050);
            return size;
        }
    }
}
