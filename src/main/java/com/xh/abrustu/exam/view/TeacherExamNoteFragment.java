/*
 * Shows the teacher notes for one exam question as a wrapping row of note names above a read-only
 * handwriting view. initView reads examId and questionId from the host activity's intent and
 * builds the note helper. initData fetches the notes and preselects the first one. Selecting a
 * name clears every other selection and downloads that note's first content entry to the helper's
 * path. The handwriting view is then filled from the helper. The selected flag on each entity is
 * the only selection state, and the rows read it when drawn.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.helper.ExamNoteHelper;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.abrustu.networkapi.entity.TeacherExamNoteEntity;
import com.xh.brush.adapter.BaseListRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.fragment.BaseBrushFragment;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.Utils;

import java.util.List;

public class TeacherExamNoteFragment extends BaseBrushFragment {

    @BindView(com.xh.common.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.handwritingView)
    ExamNoteHandwritingView handwritingView;
    /**
     * Holds the fetched notes. Its list is also where selections are made and later read back.
     */
    TeacherListAdapter listAdapter;
    ExamNoteHelper examNoteHelper;
    /**
     * This value and questionId come from the activity's intent extras. They are used for the note
     * request and for the helper's file location.
     */
    String examId;
    String questionId;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.leftImage)
    ImageView leftImage;

    @Override
    public void initView() {
        AppMethodBeat.i(2062);
        super.initView();
        titleText.setText("老师便签");
        // 不允许用户在此区域上涂抹，
        // 记住：不允许用户操作便签板块
        handwritingView.setNotDraw();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        // 方向
        manager.setFlexDirection(FlexDirection.ROW);
        // 是否允许换行
        manager.setFlexWrap(FlexWrap.WRAP);
        // STRETCH gives every name in a wrapped line the same height.
        manager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        listAdapter = new TeacherListAdapter(context);
        recyclerView.setAdapter(listAdapter);

        // Requires the fragment to be attached to an activity whose intent carries these extras.
        // If an extra is absent, null is passed on.
        examId = getActivity().getIntent().getStringExtra("examId");
        questionId = getActivity().getIntent().getStringExtra("questionId");
        // Built only after both ids are read. Its getPath is the download target, and
        // getNoteContent is read once a download finishes.
        examNoteHelper = new ExamNoteHelper(context, examId, questionId);
        AppMethodBeat.o(2062);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(2063);
        super.initListener();
        // 名字点击中对应的操作；应该选中，底色变为蓝色
        listAdapter.setOnItemChildViewClickListener((view, position, viewId, item) -> {
            AppMethodBeat.i(2067);
            // 重置数据源的所有点击状态
            List<TeacherExamNoteEntity> list = listAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                TeacherExamNoteEntity entity = list.get(i);
                entity.setSelected(false);
            }

            TeacherExamNoteEntity entityBean = list.get(position);
            if (entityBean != null) {
                entityBean.setSelected(true);
                List<String> noteContent = entityBean.getNoteContent();
                // A note without content only changes the selection, and the handwriting view
                // keeps its previous content.
                if(noteContent.size() > 0){
                    downloadNote(noteContent.get(0));
                }
            }
            listAdapter.notifyDataSetChanged();
            AppMethodBeat.o(2067);
        });

        leftImage.setOnClickListener(view -> {
            AppMethodBeat.i(2066);
            getActivity().finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(2066);
        });
        AppMethodBeat.o(2063);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(2064);
        super.initData();
        // The loader is closed in both the success and error callbacks.
        showLoader();
        ExamApiImpl.getExamApi().getTeacherNotes(examId,
                questionId,
                new AbstractOnApiListener<List<TeacherExamNoteEntity>>() {
                    @Override
                    public void onSuccess(List<TeacherExamNoteEntity> data) {
                        AppMethodBeat.i(2051);
                        closeLoader();
                        // An empty result leaves the adapter without a list. The first entity is
                        // marked selected before setList, so its row draws highlighted on the
                        // first pass.
                        if(data.size() > 0){
                            // 数据添加完成后，默认选中第一个数据
                            TeacherExamNoteEntity entity = data.get(0);
                            entity.setSelected(true);
                            List<String> noteContent = entity.getNoteContent();
                            if(noteContent.size() > 0){
                                // The download starts before the list is shown, and downloadNote
                                // opens its own loader.
                                downloadNote(noteContent.get(0));
                            }
                            listAdapter.setList(data);
                            listAdapter.notifyDataSetChanged();
                        }
                        AppMethodBeat.o(2051);
                    }

                    @Override
                    public void onError(RequestFailBean fail) {
                        AppMethodBeat.i(2052);
                        closeLoader();
                        // Failures are reported through the host activity.
                        Utils.httpFailed(getActivity(), fail);
                        AppMethodBeat.o(2052);
                    }
                });
        AppMethodBeat.o(2064);
    }

    /**
     * 下载便签中的内容
     *
     * @param noteContent 内容的地址
     */
    private void downloadNote(String noteContent) {
        // The content address is downloaded to the helper's path. On success, the view is
        // refreshed from the helper rather than from the callback's string.
        AppMethodBeat.i(2065);
        showLoader();
        ExamApiImpl.getExamApi().downloadNote(noteContent, examNoteHelper.getPath(),
                new AbstractOnApiListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        AppMethodBeat.i(2054);
                        closeLoader();
                        handwritingView.updateContent(examNoteHelper.getNoteContent());
                        AppMethodBeat.o(2054);
                    }

                    @Override
                    public void onError(RequestFailBean fail) {
                        AppMethodBeat.i(2055);
                        closeLoader();
                        Utils.httpFailed(getActivity(), fail);
                        AppMethodBeat.o(2055);
                    }
                });
        AppMethodBeat.o(2065);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_exam_note;
    }

    class TeacherListAdapter extends BaseListRecyclerViewAdapter<TeacherExamNoteEntity> {

        public TeacherListAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder<TeacherExamNoteEntity> getViewHolder(int viewType) {
            AppMethodBeat.i(2061);
            // Each holder inflates its own row using the adapter's context.
            TeacherViewHolder holder = new TeacherViewHolder(context, parent);
            AppMethodBeat.o(2061);
            return holder;
        }

        class TeacherViewHolder extends BaseRecyclerViewHolder<TeacherExamNoteEntity> {

            @BindView(R.id.nameText)
            TextView nameText;

            public TeacherViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            protected void initListener() {
                AppMethodBeat.i(2057);
                super.initListener();
                nameText.setOnClickListener(v -> {
                    AppMethodBeat.i(2060);
                    // The value 99 is passed as the view id, and the click handler in initListener
                    // does not read it.
                    onItemChildViewClick(v, 99);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(2060);
                });
                AppMethodBeat.o(2057);
            }

            @Override
            protected void update(TeacherExamNoteEntity data) {
                AppMethodBeat.i(2058);
                if (data != null) {
                    nameText.setText(data.getNoteName());
                    // Both branches set the background and the text colour. This matters because
                    // holders are reused and would otherwise keep a previous row's styling.
                    if (data.isSelected()) {
                        nameText.setBackgroundResource(R.drawable.shape_exam_note_selected);
                        nameText.setTextColor(TeacherListAdapter.this.context.getResources().getColor(R.color.white));
                    } else {
                        nameText.setBackgroundResource(R.drawable.shape_exam_note);
                        nameText.setTextColor(Color.parseColor("#999999"));
                    }
                }
                AppMethodBeat.o(2058);
            }

            @Override
            protected int layoutId() {
                return R.layout.item_teacher_exam_note;
            }
        }
    }
}
