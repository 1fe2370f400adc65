/*
 * Shows a two-page dialog of books for batch download, with page 0 holding books marked frequent
 * and page 1 the rest, each row backed by a BatchDownloadResult. The constructor inflates the
 * layout, builds both pages and runs bindData, which merges the book list with the caller's
 * progress map into frequentList, notFrequentList and dataMap; every later method shares these
 * three structures. Callers push changes through updateDataList, notifyProgress, notifyAllData,
 * addBookDownloadResult, updateBookResultType and removeBookResult, each of which edits the lists
 * and map and then refreshes the affected adapter, empty view, tab titles or bottom bar. Only
 * results with status -1 are selectable, and pressing start sets them to 0 and passes them to
 * DownloadCallback.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.batchdownload.BatchDownloadPagerAdapter;
import com.xh.abrustu.batchdownload.BatchDownloadProgressAdapter;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 批量下载进度弹窗
 *
 */
public class BatchDownloadProgressDialog implements BatchDownloadProgressAdapter.BookSelectCallBack{

    /**
     * Receives the selected results when start is pressed. It may be null, in which case the click
     * only updates state and closes the dialog.
     */
    private DownloadCallback callback;

    public interface DownloadCallback{

        /**
         * 开始下载教辅详情数据
         * @param downloadList 集合元素
         */
        void onStartDownload(List<BatchDownloadResult> downloadList);
    }


    private Context mContext;
    private AlertDialog dialog;
    private View dialogView;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private RecyclerView frequentlyUsedRecycler;
    private RecyclerView notFrequentlyUsedRecycler;
    /**
     * These lists back page 0 and page 1. A result placed in either list is also stored in dataMap
     * under its bookId, and its isFrequent flag tells which list should hold it.
     */
    private List<BatchDownloadResult> frequentList;
    private List<BatchDownloadResult> notFrequentList;
    private BatchDownloadProgressAdapter frequentlyUsedAdapter;
    private BatchDownloadProgressAdapter notFrequentlyUsedAdapter;


