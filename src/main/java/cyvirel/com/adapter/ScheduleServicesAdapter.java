/*
 * Shows schedule services in a RecyclerView through data binding. onCreateViewHolder inflates
 * schedule_services_item_row and binds it once inside a ScheduleViewHolder. onBindViewHolder then
 * hands the model at the position to that binding. It runs the pending bindings at once, so the
 * row shows its new item before it is drawn.
 */
package cyvirel.com.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyvirel.com.R;
import cyvirel.com.model.ScheduleServiceModel;

import java.util.ArrayList;

public class ScheduleServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ScheduleServiceModel> scheduleServices;

    public ScheduleServicesAdapter(ArrayList<ScheduleServiceModel> scheduleServices){
        this.scheduleServices = scheduleServices;
    }

    @Override
    public int getItemCount() {
        return scheduleServices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates ScheduleViewHolder instances, so this check passes
        // for every holder this adapter creates.
        if(holder instanceof ScheduleViewHolder){

            ScheduleViewHolder viewHolder = (ScheduleViewHolder)holder;
            // 6 is the generated data binding id of the row's schedule service variable
            viewHolder.binding.setVariable(6, this.scheduleServices.get(position));
            // Without this call the bound values would apply on a later frame, and a recycled row
            // could briefly show its previous item.
            viewHolder.binding.executePendingBindings();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_services_item_row, parent, false);

        return new ScheduleViewHolder(v);

    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public ScheduleViewHolder(View v) {
            super(v);
            // The binding is created once per holder and reused on every later bind of that row.
            binding = DataBindingUtil.bind(v);
        }
    }
}
