/*
 * Shows a student ranking list for one book, one class or grade, and one date mode. The top three
 * entries go in a header view, the rest in a list adapter, and the student's own row appears in a
 * footer or behind a floating jump button. updateBooks passes the book list to the filter view and
 * the controller. The controller's callback and later filter clicks set bookId, classId and date,
 * then call requestRankList, which fills the shared requestEntity and rebuilds the list state when
 * the request succeeds. Praise clicks from the header or the list go through doPraiseAction, which
 * toggles the praise on the server and then updates the local entry.
 */
package com.xh.abrutch.rank.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.xh.abrustu.networkapi.entity.BookEntity;
import com.xh.abrutch.rank.adapter.RankEmptyAdapter;
import com.xh.abrutch.rank.adapter.RankListAdapter;
import com.xh.abrutch.rank.controller.RankListController;
import com.xh.abrutch.rank.entity.RankEntity;
import com.xh.abrutch.rank.entity.StudentRankEntity;
import com.xh.abrutch.rank.networkapi.RankApiImpl;
import com.xh.abrutch.rank.networkapi.entity.RankRequestEntity;
import com.xh.abrutch.rank.view.RankFilterView;
import com.xh.abrutch.rank.view.RankFloatView;
import com.xh.abrutch.rank.view.RankHeaderTitleView;
import com.xh.abrutch.rank.view.RankHeaderView;
import com.xh.abrutch.rank.view.RankItemView;
import com.xh.abrutch.rank.view.RankTipsView;
import com.xh.abrutchrank.R;
import com.xh.brush.fragment.BaseBrushFragment;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.daoHelper.UserInfoDaoHelper;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 排行榜列表
 */
