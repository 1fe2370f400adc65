/*
 * Drives a StartScreen through Robolectric to check when its workAfterFilePermission hook runs.
 * With both storage permissions granted it runs at setup. Without them the screen asks for write
 * storage and does not run the work until the grant exists and the screen resumes. In every case
 * the hook runs once and no more.
 */
package com.xh.xhcore.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A screen's start-up work (workAfterFilePermission) runs once storage may be used. */
@RunWith(RobolectricTestRunner.class)
public class FilePermissionStepTest {

    /**
     * Exposes the base presenter's protected mView so a test can check which screen the presenter
     * is bound to.
     */
    public static class Presenter extends XhBasePresenter<StartScreen> {
        StartScreen view() {
            return mView;
        }
    }

    public static class StartScreen extends XhBaseActivity<StartScreen, Presenter> {
        /**
         * Counts calls to workAfterFilePermission; the tests expect 0 before the grant and exactly
         * 1 afterwards, never 2.
         */
        int works;

        @Override
        public int getLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public Presenter initPresenter() {
            return new Presenter();
        }

        @Override
        public void workAfterFilePermission() {
            works++;
        }
    }

    /**
     * Grants read and write storage on the application's shadow, so permission checks made
     * afterwards see both as granted.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void grantedPermissionRunsTheWorkOnce() {
        grant();
        ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class).setup();
        // A second resume, with the permission already granted, must not run the work again, so
        // the count stays 1.
        controller.pause().resume();
        assertEquals(1, controller.get().works);
    }

    @Test
    public void workWaitsForTheGrantAndRunsWhenTheScreenComesBack() {
        ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class).setup();
        StartScreen screen = controller.get();
        assertEquals(0, screen.works);
        // With nothing granted, setup is expected to have asked for write storage as the first
        // permission of its last request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        grant();
        controller.pause().resume();
        assertEquals(1, screen.works);
        // After the pause and resume the presenter is still bound to this same screen.
        assertSame(screen, screen.presenter.view());
    }
}
