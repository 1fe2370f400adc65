/*
 * Launches an activity that adds itself to a static list and finishes at once, so the finished
 * activity stays reachable from the list that this maker supplies.
 */
package com.kwai.koom.javaoom.test.leaked;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class ActivityLeakMaker extends LeakMaker<Activity> {
  @Override public void startLeak(Context context) {
    AppMethodBeat.i(42264);
    // onCreate adds to this static list, so it must be set before the activity starts; otherwise
    // the add throws a NullPointerException.
    LeakedActivity.setUselessObjectList(uselessObjectList);
    context.startActivity(new Intent(context, LeakedActivity.class));
    AppMethodBeat.o(42264);
  }

  public static class LeakedActivity extends Activity {
    static List<Activity> uselessObjectList;

    public static void setUselessObjectList(List<Activity> list) {
      uselessObjectList = list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
      AppMethodBeat.i(42254);
      super.onCreate(savedInstanceState);
      // This happens before finish(), so the list still holds the activity after it is destroyed.
      uselessObjectList.add(this);
      finish();
      AppMethodBeat.o(42254);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      AppMethodBeat.at(this, hasFocus);
    }
  }
}
