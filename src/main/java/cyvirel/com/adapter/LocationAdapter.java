/*
 * Lists cities as rows, with a radio button marking the selected one. Each row shows the location
 * name, with " (Coming Soon)" appended when the location is inactive. The radio is checked when
 * that name equals selectedLocation, ignoring case. Tapping an active row reports its name, true
 * and its position to the OnCartChangeListener. The adapter itself never updates selectedLocation
 * after construction.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.listener.OnCartChangeListener;
import cyvirel.com.model.LocationModel;

import java.util.ArrayList;

public class LocationAdapter extends BaseAdapter {

    Context context;
    ArrayList<LocationModel> locations;
    OnCartChangeListener listener;
    /**
     * May be null, and then no row is checked.
     */
    String selectedLocation;

    public LocationAdapter(Context context, ArrayList<LocationModel> locations, String selectedLocation,
                           OnCartChangeListener listener){

        this.context = context;
        this.locations = locations;
        this.listener = listener;
        this.selectedLocation = selectedLocation;
    }

    @Override
    public int getCount() {
        return locations.size();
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

        LocationViewHolder holder;
        if(convertView == null){

            holder = new LocationViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_city_row_item, null);

            holder.container = (LinearLayout)convertView.findViewById(R.id.item_click_ll);
            holder.nameText = (TextView)convertView.findViewById(R.id.city_name);
            holder.radioButton = (RadioButton)convertView.findViewById(R.id.selected_rb);

            convertView.setTag(holder);

        }else{
            holder = (LocationViewHolder)convertView.getTag();
        }

        if(locations.get(position).getActive()){
            holder.nameText.setText(locations.get(position).getLocationName());
        }else{
            // Inactive locations keep their name but are labelled as coming soon, and they get no
            // click handler further down.
            holder.nameText.setText(locations.get(position).getLocationName() + " (Coming Soon)");
        }

        // The name view carries the row's LocationModel as its tag, so code holding that view can
        // reach the model.
        holder.nameText.setTag(locations.get(position));

        // Both branches set the radio explicitly, because a recycled row may still be checked from
        // the position it showed before.
        if(this.selectedLocation != null && locations.get(position).getLocationName().equalsIgnoreCase(this.selectedLocation)){
            holder.radioButton.setChecked(true);
        }else{
            holder.radioButton.setChecked(false);
        }

        // A click listener is attached only for active rows; a recycled row loses the listener
        // of its previous position, so an inactive city fires no earlier city's callback.
        if(locations.get(position).getActive()) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is read again from locations at tap time, using the final position
                    // captured when this row was bound.
                    listener.onCartChanged(locations.get(position).getLocationName(), true, position);
                }
            });
        } else {
            holder.container.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Holds a row's three views and is stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public class LocationViewHolder{

        LinearLayout container;
        TextView nameText;
        RadioButton radioButton;
    }
}
