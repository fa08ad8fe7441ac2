package cyvirel.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

/**
 * Binds the fragment's views and click handlers, and clears them all when unbound.
 */
public class ScheduleServiceFragment$$ViewBinder<T extends ScheduleServiceFragment> implements d_2<T> {
    @Override
    public Unbinder a(b_2 finder, T target, Object source) {
        return new InnerUnbinder<>(target,finder,source);
    }

    /**
     * Keeps the button views so their click listeners can be detached when unbinding.
     */
    protected static class InnerUnbinder<T extends ScheduleServiceFragment> implements Unbinder
    {

        protected T target;
        private View comprehensivePriceBtnView;
        private View standardServiceBtnView;
        private View generalServiceBtnView;

        protected InnerUnbinder(final T target, b_2 finder, Object source)
        {
            this.target=target;
            target.scheduleList=finder.a(source,R.id.schedule_list,"field 'scheduleList'",RecyclerView.class);
            target.generalServicePrice=finder.a(source,R.id.general_service_price,"field 'generalServicePrice'",TextView.class);
            target.standardServicePrice=finder.a(source,R.id.standard_service_price,"field 'standardServicePrice'",TextView.class);
            target.comprehensivePrice=finder.a(source,R.id.comprehensive_price,"field 'comprehensivePrice'",TextView.class);
            // The same view is both assigned to the field and given the click handler.
            View view=finder.a(source,R.id.comprehensive_price_btn,"field 'comprehensivePriceBtn' and method 'onClickCompreshensive'");
            target.comprehensivePriceBtn= (Button) finder.a(view,R.id.comprehensive_price_btn,"field 'comprehensivePriceBtn'");
            comprehensivePriceBtnView=view;
            view.setOnClickListener(new a_2() {
                @Override
                public void a(View view) {
                    target.onClickCompreshensive(view);
                }
            });

            view=finder.a(source,R.id.standard_service_btn,"field 'standardServiceBtn' and method 'onClickStandardService'");
            target.standardServiceBtn= (Button) finder.a(view,R.id.standard_service_btn,"field 'standardServiceBtn'");
            standardServiceBtnView=view;
            view.setOnClickListener(new a_2() {
                @Override
                public void a(View view) {
                    target.onClickStandardService(view);
                }
            });
            view=finder.a(source,R.id.general_service_btn,"field 'generalServiceBtn' and method 'onClickGeneralService'");
            target.generalServiceBtn= (Button) finder.a(view,R.id.general_service_btn,"field 'generalServiceBtn'");
            generalServiceBtnView=view;
            view.setOnClickListener(new a_2() {
                @Override
                public void a(View view) {
                    target.onClickGeneralService(view);
                }
            });
        }


        /**
         * A second call throws, because target is set to null after the first.
         */
        @Override
        public void a() {

            T target=this.target;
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
            // Removing the listeners drops the anonymous classes' references to the fragment.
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
