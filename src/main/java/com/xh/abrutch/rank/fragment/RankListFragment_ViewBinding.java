/*
 * Binds the fragment's five layout views by id into its fields and clears them again on unbind.
 * The constructor finds each view with findRequiredViewAsType, which fails if a view is missing or
 * of the wrong type. unbind can run only once, because a second call finds target null and throws.
 * Each method opens and closes with AppMethodBeat calls that use the same id, and the throwing
 * path closes before it throws.
 */
package com.xh.abrutch.rank.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutch.rank.view.RankFilterView;
import com.xh.abrutch.rank.view.RankFloatView;
import com.xh.abrutch.rank.view.RankHeaderTitleView;
import com.xh.abrutch.rank.view.RankTipsView;
import com.xh.abrutchrank.R;

public class RankListFragment_ViewBinding implements Unbinder
{
  private RankListFragment target;

  public RankListFragment_ViewBinding(RankListFragment target,View source){
    AppMethodBeat.i(49769);
    this.target=target;
    target.listView=Utils.findRequiredViewAsType(source,R.id.listView,"field 'listView'",ListView.class);
    target.rankFloatView=Utils.findRequiredViewAsType(source,R.id.rankFloatView,"field 'rankFloatView'",RankFloatView.class);
    target.rankFilterView=Utils.findRequiredViewAsType(source,R.id.rankFilterView,"field 'rankFilterView'",RankFilterView.class);
    target.rankTipsView=Utils.findRequiredViewAsType(source,R.id.rankTipsView,"field 'rankTipsView'",RankTipsView.class);
    target.rankHeaderTitleView2=Utils.findRequiredViewAsType(source,R.id.rankHeaderTitleView2,"field 'rankHeaderTitleView2'",RankHeaderTitleView.class);
    AppMethodBeat.o(49769);
  }

  @Override
  public void unbind(){
    AppMethodBeat.i(49773);
    RankListFragment target=this.target;
    if(target == null)     {
      IllegalStateException localIllegalStateException=new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(49773);
      throw localIllegalStateException;
    }
    // target is cleared first so that a repeated unbind is detected.
    this.target=null;
    target.listView=null;
    target.rankFloatView=null;
    target.rankFilterView=null;
    target.rankTipsView=null;
    target.rankHeaderTitleView2=null;
    AppMethodBeat.o(49773);
  }
}
