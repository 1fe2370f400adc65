/*
 * Shows the question page of the note screen. initData writes a title from the host activity's
 * question index, attaches an empty list adapter, and then fills the adapter from a JSON list of
 * questions kept by PaperDBManager. The question id from the intent is read but does not select
 * what is displayed.
 */
package com.xh.abrustu.homepage.note;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.homepage.adapter.NoteQuestionListAdapter;
import com.xh.brush.fragment.BaseBrushFragment;
import com.xh.common.R;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.managers.PaperDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 便签查看题目页面
 */
public class NoteQuestionFragment extends BaseBrushFragment {

    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(com.xh.abrustu.R.id.titleText)
    TextView titleText;
    @BindView(com.xh.abrustu.R.id.leftImage)
    ImageView leftImage;
    NoteQuestionListAdapter noteQuestionListAdapter;

    @Override
    protected int getLayoutId() {
        return com.xh.abrustu.R.layout.fragment_note_question;
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> data = new ArrayList<>();
        // Defaults to 1 when the extra is missing, so the title then reads as question 1.
        int questionIndex = getActivity().getIntent().getIntExtra("questionIndex", 1);
        String questionId = getActivity().getIntent().getStringExtra("questionId");
        titleText.setText(String.format("第%s题  题目", questionIndex));
        data.add(questionId);
            noteQuestionListAdapter = new NoteQuestionListAdapter(context);
            contentView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is attached before any data arrives, so an empty or missing stored JSON
            // leaves an empty list on screen.
            contentView.setAdapter(noteQuestionListAdapter);
            String json = PaperDBManager.getNoteQuestion();
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<QuestionBean> type,
                // which erasure would otherwise lose, so Gson builds QuestionBean elements.
                List<QuestionBean> questionBeanList = gson.fromJson(json, new TypeToken<List<QuestionBean>>() {
                }.getType());
                noteQuestionListAdapter.setList(questionBeanList);
                noteQuestionListAdapter.notifyDataSetChanged();
            }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back arrow finishes the whole host activity, closing every page of the pager.
        leftImage.setOnClickListener(view -> {
            getActivity().finish();
        });
    }
}
