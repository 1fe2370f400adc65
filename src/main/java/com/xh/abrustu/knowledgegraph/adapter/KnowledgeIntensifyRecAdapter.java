/*
 * Supplies rows for a list of intensify records, each inflated from item_knowledge_intensify_rec
 * with a holder whose four views are bound by ButterKnife. getItemCount reports zero, so the
 * RecyclerView requests no rows. onBindViewHolder writes nothing into the holder's views.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;

public class KnowledgeIntensifyRecAdapter extends RecyclerView.Adapter<KnowledgeIntensifyRecAdapter.KnowledgeIntensifyRecHolder> {

    @Override
    public void onBindViewHolder(KnowledgeIntensifyRecHolder holder, int position) {

    }

    @Override
    public KnowledgeIntensifyRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_knowledge_intensify_rec, parent, false);
        return new KnowledgeIntensifyRecHolder(view);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class KnowledgeIntensifyRecHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_upload_indicate)
        ImageView itemUploadIndicate;
        @BindView(R.id.item_time)
        TextView itemTime;
        /**
         * The annotation's id comes from the com.xh.abrutchrank R class, and the binding class
         * looks the view up with that same id.
         */
        @BindView(com.xh.abrutchrank.R.id.tv_accuracy)
        TextView tvAccuracy;
        @BindView(R.id.tv_time_consume)
        TextView tvTimeConsume;

        public KnowledgeIntensifyRecHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so all four fields are set before the holder is
            // returned from onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
