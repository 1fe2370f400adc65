/*
 * Sorts String arrays in place, ascending or descending, through one shared instance that owns a
 * comparator for each direction.
 */
package com.alibaba.mtl.log.util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.Comparator;

public class StringSorter {

  private static StringSorter instance;
  private DescendingComparator descendingComparator;
  private AscendingComparator ascendingComparator;

  static {
    AppMethodBeat.i(31286);
    instance = new StringSorter();
    AppMethodBeat.o(31286);
  }

  private StringSorter() {
    AppMethodBeat.i(31280);
    this.descendingComparator = new DescendingComparator();
    this.ascendingComparator = new AscendingComparator();
    AppMethodBeat.o(31280);
  }

  public static StringSorter getInstance() {
    return instance;
  }

  /**
   * Returns the same array it was given, now reordered, or null when the array is null or empty.
   */
  public String[] sort(String args[], boolean ascend) {
    AppMethodBeat.i(31284);
    Comparator comparator = null;
    if (ascend) {
      comparator = this.ascendingComparator;
    } else {
      comparator = this.descendingComparator;
    }
    if (comparator == null || args == null || args.length <= 0) {
      AppMethodBeat.o(31284);
      return null;
    }

    // Arrays.sort reorders args in place, so the caller's array is changed too.
    Arrays.sort(args, comparator);

    AppMethodBeat.o(31284);
    return args;
  }

  private class AscendingComparator implements Comparator<String> {
    public int compare(String s1, String s2) {
      AppMethodBeat.i(31441);
      // A null or empty string compares equal to any other string, so its position relative to the
      // rest depends on the comparisons the sort happens to make.
      if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
        AppMethodBeat.o(31441);
        return 0;
      }
      int result = s1.compareTo(s2);
      AppMethodBeat.o(31441);
      return result;
    }
  }

  private class DescendingComparator implements Comparator<String> {
    public int compare(String s1, String s2) {
      AppMethodBeat.i(31457);
      if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
        AppMethodBeat.o(31457);
        return 0;
      }
      // Negating reverses natural order: for "a" and "b", compareTo gives -1, which becomes 1, so
      // "b" sorts first.
      int result = -1 * s1.compareTo(s2);
      AppMethodBeat.o(31457);
      return result;
    }
  }
}