public class RankListFragment extends BaseBrushFragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rankFloatView)
    RankFloatView rankFloatView;
    @BindView(R.id.rankFilterView)
    RankFilterView rankFilterView;
    @BindView(R.id.rankTipsView)
    RankTipsView rankTipsView;

    Integer studentId;
    /**
     * Stays null when no sortBy argument is passed; it is then sent in the request and handed to
     * the views unchanged.
     */
    Integer sortBy;

    RankHeaderView rankHeaderView;
    RankItemView rankItemView;
    RankHeaderTitleView rankHeaderTitleView;
    @BindView(R.id.rankHeaderTitleView2)
    RankHeaderTitleView rankHeaderTitleView2;

    RankListAdapter rankListAdapter;

    /**
     * One request object is reused for every rank request. initView sets userId, schoolId and
     * sortBy once, and each requestRankList call overwrites the other fields.
     */
    RankRequestEntity requestEntity = new RankRequestEntity();
    String bookId, classId, date;     //选中的教材的bookId  班级或年级的id  日期筛选模式
    /**
     * Target position for a tap on the float view: the student's own rank, or, when the response
     * has no own rank, a position past the last rank row.
     */
    int currentPosition = 0;
    boolean doCacheSp = false;              //是否缓存选中的教材
    RankListController rankListController;
    /**
     * Holds the list from updateBooks so initListener can apply it if it arrived before the views
     * existed; when it is empty, requestRankList stops with a toast.
     */
    List<BookEntity> bookBeans = new ArrayList<BookEntity>();

    /**
     * Only non-null optional values are written, so initView can use containsKey to tell a passed
     * value from an absent one; rankType is unboxed and must not be null.
     */
    public static RankListFragment newInstance(Integer rankType, Integer studentId, String bookId, Integer sortBy) {
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        if (studentId != null) {
            bundle.putInt("studentId", studentId);
        }
        if (bookId != null) {
            bundle.putString("bookId", bookId);
        }
        if (sortBy != null) {
            bundle.putInt("sortBy", sortBy);
        }

        RankListFragment fragment = new RankListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void initView() {
        super.initView();
        OverScrollDecoratorHelper.setUpOverScroll(listView);
        rankListController = new RankListController(context, rankFilterView);

        if (getArguments().containsKey("studentId")) {
            studentId = getArguments().getInt("studentId");
        }
        // A passed bookId pins the book for this page and turns off caching of the selected book;
        // without one, the book chosen in the filter is used and cached.
        if (getArguments().containsKey("bookId")) {
            doCacheSp = false;
            bookId = getArguments().getString("bookId");
        } else {
            doCacheSp = true;
        }

        if (getArguments().containsKey("sortBy")) {
            sortBy = getArguments().getInt("sortBy");
        }
        rankFilterView.update(doCacheSp, sortBy);

        // The two header views are added in code before any adapter is set, so they take list
        // positions 0 and 1 and rank rows start at position 2.
        rankHeaderView = new RankHeaderView(context);
        rankHeaderTitleView = new RankHeaderTitleView(context);
        listView.addHeaderView(rankHeaderView);
        listView.addHeaderView(rankHeaderTitleView);

        rankItemView = new RankItemView(context);
        listView.addFooterView(rankItemView);
        // The own-row footer stays hidden until a response shows the student outside the returned
        // ranks.
        rankItemView.getRootLayout().setVisibility(View.GONE);

		// A non-numeric user id is caught and ignored, which leaves the request's user id unset.
		String userId = UserManager.getInstance().getUserId();
		if (!TextUtils.isEmpty(userId)) {
			try {
				int id = Integer.parseInt(userId);
				requestEntity.setUserId(id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		UserInfoBean bean = new UserInfoDaoHelper().loadUserInfoBean();
		if(bean != null){
			requestEntity.setSchoolId(bean.getSchoolId());
		}
        requestEntity.setSortBy(sortBy);

        // The float button stays hidden until a non-empty rank response arrives. Its bottom margin
        // depends on the build string, brand and model, with 140 as the default.
        rankFloatView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rankFloatView.getLayoutParams();
        if (Build.VERSION.INCREMENTAL.contains("P200")) {
            layoutParams.setMargins(0, 0, -12, 120);
        } else if ("HUAWEI".equals(Build.BRAND) && "BZT-W09".equals(Build.MODEL)) {
            layoutParams.setMargins(0, 0, -12, 170);
        } else {
            layoutParams.setMargins(0, 0, -12, 140);
        }
        rankFloatView.setLayoutParams(layoutParams);

    }

    @Override
    protected void initListener() {
        super.initListener();
        rankFloatView.setOnClickListener(v -> {
            // In rank, the list position is rank minus 2, because the adapter starts at rank 4
            // after the two headers: rank 10 goes to position 8, which is adapter index 6. Ranks 1
            // and 2 clamp to 0. The pinned title's height is used as the top offset so the row is
            // not hidden under it.
            if (rankFloatView.inRank()) {
                int i = currentPosition - 2;
                if(i <= 0){
                    i = 0;
                }
                listView.setSelectionFromTop(i, rankHeaderTitleView2 != null ? rankHeaderTitleView2.getHeight() : 0);
            } else {
                listView.setSelectionFromTop(currentPosition, 0);
            }
        });

        rankHeaderView.setOnChildViewClickListener((view, type, ob) -> {
            // Header clicks of types 2, 3 and 4 are forwarded as headerType so the matching header slot
            // is refreshed after a successful praise.
            if (type == 2 || type == 3 || type == 4) {
                if (ob instanceof StudentRankEntity) {
                    StudentRankEntity entity = (StudentRankEntity) ob;
                    //自己不能给自己点赞
					if(UserManager.getInstance().isSelf(String.valueOf(entity.getStudentId()))) {
						showToast("自己不能给自己点赞哦");
						return;
					}
                    doPraiseAction(rankHeaderView, null, bookId, entity, type);
                }
            }
        });

        rankFilterView.setOnFilterClickListener((selectedBookId, selectedClassId, selectedDate) -> {
            if (rankTipsView != null) {
                rankTipsView.update(selectedDate);
            }
            // A book passed in the arguments overrides the filter's choice, so on a pinned page a
            // filter change only alters class and date.
            if(getArguments().containsKey("bookId")){
                bookId = getArguments().getString("bookId");
            }else {
                bookId = selectedBookId;
            }
            classId = selectedClassId;
            date = selectedDate;
            requestRankList();
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The second title view works as a pinned table header. It becomes visible once
				// position 0, the top-three header, has scrolled out of view.
				if(firstVisibleItem > 0){
					if(rankHeaderTitleView2.getVisibility() == View.GONE){
						rankHeaderTitleView2.setVisibility(View.VISIBLE);
					}
				}else{
					if(rankHeaderTitleView2.getVisibility() == View.VISIBLE){
						rankHeaderTitleView2.setVisibility(View.GONE);
					}
				}
            }
        });
        // A book list handed in before this page's views existed is applied now.
        if (!Utils.isListEmpty(bookBeans)) {
            updateBooks(bookBeans);
        }
    }

    @Override
    public void showLoader() {
        super.showLoader();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void closeLoader() {
        super.closeLoader();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    /**
     * 外部切换选项卡刷新排行榜数据
     */
    public void update(StudentRankEntity entity) {
        // The entity argument is not used; the call only repeats the request with the current
        // filters.
        requestRankList();
    }


    // ==================================请求数据
    private void requestRankList() {        //请求排行榜列表数据

		// With no books, no request is sent.
		if(Utils.isListEmpty(bookBeans)){
			BrushToastUtil.showErrorToast(context, "暂无教辅书");
			return;
		}

        // date holds the filter's date mode as a numeric string and must already be set by a
        // filter callback before this runs.
        requestEntity.setMode(Integer.parseInt(date));
        requestEntity.setStudentId((int) UserManager.getInstance().getLongUserId());
        requestEntity.setType(0);
        // Only one of gradeId and classIds is sent, depending on whether the filter currently has
        // a grade selected.
        if (rankFilterView.isGradeId()) {
            requestEntity.setGradeId(classId);
            requestEntity.setClassIds(null);         //这种情况切记班级id为空
        } else {
            requestEntity.setClassIds(classId);
            requestEntity.setGradeId(null);             //切记如果使用了班级排行榜，gradeId为空
        }

        if (BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId)) {
            rankHeaderTitleView.setCiHuiCountVisibility(View.GONE);
            rankHeaderTitleView2.setCiHuiCountVisibility(View.GONE);
        } else {
            rankHeaderTitleView.setCiHuiCountVisibility(View.GONE);
            rankHeaderTitleView2.setCiHuiCountVisibility(View.GONE);
        }

        showLoader();
        RankApiImpl.getRankApi().rankList(bookId, requestEntity, new AbstractOnApiListener<RankEntity>() {
            @Override
            public void onSuccess(RankEntity rankEntity) {
                closeLoader();

                // A missing or empty list goes to the else branch, which shows the empty adapter
                // and hides the headers, the footer and the float view.
                if (rankEntity != null && rankEntity.getStudentRankDtos() != null && rankEntity.getStudentRankDtos().size() > 0) {
                    // allClass is true when no class id was sent (grade mode) or when several
                    // comma-separated ids were sent. For example, "12,15" gives true and "12"
                    // gives false.
                    boolean allClass = true;
                    if (!TextUtils.isEmpty(requestEntity.getClassIds())) {
                        allClass = requestEntity.getClassIds().contains(",");
                    }
                    rankHeaderView.getRootLayout().setVisibility(View.VISIBLE);
                    rankHeaderView.update(allClass, bookId, rankEntity.getStudentRankDtos(), sortBy);
                    rankHeaderTitleView.update(sortBy, bookId);
                    rankHeaderTitleView2.update(sortBy, bookId);

                    rankItemView.setAllClass(allClass);
                    StudentRankEntity studentRank = rankEntity.getStudentRank();
                    // The footer is hidden when the student's rank falls within the returned list,
                    // because the row already appears there. When the own rank is missing or
                    // beyond the list size, the footer is shown.
                    if (studentRank != null && studentRank.getRank() <= rankEntity.getStudentRankDtos().size()) {
                        rankItemView.getRootLayout().setVisibility(View.GONE);
                    } else {
                        rankItemView.update(sortBy, bookId, rankEntity.getStudentRank());
                        rankItemView.getRootLayout().setVisibility(View.VISIBLE);
                    }

                    // A new adapter replaces the old one on every successful response.
                    rankListAdapter = new RankListAdapter(context);
                    rankListAdapter.setStudentRankEntity(rankEntity.getStudentRank(), bookId, sortBy);
                    rankListAdapter.setAllClass(allClass);

                    rankListAdapter.setOnItemChildViewClickListener((view, pos, type, o) -> {
                        // pos is used as an adapter index and type 1 is the praise action. List
                        // praises pass headerType 0, so only the adapter is refreshed.
                        StudentRankEntity item = rankListAdapter.getItem(pos);
                        if (item != null) {
                            if (type == 1) {
								//自己不能给自己点赞
								if(UserManager.getInstance().isSelf(String.valueOf(item.getStudentId()))) {
									showToast("自己不能给自己点赞哦");
									return;
								}
								doPraiseAction(null, rankListAdapter, bookId, item, 0);
                            }
                        }
                    });
                    listView.setAdapter(rankListAdapter);

                    // The first three entries belong to the header, which was already given the
                    // full list, so they are removed from this list before it goes to the adapter.
                    // With three or fewer entries, the list is cleared and both title rows are
                    // hidden. The change applies to the response's own list, so the later size()
                    // calls see the shortened length.
                    List<StudentRankEntity> rankDtos = rankEntity.getStudentRankDtos();
                    if(rankDtos.size() > 3){
						rankDtos.remove(0);
						rankDtos.remove(0);
						rankDtos.remove(0);
						rankHeaderTitleView.getRootLayout().setVisibility(View.VISIBLE);
						rankHeaderTitleView2.getRootLayout().setVisibility(View.VISIBLE);
					}else{
						rankDtos.clear();
						rankHeaderTitleView.getRootLayout().setVisibility(View.GONE);
						rankHeaderTitleView2.getRootLayout().setVisibility(View.GONE);
					}
                    rankListAdapter.setList(rankEntity.getStudentRankDtos());
                    rankListAdapter.notifyDataSetChanged();

					//当前排名
                    if (rankEntity.getStudentRank() != null) {
                        // The rank is used directly as the list position by the float view's click
                        // handler.
                        currentPosition = rankEntity.getStudentRank().getRank();
                    } else { 							//没有自己的排名数据时滑到最后
                        // The list was shortened by three above, so size + 3 gives back the
                        // original count N. Rows sit at positions 2 to N-2 and the footer at N-1,
                        // so 20 ranks give position 20, past the last row.
                        currentPosition = rankEntity.getStudentRankDtos().size() + 3;
                    }

                    rankFloatView.setVisibility(View.VISIBLE);
                    rankFloatView.update(rankEntity);
                } else {
                    rankHeaderView.getRootLayout().setVisibility(View.GONE);
                    rankHeaderTitleView.getRootLayout().setVisibility(View.GONE);
                    rankHeaderTitleView2.getRootLayout().setVisibility(View.GONE);

                    RankEmptyAdapter adapter = new RankEmptyAdapter(context);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    rankFloatView.setVisibility(View.GONE);
                    rankItemView.getRootLayout().setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(RequestFailBean bean) {
                closeLoader();
                Utils.httpFailed(getActivity(), bean);
            }
        });

    }

    private void doPraiseAction(RankHeaderView rankHeaderView, RankListAdapter rankListAdapter, String bookId, StudentRankEntity item, int headerType) {
        // A second tap inside the fast-click window is rejected before any request is sent.
        if (Utils.isFastDoubleClickForSecond()) {
            showToast("不要点得太快哦");
            return;
        }

        if (item != null) {
            Integer studentId = item.getStudentId();
            int type;
            // isPraise 1 means the entry is already praised, so the call toggles: a praised entry
            // is unpraised and any other value is praised.
            if (item.getIsPraise() == 1) {
                type = 0;               //取消点赞
            } else {
                type = 1;               //点赞
            }

            showLoader();
            RankApiImpl.getRankApi().doPraise(bookId, studentId, type, new AbstractOnApiListener<Boolean>() {        //学生端点赞
                @Override
                public void onSuccess(Boolean aBoolean) {
                    closeLoader();
                    // The local entity is updated instead of reloading the list: isPraise flips,
                    // the praise count moves by one, and only the view that was passed in is
                    // refreshed.
                    if (type == 1) {
                        BrushToastUtil.showSuccessToast(context, "点赞成功");
                        item.setIsPraise(1);
                        item.setPraise(item.getPraise() + 1);
                    } else {
                        item.setIsPraise(0);
                        BrushToastUtil.showSuccessToast(context, "取消点赞");
                        item.setPraise(item.getPraise() - 1);
                    }
                    if (rankListAdapter != null) {
                        rankListAdapter.notifyDataSetChanged(item);
                    }
                    if (rankHeaderView != null) {
						// List clicks pass headerType 0, which never reaches the header.
						if(headerType != 0){
							rankHeaderView.update(item, headerType);
						}
                    }

                    // Passes the updated entity on through onChildViewClick with type 666.
                    onChildViewClick(null, 666, item);
                }

                @Override
                public void onError(RequestFailBean bean) {
                    closeLoader();
                    Utils.httpFailed(getActivity(), bean);
                }
            });

        }
    }

    public String getBookId() {
        return bookId;
    }

    //外部更新了教材数据
    public void updateBooks(List<BookEntity> bookBeans) {
        this.bookBeans = bookBeans;
        if(rankFilterView != null){
            rankFilterView.updateBooks(bookBeans);
        }
        if (rankListController != null) {
            // The controller sets up the filter data and calls back with the selection. That
            // callback, like a filter click, sets bookId, classId and date before making the
            // request.
            rankListController.initFilterData(bookBeans, sortBy, doCacheSp, (selectedBookId, selectedClassId, selectedDate) -> {       //请求排行榜数据
                if (rankTipsView != null) {
                    rankTipsView.update(selectedDate);
                }

                // An empty book list shows the empty state directly and sends no request.
                if(bookBeans == null || bookBeans.size() == 0){
                    rankFilterView.updateText1("暂无教辅书");

                    rankHeaderView.getRootLayout().setVisibility(View.GONE);
                    rankHeaderTitleView.getRootLayout().setVisibility(View.GONE);
                    rankHeaderTitleView2.getRootLayout().setVisibility(View.GONE);

                    RankEmptyAdapter adapter = new RankEmptyAdapter(context);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    rankFloatView.setVisibility(View.GONE);
                    rankItemView.getRootLayout().setVisibility(View.GONE);
                    return;
                }

                if (getArguments().containsKey("bookId")) {
                    bookId = getArguments().getString("bookId");
                    // On a pinned page, the filter's book tab is also switched to the passed book.
                    rankFilterView.updateBookTab(bookId);
                } else {
                    bookId = selectedBookId;
                }
                classId = selectedClassId;
                date = selectedDate;
                requestRankList();
            });
        }
    }

}
