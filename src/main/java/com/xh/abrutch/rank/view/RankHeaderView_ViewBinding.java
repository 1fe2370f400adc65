/*
 * Binds every annotated view field of a RankHeaderView by looking up its id under a source view,
 * and clears them again on unbind. The two-argument constructor performs all lookups in one pass.
 * Each lookup fails with an exception when the id is absent or, for typed fields, the view has the
 * wrong class. unbind nulls the same fields and refuses a second call, using the target field as
 * the marker. Constructor and unbind are each bracketed by AppMethodBeat.i and .o calls with a
 * matching id.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrutchrank.R;

public class RankHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private RankHeaderView target;

  public RankHeaderView_ViewBinding(RankHeaderView target) {
    // The view itself serves as the source, so lookups search its own hierarchy.
    this(target, target);
  }

  public RankHeaderView_ViewBinding(RankHeaderView target, View source) {
    // Opens a trace pair that the .o call with the same id closes at the end of the constructor.
    com.tencent.matrix.trace.core.AppMethodBeat.i(51814);
    this.target = target;

    // Throws if the id is missing from the source. The quoted string names the field in the error
    // message.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.viewGroup1Header = Utils.findRequiredView(source, R.id.viewGroup1Header, "field 'viewGroup1Header'");
    target.viewGroup1 = Utils.findRequiredView(source, R.id.viewGroup1, "field 'viewGroup1'");
    // The AsType variant also checks that the found view is a TextView before assigning it.
    target.countText1 = Utils.findRequiredViewAsType(source, R.id.countText1, "field 'countText1'", TextView.class);
    target.jifenText1 = Utils.findRequiredViewAsType(source, R.id.jifenText1, "field 'jifenText1'", TextView.class);
    target.rankPraiseView1 = Utils.findRequiredViewAsType(source, R.id.rankPraiseView1, "field 'rankPraiseView1'", RankPraiseView.class);
    target.nameText1 = Utils.findRequiredViewAsType(source, R.id.nameText1, "field 'nameText1'", TextView.class);
    target.arrowIcon1 = Utils.findRequiredViewAsType(source, R.id.arrowIcon1, "field 'arrowIcon1'", ImageView.class);
    target.arrowText1 = Utils.findRequiredViewAsType(source, R.id.arrowText1, "field 'arrowText1'", TextView.class);
    target.rankClassName1 = Utils.findRequiredViewAsType(source, R.id.rankClassName1, "field 'rankClassName1'", TextView.class);
    target.viewGroup2 = Utils.findRequiredView(source, R.id.viewGroup2, "field 'viewGroup2'");
    target.viewGroup2Header = Utils.findRequiredView(source, R.id.viewGroup2Header, "field 'viewGroup2Header'");
    // These three ids feed slots 1, 2 and 3 respectively, as RankHeaderView.update uses them.
    target.countHeaderScoreLayout1 = Utils.findRequiredViewAsType(source, R.id.countHeaderScoreLayout1, "field 'countHeaderScoreLayout1'", RankHeaderScoreView.class);
    target.countHeaderScoreLayout = Utils.findRequiredViewAsType(source, R.id.countHeaderScoreLayout, "field 'countHeaderScoreLayout'", RankHeaderScoreView.class);
    target.countHeaderScoreLayout3 = Utils.findRequiredViewAsType(source, R.id.countHeaderScoreLayout3, "field 'countHeaderScoreLayout3'", RankHeaderScoreView.class);
    target.jifenText2 = Utils.findRequiredViewAsType(source, R.id.jifenText2, "field 'jifenText2'", TextView.class);
    target.rankPraiseView2 = Utils.findRequiredViewAsType(source, R.id.rankPraiseView2, "field 'rankPraiseView2'", RankPraiseView.class);
    target.nameText2 = Utils.findRequiredViewAsType(source, R.id.nameText2, "field 'nameText2'", TextView.class);
    target.arrowIcon2 = Utils.findRequiredViewAsType(source, R.id.arrowIcon2, "field 'arrowIcon2'", ImageView.class);
    target.arrowText2 = Utils.findRequiredViewAsType(source, R.id.arrowText2, "field 'arrowText2'", TextView.class);
    target.rankClassName2 = Utils.findRequiredViewAsType(source, R.id.rankClassName2, "field 'rankClassName2'", TextView.class);
    target.viewGroup3 = Utils.findRequiredView(source, R.id.viewGroup3, "field 'viewGroup3'");
    target.viewGroup3Header = Utils.findRequiredView(source, R.id.viewGroup3Header, "field 'viewGroup3Header'");
    target.countText3 = Utils.findRequiredViewAsType(source, R.id.countText3, "field 'countText3'", TextView.class);
    target.jifenText3 = Utils.findRequiredViewAsType(source, R.id.jifenText3, "field 'jifenText3'", TextView.class);
    target.rankPraiseView3 = Utils.findRequiredViewAsType(source, R.id.rankPraiseView3, "field 'rankPraiseView3'", RankPraiseView.class);
    target.nameText3 = Utils.findRequiredViewAsType(source, R.id.nameText3, "field 'nameText3'", TextView.class);
    target.arrowIcon3 = Utils.findRequiredViewAsType(source, R.id.arrowIcon3, "field 'arrowIcon3'", ImageView.class);
    target.arrowText3 = Utils.findRequiredViewAsType(source, R.id.arrowText3, "field 'arrowText3'", TextView.class);
    target.rankClassName3 = Utils.findRequiredViewAsType(source, R.id.rankClassName3, "field 'rankClassName3'", TextView.class);
    com.tencent.matrix.trace.core.AppMethodBeat.o(51814);
  }

  @Override
  public void unbind() {
    com.tencent.matrix.trace.core.AppMethodBeat.i(51820);
    RankHeaderView target = this.target;
    if (target == null) {
      // The trace pair is closed before the throw, so the error path also ends what .i started.
      com.tencent.matrix.trace.core.AppMethodBeat.o(51820);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any repeated call hit the check above.
    this.target = null;

    // After these assignments, any RankHeaderView method that touches these views, such as update
    // or a click listener, would dereference null.
    target.rootLayout = null;
    target.viewGroup1Header = null;
    target.viewGroup1 = null;
    target.countText1 = null;
    target.jifenText1 = null;
    target.rankPraiseView1 = null;
    target.nameText1 = null;
    target.arrowIcon1 = null;
    target.arrowText1 = null;
    target.rankClassName1 = null;
    target.viewGroup2 = null;
    target.viewGroup2Header = null;
    target.countHeaderScoreLayout1 = null;
    target.countHeaderScoreLayout = null;
    target.countHeaderScoreLayout3 = null;
    target.jifenText2 = null;
    target.rankPraiseView2 = null;
    target.nameText2 = null;
    target.arrowIcon2 = null;
    target.arrowText2 = null;
    target.rankClassName2 = null;
    target.viewGroup3 = null;
    target.viewGroup3Header = null;
    target.countText3 = null;
    target.jifenText3 = null;
    target.rankPraiseView3 = null;
    target.nameText3 = null;
    target.arrowIcon3 = null;
    target.arrowText3 = null;
    target.rankClassName3 = null;

    // Closes the trace pair opened at the start of unbind on the normal path.
    com.tencent.matrix.trace.core.AppMethodBeat.o(51820);
  }
}
