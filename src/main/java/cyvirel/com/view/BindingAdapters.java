/*
 * Static helpers that put formatted model values into TextViews and ImageViews: labelled prefixes,
 * a rupee sign, a kms suffix, a date rewritten from yyyy-MM-dd to dd/MM/yyyy, and visibility, size
 * or icon choices driven by status and type codes.
 */
package cyvirel.com.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cyvirel.com.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BindingAdapters {

    public static void setIconStatus(ImageView iv, String status) {
        // Any casing of NA picks the line icon; every other string, including an empty one, gets
        // the tick.
        if(status.equalsIgnoreCase("NA")){
            iv.setBackgroundResource(R.drawable.ic_line);
        }else {
            iv.setBackgroundResource(R.drawable.ic_tick);
        }

    }

    public static void setNumber(TextView tv,int amount){
        tv.setText(amount+"");
    }

    public static void setOrderId(TextView tv,String orderId){
        tv.setText("Order ID : "+orderId);
    }

    /**
     * Only type 0 can show the price; for it a null price sets NA and hides, an na price in any
     * casing hides with the old text kept, and any other value shows as the rupee sign plus the
     * price, so 450 becomes ₹ 450.
     */
    public static void setPriceVisibility(TextView tv,String price,int type){
        if(type==0){
            if(price==null){
                tv.setText("NA");
                tv.setVisibility(View.GONE);
            }else if(price.equalsIgnoreCase("na")){
                tv.setVisibility(View.GONE);
            }else {
                tv.setText("₹ "+price);
                tv.setVisibility(View.VISIBLE);
            }

        }else {
            tv.setVisibility(View.GONE);
        }
    }

    public static void setQuoteOrBook(TextView tv,int status){
        if(status==1){
            tv.setText("Request quote");
            // Size 10 is set only in this branch; the book branch sets no size.
            tv.setTextSize(10.0f);
        }else {
            tv.setText("book");
        }
    }

    public static void setBookingDate(TextView tv,String date){

        // DateFormat.parse(String) reads from the start and may stop before the end, so trailing
        // text after the yyyy-MM-dd part does not by itself raise a ParseException.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = fmt.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Other input is shown as it came
            tv.setText("Bookng Date : "+date);
            return;
        }
        SimpleDateFormat finalDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        finalDateFormat.format(d);
        tv.setText("Bookng Date : "+finalDateFormat.format(d));
    }

    public static void setDistance(TextView tv,int distance){
        tv.setText(distance+" kms");
    }

    public static void setAppointmentDate(TextView tv,String date_time){
        tv.setText("Appointment Date : "+date_time);
    }

    public static void setRupeeAmount(TextView tv,String amount){
        tv.setText("₹ "+amount);
    }

    public static void setDate(TextView tv,String date){
        tv.setText("Date : "+date);
    }

    public static void setTime(TextView tv,String time){
        tv.setText("Time : "+time);
    }

    public static void setBrand(TextView tv,String brandTitle){
        tv.setText("Brand  : "+brandTitle);
    }

    public static void setModel(TextView tv,String modelTitle){
        tv.setText("Model : "+modelTitle);
    }

    public static void setType(TextView tv,String typeTitle){
        tv.setText("Type : "+typeTitle);
    }


}