    /**
     * Empty-state views, inflated from each page's ViewStub the first time that page's list is
     * empty and cached afterwards.
     */
    private View frequentEmptyView;
    private View notFrequentEmptyView;

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_selected_books)
    TextView tvSelectedBooks;
    @BindView(R.id.tv_start_download)
    TextView tvStartDownload;

    /**
     * 键：bookId，值：对应的书的下载进度
     */
    private Map<String, BatchDownloadResult> dataMap;

    /**
     * Counts for the page currently shown: the selectable (status -1) results and how many of them
     * are selected. setDialogBottomView recomputes both; onBookSelected and selectAll adjust
     * selectedCount between recomputes.
     */
    private int selectedCount;
    private int notInUpdateQueueCount;

    /**
     * Binding must come before page creation, because generatePageView uses the bound viewPager as
     * layout parent. The frequent page is created first, so it becomes pager index 0, which every
     * position check in the class assumes.
     */
    public BatchDownloadProgressDialog(Context mContext, List<BookBean> data, ConcurrentHashMap<String,BatchDownloadResult> map, DownloadCallback callback) {
        this.mContext = mContext;
        this.callback = callback;
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_batch_download_progress, null,false);
        ButterKnife.bind(this,dialogView);
        List<View> pageViewList = new ArrayList<>();
        frequentlyUsedRecycler = generatePageView(pageViewList);
        notFrequentlyUsedRecycler = generatePageView(pageViewList);
        initData(pageViewList, data,map);
    }

    /**
     * Inflates one list page with viewPager as parent only for layout params (attach false) and
     * returns its RecyclerView. The page is appended to pageViewList, so the order of calls sets
     * the page order.
     */
    private RecyclerView generatePageView(List<View> pageViewList) {
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.layout_batch_download_list, viewPager,false);
        RecyclerView recyclerView = pageView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        pageViewList.add(pageView);
        return recyclerView;
    }


    /**
     * For counts 5 and 0 the titles are "常用教辅 (5本)" and "不常用教辅 (0本)". Each title, its count suffix
     * and a 14dp size span are handed to SpannableStringBuilderUtil.create.
     */
    private CharSequence[] getPageTitles(int frequentCount, int notFrequentCount){
        String frequentPrefix = "常用教辅";
        String frequentTitle = String.format(Locale.getDefault(), "%s (%d本)", frequentPrefix, frequentCount);
        SpannableStringBuilder frBuilder = SpannableStringBuilderUtil.create(" ("+frequentCount+"本)", frequentTitle, new AbsoluteSizeSpan(14, true));
        String notFrequentPrefix = "不常用教辅";
        String notFrequentTitle = String.format(Locale.getDefault(), "%s (%d本)", notFrequentPrefix, notFrequentCount);
        SpannableStringBuilder notBuilder = SpannableStringBuilderUtil.create(" ("+notFrequentCount+"本)", notFrequentTitle, new AbsoluteSizeSpan(14, true));
        return new CharSequence[]{frBuilder,notBuilder};
    }

    /**
     * Runs once, from the constructor. After merging data it installs the pager with count-based
     * titles and pre-selects every frequent result still at status -1, so the frequent page opens
     * with its pending books chosen. It then fills the bottom bar for page 0, and the page
     * listener keeps the bottom bar in step with the visible page.
     */
    public void initData(List<View> pageViewList, List<BookBean> data, ConcurrentHashMap<String,BatchDownloadResult> map){
        bindData(data,map);

        BatchDownloadPagerAdapter pagerAdapter = new BatchDownloadPagerAdapter(pageViewList, getPageTitles(frequentList.size(), notFrequentList.size()));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (BatchDownloadResult result : frequentList) {
            if (result.getStatus() == -1){
                result.setSelected(true);
            }
        }
        notifyAllFrequentData();
        setDialogBottomView(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               setDialogBottomView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * 更新进度等数据
     * @param data
     * @param map
     */
    public void updateDataList(List<BookBean> data, ConcurrentHashMap<String,BatchDownloadResult> map){
        // Re-merges fresh data, then refreshes the titles and the bottom bar of the current page.
        // If the pager adapter is not the expected type, it only shows an error toast.
        bindData(data,map);
        if (viewPager.getAdapter() instanceof BatchDownloadPagerAdapter){
            BatchDownloadPagerAdapter pagerAdapter = (BatchDownloadPagerAdapter) viewPager.getAdapter();
            pagerAdapter.setTitlesArray(getPageTitles(frequentList.size(), notFrequentList.size()));
            pagerAdapter.notifyDataSetChanged();
            setDialogBottomView(viewPager.getCurrentItem());
        } else{
            CustomToastUtil.showErrorToast("批量更新进度数据更新失败");
        }
    }

    /**
     * Merges books into the shared lists and map, iterating over a copy of the input list. A
     * bookId not yet in dataMap gets the caller's result, or a new one built with -1, and goes to
     * frequentList for book status 2 or notFrequentList for 3. Any other status is stored in
     * dataMap but shown on neither page. A known bookId whose map entry is a different object is
     * swapped in at the same index and keeps the old isFrequent. Books absent from newList are
     * never removed here.
     */
    private void bindData(List<BookBean> newList, ConcurrentHashMap<String,BatchDownloadResult> newMap){
        List<BookBean> list = new ArrayList<>(newList);
        if (frequentList == null){
            frequentList = new ArrayList<>();
            notFrequentList = new ArrayList<>();
            dataMap = new HashMap<>();
        }

        for (BookBean bean : list) {
            BatchDownloadResult oldResult = dataMap.get(bean.getBookId());
            BatchDownloadResult newResult = null;
            if (newMap != null && !newMap.isEmpty()){
                newResult = newMap.get(bean.getBookId());
            }
            // dataMap中不存在
            if (oldResult == null){
                if (newResult == null){
                    newResult = new BatchDownloadResult(bean.getBookId(), bean.getBookName(), false, null,-1);
                }
                if (bean.getStatus() == 2){
                    newResult.isFrequent = true;
                    frequentList.add(newResult);
                }
                else if (bean.getStatus() == 3){
                    newResult.isFrequent = false;
                    notFrequentList.add(newResult);
                }
                dataMap.put(bean.getBookId(), newResult);
            }
            // dataMap与map中都存在
            else if (newResult != null) {
                if (oldResult != newResult){
                    dataMap.put(bean.getBookId(), newResult);
                    newResult.isFrequent = oldResult.isFrequent;
                    // 替换列表中的数据
                    List<BatchDownloadResult> resultList;
                    // Any book status other than 2 searches notFrequentList. If the old object is
                    // not found in the chosen list, only dataMap gets the new result.
                    if (bean.getStatus() == 2){
                        resultList = frequentList;
                    }
                    else {
                        resultList = notFrequentList;
                    }
                    int index = resultList.indexOf(oldResult);
                    if (index != -1){
                        resultList.remove(index);
                        resultList.add(index,newResult);
                    }
                }
            }
        }

        // 第一次显示就创建适配器并设置适配器，再次只更新数据，不需要为RecyclerView重新设置适配器
        if (frequentlyUsedAdapter == null){
            // The first call builds one adapter per page and registers this dialog for selection
            // callbacks. Later calls only notify, so each RecyclerView keeps its original adapter.
            frequentlyUsedAdapter = new BatchDownloadProgressAdapter(frequentList);
            frequentlyUsedAdapter.setCallBack(this);
            frequentlyUsedRecycler.setAdapter(frequentlyUsedAdapter);
            setEmptyView(true);
            notFrequentlyUsedAdapter = new BatchDownloadProgressAdapter(notFrequentList);
            notFrequentlyUsedAdapter.setCallBack(this);
            notFrequentlyUsedRecycler.setAdapter(notFrequentlyUsedAdapter);
            setEmptyView(false);
        }else{
            notifyAllFrequentData();
            notifyAllNotFrequentData();
        }
    }


    /**
     * Recounts the given page and redraws the bottom bar. Example: three results at -1, one of
     * them selected, plus one at 0 give notInUpdateQueueCount 3 and selectedCount 1. Select-all is
     * then enabled but unchecked, the label reads "（已选1本）" and start is enabled. With no -1
     * results both counts are 0, so select-all gets the disabled icon and start is disabled.
     */
    private void setDialogBottomView(int position){
        // 重置计数变量
        selectedCount = 0;
        notInUpdateQueueCount = 0;
        List<BatchDownloadResult> list = position == 0 ? frequentList : notFrequentList;
        for (BatchDownloadResult result : list) {
            if (result.getStatus() == -1){
                notInUpdateQueueCount++;
                if (result.isSelected()){
                    selectedCount++;
                }
            }
        }
        // 设置全选(按钮样式)
        setSelectAllTextView(notInUpdateQueueCount > 0, selectedCount == notInUpdateQueueCount);
        // 设置已选书本数量
        String count = String.format(Locale.getDefault(),"（已选%d本）",selectedCount);
        tvSelectedBooks.setText(count);
        // 按钮是否可用
        tvStartDownload.setEnabled(selectedCount > 0);
    }

    /**
     * The label is reset to "全选" and becomes "取消全选" only when the button is both enabled and
     * selected. The disabled icon is used whenever isCanEnable is false, whatever isSelected is.
     * selectAll reads the view's selected state to decide the next toggle.
     */
    private void setSelectAllTextView(boolean isCanEnable, boolean isSelected){
        tvSelectAll.setText("全选");
        Drawable drawable;
        if (isCanEnable){
            if (isSelected){
                drawable = mContext.getResources().getDrawable(R.mipmap.selector_click_pitchon);
            }else {
                drawable = mContext.getResources().getDrawable(R.mipmap.unselected_click);
            }
            if (isSelected){
                tvSelectAll.setText("取消全选");
            }
        }
        else {
            drawable = mContext.getResources().getDrawable(R.mipmap.unselected_unclick);
        }
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.dp_18);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to an
        // 18dp square.
        drawable.setBounds(0, 0, size, size);
        tvSelectAll.setCompoundDrawables(drawable,null,null,null);
        tvSelectAll.setEnabled(isCanEnable);
        tvSelectAll.setSelected(isSelected);
    }


    /**
     * The first call builds and shows the dialog through AlertDialogUtil; later calls re-show the
     * same instance. A failure while re-showing is printed, and then the app exits through
     * AppManager.
     */
    public void show(){
        if (dialog != null){
            try{
                dialog.show();
            } catch (Exception e){
                e.printStackTrace();
                AppManager.getAppManager().appExit();
            }
        }else {
            dialog = AlertDialogUtil.showWrapContentDialog(dialogView);
        }
    }




    /**
     * 有的书更新结束，通知所有列表，主要用于更新集合状态，不是为了更新进度
     * @param bookId bookId
     */
    public void notifyAllData(String bookId){
        if (dataMap != null){
            BatchDownloadResult result = dataMap.get(bookId);
            if (result != null){
                if (result.getStatus() == 2 && result.isDownloadSuccess()){
                    List<BatchDownloadResult> resultList;
                    if (result.isFrequent){
                        resultList = frequentList;
                    }
                    else {
                        resultList = notFrequentList;
                    }
                    resultList.remove(result);
                    dataMap.remove(result.getBookId());
                    updatePagerTitle();
                }
                if (result.isFrequent){
                    notifyAllFrequentData();
                }
                else {
                    notifyAllNotFrequentData();
                }
            }
        }
    }

    /**
     * Does nothing until bindData has created the adapters. After that it refreshes page 0 and
     * then updates its empty view.
     */
    private void notifyAllFrequentData(){
        if (frequentlyUsedAdapter != null){
            frequentlyUsedAdapter.notifyDataSetChanged();
            setEmptyView(true);
        }
    }

    /**
     * A ViewStub inflates only once, so the inflated view is cached per page and afterwards only
     * its visibility changes. The stub is looked up in the RecyclerView's parent, the page root.
     * Whichever of the list and the empty view is hidden is set INVISIBLE rather than GONE.
     */
    private void setEmptyView(boolean isFrequent){
        List<BatchDownloadResult> list;
        RecyclerView recyclerView;
        if (isFrequent){
            list = frequentList;
            recyclerView = frequentlyUsedRecycler;
        }
        else {
            list = notFrequentList;
            recyclerView = notFrequentlyUsedRecycler;
        }
        if (Utils.isListEmpty(list))
        {
            if (isFrequent){
                if (frequentEmptyView == null){
                    ViewStub stub = ((ViewGroup)recyclerView.getParent()).findViewById(R.id.stub_empty_view);
                    frequentEmptyView = stub.inflate();
                }
                frequentEmptyView.setVisibility(View.VISIBLE);
            }
            else {
                if (notFrequentEmptyView == null){
                    ViewStub stub = ((ViewGroup)recyclerView.getParent()).findViewById(R.id.stub_empty_view);
                    notFrequentEmptyView = stub.inflate();
                }
                notFrequentEmptyView.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.INVISIBLE);
        }
        else
        {
            if (isFrequent){
                if (frequentEmptyView != null){
                    frequentEmptyView.setVisibility(View.INVISIBLE);
                }
            }
            else {
                if (notFrequentEmptyView != null){
                    notFrequentEmptyView.setVisibility(View.INVISIBLE);
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void notifyAllNotFrequentData(){
        if (notFrequentlyUsedAdapter != null){
            notFrequentlyUsedAdapter.notifyDataSetChanged();
            setEmptyView(false);
        }
    }

    /**
     * Refreshes only the row of the given book, passing payload 0 so RecyclerView delivers the
     * change to onBindViewHolder with a payload. Ids not in dataMap, or not found in their list,
     * are ignored.
     */
    public void notifyProgress(String bookId){
        if (dataMap != null) {
            BatchDownloadResult result = dataMap.get(bookId);
            if (result != null) {
                List<BatchDownloadResult> resultList;
                if (result.isFrequent) {
                    resultList = frequentList;
                } else {
                    resultList = notFrequentList;
                }
                int index = resultList.indexOf(result);
                if (index != -1) {
                    // 局部刷新对应条目的进度
                    if (result.isFrequent) {
                        frequentlyUsedAdapter.notifyItemChanged(index, 0);
                    } else {
                        notFrequentlyUsedAdapter.notifyItemChanged(index, 0);
                    }
                }
            }
        }
    }

    /**
     * 根据列表数量更新页签标题
     */
    private void updatePagerTitle(){
        // Recounts both titles and notifies the pager so the tab labels change. Does nothing if
        // the pager adapter is not a BatchDownloadPagerAdapter.
        if (viewPager.getAdapter() instanceof BatchDownloadPagerAdapter){
            CharSequence[] titlesArray = getPageTitles(frequentList.size(), notFrequentList.size());
            BatchDownloadPagerAdapter pagerAdapter = (BatchDownloadPagerAdapter) viewPager.getAdapter();
            pagerAdapter.setTitlesArray(titlesArray);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null before data is bound or for an unknown bookId.
     */
    public BatchDownloadResult getDownloadResult(String bookId) {
        if (dataMap != null) {
            return dataMap.get(bookId);
        }
        return null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The select-all and start buttons both route here. For start, page 0 gives index 1 and so
     * frequentList, and page 1 gives notFrequentList. Each selected result at status -1 on that
     * page is set to 0 and collected, so it no longer counts as selectable. The page and bottom
     * bar are refreshed and the dialog closes; only then does the callback receive the collected
     * list.
     */
    @OnClick({R.id.tv_select_all, R.id.tv_start_download})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_select_all) {
            selectAll();
        } else {
            // index 不为0 表示当前是常用教辅页
            int index = viewPager.getCurrentItem() == 0 ? 1 : 0;
            List<BatchDownloadResult> list = index != 0 ? frequentList : notFrequentList;
            List<BatchDownloadResult> resultList = new ArrayList<>();
            for (BatchDownloadResult result : list) {
                if (result.getStatus() == -1 && result.isSelected()){
                    // 标记为已加入下载
                    result.setStatus(0);
                    resultList.add(result);
                }
            }
            if (index != 0){
                notifyAllFrequentData();
            }else {
                notifyAllNotFrequentData();
            }
            setDialogBottomView(viewPager.getCurrentItem());
            dismiss();
            if (callback != null){
                callback.onStartDownload(resultList);
            }
        }
    }

    /**
     * 点击全选按钮
     */
    private void selectAll(){
        setSelectAllTextView(true,!tvSelectAll.isSelected());
        List<BatchDownloadResult> resultList = viewPager.getCurrentItem() == 0 ? frequentList : notFrequentList;
        selectedCount = 0;
        for (BatchDownloadResult result : resultList) {
            if (result.getStatus() == -1){
                result.setSelected(tvSelectAll.isSelected());
                if (tvSelectAll.isSelected()){
                    selectedCount++;
                }
            }
        }
        String count = String.format(Locale.getDefault(),"（已选%d本）",selectedCount);
        tvSelectedBooks.setText(count);
        if (viewPager.getCurrentItem() == 0){
            notifyAllFrequentData();
        }
        else{
            notifyAllNotFrequentData();
        }
        tvStartDownload.setEnabled(selectedCount > 0);
    }



    /**
     * Called by an adapter when a row is ticked or unticked. It moves selectedCount by one and
     * redraws the bottom bar. It relies on notInUpdateQueueCount still describing the visible
     * page, so select-all shows checked once every selectable row is ticked.
     */
    @Override
    public void onBookSelected(boolean isAdd) {
        if (isAdd){
            selectedCount++;
        }
        else {
            selectedCount--;
        }
        String count = String.format(Locale.getDefault(),"（已选%d本）",selectedCount);
        tvSelectedBooks.setText(count);
        setSelectAllTextView(notInUpdateQueueCount > 0,selectedCount == notInUpdateQueueCount );
        tvStartDownload.setEnabled(selectedCount > 0);
    }

    /**
     * Inserts or replaces one result, creating the lists and map if needed. A new bookId is
     * appended to the list named by its isFrequent. A known one replaces the old object at its
     * index only if the old object sits in that same list, though dataMap is updated in every
     * case. Only the matching page is refreshed; titles and bottom counts are not.
     */
    public void addBookDownloadResult(BatchDownloadResult result){
        if (frequentList == null){
            frequentList = new ArrayList<>();
            notFrequentList = new ArrayList<>();
            dataMap = new HashMap<>();
        }
        BatchDownloadResult oldResult = dataMap.get(result.getBookId());
        if (oldResult == null){
            if (result.isFrequent){
                frequentList.add(result);
            }else {
                notFrequentList.add(result);
            }
        }else {
            List<BatchDownloadResult> list = result.isFrequent ? frequentList : notFrequentList;
            int index = list.indexOf(oldResult);
            if (index != -1){
                list.remove(index);
                list.add(index,result);
            }
        }
        dataMap.put(result.getBookId(), result);
        if (result.isFrequent){
            notifyAllFrequentData();
        }else {
            notifyAllNotFrequentData();
        }
    }

    /**
     * 更改书籍下载类型
     *
     * @param bookId 书本id
     */
    public void updateBookResultType(String bookId) {
        BatchDownloadResult oldResult = dataMap.get(bookId);
        if (oldResult != null){
            if (oldResult.isFrequent){
                oldResult.isFrequent = false;
                if (oldResult.getStatus() == -1){
                    oldResult.setSelected(false);
                }
                int index = frequentList.indexOf(oldResult);
                if (index != -1){
                    frequentList.remove(index);
                    notFrequentList.add(oldResult);
                }
            } else {
                oldResult.isFrequent = true;
                if (oldResult.getStatus() == -1){
                    oldResult.setSelected(true);
                }
                int index = notFrequentList.indexOf(oldResult);
                if (index != -1){
                    notFrequentList.remove(index);
                    frequentList.add(oldResult);
                }
            }
            notifyAllFrequentData();
            notifyAllNotFrequentData();
            // 更新底部的数据
            setDialogBottomView(viewPager.getCurrentItem());
            updatePagerTitle();
        }
    }

    /**
     * 移除书本结果数据并更新对应的列表
     *
     * @param bookId 书本id
     */
    public void removeBookResult(String bookId) {
        BatchDownloadResult oldResult = dataMap.get(bookId);
        if (oldResult != null){
            List<BatchDownloadResult> list = oldResult.isFrequent ? frequentList : notFrequentList;
            list.remove(oldResult);
            dataMap.remove(oldResult.getBookId());
            updatePagerTitle();
            if (oldResult.isFrequent){
                notifyAllFrequentData();
            } else {
                notifyAllNotFrequentData();
            }
        }
    }
}
