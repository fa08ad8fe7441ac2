package cyvirel.com.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

public class ServicesFragment$$ViewBinder<T extends ServicesFragment> implements d_2<T> {
  @Override
  public Unbinder a(b_2 finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ServicesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, b_2 finder, Object source) {
      this.target = target;

      target.servicesList = finder.a(source, R.id.services_list, "field 'servicesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.servicesList = null;

      this.target = null;
    }
  }
}
