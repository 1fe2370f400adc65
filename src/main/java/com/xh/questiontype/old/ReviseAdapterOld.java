/*
 * Shows a revise list in a RecyclerView, handing each item to the first matching registered
 * delegate. The adapter keeps its own list of items. The payload bind, which is the one
 * RecyclerView calls, also attaches click handlers. Tapping a student-info row inserts
 * answer-result items under it, or removes them again, then refreshes the whole list. Tapping a
 * revise row's rewrite button flips the result's repeat-revise flags and reports the new state to
 * a listener found from the view.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.adapterdelegates.AdapterDelegatesManager;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.format.TextViewHtmlFormat;
import com.xh.questiontype.holder.ChoiceAdapterDelegate;
import com.xh.questiontype.holder.ReviseAdapterDelegate;
import com.xh.questiontype.holder.StuInfoAdapterDelegate;
import com.xh.questiontype.holder.SubsectionAdapterDelegate;
import com.xh.questiontype.model.AnswerResultInfo;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.ReviseResultInfo;
import com.xh.questiontype.model.SubsectionAnswerResultInfo;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * item类型：<br/>
 * 学生信息<br/>
 * 单选题 <br/>
 * 简答题 <br/>
 * 手写 <br/>
 * 阅读理解 <br/>
 * 批改 <br/>
 */
public class ReviseAdapterOld extends RecyclerView.Adapter{

    /**
     * Read once in the constructor; its system type decides how a student row expands and
     * collapses.
     */
    private QTQuestionContent questionContent;
    /**
     * A separate list filled from dataList, so expanding and collapsing change this list and not
     * the list the caller passed in.
     */
    private CopyOnWriteArrayList<DisplayableItem> items;
    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager ;
    private QTQuestion mQTQuestion;

