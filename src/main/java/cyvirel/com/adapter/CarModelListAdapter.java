/*
 * Shows a fixed list of car models with no filtering. Each row is labelled with the model name and
 * at most one fuel suffix. getView reuses a recycled row when it gets one, otherwise it inflates
 * car_brand_row_item, and then writes the label into the car_brand_name text view. Inflation takes
 * its context from the parent view group rather than from the constructor argument.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.model.CarModel;

import java.util.List;

public class CarModelListAdapter extends BaseAdapter {

    List<CarModel> models;

    String petrolSuffix = " - Petrol";
    String dieselSuffix = " - Diesel";
    String cngSuffix = " - CNG";

    public CarModelListAdapter(Context c, List<CarModel> models) {
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CarModel model = models.get(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = convertView;

        if (row == null) {
            row = inflater.inflate(R.layout.car_brand_row_item, parent, false);
        }

        TextView modelText = (TextView) row.findViewById(R.id.car_brand_name);

        // The same precedence as the filterable model adapter applies here: CNG beats petrol,
        // petrol beats diesel, and only a value of exactly 1 counts, so petrol 1 with diesel 1
        // shows " - Petrol".
        if(model.getCng() == 1){
            modelText.setText(models.get(position).getModel() + " " + cngSuffix);
        }else if(model.getPetrol() == 1){
            modelText.setText(models.get(position).getModel() + " " + petrolSuffix);
        }else  if(model.getDiesel() == 1){
            modelText.setText(models.get(position).getModel() + " " + dieselSuffix);
        }else {
            // Models with no flag equal to 1 show their name with no suffix.
            modelText.setText(models.get(position).getModel());
        }

        return row;
    }
}
