/*
 * Backs a filterable list of car models, each shown with a fuel-type suffix. Filtering keeps the
 * models in allModels whose name starts with the typed text, ignoring case. publishResults
 * rewrites `models` in place, the same list given to the ArrayAdapter superclass, and then
 * redraws. getView labels each row from `models`, so after a filter run positions refer to the
 * filtered entries, and a null or empty constraint restores the full list.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.model.CarModel;

import java.util.ArrayList;
import java.util.List;

public class CarModelAdapter extends ArrayAdapter implements Filterable {

    Context context;
    /**
     * The displayed list that publishResults clears and refills; getCount, getItem and getModelAt
     * all read it.
     */
    ArrayList<CarModel> models;
    int resourceId;
    /**
     * The full source list the filter reads on every run; the filter code only reads it.
     */
    ArrayList<CarModel> allModels;
    ArrayList<CarModel> filteredModels;
    /**
     * Each suffix already begins with " - ", and getView adds one more space before it, so a CNG
     * model named "X" reads "X  - CNG" with two spaces.
     */
    String petrolSuffix = " - Petrol";
    String dieselSuffix = " - Diesel";
    String cngSuffix = " - CNG";

    public CarModelAdapter(Context c, int resourceId, ArrayList<CarModel> all, ArrayList<CarModel> models) {
        super(c, resourceId, models);
        this.models = models;
        this.context = c;
        this.filteredModels = new ArrayList<>();
        this.allModels = all;
        this.resourceId = resourceId;
    }

    public CarModel getModelAt(int position){
        return models.get(position);
    }


    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();

                if(constraint != null && constraint.length()> 0) {
                    filteredModels = new ArrayList<>();
                    for (CarModel model : allModels) {
                        // The match is a case-insensitive prefix test, so "sw" keeps "Swift" but
                        // not "Aswin".
                        if (model.getModel().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filteredModels.add(model);
                        }
                    }

                    filterResults.values = filteredModels;
                    filterResults.count = filteredModels.size();

                }else{
                    filteredModels = new ArrayList<>();
                    filteredModels.addAll(allModels);
                    filterResults.values = filteredModels;
                    filterResults.count = filteredModels.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                synchronized(results) {
                    // Cleared before refilling, so a constraint with no matches leaves the list
                    // empty and the view shows nothing.
                    models.clear();

                    if (results != null && results.count > 0) {
                        List<?> result =  (List<?>)results.values;
                        synchronized(result) {
                            for (Object object : result) {
                                if(object instanceof CarModel){
                                    models.add((CarModel)object);

                                }
                            }
                        }
                    }
                    else if(constraint == null) {
                        // no filter, add everthing back.
                        models.addAll(allModels);
                    }
                    // Called on every path, so the view redraws even when the filter produced no
                    // rows.
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return getModelAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = convertView;

        if (row == null) {
            row = inflater.inflate(resourceId, parent, false);
        }

        CarModel model = models.get(position);

        // The row is looked up by the car_brand_name id even for models, so the layout passed as
        // resourceId must hold that id.
        TextView modelText = (TextView) row.findViewById(R.id.car_brand_name);

        // The fuel flags are checked in a fixed order: CNG, then petrol, then diesel, and only a
        // value of exactly 1 counts, so a model with both CNG and petrol set to 1 shows just " -
        // CNG".
        if(model.getCng() == 1){
            modelText.setText(models.get(position).getModel() + " " + cngSuffix);
        }else if(model.getPetrol() == 1){
            modelText.setText(models.get(position).getModel() + " " + petrolSuffix);
        }else  if(model.getDiesel() == 1){
            modelText.setText(models.get(position).getModel() + " " + dieselSuffix);
        }else {
            // When no flag equals 1, the bare model name is shown.
            modelText.setText(models.get(position).getModel());
        }

        return row;
    }
}
