/*
 * Each startLeak call keeps one large string in the inherited list.
 */
package com.kwai.koom.javaoom.test.leaked;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class StringLeakMaker extends LeakMaker<String> {
  @Override void startLeak(Context context) {
    AppMethodBeat.i(42310);
    // Decodes 262,145 zero bytes with the default charset.
    String string = new String(new byte[0x40001]);
    this.uselessObjectList.add(string);
    AppMethodBeat.o(42310);
  }
}
