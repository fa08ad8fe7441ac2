/*
 * Binds the fragment's servicesList field to the services_list view and clears it again on unbind.
 * The returned unbinder keeps a reference to the fragment until unbind is called.
 */
package cyvirel.com.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class ServicesFragment$$ViewBinder<T extends ServicesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ServicesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the bound layout has no services_list view of type RecyclerView.
      target.servicesList = finder.findRequiredViewAsType(source, R.id.services_list, "field 'servicesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.servicesList = null;

      this.target = null;
    }
  }
}
