/*
 * Fills the three slots of a RankFilterView (a book grouped under a subject, a class, and a date)
 * for one rank type. When fromDb is true, each slot is first matched against a value read through
 * RankUtil for that rank type; otherwise, or when nothing matches, the first available option is
 * used. After the three updateText calls, the chosen ids are read back from the view and passed to
 * the listener once, but only if a book id is present. Any exception in this sequence is caught
 * and shown as a toast, and the remaining steps are skipped.
 */
package com.xh.abrutch.rank.controller;

import android.content.Context;
import android.text.TextUtils;

import com.xh.abrustu.networkapi.entity.BookEntity;
import com.xh.abrutch.rank.listener.OnFilterClickListener;
import com.xh.abrutch.rank.util.RankUtil;
import com.xh.abrutch.rank.view.RankFilterView;
import com.xh.brush.controller.BaseController;
import com.xh.brush.popupwindow.entity.SelectorEntity;
import com.xh.brush.util.BrushToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RankListController extends BaseController{

    RankFilterView rankFilterView;

    public RankListController(Context mContext, RankFilterView rankFilterView) {
        super(mContext);
        this.rankFilterView = rankFilterView;
    }

    /**
     * The steps must run in order: subject/book, then class, then date, then the listener. The
     * listener reads all three ids from the view, so they have to be set first. The listener may
     * be null.
     */
    public void initFilterData(List<BookEntity> bookList, Integer rankType, boolean fromDb, OnFilterClickListener listener){
        try {
            List<SelectorEntity> subjectEntityList = new ArrayList<>();
            // Each subject returned by the view becomes one SelectorEntity, and its books are its
            // child list (read through getList() below).
            List<Integer> subjectList = rankFilterView.getSubjectList(bookList);
            for (int i = 0; i < subjectList.size(); i++) {
                subjectEntityList.add(rankFilterView.newSelectorEntity(subjectList.get(i), bookList));
            }

            SelectorEntity subjectEntity = null, bookEntity = null;
            if (subjectEntityList.size() > 0) {
                String selectedBookId = null;
                if (fromDb) {
                    selectedBookId = RankUtil.getBookId(context, rankType);

                }

                if (!TextUtils.isEmpty(selectedBookId)) {
                    // stored value has the form "bookId#subjectText"
                    String[] storedParts = selectedBookId.split("#");
                    selectedBookId = storedParts[0];
                    String selectedSubject = storedParts[1];
                    if (!TextUtils.isEmpty(selectedBookId)) {
                        // A book is only looked for inside the subject whose text equals the
                        // stored subject. The inner loop does not break, so if several books share
                        // the stored id, the last one wins.
                        for (int i = 0; i < subjectEntityList.size(); i++) {
                            SelectorEntity subjectItem = subjectEntityList.get(i);
                            if (subjectItem.getText().equals(selectedSubject)) {
                                subjectEntity = subjectItem;
                                for (int j = 0; subjectItem.getList() != null && j < subjectItem.getList().size(); j++) {
                                    SelectorEntity bookItem = subjectItem.getList().get(j);
                                    if (bookItem.getId().equals(selectedBookId)) {
                                        bookEntity = bookItem;
                                    }
                                }
                            }
                        }
                    }
                }

                String text1, text2, bookId;
                // The stored choice is used only if both the subject and the book were found. For
                // example, a stored book id that is no longer under that subject falls back to the
                // first entry.
                if (subjectEntity != null && bookEntity != null) {
                    text1 = subjectEntity.getText();
                    text2 = bookEntity.getText();
                    bookId = bookEntity.getId();
                } else {
                    text1 = subjectEntityList.get(0).getText();
                    // This relies on the first subject having at least one book in its child list.
                    text2 = subjectEntityList.get(0).getList().get(0).getText();
                    bookId = subjectEntityList.get(0).getList().get(0).getId();
                }
                rankFilterView.updateText1(text1, text2, bookId);
            } else {
                // With no subjects, only a placeholder text is shown and no book id is passed
                // here.
                rankFilterView.updateText1("暂无教辅书");
            }

            List<SelectorEntity> classEntityList = rankFilterView.getClassEntityList();
            if (classEntityList.size() > 0) {
                SelectorEntity selectorEntity = null;
                if (fromDb) {
                    String selectedClassId = RankUtil.getClassId(context, rankType);
                    // A null stored class id skips the loop entirely, so the first class is chosen
                    // below.
                    for (int i = 0; selectedClassId != null && i < classEntityList.size(); i++) {
                        SelectorEntity item = classEntityList.get(i);
                        // The stored string "null" is matched to an entry whose id is null, so a
                        // null-id option can also be restored.
                        if ((item.getId() == null && "null".equals(selectedClassId)) ||
                                (item.getId() != null && item.getId().equals(selectedClassId))) {
                            selectorEntity = item;
                            break;
                        }
                    }
                }
                if (selectorEntity == null) {
                    selectorEntity = classEntityList.get(0);
                }
                String text = selectorEntity.getText();
                String classId = selectorEntity.getId();
                rankFilterView.updateText2(text, classId);
            }else {
                // With no classes, the slot shows a placeholder and gets a null id.
                rankFilterView.updateText2("暂无班级信息" ,null);
            }

            List<SelectorEntity> dateEntityList =  rankFilterView.newDateEntityList();
            SelectorEntity selectorEntity = null;
            if (fromDb) {
                String selectedDateId = RankUtil.getDateId(context, rankType);
                // An empty stored date id, or the string "null", skips the search, so the first
                // date is used.
                for (int i = 0; !"null".equals(selectedDateId) && !TextUtils.isEmpty(selectedDateId) && i < dateEntityList.size(); i++) {
                    SelectorEntity item = dateEntityList.get(i);
                    if (item.getId().equals(selectedDateId)) {
                        selectorEntity = item;
                        break;
                    }
                }
            }
            if (selectorEntity == null) {
                // This assumes newDateEntityList is never empty.
                selectorEntity = dateEntityList.get(0);
            }
            String text = selectorEntity.getText();
            String dateId = selectorEntity.getId();
            rankFilterView.updateText3(text, dateId);

            // If no book id ended up in the view, the listener is not called at all.
            if (!TextUtils.isEmpty(rankFilterView.getBookId())
                    && listener != null) {
                listener.onFilterClick(rankFilterView.getBookId(), rankFilterView.getClassId(), rankFilterView.getDate());
            }

        } catch (Exception e) {
            // Only the exception message is shown. The listener is not called for a run that
            // failed.
            BrushToastUtil.showToast(context,e.getMessage());
        }
    }
}
