/*
 * Shows one subject card per StudentSubjectDto, with every row built by the same
 * HomePageViewHolder. On each bind, update sets the subject icon from the subject id and shows the
 * unfinished homework count. It fills a nested list with the subject's top books through
 * HomePageListAdapter, or shows a hint built from BabushkaText pieces when that list is empty.
 * Clicks are not handled here: they post EventMsg objects through EventBusUtil, carrying the
 * subject id and item. Each bind replaces the nested layout manager, adapter, decoration and
 * listeners, so a recycled holder shows no state from its previous item.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.BabushkaText;
import com.xh.common.widget.FontTextView;
import com.xh.common.widget.RecycleViewLineDecoration;

/**
 * 首页
 */
public class SubjectPageListAdapter extends BaseLoadMoreRecyclerViewAdapter<StudentSubjectDto> {
    public SubjectPageListAdapter(Context context) {
        super(context);
    }


    /**
     * viewType is ignored, so every row gets the same holder; context and parent are not
     * parameters here and so are fields inherited from the base adapter.
     */
    @Override
    protected BaseRecyclerViewHolder<StudentSubjectDto> getViewHolder(int viewType) {
        AppMethodBeat.i(2341);

        //首页
        HomePageViewHolder homePageViewHolder = new HomePageViewHolder(context, parent);

        AppMethodBeat.o(2341);
        return homePageViewHolder;
    }


    /**
     * A non-static inner class, so update can reach the outer adapter's context through
     * SubjectPageListAdapter.this.
     */
    class HomePageViewHolder extends BaseRecyclerViewHolder<StudentSubjectDto> {

        public HomePageViewHolder(Context context, ViewGroup itemView) {
            super(context, itemView);
        }

        /**
         * Only delegates to the base class; all per-item listeners are attached in update because
         * they capture the bound item.
         */
        @Override
        protected void initListener() {
            AppMethodBeat.i(2325);

            super.initListener();

            AppMethodBeat.o(2325);
        }

        /**
         * These fields are assigned by the matching ViewBinding class and set back to null by its
         * unbind.
         */
        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;
        @BindView(R.id.iv_subject)
        ImageView ivSubject;
        @BindView(R.id.txt_homework)
        FontTextView txtHomework;
        @BindView(R.id.txt_total)
        TextView txtTotal;
        @BindView(com.xh.common.R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.text)
        BabushkaText text;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.view)
        View view;

        @Override
        protected int layoutId() {
            return R.layout.item_subject_page;
        }

