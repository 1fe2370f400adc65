/*
 * Checks that a boolean input-method setting reaches two places: the JSON config stored for this
 * app's package and a TextView's input extras. It then checks that a keyboard model passed to
 * changeKeyboardTypeForQuestionType comes back as name/value rows from InputConfigProvider's
 * content URI.
 */
package com.xh.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import com.xh.inputmethod.constant.BooleanExtras;
import com.xh.inputmethod.model.IMEConfigModel;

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
        // The stored config is read back by package name, so the same context's package must be
        // used for writing and reading.
        InputMethodConfig.getInstance(context).updateConfig(BooleanExtras.SUGGESTION_ENABLE, false);
        JSONObject saved = new JSONObject(InputMethodConfig.readConfig(context.getPackageName()));
        assertFalse(saved.getBoolean(BooleanExtras.SUGGESTION_ENABLE.value));

        TextView textView = new TextView(context);
        assertTrue(InputMethodConfig.updateInputExtras(textView, BooleanExtras.SUGGESTION_ENABLE, false));
        // The default of true makes this pass only if false was actually put in the extras; a
        // missing key would fail it.
        assertFalse(textView.getInputExtras(false).getBoolean(BooleanExtras.SUGGESTION_ENABLE.value, true));
    }

    /** The input method (another app) reads the keyboard the app sent from content://InputMethodConfig/InputMethodConfig. */
    @Test
    public void theInputMethodReadsTheKeyboardTheAppSent() {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodConfig.changeKeyboardTypeForQuestionType(context,
                new IMEConfigModel.Builder().setKeyboardType(2).setCandidatesCount(5).setNeedSuggestion(false).build());

        Cursor cursor = context.getContentResolver().query(InputConfigProvider.CONFIG_CONTENT_URI, null, null, null, null);
        assertNotNull(cursor);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            // Column 0 holds the setting's name and column 1 its value.
            rows.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(';');
        }
        // Keyboard type 2, 5 candidates and no suggestion give exactly this string, so the row
        // order must also be type, count, suggestion.
        assertEquals("InputKeyboardType=2;candidatesCount=5;needSuggestion=false;", rows.toString());
    }
}
