/*
 * Each startLeak call adds a holder that owns a large byte array to the inherited list, which
 * keeps the array reachable.
 */
package com.kwai.koom.javaoom.test.leaked;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class ByteArrayLeakMaker extends LeakMaker<ByteArrayLeakMaker.ByteArrayHolder> {

  public static class ByteArrayHolder {
    private byte[] array;

    public ByteArrayHolder() {
      AppMethodBeat.i(42283);
      // 0x40001 is 262,145 bytes, zero-filled on allocation.
      this.array = new byte[0x40001];
      AppMethodBeat.o(42283);
    }
  }

  @Override public void startLeak(Context context) {
    AppMethodBeat.i(42291);
    uselessObjectList.add(new ByteArrayHolder());
    AppMethodBeat.o(42291);
  }
}
