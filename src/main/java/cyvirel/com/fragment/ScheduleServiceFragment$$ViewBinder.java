/*
 * Connects a ScheduleServiceFragment to its inflated layout. Binding looks up seven views by id,
 * stores them in the fragment's fields, and attaches click listeners that forward to the
 * fragment's three booking handlers. The returned unbinder keeps the three button views so that
 * unbind can later null the fragment's fields and detach those listeners. Bind must come before
 * any use of the fields, and unbind may run only once.
 */
package cyvirel.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class ScheduleServiceFragment$$ViewBinder<T extends ScheduleServiceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so a missing view fails here rather
        // than on later use.
        return new InnerUnbinder<>(target,finder,source);
    }

    protected static class InnerUnbinder<T extends ScheduleServiceFragment> implements Unbinder
    {

        protected T target;
        /**
         * The raw button views are kept apart from the target's typed fields, so unbind can still
         * clear their listeners after the target's fields are nulled.
         */
        private View comprehensivePriceBtnView;
        private View standardServiceBtnView;
        private View generalServiceBtnView;

        protected InnerUnbinder(final T target, Finder finder, Object source)
        {
            this.target=target;
            // A required lookup throws if the id is absent from source; the quoted text names the
            // field in that error.
            target.scheduleList=finder.findRequiredViewAsType(source,R.id.schedule_list,"field 'scheduleList'",RecyclerView.class);
            target.generalServicePrice=finder.findRequiredViewAsType(source,R.id.general_service_price,"field 'generalServicePrice'",TextView.class);
            target.standardServicePrice=finder.findRequiredViewAsType(source,R.id.standard_service_price,"field 'standardServicePrice'",TextView.class);
            target.comprehensivePrice=finder.findRequiredViewAsType(source,R.id.comprehensive_price,"field 'comprehensivePrice'",TextView.class);
            // One lookup per button serves both the Button field and the click binding.
            View view=finder.findRequiredView(source,R.id.comprehensive_price_btn,"field 'comprehensivePriceBtn' and method 'onClickCompreshensive'");
            target.comprehensivePriceBtn= (Button) finder.castView(view,R.id.comprehensive_price_btn,"field 'comprehensivePriceBtn'");
            comprehensivePriceBtnView=view;
            // The debouncing listener swallows rapid repeat clicks before calling the fragment, so
            // one tap gives one booking toggle.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClickCompreshensive(view);
                }
            });

            view=finder.findRequiredView(source,R.id.standard_service_btn,"field 'standardServiceBtn' and method 'onClickStandardService'");
            target.standardServiceBtn= (Button) finder.castView(view,R.id.standard_service_btn,"field 'standardServiceBtn'");
            standardServiceBtnView=view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClickStandardService(view);
                }
            });
            view=finder.findRequiredView(source,R.id.general_service_btn,"field 'generalServiceBtn' and method 'onClickGeneralService'");
            target.generalServiceBtn= (Button) finder.castView(view,R.id.general_service_btn,"field 'generalServiceBtn'");
            generalServiceBtnView=view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClickGeneralService(view);
                }
            });
        }


        @Override
        public void unbind() {

            T target=this.target;
            // A second unbind finds target already null and throws instead of touching the views
            // twice.
            if(target==null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.scheduleList=null;
            target.generalServicePrice=null;
            target.standardServicePrice=null;
            target.comprehensivePrice=null;
            target.comprehensivePriceBtn=null;
            target.standardServiceBtn=null;
            target.generalServiceBtn=null;
            // Listeners are cleared so the views no longer hold the anonymous listeners, which
            // capture the fragment.
            comprehensivePriceBtnView.setOnClickListener(null);
            comprehensivePriceBtnView=null;
            standardServiceBtnView.setOnClickListener(null);
            standardServiceBtnView=null;
            generalServiceBtnView.setOnClickListener(null);
            generalServiceBtnView=null;
            this.target=null;
        }
    }
}
