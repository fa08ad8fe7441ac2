/*
 * Binds the history screen's list, toolbar and parent layout onto the HistoryActivity fields,
 * failing if any required view is missing. It returns an unbinder that nulls those three fields.
 * No click listeners are attached, so unbind only clears fields, and a second call throws because
 * the first one cleared target.
 */
package cyvirel.com.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.historyList = finder.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.parent = finder.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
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
