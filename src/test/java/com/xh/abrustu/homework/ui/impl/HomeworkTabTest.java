package com.xh.abrustu.homework.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The homework tab (J18) as the main screen shows it: when the homework list can't be had from the
 * backend, the list stays empty and shows its error footer (tap to retry).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class HomeworkTabTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    private HomeWorkFragment openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeworkContainerFragment tab = new HomeworkContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (child instanceof HomeWorkFragment && !((HomeWorkFragment) child).getArguments().getBoolean("KEY_IS_FINISHED")) {
                return (HomeWorkFragment) child;
            }
        }
        throw new AssertionError("no unfinished homework page");
    }

    @Test
    public void aFailedRequestLeavesTheListEmpty() throws Exception {
        // The seed of this test has no homework list: the request fails.
        HomeWorkFragment page = openTab();
        SeededBackend.waitFor(() -> page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));

        assertEquals(0, page.homeWorkBookListAdapter.getList().size());
        assertTrue(page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));
    }
}
