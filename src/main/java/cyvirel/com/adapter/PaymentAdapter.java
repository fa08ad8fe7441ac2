/*
 * Lists BookedServiceModel items in data-bound payment_item_row rows. Each bind puts the row's
 * service on the remove icon's tag. A click on that icon hands the icon to the
 * OnServiceRemoveListener, so the listener finds the service from the tag rather than from a
 * position.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyvirel.com.R;
import cyvirel.com.databinding.PaymentItemBinding;
import cyvirel.com.listener.OnServiceRemoveListener;
import cyvirel.com.model.BookedServiceModel;

import java.util.List;

/**
 * Booked services at checkout; the remove icon carries the row's BookedServiceModel as its tag.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    Context context;
    List<BookedServiceModel> bookedServices;
    OnServiceRemoveListener listener;

    public PaymentAdapter(Context context, List<BookedServiceModel> bookedServices) {
        this.context = context;
        this.bookedServices = bookedServices;
    }

    public void setListener(OnServiceRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bookedServices.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_item_row, parent, false);
        return new PaymentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        BookedServiceModel service = bookedServices.get(position);
        holder.binding.setModel(service);
        holder.binding.executePendingBindings();
        // Set on every bind, because a recycled holder's icon would otherwise keep an earlier
        // row's service.
        holder.binding.removeServiceImage.setTag(service);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PaymentItemBinding binding;

        public PaymentViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
            // Only the remove icon gets a click listener; a tap elsewhere on the row is not
            // handled by this adapter.
            binding.removeServiceImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is ignored. This handler never touches bookedServices;
            // removing the item and refreshing the list happen outside it.
            if (listener != null) {
                listener.onServiceRemove(v);
            }
        }
    }
}
