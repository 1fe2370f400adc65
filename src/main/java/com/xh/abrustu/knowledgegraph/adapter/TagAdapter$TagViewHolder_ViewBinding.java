/*
 * Binds a TagViewHolder's text field to the tv_tag view found inside a source view, and clears
 * that field on unbind. The constructor stores the holder and binds it; unbind works once, since a
 * second call finds no holder and throws IllegalStateException.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class TagAdapter$TagViewHolder_ViewBinding implements Unbinder {
	private TagAdapter.TagViewHolder target;

	public TagAdapter$TagViewHolder_ViewBinding(TagAdapter.TagViewHolder target, View source) {
		AppMethodBeat.i(148553);

		this.target = target;

		target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);

		AppMethodBeat.o(148553);
	}

	@Override
	public void unbind() {
		AppMethodBeat.i(148554);

		TagAdapter.TagViewHolder target = this.target;
		if (target == null) {
			IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");

			// The exit marker comes before the throw so the matching enter marker is closed on
			// this path as well.
			AppMethodBeat.o(148554);

			throw illegalStateException;
		}
		this.target = null;

		target.mTvTag = null;

		AppMethodBeat.o(148554);
	}
}
