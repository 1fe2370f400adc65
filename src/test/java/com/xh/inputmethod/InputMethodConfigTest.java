package com.xh.inputmethod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.xh.inputmethod.constant.BooleanExtras;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputMethodConfigTest {

    @Test
    public void suggestionSettingIsWrittenForTheCompanyInputMethod() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodConfig.getInstance(context).updateConfig(BooleanExtras.SUGGESTION_ENABLE, false);
        JSONObject saved = new JSONObject(InputMethodConfig.readConfig(context.getPackageName()));
        assertFalse(saved.getBoolean(BooleanExtras.SUGGESTION_ENABLE.value));

        TextView textView = new TextView(context);
        assertTrue(InputMethodConfig.updateInputExtras(textView, BooleanExtras.SUGGESTION_ENABLE, false));
        assertFalse(textView.getInputExtras(false).getBoolean(BooleanExtras.SUGGESTION_ENABLE.value, true));
    }
}
