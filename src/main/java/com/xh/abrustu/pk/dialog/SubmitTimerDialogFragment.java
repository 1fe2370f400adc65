/*
 * Shows a non-cancelable countdown that swaps digit images as a PkTimerHelper ticks, then reports
 * completion. The constructor creates the helper and the map, initView fills the map from digit
 * strings to image resources, and initListener gives the helper a 6000 ms run plus tick and finish
 * callbacks. initData starts the helper. On finish the dialog dismisses itself and then calls
 * onTimeFinishedListener.
 */
package com.xh.abrustu.pk.dialog;

import android.widget.ImageView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.helper.PkTimerHelper;
import com.xh.brush.activity.BaseDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class SubmitTimerDialogFragment extends BaseDialogFragment {
  @BindView(R.id.pkNumberImage)
  ImageView pkNumberImage;
  public SubmitTimerDialogFragment.OnTimeFinishedListener onTimeFinishedListener;
  /**
   * Maps a timeStr from the helper to the image shown for it; filled once in initView.
   */
  Map<String,Integer> map;
  PkTimerHelper timerHelper;

  public SubmitTimerDialogFragment() {
    AppMethodBeat.i(1396);
    map = new HashMap<>();
    timerHelper = new PkTimerHelper(PkTimerHelper.ACTION_DO_EXERCISE_FINISHED_TIMER);
    AppMethodBeat.o(1396);
  }

  @Override
  public void initView() {
    AppMethodBeat.i(1399);
    super.initView();
    // A timeStr other than "0" to "5" leaves the current image unchanged, because onTimeChanged
    // checks containsKey first.
    map.put("5", R.mipmap.img_pk_five_red);
    map.put("4", R.mipmap.img_pk_four_red);
    map.put("3", R.mipmap.img_pk_three_red);
    map.put("2", R.mipmap.img_pk_two_red);
    map.put("1", R.mipmap.img_pk_one_red);
    map.put("0", R.mipmap.img_pk_zero_red);

    setCancelable(false);
    AppMethodBeat.o(1399);
  }

  @Override
  public void initListener() {
    AppMethodBeat.i(1401);
    super.initListener();
    timerHelper.setMillisInFuture(6000);
    timerHelper.setOnTimeChangedListener(new PkTimerHelper.OnTimeChangedListener() {
      @Override
      public void onTimeChanged(int action, String timeStr, long time) {
        AppMethodBeat.i(1363);
        if (map.containsKey(timeStr)){
          int res = map.get(timeStr);
          // pkNumberImage is null once the binding's unbind has cleared it, so a late tick is
          // ignored.
          if (pkNumberImage!=null){
            pkNumberImage.setImageResource(res);
          }
        }
        AppMethodBeat.o(1363);
      }

      @Override
      public void onTimeFinished(int id) {
        AppMethodBeat.i(1365);
        // The dialog is dismissed before the caller's listener is notified; with no listener set,
        // it only closes.
        dismissDialog();
        if (onTimeFinishedListener!=null){
          onTimeFinishedListener.onTimeFinished();
        }
        AppMethodBeat.o(1365);
      }
    });
    AppMethodBeat.o(1401);
  }

  @Override
  public void initData() {
    AppMethodBeat.i(1402);
    super.initData();
    startTimer();
    AppMethodBeat.o(1402);
  }

  private void startTimer(){
    AppMethodBeat.i(1405);
    if (timerHelper!=null) {
      timerHelper.start();
    }
    AppMethodBeat.o(1405);
  }

  public void setOnTimeFinishedListener(SubmitTimerDialogFragment.OnTimeFinishedListener listener) {
    onTimeFinishedListener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_fragment_submit_timer;
  }

  public interface OnTimeFinishedListener {
    /**
     * 倒计时完成时触发
     */
    void onTimeFinished();
  }
}