        @Override
        protected void update(StudentSubjectDto item) {
            AppMethodBeat.i(2327);

            // itemView is cast to ViewGroup, so the root of item_subject_page has to be a
            // ViewGroup.
            ViewUtils.bindDelayContinuousClick((ViewGroup) itemView);

            // Ids with no case, such as 11 and 12, clear ivSubject's image.
            switch (item.getSubjectId()) {
                case 1://语文
                    ivSubject.setImageResource(R.mipmap.subject_yuwen);
                    break;
                case 2://数学
                    ivSubject.setImageResource(R.mipmap.subject_shuxue);
                    break;
                case 3://英语
                    ivSubject.setImageResource(R.mipmap.subject_yingyu);
                    break;
                case 4://科学
                    ivSubject.setImageResource(R.mipmap.subject_kexue);
                    break;
                case 5://历史与社会
                    ivSubject.setImageResource(R.mipmap.subject_lishishehui);
                    break;
                case 6://道德与法治
                    ivSubject.setImageResource(R.mipmap.subject_daodefazhi);
                    break;
                case 7://物理
                    ivSubject.setImageResource(R.mipmap.subject_wuli);
                    break;
                case 8://化学
                    ivSubject.setImageResource(R.mipmap.subject_huaxue);
                    break;
                case 9://生物
                    ivSubject.setImageResource(R.mipmap.subject_shengwu);
                    break;
                case 10://地理
                    ivSubject.setImageResource(R.mipmap.subject_dili);
                    break;
                case 13://通用技术
                    ivSubject.setImageResource(R.mipmap.subject_tongyongjishu);
                    break;
                case 14://政治
                    ivSubject.setImageResource(R.mipmap.subject_zhengzhi);
                    break;
                case 15://信息技术
                    ivSubject.setImageResource(R.mipmap.subject_xinxijishu);
                    break;
                case 16://历史
                    ivSubject.setImageResource(R.mipmap.subject_lishi);
                    break;
                case 17://美术
                    ivSubject.setImageResource(R.mipmap.subject_meishu);
                    break;
                case 18://音乐
                    ivSubject.setImageResource(R.mipmap.subject_yinyue);
                    break;
                case 19://文综
                    ivSubject.setImageResource(R.mipmap.subject_wenzong);
                    break;
                case 20://日语
                    ivSubject.setImageResource(R.mipmap.subject_riyu);
                    break;
                case 21://心理健康
                    ivSubject.setImageResource(R.mipmap.subject_xinlijiankang);
                    break;
                case 22://人文地理
                    ivSubject.setImageResource(R.mipmap.subject_renwendili);
                    break;
                // A recycled holder would otherwise keep the icon of the subject it showed before.
                default:
                    ivSubject.setImageDrawable(null);
                    break;
            }

            // With a count of 0 the text is blanked and the view is hidden; with 3 the text reads
            // "3份未完成作业" and the view is shown.
            int homeworkCount = item.getUnFinishHomeWorkCount();
            if (homeworkCount == 0) {
                txtHomework.setText("");
                view.setVisibility(View.GONE);
            } else {
                txtHomework.setText(homeworkCount + "份未完成作业");
                view.setVisibility(View.VISIBLE);
                // The click carries no data, only the EVENT_JUMP_TO_HOME_WORK name, for whichever
                // subscriber handles that message.
                OnClickHelper.setOnClickListener(txtHomework, v -> {
                    AppMethodBeat.i(2336);

                    EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_WORK"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    AppMethodBeat.o(2336);
                });
            }

            // A new layout manager and nested adapter are created on every bind, and the subject
            // id is set before the adapter is attached.
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubjectPageListAdapter.this.context);
            recyclerView.setLayoutManager(layoutManager);
            final HomePageListAdapter adapter = new HomePageListAdapter(SubjectPageListAdapter.this.context);
            adapter.setSubjectId(item.getSubjectId());
            recyclerView.setAdapter(adapter);

            int lineColor = ContextCompat.getColor(SubjectPageListAdapter.this.context, R.color.color_f1f1f1);
            RecyclerView.ItemDecoration linItemDecoration = new RecycleViewLineDecoration(lineColor);
            // Removes every decoration left from earlier binds, so the list keeps exactly one
            // divider; without the loop, each rebind of a recycled holder would stack another line
            // decoration.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(linItemDecoration);

            // Loads the item's top books into the nested list; getTopBookDtoList is also read for
            // its size below, so it must not be null.
            adapter.clear();
            adapter.addList(item.getTopBookDtoList());

            // Sends EVENT_ACTION_JUMP_TO_SUBJECT with the subject id as tag and the whole item as
            // object; two of the hint links reuse this by calling performClick on layoutRoot.
            OnClickHelper.setOnClickListener(layoutRoot, v -> {
                AppMethodBeat.i(2335);
                EventMsg e = new EventMsg("EVENT_ACTION_JUMP_TO_SUBJECT");
                e.setTag(item.getSubjectId());
                e.setObject(item);
                EventBusUtil.sendMsg(e);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                AppMethodBeat.o(2335);
            });

