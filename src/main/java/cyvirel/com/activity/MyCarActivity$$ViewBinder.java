/*
 * Looks up the four views MyCarActivity needs by resource id and stores them in its fields, then
 * clears them again on unbind. bind returns an InnerUnbinder whose constructor does every lookup
 * at once. Each findRequiredViewAsType call gets a description of its field for the error it
 * raises when the view is absent or of the wrong type.
 */
package cyvirel.com.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class MyCarActivity$$ViewBinder<T extends MyCarActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyCarActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.carList = finder.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
      target.parent = finder.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.addCar = finder.findRequiredViewAsType(source, R.id.add_car, "field 'addCar'", FloatingActionButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.carList = null;
      target.parent = null;
      target.toolbar = null;
      target.addCar = null;

      this.target = null;
    }
  }
}
