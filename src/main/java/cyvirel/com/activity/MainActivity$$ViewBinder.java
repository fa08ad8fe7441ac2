/*
 * Connects MainActivity's annotated fields and click handlers to views in its layout, and later
 * detaches them. bind creates an InnerUnbinder whose constructor looks up each required view by
 * id, stores four of them in the activity's fields and attaches debounced listeners that call the
 * activity's two click handlers. The two clicked views are kept in the unbinder so unbind can
 * remove their listeners. unbind nulls the fields, clears the listeners and then drops the target,
 * so only the first call succeeds and a second one throws.
 */
package cyvirel.com.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class MainActivity$$ViewBinder<T extends cyvirel.com.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listeners are set up in the constructor, so the views are wired before bind
    // returns; the returned object is the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends cyvirel.com.activity.MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear this view's click listener, since the activity has no field
     * for it.
     */
    private View bookServiceBtnView;

    private View addNewCarView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The description string names the field or method in the error a findRequired call reports
      // when the layout lacks the id, so a missing view fails here rather than later as a null
      // field.
      target.selectCarSP = finder.findRequiredViewAsType(source, R.id.select_car_sp, "field 'selectCarSP'", Spinner.class);
      target.selectCarModelSP = finder.findRequiredViewAsType(source, R.id.select_car_model_sp, "field 'selectCarModelSP'", Spinner.class);
      target.servicesGrid = finder.findRequiredViewAsType(source, R.id.services_grid, "field 'servicesGrid'", GridView.class);
      target.selectedCarName = finder.findRequiredViewAsType(source, R.id.selected_car_name, "field 'selectedCarName'", TextView.class);
      bookServiceBtnView = finder.findRequiredView(source, R.id.book_service_btn, "method 'onClickBookServiceBtn'");
      // The debouncing listener forwards to doClick and drops clicks that arrive in quick
      // succession, so a double tap does not run the handler twice.
      bookServiceBtnView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickBookServiceBtn();
        }
      });
      addNewCarView = finder.findRequiredView(source, R.id.add_new_car, "method 'addNewCarClick'");
      addNewCarView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addNewCarClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an earlier unbind, so a repeated call fails fast instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.selectCarSP = null;
      target.selectCarModelSP = null;
      target.servicesGrid = null;
      target.selectedCarName = null;

      // Clearing the listeners removes the path from these views back to the activity through the
      // anonymous listener classes.
      bookServiceBtnView.setOnClickListener(null);
      bookServiceBtnView = null;
      addNewCarView.setOnClickListener(null);
      addNewCarView = null;

      this.target = null;
    }
  }
}