            // An empty book list hides the nested list and shows the hint row; the header then
            // reads "科目详情" for a count of 0, or "常用4本" for a count of 4.
            if (item.getTopBookDtoList().size() == 0) {
                if (item.getCommonlyBookCount() == 0) {
                    txtTotal.setText("科目详情");
                } else {
                    txtTotal.setText(String.format("常用%s本", item.getCommonlyBookCount()));
                }
                recyclerView.setVisibility(View.GONE);
                llParent.setVisibility(View.VISIBLE);
                // reset comes before any addPiece and display after the last one, so the hint is
                // rebuilt from scratch for each item.
                text.reset();
                // Picks one of three hints: the reset sign gives the 30-day message, otherwise a
                // positive common-book count points to 常用教辅 and a zero count points to 书城.
                if (item.isTopBookResetSign()) {
                    OnClickHelper.setOnClickListener(text, v -> {
                        AppMethodBeat.i(2334);
                        // Forwards the tap to the card root, so the same subject event and
                        // tracking happen as when the card itself is tapped.
                        layoutRoot.performClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                        AppMethodBeat.o(2334);
                    });

                    //书本超过30天未使用，已取消展示{点击跳转科目详情}
                    BabushkaText.Piece piece2 = new BabushkaText.Piece.Builder("书本超过30天未使用，已取消展示")
                            .textColor(Color.parseColor("#999999"))
                            .build();
                    text.addPiece(piece2);
                } else {
                    // Both branches below lay out three pieces, grey, then blue and underlined,
                    // then grey, so that only the middle word looks like a link.
                    if (item.getCommonlyBookCount() > 0) {
                        OnClickHelper.setOnClickListener(text, v -> {
                            AppMethodBeat.i(2333);
                            layoutRoot.performClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);

                            AppMethodBeat.o(2333);
                        });
                        //請前往(常用教辅内设置)
                        BabushkaText.Piece piece1 = new BabushkaText.Piece.Builder("请前往")
                                .textColor(Color.parseColor("#999999"))
                                .build();
                        text.addPiece(piece1);
                        // The blue, underlined word is the visible link target.
                        BabushkaText.Piece piece = new BabushkaText.Piece.Builder("常用教辅")
                                .textColor(Color.parseColor("#6CA1FF"))
                                .underline()
                                .build();
                        text.addPiece(piece);
                        piece1 = new BabushkaText.Piece.Builder("内设置")
                                .textColor(Color.parseColor("#999999"))
                                .build();
                        text.addPiece(piece1);
                    } else {
                        //請前往(书城下载)
                        BabushkaText.Piece piece1 = new BabushkaText.Piece.Builder("请前往")
                                .textColor(Color.parseColor("#999999"))
                                .build();
                        text.addPiece(piece1);
                        BabushkaText.Piece piece = new BabushkaText.Piece.Builder("书城")
                                .textColor(Color.parseColor("#6CA1FF"))
                                .underline()
                                .build();
                        text.addPiece(piece);
                        piece1 = new BabushkaText.Piece.Builder("下载")
                                .textColor(Color.parseColor("#999999"))
                                .build();
                        text.addPiece(piece1);

                        // Unlike the other hints, this one sends EVENT_ACTION_JUMP_TO_BOOK_STORE
                        // directly, with the same tag and object as the subject event.
                        OnClickHelper.setOnClickListener(text, v -> {
                            AppMethodBeat.i(2330);

                            EventMsg e = new EventMsg("EVENT_ACTION_JUMP_TO_BOOK_STORE");
                            e.setTag(item.getSubjectId());
                            e.setObject(item);
                            EventBusUtil.sendMsg(e);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);

                            AppMethodBeat.o(2330);
                        });

                    }
                }

                // Renders the pieces added above into the text view.
                text.display();
            } else {
                // With books present, the count is shown even when it is 0, giving "常用0本".
                txtTotal.setText(String.format("常用%s本", item.getCommonlyBookCount()));
                recyclerView.setVisibility(View.VISIBLE);
                llParent.setVisibility(View.GONE);
            }

            AppMethodBeat.o(2327);
        }
    }
}
