/*
 * Lists booked services as rows that show a numbered service name and a price. getView inflates a
 * row only when no recycled view is passed in. It keeps the row's two text views in a ViewHolder
 * stored as the row's tag, then fills them from the list entry at that position. The list is held
 * by reference, so its size at each getCount call decides how many rows appear.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.model.BookedServiceModel;

import java.util.List;

public class BookedServiceAdapter extends BaseAdapter {

    private Context context;
    List<BookedServiceModel> bookedServices;

    public BookedServiceAdapter(Context context, List<BookedServiceModel> bookedServices){
        this.context = context;
        this.bookedServices = bookedServices;
    }

    @Override
    public int getCount() {
        return bookedServices.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        LayoutInflater vi = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder;
        View row = convertView;

        if (row == null) {

            row = vi.inflate(R.layout.result_service_row_item, viewGroup, false);

            holder = new ViewHolder();

            holder.name = (TextView) row.findViewById(R.id.service_name);
            holder.price = (TextView) row.findViewById(R.id.service_price);

            // Storing the holder as the tag lets a recycled row skip both findViewById lookups in
            // the else branch.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Numbering starts at one, so the entry at position 0 reads "1) " followed by its name.
        holder.name.setText((position+1) + ") " + bookedServices.get(position).getServiceName());
        // The price is written after the rupee sign and a single space.
        holder.price.setText("₹ " + bookedServices.get(position).getServicePrice());

        return row;
    }

    private static class ViewHolder {
        TextView name;
        TextView price;
    }
}
