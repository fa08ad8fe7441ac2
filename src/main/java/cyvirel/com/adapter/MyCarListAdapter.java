/*
 * Lists MyCarModel items in data-bound car_item_row rows, each with four buttons. Every bind
 * stores the row's car as the tag of all four buttons. The single click handler forwards the
 * clicked view to the OnPackageClickListener, so the listener can get the car from the view's tag
 * rather than from a position.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyvirel.com.R;
import cyvirel.com.databinding.CarItemRowBinding;
import cyvirel.com.listener.OnPackageClickListener;
import cyvirel.com.model.MyCarModel;

import java.util.List;

/**
 * The user's cars; each row's buttons carry the row's MyCarModel as their tag.
 */
public class MyCarListAdapter extends RecyclerView.Adapter<MyCarListAdapter.CarViewHolder> {

    Context context;
    List<MyCarModel> cars;
    OnPackageClickListener listener;

    public MyCarListAdapter(Context context, List<MyCarModel> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * Can be set or replaced at any time, because each click checks the current value.
     */
    public void setListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_item_row, parent, false);
        return new CarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        MyCarModel car = cars.get(position);
        holder.binding.setCar(car);
        holder.binding.executePendingBindings();
        // Tags are reset on every bind because holders are recycled; otherwise a button would
        // still carry the car of an earlier row.
        holder.binding.deleteCarIcon.setTag(car);
        holder.binding.editCarIcon.setTag(car);
        holder.binding.setDefaultButton.setTag(car);
        holder.binding.bookCarButton.setTag(car);
    }

    public class CarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CarItemRowBinding binding;

        public CarViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
            // Listeners are attached once per holder and never capture a car, only the view, so
            // recycling needs no re-registration.
            binding.deleteCarIcon.setOnClickListener(this);
            binding.editCarIcon.setOnClickListener(this);
            binding.setDefaultButton.setOnClickListener(this);
            binding.bookCarButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before setListener, or after it was given null, are dropped.
            if (listener == null) {
                return;
            }
            // Action codes are 0 for delete, 1 for edit and 2 for set default; booking has its own
            // callback. A view whose id matches none of the cases does nothing.
            switch (v.getId()) {
                case R.id.delete_car:
                    listener.onPackageSelected(v, 0);
                    break;
                case R.id.edit_car:
                    listener.onPackageSelected(v, 1);
                    break;
                case R.id.set_default:
                    listener.onPackageSelected(v, 2);
                    break;
                case R.id.book_car:
                    listener.onClickBook(v);
                    break;
            }
        }
    }
}
