/*
 * Binds a LinkViewHolder's text field to the tv_tag view found inside a source view, and clears
 * that field on unbind. The constructor stores the holder and binds it; unbind works once, because
 * a second call finds no holder and throws IllegalStateException.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class TagAdapter$LinkViewHolder_ViewBinding implements Unbinder {
	private TagAdapter.LinkViewHolder target;

	public TagAdapter$LinkViewHolder_ViewBinding(TagAdapter.LinkViewHolder target, View source) {
		AppMethodBeat.i(131214);

		this.target = target;

		target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);

		AppMethodBeat.o(131214);
	}

	@Override
	public void unbind() {
		AppMethodBeat.i(131219);

		TagAdapter.LinkViewHolder target = this.target;
		if (target == null) {
			IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");

			// The trace exit is recorded before throwing, so the enter call above stays paired on
			// this path too.
			AppMethodBeat.o(131219);

			throw illegalStateException;
		}
		this.target = null;

		target.mTvTag = null;

		AppMethodBeat.o(131219);
	}
}
