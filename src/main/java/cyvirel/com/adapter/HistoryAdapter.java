/*
 * Shows HistoryModel items in data-bound history_item rows. A click on the row, or on its
 * openDetailLayout view, stores the clicked item on the application object and then starts
 * HistoryDetailActivity. The item therefore travels through that shared object rather than through
 * the Intent.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyvirel.com.R;
import cyvirel.com.activity.HistoryDetailActivity;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.databinding.HistoryItemBinding;
import cyvirel.com.model.HistoryModel;

import java.util.List;

/**
 * Past orders; tapping a row opens its detail screen.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    Context context;
    List<HistoryModel> historyItems;

    public HistoryAdapter(Context context, List<HistoryModel> historyItems) {
        this.context = context;
        this.historyItems = historyItems;
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryModel item = historyItems.get(position);
        holder.binding.setHistoryModel(item);
        // Applies the new model at once instead of on the next frame, so a recycled row never
        // shows the previous item's data.
        holder.binding.executePendingBindings();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        HistoryItemBinding binding;

        public HistoryViewHolder(View v) {
            super(v);
            // Bound once per holder; onBindViewHolder only swaps the model.
            binding = DataBindingUtil.bind(v);
            v.setOnClickListener(this);
            binding.openDetailLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it gives the row's current place in the
            // list rather than its place when it was bound.
            CyviRelApplication.getInstance().setHistory(historyItems.get(getAdapterPosition()));
            context.startActivity(new Intent(context, HistoryDetailActivity.class));
        }
    }
}
