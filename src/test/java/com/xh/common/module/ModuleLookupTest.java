/*
 * The factory is initialised with the test Application, and then the mine module is fetched by it.
 * The test checks the implementation class behind the module and that a second lookup returns the
 * same object. It then has the module start the text-size screen and reads the intent the bare
 * Activity recorded.
 */
package com.xh.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Other parts reach a module only through the class name in its @Module annotation. */
@RunWith(RobolectricTestRunner.class)
public class ModuleLookupTest {

    @Test
    public void theMineModuleIsFoundByItsAnnotatedNameAndOpensTheTextSizeScreen() {
        AppModuleFractory.init(RuntimeEnvironment.getApplication());
        MineModule mine = AppModuleFractory.getMineModule();
        assertEquals("com.xh.abrustu.mine.MineModuleImpl", mine.getClass().getName());
        // The factory keeps one instance per module: repeated lookups must not build new ones.
        assertSame(mine, AppModuleFractory.getMineModule());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mine.startTextSizeSettingActivity(activity, "q7", "b3");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionViewTextSizeSettingActivity.class.getName(), started.getComponent().getClassName());
        // The question and book ids travel as the KEY_QUESTION_ID and KEY_BOOK_ID extras.
        assertEquals("q7", started.getStringExtra("KEY_QUESTION_ID"));
        assertEquals("b3", started.getStringExtra("KEY_BOOK_ID"));
    }
}