    public ReviseAdapterOld(Context context,List<DisplayableItem> dataList,QTQuestion qtQuestion) {
        items = new CopyOnWriteArrayList<>();
        items.clear();
        items.addAll(dataList);
        mQTQuestion = qtQuestion ;
        questionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new StuInfoAdapterDelegate(context));
        delegatesManager.addDelegate(new ChoiceAdapterDelegate(context));
        delegatesManager.addDelegate(new TextAdapterDelegateOld(context));
        delegatesManager.addDelegate(new HandwritingAdapterDelegateOld(context));
        delegatesManager.addDelegate(new SubsectionAdapterDelegate(context));
        delegatesManager.addDelegate(new ReviseAdapterDelegate(context));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }
    /**
     * RecyclerView calls this payload version when binding, so the click listeners are attached
     * here and not in the two-argument method.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);

        if(holder instanceof StuInfoAdapterDelegate.StuInfoViewHolder){
            final StuInfoAdapterDelegate.StuInfoViewHolder vh = (StuInfoAdapterDelegate.StuInfoViewHolder) holder;
            // The listener keeps the position it was bound with; this holds only because every
            // change below ends in notifyDataSetChanged, which rebinds rows with fresh positions.
            vh.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTStuAnswerEntity stuEntity = (QTStuAnswerEntity) items.get(position);
                    // A student with every answer right gets a toast and the list is left
                    // unchanged.
                    if(stuEntity.isAllRight()){
                        Toast.makeText(XhBaseApplication.getXhBaseApplication(), "没有错误回答", Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    //角标可见时展开，否则收缩
                    boolean isExpandState = vh.badgeTv.getVisibility()==View.VISIBLE;
                    // A visible badge is taken as collapsed, so the tap expands; insertPosition
                    // starts at 1 so the first new item sits directly under the student row.
                    int insertPosition = 1;
                    AnswerResultInfo answerResultInfo;
                    if(isExpandState){//展开
                        int count = stuEntity.getStuResultDataSparse().size();
                        // Type 10 expands into a single combined item instead of one item per
                        // result entry.
                        if(questionContent.getQuestionSystemType()== 10){//文理阅读
                            // The default entity keeps a missing key-0 entry from causing a null
                            // pointer here.
                            QTResultEntity subResultEntity = stuEntity.getStuResultDataSparse().get(0, new QTResultEntity());
                            int proofreadResult = subResultEntity.getSectionProofreadResult();
                            // A section result of 1 inserts nothing; the collapse branch must skip
                            // on the same value or it would remove a row that belongs to the next
                            // entry.
                            if(proofreadResult==1){//全对则不展开
                                return;
                            }
                            answerResultInfo = QTQuestionUtils.createAnswerResultInfo(questionContent);
                            //对文理阅读做了特殊处理
                            String contentStr = TextViewHtmlFormat.formatSectionSceneHtml(stuEntity.getStuResultDataSparse(),
                                    mQTQuestion);
                            ((SubsectionAnswerResultInfo)answerResultInfo).setSubsectionContent(contentStr);
                            answerResultInfo.setResultEntity(subResultEntity);
                            // The section result is replaced with one worked out over all result
                            // entries, after the HTML content has been built from them.
                            subResultEntity.setSectionProofreadResult(
                                    QTQuestionUtils.initSectionProofreadResult(stuEntity.getStuResultDataSparse()));
                            items.add(position+insertPosition, answerResultInfo);
                            insertPosition ++ ;
                        }else{
                            // One item per entry whose result is not 1, e.g. entries with results
                            // 1, 2, 2 insert two items, with indices 1 and 2, at position+1 and
                            // position+2.
                            for(int i=0;i<count;i++){
                                QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(i, new QTResultEntity());
                                int proofreadResult = resultEntity.getProofreadResult();
                                if(proofreadResult==1){//小题全对不展开
                                    continue;
                                }
                                answerResultInfo = QTQuestionUtils.createAnswerResultInfo(questionContent);
                                answerResultInfo.setIndex(i);
                                answerResultInfo.setResultEntity(resultEntity);
                                items.add(position+insertPosition, answerResultInfo);
                                insertPosition ++ ;
                            }
                        }
                    }else{//收缩
                        // The collapse must remove exactly as many rows as the expand inserted:
                        // one for type 10 unless its section result is 1, otherwise one for each
                        // entry whose result is not 1.
                        int count = questionContent.getQuestionSystemType()== 10?1:stuEntity.getStuResultDataSparse().size();
                        for(int i=0;i<count;i++){
                            QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(i, new QTResultEntity());
                            int proofreadResult;
                            if(questionContent.getQuestionSystemType()== 10){
                                proofreadResult = resultEntity.getSectionProofreadResult();
                            }else{
                                proofreadResult = resultEntity.getProofreadResult();
                            }
                            if(proofreadResult==1){
                                continue;
                            }
                            // Always position+1, because each removal shifts the next inserted row
                            // up into that slot.
                            items.remove(position+1);
                        }
                    }
                    // A full refresh rebinds every row, so each click listener picks up its row's
                    // new position.
                    notifyDataSetChanged();
                }
            });
        }else if(holder instanceof ReviseAdapterDelegate.ReviseViewHolder){
            final ReviseAdapterDelegate.ReviseViewHolder vh = (ReviseAdapterDelegate.ReviseViewHolder) holder;
            // The item is read when the row is bound, and the listener below keeps that item and
            // its result entity.
            final ReviseResultInfo info = (ReviseResultInfo) items.get(position);
            final QTResultEntity resultEntity = info.getResultEntity();
           vh.rewriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new value is the opposite of the button's current selected state, and
                    // both the teacher flag and the repeat flag get it.
                    resultEntity.setTchRepeatRevise(!v.isSelected());
                    resultEntity.setRepeatRevise(!v.isSelected());
                    // After this the button's selected state matches the new flag, so the listener
                    // below receives the new state.
                    vh.rewriteBtn.setSelected(resultEntity.isTchRepeatRevise());
                    // The listener is looked up from the clicked view and may be absent, in which
                    // case only the flags change.
                    QTQuestionView.IQTOnReviseClickListener listener = QTHelper.getQTOnReviseClickListener(v);
                    if(listener!=null){
                    listener.onClick(info.getStuId(),v.isSelected());
                    }
                }
            });
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // The count follows the items list, which grows and shrinks as student rows expand and
        // collapse.
        return items.size();
    }

}
