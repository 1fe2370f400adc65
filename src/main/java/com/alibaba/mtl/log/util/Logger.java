/*
 * Gates Android log output behind static flags and builds messages from a "UTAnalytics:" tag part
 * and the caller's process id. Debug and info output appear only when debug is enabled. Warnings
 * appear when either debug or warn is enabled.
 */
package com.alibaba.mtl.log.util;

import android.os.Process;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class Logger {

  /**
   * Nothing in this class sets this flag to true, so whether warnings print depends on
   * sDebugEnabled.
   */
  private static boolean sWarnEnabled = false;
  private static boolean sDebugEnabled = false;
  private static String logPrefix = "UTAnalytics:";

  public static boolean isWarnEnabled() {
    return sWarnEnabled;
  }

  public static boolean isDebugEnabled() {
    return sDebugEnabled;
  }

  public static void setDebugEnabled(boolean isDebug) {
    sDebugEnabled = isDebug;
  }

  public static void printDebug(String tag, Object... objects) {
    AppMethodBeat.i(30910);
    if (!sDebugEnabled) {
      AppMethodBeat.o(30910);
      return;
    }
    // The prefix goes before the tag here, but after it in the warn methods.
    String loggerName = logPrefix + tag;
    StringBuilder builder = new StringBuilder();
    builder.append("pid:").append(Process.myPid()).append(" ");
    if (objects != null) {
      for (int m = 0; m < objects.length; m++) {
        if (objects[m] != null) {
          String value = objects[m].toString();
          // An argument ending in ":" or ": " gets no trailing comma, so it joins the next value
          // as a label; for example ("count:", 3) yields "pid:123 count:3,". Null arguments are
          // skipped.
          if (!value.endsWith(":") && !value.endsWith(": ")) {
            builder.append(value).append(",");
          } else {
            builder.append(value);
          }
        }
      }
    }
    Log.d(loggerName, builder.toString());
    AppMethodBeat.o(30910);
  }


  public static void printWarnThrowable(String tag, Object arg, Throwable e) {
    AppMethodBeat.i(30915);
    if (isDebugEnabled() || isWarnEnabled()) {
      // Concatenating with "" turns a null arg into the text "null".
      Log.w(tag + logPrefix, arg + "", e);
    }

    AppMethodBeat.o(30915);
  }

  public static void printWarn(String tag, Object arg) {
    AppMethodBeat.i(30921);
    if (isDebugEnabled() || isWarnEnabled()) {
      Log.w(tag + logPrefix, arg + "");
    }
    AppMethodBeat.o(30921);
  }

  /**
   * Uses the same message format as printDebug, written at info level and gated by the debug flag
   * only.
   */
  public static void printInfo(String tag, String... infoVal) {
    AppMethodBeat.i(30931);
    if (!sDebugEnabled) {
      AppMethodBeat.o(30931);
      return;
    }

    String finalTag = logPrefix + tag;
    StringBuilder builder = new StringBuilder();
    builder.append("pid:").append(Process.myPid()).append(" ");
    if (infoVal != null) {
      for (int m = 0; m < infoVal.length; m++) {
        if (infoVal[m] != null) {
          String value = infoVal[m].toString();
          if (!value.endsWith(":") && !value.endsWith(": ")) {
            builder.append(value).append(",");
          } else {
            builder.append(value);
          }
        }
      }
    }
    Log.i(finalTag, builder.toString());
    AppMethodBeat.o(30931);
  }



}
