/*
 * Shows the top three students of a ranking as three podium slots, each with a score panel, a
 * headline number, a praise control, a name, an optional class name and a rank-change arrow.
 * update(boolean, String, List, Integer) copies the list into studentRankDtos, picks how many
 * slots are visible from its size, and fills each slot through setStudentText. The click listeners
 * set in initListener read that same list at click time and pass the matching student to
 * onChildViewClick with an event code. sortBy and bookId, stored by update, decide which metric
 * the headline number and the showTips toast refer to. update(StudentRankEntity, int) later
 * refreshes a single praise control, keyed by the code that a praise click reported.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrutch.rank.entity.StudentRankEntity;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.util.BookUtil;
import com.xh.common.util.BrushUtil;

import java.util.ArrayList;
import java.util.List;

public class RankHeaderView extends BaseFrameLayout {
    @BindView(R2.id.rootLayout)
    View rootLayout;
    @BindView(R2.id.viewGroup1Header)
    View viewGroup1Header;
    @BindView(R2.id.viewGroup1)
    View viewGroup1;
    @BindView(R2.id.countText1)
    TextView countText1;
    @BindView(R2.id.jifenText1)
    TextView jifenText1;
    @BindView(R2.id.rankPraiseView1)
    RankPraiseView rankPraiseView1;
    @BindView(R2.id.nameText1)
    TextView nameText1;
    @BindView(R2.id.arrowIcon1)
    ImageView arrowIcon1;
    @BindView(R2.id.arrowText1)
    TextView arrowText1;
    @BindView(R2.id.rankClassName1)
    TextView rankClassName1;

    @BindView(R2.id.viewGroup2)
    View viewGroup2;
    @BindView(R2.id.viewGroup2Header)
    View viewGroup2Header;
    /**
     * Slot mapping used by update: countHeaderScoreLayout1 belongs to slot 1,
     * countHeaderScoreLayout (no digit) to slot 2, and countHeaderScoreLayout3 to slot 3.
     */
    @BindView(R2.id.countHeaderScoreLayout1)
    RankHeaderScoreView countHeaderScoreLayout1;
    @BindView(R2.id.countHeaderScoreLayout)
    RankHeaderScoreView countHeaderScoreLayout;
    @BindView(R2.id.countHeaderScoreLayout3)
    RankHeaderScoreView countHeaderScoreLayout3;
    @BindView(R2.id.jifenText2)
    TextView jifenText2;
    @BindView(R2.id.rankPraiseView2)
    RankPraiseView rankPraiseView2;
    @BindView(R2.id.nameText2)
    TextView nameText2;
    @BindView(R2.id.arrowIcon2)
    ImageView arrowIcon2;
    @BindView(R2.id.arrowText2)
    TextView arrowText2;
    @BindView(R2.id.rankClassName2)
    TextView rankClassName2;

    @BindView(R2.id.viewGroup3)
    View viewGroup3;
    @BindView(R2.id.viewGroup3Header)
    View viewGroup3Header;
    @BindView(R2.id.countText3)
    TextView countText3;
    @BindView(R2.id.jifenText3)
    TextView jifenText3;
    @BindView(R2.id.rankPraiseView3)
    RankPraiseView rankPraiseView3;
    @BindView(R2.id.nameText3)
    TextView nameText3;
    @BindView(R2.id.arrowIcon3)
    ImageView arrowIcon3;
    @BindView(R2.id.arrowText3)
    TextView arrowText3;
    @BindView(R2.id.rankClassName3)
    TextView rankClassName3;

    /**
     * Only null versus non-null matters: null selects the integral metric, and any other value
     * switches to a metric chosen from bookId.
     */
    Integer sortBy;
    String bookId;
    /**
     * Read by setStudentText to decide whether the class name is shown or left INVISIBLE.
     */
    boolean showClass;
    public RankHeaderView(Context context) {
        super(context);
    }

    public RankHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_rank_header;
    }

    /**
     * Gives callers the bound root view, which is null after the binding's unbind.
     */
    public View getRootLayout() {
        return rootLayout;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clicking a podium slot (body or header) reports event 7 with that student
        viewGroup1.setOnClickListener(view -> {
            // The size check turns a click on a slot without a student into a no-op; for example,
            // with two students a click on slot 3 does nothing.
            if(studentRankDtos != null && studentRankDtos.size() > 0){
                onChildViewClick(view,7, studentRankDtos.get(0));
            }
        });
        // The header and the body of a slot report the same student with the same code, so callers
        // cannot tell them apart.
        viewGroup1Header.setOnClickListener(view -> {
            if (studentRankDtos != null && studentRankDtos.size() > 0) {
                onChildViewClick(view, 7, studentRankDtos.get(0));
            }
        });

        viewGroup2.setOnClickListener(view -> {
            if(studentRankDtos != null && studentRankDtos.size() > 1){
                onChildViewClick(view,7, studentRankDtos.get(1));
            }
        });
        viewGroup2Header.setOnClickListener(view -> {
            if(studentRankDtos != null && studentRankDtos.size() > 1){
                onChildViewClick(view,7, studentRankDtos.get(1));
            }
        });

        viewGroup3.setOnClickListener(view -> {
            if(studentRankDtos != null && studentRankDtos.size() > 2){
                onChildViewClick(view,7, studentRankDtos.get(2));
            }
        });
        viewGroup3Header.setOnClickListener(view -> {
            if (studentRankDtos != null && studentRankDtos.size() > 2) {
                onChildViewClick(view, 7, studentRankDtos.get(2));
            }
        });

        // Praise clicks report 2, 3 or 4 for the first, second or third slot
        rankPraiseView1.setOnChildViewClickListener((view, position, item) -> {
            if (studentRankDtos != null && studentRankDtos.size() > 0) {
                onChildViewClick(view, 2, studentRankDtos.get(0));
            }
        });
        rankPraiseView2.setOnChildViewClickListener((view, position, item) -> {
            if (studentRankDtos != null && studentRankDtos.size() > 1) {
                onChildViewClick(view, 3, studentRankDtos.get(1));
            }
        });
        rankPraiseView3.setOnChildViewClickListener((view, position, item) -> {
            if (studentRankDtos != null && studentRankDtos.size() > 2) {
                onChildViewClick(view, 4, studentRankDtos.get(2));
            }
        });

        // Each headline number opens the same toast, which names the metric that the number
        // currently shows.
        jifenText1.setOnClickListener(view -> {
            showTips();
        });
        jifenText2.setOnClickListener(view -> {
            showTips();
        });
        jifenText3.setOnClickListener(view -> {
            showTips();
        });
    }

    /**
     * Picks the toast label from the same sortBy and bookId state that setStudentText used for the
     * headline numbers, so both stay consistent until the next update.
     */
    public void showTips() {
        String str = "";
        if (sortBy == null) {
            str = "积分";
        } else {
            // The knowledge check runs first, so a book matching both this and the word checks
            // gets the mastery label; for example, a non-null sortBy with a spell-words book gives
            // the vocabulary label.
            if (BookUtil.isKnowledge(bookId)) {
                str = "掌握度";
            } else if (BookUtil.isChineseBasic(bookId) || BookUtil.isSpellWords(bookId)) {
                str = "词汇量";
            } else {
                str = "等级分";
            }
        }

        // The chosen label is inserted into the sentence through the %s placeholder.
        BrushToastUtil.showToast(context, String.format("学生新获得的%s", str));
    }

    /**
     * Mutated in place by update and never replaced, so the listeners, which read it at click
     * time, always see the latest students.
     */
    List<StudentRankEntity> studentRankDtos = new ArrayList<>();

    /**
     * A list of one, two, or more students shows one, two, or three slots. Only the first three
     * entries are displayed; any beyond them are stored but unused.
     */
    public void update(boolean showClass, String bookId, List<StudentRankEntity> studentRankDtos, Integer sortBy) {
        this.sortBy = sortBy;
        this.bookId = bookId;
        this.showClass = showClass;
        // Clearing and then copying means later changes to the caller's list do not reach this
        // view. A null list makes addAll throw NullPointerException.
        this.studentRankDtos.clear();
        this.studentRankDtos.addAll(studentRankDtos);
        // An empty list matches none of the branches, so visibilities and slot contents stay as
        // the previous update left them.
        if (studentRankDtos.size() == 1) {
            viewGroup1.setVisibility(VISIBLE);
            // Slot 1's header visibility is not touched in this branch.
            viewGroup2Header.setVisibility(GONE);
            viewGroup2.setVisibility(GONE);

            viewGroup3Header.setVisibility(GONE);
            viewGroup3.setVisibility(GONE);
            StudentRankEntity studentRankDto = studentRankDtos.get(0);
            setStudentText(countHeaderScoreLayout1, jifenText1, rankPraiseView1, nameText1, arrowIcon1, arrowText1, rankClassName1 , studentRankDto, sortBy);
        }
        else if(studentRankDtos.size() == 2){
            viewGroup1.setVisibility(VISIBLE);
            viewGroup2.setVisibility(VISIBLE);
            viewGroup2Header.setVisibility(VISIBLE);

            viewGroup3Header.setVisibility(GONE);
            viewGroup3.setVisibility(GONE);
            StudentRankEntity studentRankDto = studentRankDtos.get(0);
            setStudentText(countHeaderScoreLayout1,jifenText1, rankPraiseView1, nameText1, arrowIcon1, arrowText1, rankClassName1, studentRankDto, sortBy);
            StudentRankEntity studentRankDto2 = studentRankDtos.get(1);
            setStudentText(countHeaderScoreLayout,jifenText2, rankPraiseView2, nameText2, arrowIcon2, arrowText2, rankClassName2, studentRankDto2, sortBy);

        }
        else if(studentRankDtos.size() > 2){
            viewGroup1.setVisibility(VISIBLE);
            viewGroup2.setVisibility(VISIBLE);
            viewGroup2Header.setVisibility(VISIBLE);

            viewGroup3.setVisibility(VISIBLE);
            viewGroup3Header.setVisibility(VISIBLE);
            StudentRankEntity studentRankDto = studentRankDtos.get(0);
            setStudentText(countHeaderScoreLayout1,jifenText1, rankPraiseView1, nameText1, arrowIcon1, arrowText1, rankClassName1, studentRankDto, sortBy);
            StudentRankEntity studentRankDto2 = studentRankDtos.get(1);
            setStudentText(countHeaderScoreLayout,jifenText2, rankPraiseView2, nameText2, arrowIcon2, arrowText2, rankClassName2, studentRankDto2, sortBy);
            StudentRankEntity studentRankDto3 = studentRankDtos.get(2);
            setStudentText(countHeaderScoreLayout3,jifenText3, rankPraiseView3, nameText3, arrowIcon3, arrowText3, rankClassName3, studentRankDto3, sortBy);
        }
    }

    /**
     * Fills one slot. The view parameters receive the views of whichever slot the caller passes,
     * and sortBy shadows the field of the same name.
     */
    public void setStudentText(RankHeaderScoreView countHeaderScoreLayout, TextView jifenText, RankPraiseView rankPraiseView, TextView nameText, ImageView arrowIcon, TextView arrowText, TextView rankClassName , StudentRankEntity studentRankDto, Integer sortBy) {
        // The panel gets the formatted levelOrCount and the accuracy for every slot, whatever the
        // book or sort.
        countHeaderScoreLayout.updateZuotiCount(BrushUtil.formatZuoTiCount(studentRankDto.getLevelOrCount()));
        countHeaderScoreLayout.updateAccuracy(studentRankDto.getAccuracy());
        // The word count appears only for spell-words or Chinese-basic books in integral mode
        // (sortBy null). Every other case passes null.
        if(BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId)){
            if(sortBy == null){
                countHeaderScoreLayout.updateWordsCount(studentRankDto.getWordsCount());
            }else{
                countHeaderScoreLayout.updateWordsCount(null);
            }
        }else {
            countHeaderScoreLayout.updateWordsCount(null);
        }
        // Headline number: in integral mode it is integral; otherwise it is wordsCount for word
        // books or levelPoint for other books. intValue() drops any fraction, so a floating value
        // of 12.7 shows as 12.
        if (sortBy != null) {
            if (BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId)) {
                jifenText.setText(String.valueOf(studentRankDto.getWordsCount()));
            } else {
                jifenText.setText(String.valueOf(studentRankDto.getLevelPoint().intValue()));
            }
        } else {
            jifenText.setText(String.valueOf(studentRankDto.getIntegral().intValue()));
        }
        if (showClass) {
            rankClassName.setText(studentRankDto.getClassName());
            rankClassName.setVisibility(VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the class name's space in the layout.
            rankClassName.setVisibility(View.INVISIBLE);
        }

        // The praise control is refreshed here on every update and later by
        // update(StudentRankEntity, int).
        rankPraiseView.update(studentRankDto.getPraise(), studentRankDto.getIsPraise());
        nameText.setText(studentRankDto.getStudentName());
        // A null rankFloat leaves the arrow views exactly as a previous call set them.
        if (studentRankDto.getRankFloat() != null) {
            if (studentRankDto.getRankFloat().intValue() > 0) {
                arrowIcon.setImageResource(R.mipmap.shangshen);
                arrowIcon.setVisibility(VISIBLE);
                // A positive change is printed with String.valueOf on the value as returned,
                // beside the upward icon.
                arrowText.setText(String.valueOf(studentRankDto.getRankFloat()));
                arrowText.setTextColor(context.getResources().getColor(R.color.color_91F896));
                arrowText.setVisibility(VISIBLE);
            } else if (studentRankDto.getRankFloat().intValue() < 0) {
                arrowIcon.setImageResource(R.mipmap.xiajiang);
                arrowIcon.setVisibility(VISIBLE);
                // A negative change shows the downward icon with the magnitude only; for example,
                // -3 is printed as 3.
                arrowText.setText(String.valueOf(Math.abs(studentRankDto.getRankFloat().intValue())));
                arrowText.setTextColor(context.getResources().getColor(R.color.color_FF8686));
                arrowText.setVisibility(VISIBLE);
            } else {
                // A change of zero hides both the icon and the text.
                arrowIcon.setVisibility(GONE);
                arrowText.setVisibility(GONE);
            }
        }

    }

    /**
     * The codes 2, 3 and 4 match those sent by the praise listeners for slots 1, 2 and 3. Any
     * other index, including the slot-click code 7, changes nothing.
     */
    public void update(StudentRankEntity studentRankDto, int studentRankDtoIndex) {
        if(studentRankDtoIndex == 2){
            rankPraiseView1.update(studentRankDto.getPraise(), studentRankDto.getIsPraise());
        }else if(studentRankDtoIndex == 3){
            rankPraiseView2.update(studentRankDto.getPraise(), studentRankDto.getIsPraise());
        }else if(studentRankDtoIndex == 4){
            rankPraiseView3.update(studentRankDto.getPraise(), studentRankDto.getIsPraise());
        }
    }
}
