/*
 * Shows service subcategories in a RecyclerView, each row with a booking button and an info icon.
 * Each row is data-bound to its ServiceSubCategory, and its two views are injected through
 * ButterKnife. onBindViewHolder stores the item as the tag of both views, so click handlers read
 * it from the clicked view. A booking tap goes to the OnBookActionListener set with
 * setBookClickListener and does nothing while none is set. An info tap opens a dialog with the
 * description, plus the recommended frequency and savings tips when present; an empty description
 * shows a toast instead.
 */
package cyvirel.com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cyvirel.com.R;
import cyvirel.com.listener.OnBookActionListener;
import cyvirel.com.model.ServiceSubCategory;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ServiceSubCategory> services;
    /**
     * Null until setBookClickListener is called; the click handler checks it at tap time, so a
     * listener set after rows are bound still receives taps.
     */
    OnBookActionListener bookClickListener;

    public ServicesAdapter(Context c, List<ServiceSubCategory> services){
        this.context = c;
        this.services = services;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info)
        ImageView info;

        @BindView(R.id.booking_btn)
        Button bookingBtn;

        ViewDataBinding binding;

        public ServiceViewHolder(View v) {
            super(v);
            // Both systems attach to the same row view: data binding fills the bound variables,
            // while ButterKnife fills info and bookingBtn.
            binding = DataBindingUtil.bind(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ServiceViewHolder) {

            final ServiceSubCategory item = services.get(position);
            final ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
            // 7 is the generated data binding id of the row's service variable
            viewHolder.binding.setVariable(7, item);

            // The item goes into the button's tag because onBookClick receives only the view, and
            // the item can be read back with getTag.
            viewHolder.bookingBtn.setTag(item);
            // Each bind sets a new listener, replacing the one from the row's previous item.
            viewHolder.bookingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(bookClickListener != null){
                        bookClickListener.onBookClick(v);
                    }
                }
            });

            viewHolder.info.setTag(item);
            viewHolder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reading the item from the tag gives the item from this row's most recent
                    // bind.
                    ServiceSubCategory serviceSubCategory = (ServiceSubCategory)v.getTag();

                    // getDescription must not be null here; an empty description skips the dialog
                    // and shows a short toast instead.
                    if(serviceSubCategory.getDescription().length() > 0) {

                        // The dialog is built with the info icon's own context, the one the row
                        // was inflated in.
                        final Dialog dialog = new Dialog(viewHolder.info.getContext());
                        // FEATURE_NO_TITLE hides the dialog's title bar, and the transparent
                        // background lets the layout draw its own shape.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_info);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        WebView wb = (WebView) dialog.findViewById(R.id.web_view);
                        TextView title = (TextView) dialog.findViewById(R.id.info_title);
                        WebView savingTips = (WebView) dialog.findViewById(R.id.saving_tips_val);
                        WebView recommendedFreq = (WebView) dialog.findViewById(R.id.recommended_frequency_val);
                        TextView description = (TextView) dialog.findViewById(R.id.description);
                        LinearLayout saveLL = (LinearLayout) dialog.findViewById(R.id.save_ll);
                        LinearLayout reLL = (LinearLayout) dialog.findViewById(R.id.re_ll);
                        // The description is shown twice: parsed from HTML into the TextView here,
                        // and loaded as raw HTML into the WebView below.
                        description.setText(Html.fromHtml(serviceSubCategory.getDescription()));

                        // Each optional section is shown only when its value is neither null nor
                        // empty; otherwise its container is set to GONE and takes no space in the
                        // dialog.
                        if (serviceSubCategory.getRecommendedFreq() != null && serviceSubCategory.getRecommendedFreq().length() > 0) {
                            reLL.setVisibility(View.VISIBLE);
                            recommendedFreq.loadData(serviceSubCategory.getRecommendedFreq(), "text/html", null);
                        } else {
                            reLL.setVisibility(View.GONE);
                        }

                        if (serviceSubCategory.getSavingsTips() != null && serviceSubCategory.getSavingsTips().length() > 0) {
                            saveLL.setVisibility(View.VISIBLE);
                            savingTips.loadData(serviceSubCategory.getSavingsTips(), "text/html", null);
                        } else {
                            saveLL.setVisibility(View.GONE);
                        }

                        title.setText(serviceSubCategory.getSubCategoryName());
                        // JavaScript is turned on only for the description WebView; the frequency
                        // and tips WebViews keep their default settings.
                        wb.getSettings().setJavaScriptEnabled(true);
                        wb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                        // The description WebView is loaded after its settings are changed, so the
                        // content loads with JavaScript already on.
                        wb.loadData(serviceSubCategory.getDescription(), "text/html", null);

                        ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Each tap builds and shows a new dialog; the cancel icon dismisses the
                        // one it was created with.
                        dialog.show();
                    }else
                        Toast.makeText(context, "No description available", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and passing null turns
     * booking taps back into no-ops.
     */
    public void setBookClickListener(OnBookActionListener lstnr){
        this.bookClickListener = lstnr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same serivces_item_row layout and a ServiceViewHolder, so the
        // instanceof check in onBindViewHolder always passes for holders made here.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.serivces_item_row, parent, false);

        return new ServiceViewHolder(v);
    }
}
