/*
 * Shows a set of letter tiles as a centered, wrapping flow and reports which tile was tapped.
 * initView builds the flex layout and the adapter, initListener hooks the adapter's child clicks,
 * and update swaps in a new letter list. initView must run before the other two because both use
 * answerAdapter. A tap marks that letter as the last one in the adapter, redraws every tile, then
 * passes the letter on through onChildViewClick with the clicked child id.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.xh.abrustu.pk.adapter.PkAnswerAdapter;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.R;
import com.xh.common.pk.LetterBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PkAnswerView extends BaseDataFrameLayout {


    PkAnswerAdapter answerAdapter;

    private Map<String, LetterBean> letterMap = new LinkedHashMap<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public PkAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId(){ return com.xh.abrustu.R.layout.view_pk_answer; }

    @Override
    protected void initView() {
        super.initView();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        // Declares that adapter changes do not change the list's own size, so RecyclerView can
        // skip re-measuring it when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        answerAdapter = new PkAnswerAdapter(context);
        recyclerView.setAdapter(answerAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        answerAdapter.setOnItemChildViewClickListener((view, position, childViewId, data) -> {
            LetterBean letterBean = answerAdapter.getItem(position);
            answerAdapter.setLastLetter(letterBean.getName());
            answerAdapter.notifyDataSetChanged();
            onChildViewClick(view, childViewId, letterBean);
        });
    }

    @Override
    public void update(Object data) {
        // Only the List type is checked by this cast; its elements are assumed to be LetterBean.
        update((List<LetterBean>) data);
    }

    public void update(List<LetterBean> data) {
        answerAdapter.setList(data);
        answerAdapter.notifyDataSetChanged();
    }

}
