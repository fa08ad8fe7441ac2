/*
 * Binds the info image and booking button fields of a ServicesAdapter.ServiceViewHolder. bind
 * creates an InnerUnbinder whose constructor looks up both views by id through the Finder, as
 * required views of the given types. unbind clears both fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package cyvirel.com.adapter;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class ServicesAdapter$ServiceViewHolder$$ViewBinder<T extends ServicesAdapter.ServiceViewHolder>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Simplifies the unbinding process by enabling the unbinding logic to be inherited.
   */
  protected static class InnerUnbinder<T extends ServicesAdapter.ServiceViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the error reported when a required view is absent or of
      // the wrong type.
      target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
      target.bookingBtn = finder.findRequiredViewAsType(source, R.id.booking_btn, "field 'bookingBtn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once for this binder.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.info = null;
      target.bookingBtn = null;

      // Clearing the target marks the unbinder as spent, which is what the null check above tests.
      this.target = null;
    }
  }
}
