/*
 * A dictionary activity is registered in the shadow package manager under the app's search-word
 * action. Next, the selection callback is installed on a TextView, and part of its text is
 * selected. Preparing the action mode rebuilds the menu, clicking its single item starts the
 * dictionary, and the test reads the started intent and its extras.
 */
package com.xh.dict.mutual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ActionMode;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** The selection menu lists the dictionary apps and hands the selected word to the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class CustomSelectionUtilsTest {

    @Test
    public void selectedWordGoesToTheChosenDictionary() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String action = activity.getString(R.string.mutual_dict_search_word_action);
        ComponentName dict = new ComponentName("com.example.dict", "com.example.dict.LookUpActivity");
        ShadowPackageManager pm = Shadows.shadowOf(activity.getPackageManager());
        // The package manager needs the activity itself before an intent filter can be attached to
        // it.
        pm.addActivityIfNotPresent(dict);
        // The filter carries the search action, the default category and the text/plain type, so a
        // query for the search action resolves to this activity.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(dict, filter);

        TextView textView = new TextView(activity);
        textView.setText("apple pie");
        CustomSelectionUtils.setActionModelCallBack(textView);
        ActionMode.Callback callback = textView.getCustomSelectionActionModeCallback();
        assertNotNull(callback);
        // The selection runs backwards from 5 to 0, yet the word sent is "apple", so the reversed
        // range must still yield characters 0 to 5.
        android.text.Selection.setSelection((android.text.Spannable) textView.getText(), 5, 0);

        ActionMode mode = new NoActionMode();
        Menu menu = new MenuBuilder(activity);
        // The "copy" entry does not survive preparation: with one dictionary registered, the
        // prepared menu holds a single item, the one that starts it.
        menu.add("copy");
        callback.onPrepareActionMode(mode, menu);
        assertEquals(1, menu.size());
        // True means the click was handled, so the framework takes no further action for it.
        assertTrue(callback.onActionItemClicked(mode, menu.getItem(0)));

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(dict, started.getComponent());
        assertEquals("apple", started.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        // Besides the word under EXTRA_PROCESS_TEXT, the intent names the calling package under
        // Constants.PACKAGE_NAME.
        assertEquals(activity.getPackageName(), started.getStringExtra(Constants.PACKAGE_NAME));
    }

    /** The selection's action mode as the framework hands it in; the callback only passes it on. */
    private static class NoActionMode extends ActionMode {
        @Override public void setTitle(CharSequence title) { }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(android.view.View view) { }
        @Override public void invalidate() { }
        @Override public void finish() { }
        @Override public Menu getMenu() { return null; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public android.view.View getCustomView() { return null; }
        @Override public android.view.MenuInflater getMenuInflater() { return null; }
    }
}
