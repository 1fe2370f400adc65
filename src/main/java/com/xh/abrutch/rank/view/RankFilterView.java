/*
 * Shows a three-tab filter bar for the rank list: book, class and date. Each tab builds its
 * dropdown when tapped. The book tab uses books grouped by subject from the list given to
 * updateBooks. The class tab uses the user's classes from PaperDBManager plus a whole-grade entry,
 * and the date tab uses five fixed options. A pick updates the tab title and the matching field
 * among bookId, classId and date. If doCacheSp was set through update, the pick is saved with
 * RankUtil under the sortBy slot, and any listener then receives all three current values.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.networkapi.entity.BookEntity;
import com.xh.abrutch.rank.listener.OnFilterClickListener;
import com.xh.abrutch.rank.util.RankUtil;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.popupwindow.MultiSelectorPopWindow;
import com.xh.brush.popupwindow.SingleSelectorPopWindow;
import com.xh.brush.popupwindow.entity.SelectorEntity;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.bean.StudentClassInfoDtoEntity;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.view.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>描述：刷题排行榜顶部过滤条件popWindow控件</p>
 */
public class RankFilterView extends BaseFrameLayout {
    @BindView(R2.id.tab1)
    View tab1;
    @BindView(R2.id.title1)
    public TextView title1;
    @BindView(R2.id.icon1)
    ImageView icon1;
    @BindView(R2.id.tab2)
    View tab2;
    @BindView(R2.id.title2)
    TextView title2;
    @BindView(R2.id.icon2)
    ImageView icon2;
    @BindView(R2.id.tab3)
    View tab3;
    @BindView(R2.id.title3)
    TextView title3;
    @BindView(R2.id.icon3)
    ImageView icon3;

    /**
     * Receives bookId, classId and date after each pick. While it is null, picks only change the
     * view and the fields.
     */
    public OnFilterClickListener onFilterClickListener;
    /**
     * When true, every pick is written to RankUtil under the slot chosen by sortBy.
     */
    boolean doCacheSp = false;
    /**
     * text0 is the chosen subject group's label and text1 the full book name, even when the title
     * shows it shortened. text2 and text3 hold the class and date labels.
     */
    private String text1;
    private String text0;
    private String text2;
    private String text3;
    private String bookId;
    private String classId;
    private String date;
    /**
     * Only its being null or not matters, since it is only passed on to RankUtil.
     */
    Integer sortBy;
    /**
     * True only when the last label given to updateText2 was exactly "全年级".
     */
    boolean isGradeId = false;
    /**
     * Source of the book dropdown. It starts empty, so the book tab only shows a toast until
     * updateBooks supplies books.
     */
    List<BookEntity> bookBeans = new ArrayList<>();

    public RankFilterView(Context context) {
        super(context);
    }

