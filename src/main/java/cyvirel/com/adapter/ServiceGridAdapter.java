/*
 * Fills a grid with service tiles, each an icon and a label taken from two parallel arrays at the
 * same index. getCount follows the labels array, so icons must hold at least as many entries as
 * labels. New tiles are inflated from service_grid_item_row, and their views are kept in a
 * GridViewHolder tag. Recycled tiles are refilled through that holder with the icon and label of
 * their new position.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cyvirel.com.R;

public class ServiceGridAdapter extends BaseAdapter{

    private int[] icons;
    private String[] labels;

    Context context;

    public ServiceGridAdapter(Context context, String[] labels, int[] icons) {
        this.context = context;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return this.labels.length;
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        GridViewHolder holder;
        View itemView = view;

        // The inflater comes from the context passed to the constructor, not from the parent view
        // group.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.e("Grid View ", String.valueOf(i));

        if(view == null){

            holder = new GridViewHolder();
            itemView = inflater.inflate(R.layout.service_grid_item_row, null);
            holder.icon = (ImageView) itemView.findViewById(R.id.grid_icon);
            holder.title = (TextView) itemView.findViewById(R.id.grid_title);

            // Tile i shows icons[i] and labels[i]; for example, position 2 pairs the third icon
            // with the third label.
            holder.icon.setImageResource(this.icons[i]);
            holder.title.setText(this.labels[i]);

            itemView.setTag(holder);

        }else {

            holder = (GridViewHolder)itemView.getTag();
            // Only a recycled view that carries a GridViewHolder tag is refilled; a view without
            // one is returned unchanged.
            if(holder != null){
                holder.icon.setImageResource(this.icons[i]);
                holder.title.setText(this.labels[i]);
                itemView.setTag(holder);
            }
        }
        return itemView;
    }

    static class GridViewHolder{
        ImageView icon;
        TextView title;

    }
}
