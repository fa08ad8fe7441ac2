/*
 * Backs a spinner or list with CarBrand objects, drawing each one as a car_brand_row_item row that
 * shows the brand name.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.model.CarBrand;

import java.util.List;

/**
 * Spinner list of car brand names; position i is brands.get(i).
 */
public class CarBrandAdapter2 extends BaseAdapter {

    /**
     * The caller's own list, stored by reference rather than copied.
     */
    List<CarBrand> brands;

    public CarBrandAdapter2(Context c, List<CarBrand> brands) {
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay fixed when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is; only its text is reset below.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_brand_row_item, parent, false);
        }
        TextView brandText = (TextView) row.findViewById(R.id.car_brand_name);
        brandText.setText(brands.get(position).getCar_brand_name());
        return row;
    }
}
