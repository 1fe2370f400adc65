package com.xh.brush;

/**
 * Constant view ids for the ButterKnife annotations of this package; the generated _ViewBinding
 * classes look the views up by the matching R.id values.
 */
public final class R2 {
  public static final class id {
    public static final int dayLayout = 9001;
    public static final int dayRecyclerView = 9002;
    public static final int dayText = 9003;
    public static final int leftView = 9004;
    public static final int monthText = 9005;
    public static final int rightView = 9006;
  }
}
