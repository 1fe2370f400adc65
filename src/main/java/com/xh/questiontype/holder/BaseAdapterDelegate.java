package com.xh.questiontype.holder;

import android.content.Context;
import android.view.LayoutInflater;

import com.xh.adapterdelegates.AdapterDelegate;
import com.xh.questiontype.model.DisplayableItem;

import java.util.List;

/**
 * Base delegate which caches the LayoutInflater instance for later use.
 */

public abstract class BaseAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {

    /**
     * The LayoutInflater which will be used to create the item views.
     */
    protected LayoutInflater inflater;

    /**
     * Creates a new {@link BaseAdapterDelegate} instance.
     *
     * @param context the context this AdapterDelegate runs in.
     */
    public BaseAdapterDelegate(Context context) {
        // Fetched once per delegate, so every holder it creates shares this inflater, and the
        // context itself is not kept.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
