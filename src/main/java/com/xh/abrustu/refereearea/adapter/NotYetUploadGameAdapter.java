/*
 * Shows the games that have not yet been uploaded, one row per NotUploadGameBean. Taps on a row
 * are not handled here; they are turned into EventBus messages. convert passes each bean and the
 * row's adapter position to the holder's init, which fills the type label, book name and time, and
 * sets the upload, delete and restore listeners. Receivers tell the actions apart by the three
 * public message names and read the bean from the message object. Upload and delete messages also
 * carry the position as their tag. Load-more paging goes through CustomLoadMoreModule.
 */
package com.xh.abrustu.refereearea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.bean.NotUploadGameBean;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.widget.SwipeMenuView;

import java.util.Date;

public class NotYetUploadGameAdapter extends BaseQuickAdapter<NotUploadGameBean, NotYetUploadGameAdapter.NotYetUploadHolder> implements LoadMoreModule {


    /**
     * Message name sent when the upload indicator is tapped. The tag holds the row position and
     * the object holds the bean.
     */
    public static final String MSG_UPLOAD_GAME = "MSG_UPLOAD_GAME";
    /**
     * Message name sent when the delete button is tapped. It carries the same tag and object as
     * the upload message.
     */
    public static final String MSG_DELETE_GAME = "MSG_DELETE_GAME";
    //点击还原 item条目
    public static final String MSG_ON_ITEM_CLICK = "MSG_ON_ITEM_CLICK";



    /**
     * Every row inflates item_not_yet_upload, and the base adapter wraps each row in a
     * NotYetUploadHolder.
     */
    public NotYetUploadGameAdapter() {
        super(R.layout.item_not_yet_upload);
    }

    /**
     * The base adapter asks this method for its load-more module, so paging here runs through a
     * CustomLoadMoreModule wrapped around the adapter that is passed in.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        AppMethodBeat.i(3961);
        CustomLoadMoreModule customLoadMoreModule = new CustomLoadMoreModule(baseQuickAdapter);
        AppMethodBeat.o(3961);
        return customLoadMoreModule;

    }

    @Override
    protected void convert(NotYetUploadHolder holder, NotUploadGameBean item) {
        AppMethodBeat.i(3960);
        // The position is read at bind time and captured by the click listeners, so a message
        // reports where the row was when it was last bound.
        holder.init(holder, item, holder.getAdapterPosition());
        AppMethodBeat.o(3960);
    }

    /**
     * The constructor does no view binding; the view fields are filled by init on every bind.
     */
    static
    class NotYetUploadHolder extends BaseViewHolder {
        @BindView(R.id.item_game_index)
        TextView mItemGameIndex;
        @BindView(R.id.item_upload_indicate)
        ImageView mItemUploadIndicate;
        @BindView(com.xh.abrutchrank.R.id.tv_book_name)
        TextView mTvBookName;
        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.swipe_menu)
        SwipeMenuView mSwipeMenu;

        public NotYetUploadHolder(View view) {
            super(view);
        }