    public RankFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_rank_filter;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The lambda reads the bookBeans field at click time, so a list replaced later by
        // updateBooks is the one shown.
        tab1.setOnClickListener(v -> {
            showPopWindow1(v, bookBeans);
        });
        tab2.setOnClickListener(v -> {
            showPopWindow2(v);
        });
        tab3.setOnClickListener(v -> showPopwindow3(v));
    }


    /**
     * Builds one group per subject, in first-seen order, each holding that subject's books, then
     * opens a MultiSelectorPopWindow below the tab.
     */
    private void showPopWindow1(View v, List<BookEntity> bookBeans) {
        if (bookBeans.size() == 0) {
            BrushToastUtil.showToast(context, "暂无教辅书");
            return;
        }
        final List<SelectorEntity> popwindow1EntityList = new ArrayList<>();
        List<Integer> subjectList = getSubjectList(bookBeans);

        for (int i = 0; i < subjectList.size(); i++) {
            SelectorEntity selectorEntity = newSelectorEntity(subjectList.get(i), bookBeans);
            popwindow1EntityList.add(selectorEntity);
        }

        // If the current book name is no longer among the books, the first book of the first
        // subject becomes the selection. This only changes fields and the title; it is neither
        // cached nor sent to the listener.
        boolean existflag = false;//判断列表是否存在当前选中字段
        if (bookBeans != null) {
            for (int i = 0; i < bookBeans.size(); i++) {
                if (bookBeans.get(i).getBookName().equals(text1)) {
                    existflag = true;
                    break;
                }
            }
        }
        if (!existflag) {
            //列表移除了已选的值时，使用第一个默认值
            updateText1(popwindow1EntityList.get(0).getText(), popwindow1EntityList.get(0).getList().get(0).getText(), popwindow1EntityList.get(0).getList().get(0).getId());
        }
        final MultiSelectorPopWindow multiSelectorPopWindow = new MultiSelectorPopWindow(context);

        multiSelectorPopWindow.setOnItemChildViewClickListener((childView, groupPosition, childPosition, object) -> {
            multiSelectorPopWindow.dismiss();
            // The popup's object argument is parsed as the index of the subject group, and
            // groupPosition indexes the book inside that group.
            SelectorEntity subjectEntity = popwindow1EntityList.get(Integer.parseInt(object.toString()));
            text0 = subjectEntity.getText();
            // An out-of-range position returns before bookId, the title, the cache or the listener
            // change.
            if (groupPosition >= subjectEntity.getList().size()) return;

            text1 = subjectEntity.getList().get(groupPosition).getText();
            bookId = subjectEntity.getList().get(groupPosition).getId();
            // Same shortening as updateText1(String): names over 10 characters keep their first 8
            // plus "...".
            String str = text1.length() > 10 ? text1.substring(0, 8).concat("...") : text1;
            title1.setText(str);
            // The pick is cached before the listener runs, so the saved slot already matches what
            // the listener receives.
            if (doCacheSp) {
                RankUtil.updateBookId(context, sortBy, bookId, text0, text1);
            }
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(bookId, classId, date);
            }
        });

        // The current subject and book labels are passed so the popup gets the selection it should
        // mark.
        multiSelectorPopWindow.update(popwindow1EntityList, text0, text1);
        if (popwindow1EntityList.size() > 0) {
            multiSelectorPopWindow.showAsDropDown(v);
        }
    }

    /**
     * Rebuilds the class list each time it opens, so changes in PaperDBManager show up on the next
     * open. The trimmed title text is passed as the selected label.
     */
    private void showPopWindow2(View v) {
        final List<SelectorEntity> popwindow2EntityList = getClassEntityList();
        text2 = title2.getText().toString().trim();
        final SingleSelectorPopWindow popWindow = new SingleSelectorPopWindow(context);
        // Restores the rank_xiala icon however the popup closes; opening it switches to the shouqi
        // icon.
        popWindow.setOnDismissListener(() -> {
            icon2.setImageResource(R.mipmap.rank_xiala);
        });

        popWindow.update(popwindow2EntityList, text2);

        popWindow.setOnItemChildViewClickListener((childView, groupPosition, childPosition, object) -> {
            popWindow.dismiss();
            SelectorEntity entity = popwindow2EntityList.get(groupPosition);
            updateText2(entity.getText(), entity.getId());
            if (doCacheSp) {
                // classId is cached even when no book is chosen. The listener call is then skipped
                // with a toast.
                RankUtil.updateClassId(context, sortBy, classId);
            }
            if (onFilterClickListener != null) {
                if (TextUtils.isEmpty(bookId)) {
                    BrushToastUtil.showToast(context, "暂无教辅书");
                    return;
                }
                onFilterClickListener.onFilterClick(bookId, classId, date);
            }
        });
        if (popwindow2EntityList.size() > 0) {
            icon2.setImageResource(R.mipmap.shouqi);
            // The popup's left edge sits 80dp left of the tab's center. With a 200px tab and 80dp
            // equal to 160px, the x offset is 100 - 160 = -60.
            popWindow.showAsDropDown(v, tab2.getWidth() / 2 - DisplayUtil.dp2px(context, 80), 0);
        } else {
            BrushToastUtil.showToast(context, "暂无班级信息");
        }

    }

    /**
     * The five date options are fixed, and the chosen option's id string becomes the date field.
     * Opening this list needs no empty-list check.
     */
    private void showPopwindow3(View v) {
        final List<SelectorEntity> popwindow3EntityList = newDateEntityList();
        text3 = title3.getText().toString().trim();
        final SingleSelectorPopWindow popWindow = new SingleSelectorPopWindow(context);
        popWindow.setOnDismissListener(() -> {
            icon3.setImageResource(R.mipmap.rank_xiala);
        });

        popWindow.update(popwindow3EntityList, text3);

        popWindow.setOnItemChildViewClickListener((childView, groupPosition, childPosition, object) -> {
            popWindow.dismiss();
            SelectorEntity entity = popwindow3EntityList.get(groupPosition);
            text3 = entity.getText();
            date = entity.getId();
            title3.setText(entity.getText());
            // As with the class tab, the date is cached before the missing-book check, which can
            // skip the listener.
            if (doCacheSp) {
                RankUtil.updateDateId(context, sortBy, date);
            }
            if (onFilterClickListener != null) {
                if (TextUtils.isEmpty(bookId)) {
                    BrushToastUtil.showToast(context, "暂无教辅书");
                    return;
                }
                onFilterClickListener.onFilterClick(bookId, classId, date);
            }
        });
        icon3.setImageResource(R.mipmap.shouqi);
        // Uses the same offset as the class popup: 80dp left of the tab's center.
        popWindow.showAsDropDown(v, tab3.getWidth() / 2 - DisplayUtil.dp2px(context, 80), 0);
    }

    /**
     * Locks the book tab to one book. The bookId field and the title both follow the given book.
     */
    public void updateBookTab(String bookId) {
        this.bookId = bookId;
        icon1.setVisibility(GONE);
        tab1.setClickable(false);
        // The title changes only when BookProxyManager has an entry for the id. Otherwise the old
        // title stays while bookId already holds the new id; text0 and text1 are never touched
        // here.
        BookProxyManager.BookProxyBean bookProxyBean = BookProxyManager.getInstance().get(bookId);
        if (bookProxyBean != null) {
            updateText1(bookProxyBean.getBookName());
        }
    }

    /**
     * Only stores the two values, which the pickers read on the next pick.
     */
    public void update(boolean doCacheSp, Integer sortBy) {
        this.doCacheSp = doCacheSp;
        this.sortBy = sortBy;
    }

    /**
     * Unlike a pick in the popup, this neither caches nor calls the listener.
     */
    public void updateText1(String text0, String text1, String bookId) {
        this.text0 = text0;
        this.text1 = text1;
        this.bookId = bookId;
        updateText1(text1);
    }

    /**
     * A 12-character name shows as its first 8 characters plus "...", 11 in all; names of 10 or
     * fewer show whole. Nothing happens while title1 is still unbound.
     */
    public void updateText1(String text1) {
        if (title1 != null) {
            String str = text1.length() > 10 ? text1.substring(0, 8).concat("...") : text1;
            title1.setText(str);
        }
    }

    /**
     * Classes sorted by type, then the whole-grade entry with id "0" is always appended last, so
     * the list has at least that one entry.
     */
    public List<SelectorEntity> getClassEntityList() {
        List<SelectorEntity> classEntities = new ArrayList<>();
        List<StudentClassInfoDtoEntity> studentClassInfo = PaperDBManager.getStudentAllClass();
        if (studentClassInfo.size() > 0) {
            // Ascending by getType. Collections.sort is stable, so classes of equal type keep
            // their stored order.
            Collections.sort(studentClassInfo, (s1, s2) -> s1.getType() - s2.getType());
        }
        for (int i = 0; i < studentClassInfo.size(); i++) {
            StudentClassInfoDtoEntity studentClassInfoDtoEntity = studentClassInfo.get(i);
            SelectorEntity selectorEntity = new SelectorEntity(studentClassInfoDtoEntity.getClassName());
            selectorEntity.setId(String.valueOf(studentClassInfoDtoEntity.getClassId()));
            classEntities.add(selectorEntity);
        }
        SelectorEntity entity = new SelectorEntity("全年级");
        entity.setId("0");
        classEntities.add(entity);
        return classEntities;
    }

    public void updateText2(String text2, String classId) {
        // Recomputed on every call, so choosing any real class clears the flag again.
        isGradeId = "全年级".equals(text2);
        this.text2 = text2;
        this.classId = classId;
        if (title2 != null)
            title2.setText(text2);
    }

    public void updateText3(String text3, String date) {
        this.text3 = text3;
        this.date = date;
        if (title3 != null)
            title3.setText(text3);
    }


    /**
     * Distinct subject ids in first-seen order: subjects 2, 1, 2 give [2, 1].
     */
    public List<Integer> getSubjectList(List<BookEntity> bookBeans) {
        List<Integer> subjectList = new ArrayList<>();
        for (int i = 0; i < bookBeans.size(); i++) {
            int type = bookBeans.get(i).getSubject();
            if (!subjectList.contains(type)) {
                subjectList.add(type);
            }
        }
        return subjectList;
    }

    /**
     * Order of the list is the order shown. Each label is paired with a fixed id string that
     * becomes the date field when picked.
     */
    public List<SelectorEntity> newDateEntityList() {
        List<SelectorEntity> dateEntityList = new ArrayList<>();
        SelectorEntity entityA = new SelectorEntity("本周");
        entityA.setId(String.valueOf(3));
        dateEntityList.add(entityA);
        SelectorEntity entityB = new SelectorEntity("上周");
        entityB.setId(String.valueOf(2));
        dateEntityList.add(entityB);
        SelectorEntity entityC = new SelectorEntity("本月");
        entityC.setId(String.valueOf(5));
        dateEntityList.add(entityC);
        SelectorEntity entityD = new SelectorEntity("上月");
        entityD.setId(String.valueOf(6));
        dateEntityList.add(entityD);
        SelectorEntity entityE = new SelectorEntity("总榜");
        entityE.setId(String.valueOf(1));
        dateEntityList.add(entityE);
        return dateEntityList;
    }

    /**
     * Collects the books whose subject equals subjectId, in list order, under a group labelled
     * with the subject name from QuestionTypeMap.
     */
    public SelectorEntity newSelectorEntity(Integer subjectId, List<BookEntity> bookBeans) {
        String subjectName = QuestionTypeMap.getSubjectName(subjectId);
        SelectorEntity selectorEntity = new SelectorEntity(subjectName);
        List<SelectorEntity> bookEntityList = new ArrayList<>();
        for (int i = 0; i < bookBeans.size(); i++) {
            BookEntity bookBean = bookBeans.get(i);
            // Compares int values rather than Integer references, so ids above the boxed cache
            // range still match.
            if (bookBean.getSubject().intValue() == subjectId.intValue()) {
                SelectorEntity bookEntity = new SelectorEntity(bookBean.getBookName());
                bookEntity.setId((bookBean.getBookId()));//教辅书id
                bookEntityList.add(bookEntity);
            }
        }
        selectorEntity.setList(bookEntityList);
        return selectorEntity;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * These getters return the last picked or preset values, and each is null until something sets
     * it.
     */
    public String getBookId() {
        return bookId;
    }

    public String getClassId() {
        return classId;
    }


    public boolean isGradeId() {
        return isGradeId;
    }

    public String getDate() {
        return date;
    }

    /**
     * Keeps the caller's list itself, not a copy, and the book popup reads it each time it opens.
     */
    public void updateBooks(List<BookEntity> bookBeans) {
        this.bookBeans = bookBeans;
    }
}
