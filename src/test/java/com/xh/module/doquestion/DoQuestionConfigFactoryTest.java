/*
 * Starts the component with a config for user 7 and school 3 that points at a local server
 * address. It pumps the main looper until the init callback fires. It then checks the base URL
 * registered for "do-question-cpt" and that the database file exists under a path built from the
 * school id, package name and user id.
 */
package com.xh.module.doquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.xh.module.doquestion.db.core.DbConfig;
import com.xh.module.doquestion.db.impl.DbServiceImpl;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.response.libcommon.config.LibNetConfig;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import kotlin.Unit;

/**
 * The host hands the component its user and server; the component opens DoQuestionCpt.db
 * under that user's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DoQuestionConfigFactoryTest {

    @Test
    public void configOpensTheUsersDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shared static context is set before the factory runs.
        XhBaseApplication.mContext = context;
        ConfigBean config = new ConfigBean(7L, "http://127.0.0.1:8080", 3);
        config.setUserName("Ann");
        // A one-slot array lets the callback lambda set a flag that the waiting loop can see.
        boolean[] opened = new boolean[1];

        // The component keeps the session an earlier opening made (the host's start, another test) until it is reset
        DbServiceImpl.getInstance().resetSession();
        DoQuestionConfigFactory factory = DoQuestionConfigFactory.get();
        factory.setConfigAndInitDb(context, config, () -> {
            opened[0] = true;
            return Unit.INSTANCE;
        });
        // Idling the main looper runs any posted work, including the one that calls back, so the
        // loop ends early instead of sleeping the full 30 seconds.
        long end = System.currentTimeMillis() + 30_000;
        while (!opened[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(opened[0]);
        assertEquals("http://127.0.0.1:8080", LibNetConfig.INSTANCE.getBaseUrl("do-question-cpt"));
        File db = new File(FileUtils.Companion.getInstance().getXHDataBaseDir(), DbConfig.DB_NAME);
        // The expected path segment comes from ConfigBean(7L, ..., 3): the school id 3 precedes
        // the package name, and the user id 7 follows it.
        assertTrue(db.getPath(), db.getPath().contains("/zalnerex/3/databases/" + context.getPackageName() + "/7/"));
        assertTrue(db.isFile());
    }
}
