/*
 * Connects PkHomeContentView's annotated fields and click handler to real views. The constructor
 * looks up each id inside the source view and stores the result in the matching field. It then
 * attaches listeners to the two tip icons that forward to onContentClick. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once. Each AppMethodBeat i
 * call is paired with an o call carrying the same argument, bracketing a method body for the trace
 * library.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkHomeContentView_ViewBinding implements Unbinder {
  private PkHomeContentView target;

  /**
   * Kept so unbind can remove the listener, since the view class holds no field for these two
   * icons.
   */
  private View paiWeiWHImageView;

  private View pkWHImageView;

  /**
   * Searches the view itself for the bound ids.
   */
  public PkHomeContentView_ViewBinding(PkHomeContentView target) {
    this(target, target);
  }

  public PkHomeContentView_ViewBinding(PkHomeContentView target, View source) {
    AppMethodBeat.i(1481);
    this.target = target;

    // Reused for the two click-target lookups below.
    View view;
    // A lookup fails with the quoted field name in its message when the id is absent, and the
    // AsType form also fails when the view has the wrong class. So a layout that drops or retypes
    // one of these ids breaks here, when the view is bound.
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.totalCountText, "field 'totalCountText'", TextView.class);
    target.totalWinText = Utils.findRequiredViewAsType(source, R.id.totalWinText, "field 'totalWinText'", TextView.class);
    target.otherText = Utils.findRequiredViewAsType(source, R.id.otherText, "field 'otherText'", TextView.class);
    target.pwBgImage = Utils.findRequiredViewAsType(source, R.id.pwBgImage, "field 'pwBgImage'", ImageView.class);
    target.pwInfoText = Utils.findRequiredViewAsType(source, R.id.pwInfoText, "field 'pwInfoText'", TextView.class);
    target.pWCountText = Utils.findRequiredViewAsType(source, R.id.pWCountText, "field 'pWCountText'", TextView.class);
    target.dWIcon = Utils.findRequiredViewAsType(source, R.id.dWIcon, "field 'dWIcon'", ImageView.class);
    target.dWName = Utils.findRequiredViewAsType(source, R.id.dWName, "field 'dWName'", TextView.class);
    target.seasonDesc = Utils.findRequiredViewAsType(source, R.id.seasonDesc, "field 'seasonDesc'", TextView.class);
    target.saiJiName = Utils.findRequiredViewAsType(source, R.id.saiJiName, "field 'saiJiName'", TextView.class);
    target.startIcon1 = Utils.findRequiredViewAsType(source, R.id.startIcon1, "field 'startIcon1'", ImageView.class);
    target.startIcon2 = Utils.findRequiredViewAsType(source, R.id.startIcon2, "field 'startIcon2'", ImageView.class);
    target.startIcon3 = Utils.findRequiredViewAsType(source, R.id.startIcon3, "field 'startIcon3'", ImageView.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.starText, "field 'starText'", TextView.class);
    // These fields are declared as plain View, so no type check is needed.
    target.pwLayout = Utils.findRequiredView(source, R.id.pwLayout, "field 'pwLayout'");
    target.gameLayout = Utils.findRequiredView(source, R.id.gameLayout, "field 'gameLayout'");
    target.gameBgImage = Utils.findRequiredViewAsType(source, R.id.gameBgImage, "field 'gameBgImage'", ImageView.class);
    target.gameInfoText = Utils.findRequiredViewAsType(source, R.id.gameInfoText, "field 'gameInfoText'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
    target.mileStoneLayout = Utils.findRequiredView(source, R.id.mileStoneLayout, "field 'mileStoneLayout'");
    target.mileStoneBgImage = Utils.findRequiredViewAsType(source, R.id.mileStoneBgImage, "field 'mileStoneBgImage'", ImageView.class);
    target.mileStoneInfoText = Utils.findRequiredViewAsType(source, R.id.mileStoneInfoText, "field 'mileStoneInfoText'", TextView.class);
    target.labelImage = Utils.findRequiredViewAsType(source, R.id.labelImage, "field 'labelImage'", ImageView.class);
    target.matchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'matchName'", TextView.class);
    target.matchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'matchType'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'matchTime'", TextView.class);
    target.matchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_match_empty, "field 'matchEmpty'", TextView.class);
    target.matchDataLayout = Utils.findRequiredView(source, R.id.matchDataLayout, "field 'matchDataLayout'");
    // The description names the method rather than a field, because this view is kept only for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.paiWeiWHImage, "method 'onContentClick'");
    paiWeiWHImageView = view;
    // The debouncing listener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click has its own i/o pair, so it is traced apart from the constructor.
        AppMethodBeat.i(1484);
        target.onContentClick(p0);
        AppMethodBeat.o(1484);
      }
    });
    view = Utils.findRequiredView(source, R.id.pkWHImage, "method 'onContentClick'");
    pkWHImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1478);
        target.onContentClick(p0);
        AppMethodBeat.o(1478);
      }
    });
    AppMethodBeat.o(1481);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1482);
    PkHomeContentView target = this.target;
    // target is cleared first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the view class, such as update or updateTime, throws
    // NullPointerException.
    target.totalCountText = null;
    target.totalWinText = null;
    target.otherText = null;
    target.pwBgImage = null;
    target.pwInfoText = null;
    target.pWCountText = null;
    target.dWIcon = null;
    target.dWName = null;
    target.seasonDesc = null;
    target.saiJiName = null;
    target.startIcon1 = null;
    target.startIcon2 = null;
    target.startIcon3 = null;
    target.starText = null;
    target.pwLayout = null;
    target.gameLayout = null;
    target.gameBgImage = null;
    target.gameInfoText = null;
    target.moreText = null;
    target.mileStoneLayout = null;
    target.mileStoneBgImage = null;
    target.mileStoneInfoText = null;
    target.labelImage = null;
    target.matchName = null;
    target.matchType = null;
    target.matchTime = null;
    target.matchEmpty = null;
    target.matchDataLayout = null;

    // Removing the listeners stops taps on the icons from reaching onContentClick after unbind.
    paiWeiWHImageView.setOnClickListener(null);
    paiWeiWHImageView = null;
    pkWHImageView.setOnClickListener(null);
    pkWHImageView = null;
    AppMethodBeat.o(1482);
  }
}
