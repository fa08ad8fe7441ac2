/*
 * Binds the views of a CheckoutActivity layout to its fields and wires its click handlers, using
 * ButterKnife's Finder and ViewBinder contract. bind() only builds an InnerUnbinder, and that
 * constructor does every lookup against the given source. It assigns the target's fields and
 * attaches DebouncingOnClickListener instances that call the activity's click methods. The
 * unbinder keeps each view that got a listener so that unbind() can detach it later. unbind()
 * works once per construction: it clears the target's fields, detaches every listener and drops
 * its own references.
 */
package cyvirel.com.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

/**
 * Holds no state, so one binder instance can serve any number of targets; each bind call produces
 * an independent unbinder.
 */
public class CheckoutActivity$$ViewBinder<T extends CheckoutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so a missing or mistyped view fails here before
    // any Unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and every clickable view, so unbind() can detach listeners and clear fields later.
   */
  protected static class InnerUnbinder<T extends CheckoutActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null value is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove this view's listener; views that are bound to fields
     * without a handler need no such reference, because nulling the target's field is enough for
     * them.
     */
    private View paymentProceedView;

    private View applyBtnView;

    private View serviceBookedNextView;

    private View codBtnView;

    private View netBankingBtnView;

    private View debitCardBtnView;

    private View userDetailBackView;

    private View bankDetailBackView;

    private View paymentNextView;

    private View dateLLView;

    private View finishBtnView;

    /**
     * The findRequiredView lookups fail when the id is absent from source, and the description
     * string names the field or method in that failure.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable lookup so that the same instance reaches castView, the kept
      // field and setOnClickListener.
      View view;
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerView'", RecyclerView.class);
      target.userEmail = finder.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", EditText.class);
      target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
      target.userPhone = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
      target.carModelName = finder.findRequiredViewAsType(source, R.id.car_model_name, "field 'carModelName'", TextView.class);
      // For a view with both a field and a handler, the view is found once as a plain View, cast
      // for the field (the cast fails if the type differs), kept, and then given its listener.
      view = finder.findRequiredView(source, R.id.payment_proceed, "field 'paymentProceed' and method 'paymentProceedClick'");
      target.paymentProceed = (TextView) finder.castView(view, R.id.payment_proceed, "field 'paymentProceed'");
      paymentProceedView = view;
      // The listener captures the constructor's target, not this.target. It keeps calling that
      // activity until unbind() removes it.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.paymentProceedClick();
        }
      });
      // The progress indicators are bound as plain View because the activity only changes their
      // background colour.
      target.progressView1 = finder.findRequiredView(source, R.id.progress_view_1, "field 'progressView1'");
      target.resultTotalAmount = finder.findRequiredViewAsType(source, R.id.result_total_amount, "field 'resultTotalAmount'", TextView.class);
      target.progressView3 = finder.findRequiredView(source, R.id.progress_view_3, "field 'progressView3'");
      target.progressView2 = finder.findRequiredView(source, R.id.progress_view_2, "field 'progressView2'");
      target.subTotalAmount = finder.findRequiredViewAsType(source, R.id.sub_total_amount, "field 'subTotalAmount'", TextView.class);
      target.totalAmount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
      view = finder.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'applyBtnClick'");
      target.applyBtn = (TextView) finder.castView(view, R.id.apply_btn, "field 'applyBtn'");
      applyBtnView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyBtnClick();
        }
      });
      target.userAddress = finder.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", EditText.class);
      target.selectedDate = finder.findRequiredViewAsType(source, R.id.selected_date, "field 'selectedDate'", TextView.class);
      target.selectedTimeSlot = finder.findRequiredViewAsType(source, R.id.selected_time_slot, "field 'selectedTimeSlot'", Spinner.class);
      target.localityTV = finder.findRequiredViewAsType(source, R.id.locality, "field 'localityTV'", TextView.class);
      target.landmarkTV = finder.findRequiredViewAsType(source, R.id.landmark, "field 'landmarkTV'", TextView.class);
      target.couponCode = finder.findRequiredViewAsType(source, R.id.coupon_code, "field 'couponCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.service_booked_next, "field 'serviceBookedNext' and method 'serviceBookedNextOnClick'");
      target.serviceBookedNext = (TextView) finder.castView(view, R.id.service_booked_next, "field 'serviceBookedNext'");
      serviceBookedNextView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.serviceBookedNextOnClick();
        }
      });
      target.screenNameHeader = finder.findRequiredViewAsType(source, R.id.screen_name_header, "field 'screenNameHeader'", TextView.class);
      target.userDetail = finder.findRequiredViewAsType(source, R.id.user_detail, "field 'userDetail'", LinearLayout.class);
      target.serviceConfirmation = finder.findRequiredViewAsType(source, R.id.service_confirmation, "field 'serviceConfirmation'", LinearLayout.class);
      target.paymentMethod = finder.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", LinearLayout.class);
      target.paymentSuccessScreen = finder.findRequiredViewAsType(source, R.id.payment_success_screen, "field 'paymentSuccessScreen'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.cod_btn, "field 'codBtn' and method 'codBtnClick'");
      target.codBtn = (Button) finder.castView(view, R.id.cod_btn, "field 'codBtn'");
      codBtnView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.codBtnClick();
        }
      });
      // The field and the handler are both called netBankingBtn; Java keeps field and method names
      // apart, so the Button goes to the field and the click calls the method.
      view = finder.findRequiredView(source, R.id.net_banking_btn, "field 'netBankingBtn' and method 'netBankingBtn'");
      target.netBankingBtn = (Button) finder.castView(view, R.id.net_banking_btn, "field 'netBankingBtn'");
      netBankingBtnView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.netBankingBtn();
        }
      });
      view = finder.findRequiredView(source, R.id.debit_card_btn, "field 'debitCardBtn' and method 'debitCardBtnClick'");
      target.debitCardBtn = (Button) finder.castView(view, R.id.debit_card_btn, "field 'debitCardBtn'");
      debitCardBtnView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.debitCardBtnClick();
        }
      });
      target.orderId = finder.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
      target.resultServicesList = finder.findRequiredViewAsType(source, R.id.result_services_list, "field 'resultServicesList'", ListView.class);
      // Views with only a handler are neither cast nor stored on the target; the unbinder's own
      // reference is the only thing that lets unbind() reach them.
      view = finder.findRequiredView(source, R.id.user_detail_back, "method 'userDetailBackClick'");
      userDetailBackView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.userDetailBackClick();
        }
      });
      view = finder.findRequiredView(source, R.id.bank_detail_back, "method 'bankDetailBackClick'");
      bankDetailBackView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bankDetailBackClick();
        }
      });
      view = finder.findRequiredView(source, R.id.payment_next, "method 'paymentNextClick'");
      paymentNextView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.paymentNextClick();
        }
      });
      view = finder.findRequiredView(source, R.id.date_ll, "method 'dateLLClick'");
      dateLLView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateLLClick();
        }
      });
      view = finder.findRequiredView(source, R.id.finish_btn, "method 'finishBtnClick'");
      finishBtnView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finishBtnClick();
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local first; a second call finds this.target already null and throws instead
      // of touching views again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every bound field so the activity stops referencing its views; any of these fields
      // read after this point is null.
      target.toolbar = null;
      target.recyclerView = null;
      target.userEmail = null;
      target.userName = null;
      target.userPhone = null;
      target.carModelName = null;
      target.paymentProceed = null;
      target.progressView1 = null;
      target.resultTotalAmount = null;
      target.progressView3 = null;
      target.progressView2 = null;
      target.subTotalAmount = null;
      target.totalAmount = null;
      target.applyBtn = null;
      target.userAddress = null;
      target.selectedDate = null;
      target.selectedTimeSlot = null;
      target.localityTV = null;
      target.landmarkTV = null;
      target.couponCode = null;
      target.serviceBookedNext = null;
      target.screenNameHeader = null;
      target.userDetail = null;
      target.serviceConfirmation = null;
      target.paymentMethod = null;
      target.paymentSuccessScreen = null;
      target.codBtn = null;
      target.netBankingBtn = null;
      target.debitCardBtn = null;
      target.orderId = null;
      target.resultServicesList = null;

      // Each listener is removed before the reference is dropped, because the listener holds the
      // activity and would otherwise keep it reachable from the view.
      paymentProceedView.setOnClickListener(null);
      paymentProceedView = null;
      applyBtnView.setOnClickListener(null);
      applyBtnView = null;
      serviceBookedNextView.setOnClickListener(null);
      serviceBookedNextView = null;
      codBtnView.setOnClickListener(null);
      codBtnView = null;
      netBankingBtnView.setOnClickListener(null);
      netBankingBtnView = null;
      debitCardBtnView.setOnClickListener(null);
      debitCardBtnView = null;
      userDetailBackView.setOnClickListener(null);
      userDetailBackView = null;
      bankDetailBackView.setOnClickListener(null);
      bankDetailBackView = null;
      paymentNextView.setOnClickListener(null);
      paymentNextView = null;
      dateLLView.setOnClickListener(null);
      dateLLView = null;
      finishBtnView.setOnClickListener(null);
      finishBtnView = null;

      // Cleared last; from here any further unbind() call fails the check above.
      this.target = null;
    }
  }
}
