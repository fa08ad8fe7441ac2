/*
 * Backs a brand list that can be narrowed by prefix. The Filter's performFiltering builds a fresh
 * list of the brands in allBrands whose names start with the typed text, ignoring case.
 * publishResults then clears `brands`, refills it from that result and redraws the view. `brands`
 * is the same list handed to the ArrayAdapter superclass, so the displayed rows, getCount, getItem
 * and getBrand all read the list the filter rewrites.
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
import cyvirel.com.model.CarBrand;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends ArrayAdapter implements Filterable {

    Context context;
    /**
     * The displayed list, cleared and refilled in place on every publish, so anyone holding this
     * list sees each filter's outcome.
     */
    ArrayList<CarBrand> brands;
    ArrayList<CarBrand> filteredBrands;
    /**
     * The full source that every filter run reads from; the filter code only reads it.
     */
    ArrayList<CarBrand> allBrands;
    int resourceId;

    public CarBrandAdapter(Context c, int resourceId, ArrayList<CarBrand> all, ArrayList<CarBrand> brands) {
        super(c, resourceId, brands);
        this.brands = brands;
        this.context = c;
        this.filteredBrands = new ArrayList<>();
        this.allBrands = all;
        this.resourceId = resourceId;
    }

    /**
     * Indexes the filtered list, not allBrands, so the same position can return a different brand
     * after a new filter run.
     */
    public CarBrand getBrand(int position){
        return brands.get(position);
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();

                // Both sides are lowercased and only the start is compared, so typing "al" keeps
                // "Alpha" and "ALBA" but drops "Zeal".
                if(constraint != null && constraint.length()> 0) {
                    // Each run hands out a new filteredBrands, so a later filter run never rewrites
                    // the list a previous result points to.
                    filteredBrands = new ArrayList<>();
                    for (CarBrand brand : allBrands) {
                        if (brand.getCar_brand_name().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            filteredBrands.add(brand);
                        }
                    }

                    filterResults.values = filteredBrands;
                    filterResults.count = filteredBrands.size();

                }else{
                    // A null or empty constraint copies every brand, so clearing the typed text
                    // brings the full list back.
                    filteredBrands = new ArrayList<>();
                    filteredBrands.addAll(allBrands);
                    filterResults.values = filteredBrands;
                    filterResults.count = filteredBrands.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                synchronized(results) {
                    // The working list is emptied first, so a non-empty constraint that matched
                    // nothing leaves no rows at all.
                    brands.clear();

                    if (results != null && results.count > 0) {
                        List<?> result = (List<?>)results.values;
                        synchronized(result) {
                            for (Object object : result) {
                                // Only CarBrand entries are copied; any other object in the result
                                // is skipped.
                                if(object instanceof CarBrand){
                                    brands.add((CarBrand)object);

                                }
                            }
                        }
                    }
                    else if(constraint == null) {
                        // Reached only when the result has no entries; with a null constraint the
                        // full list is copied back in.
                        brands.addAll(allBrands);
                    }
                    // Runs on every path, including an empty result, so the view always redraws
                    // after a filter run.
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = convertView;

        if (row == null) {
            row = inflater.inflate(resourceId, parent, false);
        }

        CarBrand brand = brands.get(position);
        // The layout given as resourceId must contain a TextView with id car_brand_name, which is
        // looked up on every call.
        TextView brandText = (TextView) row.findViewById(R.id.car_brand_name);

        brandText.setText(brand.getCar_brand_name());

        return row;
    }
}