        private void init(NotYetUploadHolder holder, NotUploadGameBean bean, final int position) {
            AppMethodBeat.i(3955);
            // Views are looked up again through getView on each bind, so the fields are set even
            // though the constructor binds nothing.
            mItemGameIndex = holder.getView(R.id.item_game_index);
            mItemUploadIndicate = holder.getView(R.id.item_upload_indicate);
            mTvBookName = holder.getView(com.xh.abrutchrank.R.id.tv_book_name);
            mItemTime = holder.getView(R.id.item_time);
            mTvDelete = holder.getView(R.id.tv_delete);
            mSwipeMenu = holder.getView(R.id.swipe_menu);


            // The checks run in order: value 1 first, then the spelling self-practice test, then
            // the Chinese-basics self-practice test. Only a value that none of them accept reaches
            // the switch, so these tests win over any matching case below.
            if(bean.getIsHomeWork() == 1){
                //自练
                mItemGameIndex.setText("自练");
                mTvBookName.setText(bean.getBookName());
            }else if (SpellWordTopicUtil.isOwnExerciseQuestion(bean.getIsHomeWork())) {
                //单词拼写自练
                mItemGameIndex.setText("自练");
                mTvBookName.setText(bean.getBookName());
            } else if (ChineseBasicTopicUtil.isOwnExerciseQuestion(bean.getIsHomeWork())) {
                //语文基础自练
                mItemGameIndex.setText("自练");
                mTvBookName.setText(bean.getBookName());
            }else {
                // An unmatched value falls to the default case, which resets both labels so a
                // recycled row does not keep the previous item's text.
                switch (bean.getIsHomeWork()) {
                    case -2:
                        //预习
                        mItemGameIndex.setText("预习");
                        mTvBookName.setText(bean.getBookName());
                        break;
                    case -1:
                        //自学
                        mItemGameIndex.setText("自学");
                        mTvBookName.setText(bean.getBookName());
                        break;
                    case 0:
                        //作业关卡
                        mItemGameIndex.setText("作业");
                        mTvBookName.setText(bean.getBookName());
                        break;
                    case 2:
                        //强化训练
                        if (BookUtil.isExamScience(bean.getBookId())) {
                            mItemGameIndex.setText(StringUtils.getExamType(bean.getExamCaptureType()));
                            mTvBookName.setText("考试");
                        } else {
                            mItemGameIndex.setText("强化");
                            mTvBookName.setText("强化训练");
                        }
                        break;
                    case 4:
                        //错题本：重答或攻克
                        mItemGameIndex.setText(BookUtil.isWrongRepository(bean.getBookId()) ? "错题本重答" : "错题攻克");
                        mTvBookName.setText("错题本");
                        break;
                    case 5:
                        //赛事
                        mItemGameIndex.setText("赛事");
                        mTvBookName.setText(bean.getBookName());
                        break;
                    case 6:
                        //订阅作业
                        mItemGameIndex.setText("订阅");
                        mTvBookName.setText(bean.getBookName());
                        break;
                    default:
                        mItemGameIndex.setText("");
                        mTvBookName.setText(bean.getBookName());
                        break;
                }
            }

            // createTime is read as milliseconds since the epoch, as Date(long) expects, and is
            // then formatted as month, day, weekday and time.
            Date time = new Date(bean.getCreateTime());
            mItemTime.setText(TimeUtil.getMonthDayWeekTimeStr(time));

            //上传过，不可点击上传
            if (bean.getStatus() == 6 || bean.getStatus() == 5) {
                mItemUploadIndicate.setVisibility(View.GONE);
                mItemUploadIndicate.setOnClickListener(null);
                mSwipeMenu.setSwipeMenuViewEnable(false);
            } else {
                mSwipeMenu.setSwipeMenuViewEnable(true);
                mItemUploadIndicate.setVisibility(View.VISIBLE);
                // The bean is stored as the indicator's view tag as well as in the message object.
                mItemUploadIndicate.setTag(bean);
                mItemUploadIndicate.setOnClickListener(v -> {
                    AppMethodBeat.i(3958);
                    EventMsg msg = new EventMsg(MSG_UPLOAD_GAME);
                    msg.setTag(position);
                    msg.setObject(bean);
                    EventBusUtil.sendMsg(msg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(3958);
                });
            }

            // Tapping the row body sends the restore message with the bean but no position tag.
            mSwipeMenu.setOnClickListener(v -> {
                //还原 点击
                AppMethodBeat.i(3957);
                EventMsg msg = new EventMsg(MSG_ON_ITEM_CLICK);
                msg.setObject(bean);
                EventBusUtil.sendMsg(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(3957);
            });

            // Delete sends the same position and bean as upload; the receiver of the message is
            // the one that removes the item.
            mTvDelete.setOnClickListener(v -> {
                AppMethodBeat.i(3956);
                EventMsg msg = new EventMsg(MSG_DELETE_GAME);
                msg.setTag(position);
                msg.setObject(bean);
                EventBusUtil.sendMsg(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(3956);
            });
            AppMethodBeat.o(3955);
        }
    }
}
