/*
 * Runs a ranking screen. It takes its setup from launch extras, or else loads the local books and
 * picks one. It fills one reusable request from the chosen type, the chosen range and the stored
 * user, asks the model to fetch it, and then pushes the result into the view. It also toggles
 * praise on list rows. Type and range are chosen in two steps: setRankType and setRankRange only
 * store pending values, and setTypePosition and setRangePosition commit them. The model reports
 * back through the onRefresh and onPraise callbacks, and every view update first checks that mView
 * is still attached.
 */
package com.xh.abrustu.ranking.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.ranking.adapter.RankingScienceListAdapter;
import com.xh.abrustu.ranking.bean.PraiseReqBean;
import com.xh.abrustu.ranking.bean.RankingListReqBean;
import com.xh.abrustu.ranking.bean.RankingListResBean;
import com.xh.abrustu.ranking.model.IRankingModel;
import com.xh.abrustu.ranking.model.RankingModel;
import com.xh.abrustu.ranking.presenter.IRankingPresenter;
import com.xh.abrustu.ranking.ui.IRankingView;
import com.xh.abrustu.ranking.ui.impl.PointRulesDetailActivity;
import com.xh.common.db.daoHelper.IndexBookDaoHelper;
import com.xh.common.db.daoHelper.UserInfoDaoHelper;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends XhBasePresenter<IRankingView> implements IRankingPresenter {

    /**
     * Bundle keys for the launch extras; initBundle reads the title, subtitle, clickable,
     * back-button and book id keys.
     */
    public static final String RANKING_TITLE_NAME = "rankingTitleName";//一级页面handle title code
    public static final String RANKING_SUB_TITLE_NAME = "rankingSubTitleName";
    public static final String RANKING_POINTS_RULE_VISIBLE = "rankingPointsRuleVisible";
    public static final String RANKING_TITLE_CLICKENABLE = "rankingTitleClickEnable";
    public static final String RANKING_ROLE_TYPE = "rankingRoleType"; //角色
    public static final String RANKING_BOOK_ID = "rankingBookId"; //书籍
    public static final String RANKING_BACK_VISIBLE = "rankingBackVisible"; //是否有返回键
    IndexBookDaoHelper bookDaoHelper = new IndexBookDaoHelper();
    UserInfoDaoHelper userInfoDaoHelper = new UserInfoDaoHelper();
    /**
     * Replaced as a whole by the initBookList callback rather than appended to.
     */
    List<BookBean> bookBeanList = new ArrayList<BookBean>();
    UserInfoBean userInfo;
    /**
     * Book currently shown in the title; checkBookExist matches the reloaded list against its id.
     */
    BookBean lastBookBean;
    /**
     * Book id sent with both ranking and praise requests; it is set from the bundle, from
     * setTitleBook or from refreshRankingList(String).
     */
    String bookId;
    /**
     * One request bean reused by every refresh: setTypePosition writes its mode and
     * refreshRankingList writes its ids.
     */
    RankingListReqBean reqBean = new RankingListReqBean();
    int typePosition = 0;
    String[] rankingTypeNameArray = StringUtils.loadStringArray(R.array.array_type);
    /**
     * Parallel to rankingTypeNameArray by index, so type position 0 sends mode 3, 1 sends 2 and 2
     * sends 1; the position must stay within 0 to 2.
     */
    int[] rankingTypeValueArray = {3, 2, 1};
    /**
     * Position 0 sends the user's class id; position 1 is the school-wide ranking checked by
     * isSchoolSumRank.
     */
    int rangePosition = 0;
    String[] rankingRangeNameArray = StringUtils.loadStringArray(R.array.array_range);
    /**
     * The model gets this presenter so it can call back with results.
     */
    IRankingModel model = new RankingModel(this);
    /**
     * Pending selections, kept until setRangePosition or setTypePosition commits them.
     */
    private int tmpRankRangPos;
    private String tmpRankRangName;

    private int tmpRankTypePos = 0;
    private String tmpRankTypeName;

    /**
     * Commits the default pending type 0, so requests start with mode 3.
     */
    public RankingPresenter() {
        setTypePosition();
    }

    /**
     * Does not refresh by itself; the new mode is sent only when refreshRankingList runs next.
     */
    public void setTypePosition() {
        typePosition = tmpRankTypePos;
        int showStyle = rankingTypeValueArray[typePosition];
        reqBean.setMode(showStyle);
    }

    public String[] getRankingRangeNameArray() {
        return rankingRangeNameArray;
    }

    public String[] getRankingTypeNameArray() {
        return rankingTypeNameArray;
    }

    public int getTypePosition() {
        return typePosition;
    }

    public int getRangePosition() {
        return rangePosition;
    }

    /**
     * Takes effect on the next refresh through the classIds choice.
     */
    public void setRangePosition() {
        rangePosition = tmpRankRangPos;
    }

    @Override
    public void refreshOnBookListChange() {
        initBookList();
    }

    @Override
    public void startPointRulesDetail(Activity activity) {
        PointRulesDetailActivity.startRuleDetail(activity, R.layout.activty_ranking_rules);
    }

    @Override
    public void handleExtras(Bundle bundle) {
        // Loaded before initBundle because refreshRankingList reads the class and school ids from
        // it.
        userInfo = userInfoDaoHelper.loadUserInfoBean();
        initBundle(bundle);
    }

    private void initBundle(Bundle bundle) {
        // With extras the page is set up for the given book and fetched at once; without them the
        // local books are loaded and one is chosen.
        if (bundle != null) {
            String title = bundle.getString(RANKING_TITLE_NAME);
            String subTitle = bundle.getString(RANKING_SUB_TITLE_NAME);
            // Clickable defaults to true when the key is absent; back visibility defaults to
            // false.
            boolean clickEnable = bundle.getBoolean(RANKING_TITLE_CLICKENABLE, true);
            boolean backbuttonVisible = bundle.getBoolean(RANKING_BACK_VISIBLE);
            mView.setBackClickVisible(backbuttonVisible);
            if (title != null) {
                mView.setTitleName(title);
            }

            mView.setTitleClickEnable(clickEnable);
            if (subTitle != null) {
                mView.setSubTileName(subTitle);
            }

            // Null when the key is missing, and that null is then passed on to the title tag and
            // the request.
            bookId = bundle.getString(RANKING_BOOK_ID);
            mView.setTitleBookTag(bookId);
            refreshRankingList();
        } else {
            initBookList();
            mView.setBackClickVisible(false);
        }
    }

    @Override
    public void setTitleBook(BookBean item) {
        if (mView == null) {
            return;
        }
        // Remembered so that a later book-list reload can keep this selection.
        lastBookBean = item;
        mView.hideHeadLayoutContent();
        mView.setTitleName(item.getBookName());
        mView.setTitleBookTag(item.getBookId());
        // Rows of the previous book are cleared before the new request, so stale rankings are not
        // shown while it loads.
        mView.getAdapterList().clear();
        mView.notifyData();
        refreshRankingList(item.getBookId());
    }

    @Override
    public void refreshRankingList(String bookId) {
        if (mView == null) {
            return;
        }
        this.bookId = bookId;
        refreshRankingList();
    }

    @Override
    public void onRefreshRankingListBack(RankingListResBean resBean) {
        if (mView == null) {
            return;
        }
        // Stops the spinner before the null check, so an empty response still ends the refresh.
        mView.hideSwipeRefresh();
        if (resBean == null) {
            return;
        }

        // Flags come from the current typePosition, rangePosition and bookId, not from the
        // response.
        RankingScienceListAdapter.FilterData filterData = new RankingScienceListAdapter.FilterData();
        filterData
                .setOrderFloatVisible(orderFloatVisible())
                .setShowClassName(isSchoolSumRank())
                .setShowVocabulary(isSpellWordBook());
        mView.setFilterData(filterData);
        mView.showHeadLayoutContent();

        String studentName = resBean.getLastWeekStudentName();
        // True when the name is empty, so the last-week section shows only when a name exists.
        boolean lastWeekVisible = TextUtils.isEmpty(studentName);
        mView.setLastWeekInfoVisible(!lastWeekVisible);


        String descriptTag = String.format("(%s)", resBean.getRankType());
        mView.setLastWeekRangeType(descriptTag);
        mView.setLastWeekNumOneName(studentName);
        String weekTag = resBean.getTag();
        mView.setLastWeekOrderInfo(weekTag);

        boolean showRankingFloat = orderFloatVisible();

        RankingListResBean.StudentRankBean bean = resBean.getStudentRank();

        if (bean != null) {
            mView.showSelfRankInfoView();
            String rank = String.valueOf(bean.getRank());
            mView.setLastWeekSelfOrder(rank);
            String selfName = bean.getStudentName();
            mView.setLastWeekOrderSelfName(selfName);

            // Example: a rankFloat of -3 shows "3" with setRankingFloatState(true). At type
            // position 2 a dash is shown and the float state is left untouched.
            String rankFloat = showRankingFloat ? String.valueOf(Math.abs(bean.getRankFloat())) : "\u2014";
            if (showRankingFloat) {
                int fFloat = bean.getRankFloat();
                mView.setRankingFloatState(fFloat < 0);
            }
            mView.setLastWeekOrderSelfFloat(rankFloat);

            String homeWorkRankCount = String.valueOf(bean.getLevelOrCount());
            mView.setLastWeekOrderSelfHomeWorkCount(homeWorkRankCount);

            // The integral is cast to int, so 87.6 shows as "87分".
            String selfScore = String.format("%s分", (int) bean.getIntegral());
            mView.setLastWeekSelfScore(selfScore);
            mView.rightPercent(bean.getAccuracy());
            String praise = String.valueOf(bean.getPraise());
            mView.setLastWeekSelfPraise(praise);

            mView.setSelfClassName(isSchoolSumRank(), bean.getClassName());
            mView.setSpellWordBook(isSpellWordBook(), String.valueOf(bean.getWordsCount()));

        } else {
            mView.hideSelfRankInfoView();
        }

        // The view gets the full response last, after the header fields are filled.
        mView.onRefreshRankingListBack(resBean);
    }

    private boolean isSpellWordBook() {
        return BookUtil.isSpellWords(bookId);
    }

    /**
     * Rank change is shown only for type positions 0 and 1, which are modes 3 and 2.
     */
    private boolean orderFloatVisible() {
        return typePosition == 0 || typePosition == 1;
    }

    public boolean isSchoolSumRank() {
        return rangePosition == 1;
    }

    @Override
    public void onRefreshRankingListFailed(RequestFailBean failBean) {
        if (mView == null) {
            return;
        }
        mView.httpFailed(failBean);
        mView.hideSwipeRefresh();
    }

    @Override
    public List<BookBean> getBookList() {
        return bookBeanList;
    }

    @Override
    public void forwardBookStore(Activity activity) {
        Intent intent = new Intent(activity, BookStoreActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void praise(RankingListResBean.StudentRankDtosBean bean, int position) {

        // This local bean hides the ranking reqBean field; praise uses its own request.
        PraiseReqBean reqBean = new PraiseReqBean();
        // The row position travels with the request so onPraiseSuccess can find the row again.
        reqBean.setPosition(position);
        reqBean.setBookId(bookId);
        //0:取消点赞；1；点赞
        int type = bean.getIsPraise() == 1 ? 0 : 1;
        reqBean.setToStudentId(bean.getStudentId());
        reqBean.setType(type);
        if (mView != null) {
            mView.showProcessBar();
        }
        model.praise(reqBean);
    }

    @Override
    public void onPraiseSuccess(PraiseReqBean reqBean) {
        if (mView == null) {
            return;
        }
        mView.hideProcessBar();
        List<RankingListResBean.StudentRankDtosBean> adapterList = mView.getAdapterList();

        final int pos = reqBean.getPosition();
        // The list may have shrunk while the request was in flight; a position out of range is
        // ignored.
        if (adapterList.size() <= pos) {
            return;
        }
        RankingListResBean.StudentRankDtosBean item = adapterList.get(pos);

        // Updates only if the same student is still at that position, so a reordered list is not
        // changed wrongly.
        if (item.getStudentId() == reqBean.getToStudentId()) {
            // Example: praise 5 with type 1 becomes 6 and isPraise becomes 1; type 0 gives 4 and
            // isPraise becomes 0.
            int praiseNum = (int) item.getPraise();
            boolean isPraise = reqBean.getType() == 1;
            if (isPraise) {
                praiseNum++;
            } else {
                praiseNum--;
            }
            item.setIsPraise(reqBean.getType());
            item.setPraise(praiseNum);
            mView.notifyItemChange(pos);
        }
    }

    @Override
    public void onPraiseFailed(RequestFailBean failBean) {
        if (mView == null) {
            return;
        }
        mView.hideProcessBar();
        mView.httpFailed(failBean);
    }

    @Override
    public void setRankRange(int rankRangPos, String rankRangName) {
        tmpRankRangPos = rankRangPos;
        tmpRankRangName = rankRangName;
    }

    @Override
    public void setRankType(int rankTypePos, String rankTypeName) {
        tmpRankTypePos = rankTypePos;
        tmpRankTypeName = rankTypeName;
    }

    private void initBookList() {

        // The loaded list is stored in the callback, and the view work is posted through
        // ViewHandler.runOnMain.
        bookDaoHelper.loadAllBooks(bookBeanList -> {
            this.bookBeanList = bookBeanList;

            ViewHandler.runOnMain(() -> {
                if (mView == null) {
                    return;
                }
                if (Utils.isListEmpty(this.bookBeanList)) {
                    onNoBooks();
                } else {
                    onLoadBooks();
                }
            }, mView);

        });
    }

    private void onNoBooks() {
        if (mView == null) {
            return;
        }

        // Cleared so that checkBookExist finds no match once books appear again.
        lastBookBean = null;
        mView.getAdapterList().clear();
        mView.notifyData();
        mView.setSwipeRefreshEnable(false);
        mView.setTitleRangeTextVisible(false);
        mView.noDownloadBooks();
    }

    private void onLoadBooks() {
        if (mView == null) {
            return;
        }
        // The first book is selected only when the last shown book is not in the new list; if it
        // is still there, the screen is left as it is.
        int index = checkBookExist();
        if (index == -1) {
            setTitleBook(bookBeanList.get(0));
            mView.showContentView();
            mView.setSwipeRefreshEnable(true);
            mView.setTitleRangeTextVisible(true);
        }
    }

    private int checkBookExist() {
        // With no last book the id is null; equals(null) is false for every entry, so the result
        // is -1.
        String bookId = lastBookBean != null ? lastBookBean.getBookId() : null;
        int index = -1;
        for (int i = 0; bookBeanList != null && i < bookBeanList.size(); i++) {
            if (bookBeanList.get(i).getBookId().equals(bookId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void refreshRankingList() {
        if (mView == null) {
            return;
        }

        mView.showSwipeRefresh();
        // The logged-in user's id is sent as both the student id and the user id.
        reqBean.setStudentId(UserManager.getInstance().getLongUserId());
        reqBean.setUserId(UserManager.getInstance().getLongUserId());
        if(userInfo!=null){
            // Range 0 sends the class id, and range 1 sends null classIds with only the school id.
            // If userInfo is null, the ids from the previous request stay in the bean.
            String classIds = rangePosition == 0 ? String.valueOf(userInfo.getClassId()) : null;
            reqBean.setClassIds(classIds);
            reqBean.setSchoolId(userInfo.getSchoolId());
        }
        // The result comes back through onRefreshRankingListBack or onRefreshRankingListFailed.
        model.refreshRankingList(bookId, reqBean);
    }

    public String getTmpRankRangName() {
        return tmpRankRangName;
    }

    public String getTmpRankTypeName() {
        return tmpRankTypeName;
    }

    @Override
    public void startMyStudyInfo(Activity activity) {
        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        activity.startActivity(intent);
    }

}
