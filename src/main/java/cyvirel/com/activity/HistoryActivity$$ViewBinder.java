package cyvirel.com.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements d_2<T> {
  @Override public Unbinder a(b_2 finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, b_2 finder, Object source) {
      this.target = target;

      target.historyList = finder.a(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
      target.toolbar = finder.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.parent = finder.a(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.historyList = null;
      target.toolbar = null;
      target.parent = null;

      this.target = null;
    }
  }
}
