/*
 * Binds and releases the view fields of RankListAdapter.RankListViewHolder. The constructor looks
 * up fourteen views in the inflated row and stores them on the holder. unbind sets each of them to
 * null and detaches the holder. Each assignment here must match a @BindView field on the holder,
 * and a binding can be released only once.
 */
package com.xh.abrutch.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutch.rank.view.RankPraiseView;
import com.xh.abrutchrank.R;

public class RankListAdapter$RankListViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set by the constructor, and unbind clears it to null to mark
     * the binding as released.
     */
    private RankListAdapter.RankListViewHolder target;

    public RankListAdapter$RankListViewHolder_ViewBinding(RankListAdapter.RankListViewHolder target, View source) {
        AppMethodBeat.i(50174);
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the field, when the id is not
        // found under source. The AsType variants also cast to the given class. itemRoot,
        // rankLineView and centerView stay plain Views.
        target.itemRoot = Utils.findRequiredView(source, R.id.itemRoot, "field 'itemRoot'");
        target.positonText = Utils.findRequiredViewAsType(source, R.id.positonText, "field 'positonText'", TextView.class);
        target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rankIcon, "field 'rankIcon'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrowIcon, "field 'arrowIcon'", ImageView.class);
        target.arrowText = Utils.findRequiredViewAsType(source, R.id.arrowText, "field 'arrowText'", TextView.class);
        target.zuoTiCount = Utils.findRequiredViewAsType(source, R.id.zuoTiCount, "field 'zuoTiCount'", TextView.class);
        target.ciHuiCount = Utils.findRequiredViewAsType(source, R.id.ciHuiCount, "field 'ciHuiCount'", TextView.class);
        target.accuracyText = Utils.findRequiredViewAsType(source, R.id.accuracyText, "field 'accuracyText'", TextView.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
        target.rankPraiseView = Utils.findRequiredViewAsType(source, R.id.rankPraiseView, "field 'rankPraiseView'", RankPraiseView.class);
        target.rankLineView = Utils.findRequiredView(source, R.id.rankLineView, "field 'rankLineView'");
        target.centerView = Utils.findRequiredView(source, R.id.centerView, "field 'centerView'");
        target.rankClassName = Utils.findRequiredViewAsType(source, R.id.rankClassName, "field 'rankClassName'", TextView.class);
        AppMethodBeat.o(50174);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(50184);
        RankListAdapter.RankListViewHolder target = this.target;
        // A second unbind finds target null and throws. The trace bracket is closed first so that
        // i and o stay paired.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(50184);
            throw e;
        }
        this.target = null;

        // Setting each field to null drops the holder's references to the row's views.
        target.itemRoot = null;
        target.positonText = null;
        target.rankIcon = null;
        target.rankName = null;
        target.arrowIcon = null;
        target.arrowText = null;
        target.zuoTiCount = null;
        target.ciHuiCount = null;
        target.accuracyText = null;
        target.scoreText = null;
        target.rankPraiseView = null;
        target.rankLineView = null;
        target.centerView = null;
        target.rankClassName = null;
        AppMethodBeat.o(50184);
    }
}
