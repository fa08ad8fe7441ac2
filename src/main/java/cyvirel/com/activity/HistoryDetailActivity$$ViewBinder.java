/*
 * Binds the order-detail screen. The price list, toolbar and cancel-order text view go onto
 * HistoryDetailActivity fields. Debounced click listeners on the cancel and need-assistance views
 * call cancelOrderClick and needAssistanceClick. The cancel view is looked up once and serves as
 * both the field and the click target. unbind clears the three fields, detaches both listeners,
 * and throws if it is called again.
 */
package cyvirel.com.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class HistoryDetailActivity$$ViewBinder<T extends HistoryDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Both listener views are kept here because unbind needs them to remove the listeners; the
     * assistance view has no field on the activity.
     */
    private View cancelOrderView;

    private View needAssistanceView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.priceList = finder.findRequiredViewAsType(source, R.id.price_list, "field 'priceList'", ListView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      View view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrde' and method 'cancelOrderClick'");
      // castView casts the found view to TextView and fails with the given description if it has
      // another type.
      target.cancelOrde = (TextView) finder.castView(view, R.id.cancel_order, "field 'cancelOrde'");
      cancelOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelOrderClick();
        }
      });
      // The local variable is reused for the second lookup, because the cancel view reference is
      // already saved in cancelOrderView.
      view = finder.findRequiredView(source, R.id.need_assistance, "method 'needAssistanceClick'");
      needAssistanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.needAssistanceClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.priceList = null;
      target.toolbar = null;
      target.cancelOrde = null;

      cancelOrderView.setOnClickListener(null);
      cancelOrderView = null;
      needAssistanceView.setOnClickListener(null);
      needAssistanceView = null;

      this.target = null;
    }
  }
}
