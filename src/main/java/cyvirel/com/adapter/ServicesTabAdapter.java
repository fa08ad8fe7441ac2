/*
 * Serves a tabbed pager's pages from fragments registered with addFragment, each paired by index
 * with its title. getItem, getCount and getPageTitle all read those two lists, so the order of
 * addFragment calls is the tab order. instantiateItem and destroyItem keep cachedFragments, keyed
 * by position, in step with the pages the pager currently holds. createTabView builds a tab view
 * whose icon is chosen from the tab's title.
 */
package cyvirel.com.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyvirel.com.R;

import java.util.ArrayList;
import java.util.List;

public class ServicesTabAdapter extends FragmentPagerAdapter {

    Context context;

    int[] iconResIds = new int[]{
            R.drawable.ic_scheduled_serivices,
            R.drawable.ic_car_cleaning,
            R.drawable.ic_wheel_care,
            R.drawable.ic_car_body_repairs,
            R.drawable.ic_custom_car_request,
            R.drawable.ic_emergency_services
    };

    /**
     * fragments and titles are parallel lists: addFragment adds to both or to neither, so index i
     * in one always matches index i in the other.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Holds only positions that have been instantiated and not yet destroyed; a missing position
     * has either not been created or has been torn down.
     */
    SparseArray<Fragment> cachedFragments = new SparseArray<Fragment>();

    int currentPage = 1;

    public ServicesTabAdapter(FragmentManager supportFragmentManager, Context context) {
        super(supportFragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public View createTabView(String text, String url) {

        View tabV = LayoutInflater.from(context).inflate(R.layout.custom_tab_strip, null);
        final TextView txt_name = (TextView) tabV.findViewById(R.id.tab_text);
        ImageView imageView = (ImageView) tabV.findViewById(R.id.tab_icon);
        LinearLayout parent = (LinearLayout) tabV.findViewById(R.id.parent);
        txt_name.setText(text);

        // Titles are matched ignoring case, so "Car Cleaning" gets the car cleaning icon; any
        // title not listed falls back to the same icon as "EMERGENCY SERVICES".
        if(text.equalsIgnoreCase("SCHEDULE SERVICES")) {
            imageView.setImageResource(R.drawable.ic_scheduled_serivices);

        }else if(text.equalsIgnoreCase("CAR CLEANING")) {
            imageView.setImageResource(R.drawable.ic_car_cleaning);

        }else if(text.equalsIgnoreCase("CUSTOM REPAIR")) {
            imageView.setImageResource(R.drawable.ic_custom_car_request);

        }else if(text.equalsIgnoreCase("WHEEL CARE")) {
            imageView.setImageResource(R.drawable.ic_wheel_care);

        }else if(text.equalsIgnoreCase("CAR BODY PROTECTION")) {
            imageView.setImageResource(R.drawable.ic_car_body_repairs);

        }else if(text.equalsIgnoreCase("EMERGENCY SERVICES")) {
            imageView.setImageResource(R.drawable.ic_emergency_services);

        }else{
            imageView.setImageResource(R.drawable.ic_emergency_services);
        }

        return tabV;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds for this position
        // rather than calling getItem, so the cached entry can be a restored instance instead of
        // the one in fragments.
        Fragment fragment =(Fragment) super.instantiateItem(container, position);
        cachedFragments.put(position, fragment);
        return  fragment;
    }

    public void addFragment(Fragment fragment, String title) throws Exception {
        // Both arguments must be non-null; a null in either one throws a checked Exception and
        // leaves both lists unchanged.
        if(fragment != null && title != null) {
            fragments.add(fragment);
            titles.add(title);
        } else {
            throw new Exception("fragment can't be null");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry before the superclass call keeps the cache from holding a page the
        // pager has released.
        cachedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments list, so pages must be added through addFragment
        // before the pager reads this count.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on titles having an entry at every position below getCount, which the paired adds
        // in addFragment keep true.
        return titles.get(position);
    }
}
