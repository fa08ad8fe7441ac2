package cyvirel.com.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

public class HistoryDetailActivity$$ViewBinder<T extends HistoryDetailActivity> implements d_2<T> {
  @Override public Unbinder a(b_2 finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryDetailActivity> implements Unbinder {
    protected T target;

    private View cancelOrderView;

    private View needAssistanceView;

    protected InnerUnbinder(final T target, b_2 finder, Object source) {
      this.target = target;

      target.priceList = finder.a(source, R.id.price_list, "field 'priceList'", ListView.class);
      target.toolbar = finder.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      View view = finder.a(source, R.id.cancel_order, "field 'cancelOrde' and method 'cancelOrderClick'");
      target.cancelOrde = (TextView) finder.a(view, R.id.cancel_order, "field 'cancelOrde'");
      cancelOrderView = view;
      view.setOnClickListener(new a_2() {
        @Override
        public void a(View p0) {
          target.cancelOrderClick();
        }
      });
      view = finder.a(source, R.id.need_assistance, "method 'needAssistanceClick'");
      needAssistanceView = view;
      view.setOnClickListener(new a_2() {
        @Override
        public void a(View p0) {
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
