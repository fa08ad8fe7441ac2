/*
 * Looks up six required views of a ProfileActivity and assigns them to its fields; unbind later
 * clears them. All lookups happen at once in the constructor. No listeners are attached, so unbind
 * has only field references to null. A missing or wrongly typed view makes the Finder fail with
 * the description string passed alongside its id.
 */
package cyvirel.com.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in order. If one fails partway, binding stops there and the fields assigned
     * before it stay set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.profileEmailID = finder.findRequiredViewAsType(source, R.id.profile_email_id, "field 'profileEmailID'", TextView.class);
      target.profileEmployeeID = finder.findRequiredViewAsType(source, R.id.profile_employee_id, "field 'profileEmployeeID'", TextView.class);
      target.profileName = finder.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
      target.profilePhoneNumber = finder.findRequiredViewAsType(source, R.id.profile_phone_number, "field 'profilePhoneNumber'", TextView.class);
      target.profileAddress = finder.findRequiredViewAsType(source, R.id.profile_address, "field 'profileAddress'", TextView.class);
      target.profilePicture = finder.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end, so unbind succeeds only once; a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.profileEmailID = null;
      target.profileEmployeeID = null;
      target.profileName = null;
      target.profilePhoneNumber = null;
      target.profileAddress = null;
      target.profilePicture = null;

      this.target = null;
    }
  }
}
