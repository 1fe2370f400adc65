/*
 * Drives a RefreshRecyclerController the way a list screen's network callbacks would. The
 * controller has a one-TextView-per-item adapter and a bare RecyclerView and SwipeRefreshLayout
 * set straight into its fields. onRefresh and refreshMore ask for a page through the page
 * listener, and refreshComplete or refreshError answers that ask. pagesAsked records each page
 * number asked, in order. The tests check it alongside the adapter's list and the RecyclerView's
 * current adapter.
 */
package com.xh.brush.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.brush.adapter.BaseListRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The paging rules the list screens rest on (test and capture history, credit records, fight
 * history): a pull asks for page 1 and replaces the list, "load more" asks for the next page and
 * appends it, an empty page ends the paging, and a failed page is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerControllerTest {
    private RefreshRecyclerController<String> controller;
    private BaseListRecyclerViewAdapter<String> adapter;
    private RecyclerView recyclerView;
    /**
     * The listener appends each page number it is handed, so repeats show up as repeated entries.
     */
    private final List<Integer> pagesAsked = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        adapter = new BaseListRecyclerViewAdapter<String>(context) {
            @Override
            protected BaseRecyclerViewHolder<String> getViewHolder(int viewType) {
                return new BaseRecyclerViewHolder<String>(new TextView(context)) {
                    @Override
                    protected void update(String data) {
                        ((TextView) itemView).setText(data);
                    }

                    @Override
                    protected int layoutId() {
                        return 0;
                    }
                };
            }
        };
        controller = new RefreshRecyclerController<>(context, adapter);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The views are assigned before initView, which wires them together.
        controller.refreshFrameLayout = new SwipeRefreshLayout(context);
        controller.contentView = recyclerView;
        controller.setAutoPullDownRefresh(false);
        controller.initView();
        controller.initListener();
        controller.initData();
        // The listener is set after initData, so pagesAsked holds only the asks the tests make.
        controller.setOnRefreshPageListener(pagesAsked::add);
    }

    @Test
    public void pullReplacesMoreAppendsAndAnEmptyPageEndsPaging() {
        controller.onRefresh();
        controller.refreshComplete(new ArrayList<>(Arrays.asList("a", "b")));
        controller.refreshMore();
        controller.refreshComplete(new ArrayList<>(Collections.singletonList("c")));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getList());

        controller.refreshMore();
        // Page 3 comes back empty. The next refreshMore asks for nothing, so the asks stay [1, 2,
        // 3], the page stays at 2 (the last page that brought rows) and the list keeps its three
        // items.
        controller.refreshComplete(new ArrayList<>());
        controller.refreshMore();
        assertEquals(Arrays.asList(1, 2, 3), pagesAsked);
        assertEquals(2, controller.getPage());
        assertEquals(3, adapter.getList().size());

        // A pull after paging has ended asks for page 1 again and replaces the list with [z], on
        // the same adapter instance.
        controller.onRefresh();
        controller.refreshComplete(new ArrayList<>(Collections.singletonList("z")));
        assertEquals(Arrays.asList(1, 2, 3, 1), pagesAsked);
        assertEquals(Collections.singletonList("z"), adapter.getList());
        assertSame(adapter, recyclerView.getAdapter());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAnEmptyListShowsTheEmptyView() {
        View emptyView = new TextView(RuntimeEnvironment.getApplication());
        controller.setEmptyView(emptyView);
        controller.onRefresh();
        controller.refreshComplete(new ArrayList<>(Collections.singletonList("a")));
        controller.refreshMore();
        // Page 2 fails, so the next refreshMore asks for 2 again: [1, 2, 2].
        controller.refreshError(new Exception("offline"));
        controller.refreshMore();
        assertEquals(Arrays.asList(1, 2, 2), pagesAsked);

        controller.onRefresh();
        // An empty first page swaps the RecyclerView's adapter for another one holding a single
        // item.
        controller.refreshComplete(new ArrayList<>());
        assertNotSame(adapter, recyclerView.getAdapter());
        assertEquals(1, recyclerView.getAdapter().getItemCount());
    }
}
