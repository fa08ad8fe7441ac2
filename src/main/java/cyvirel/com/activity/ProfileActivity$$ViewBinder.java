package cyvirel.com.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements d_2<T> {
  @Override public Unbinder a(b_2 finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, b_2 finder, Object source) {
      this.target = target;

      target.profileEmailID = finder.a(source, R.id.profile_email_id, "field 'profileEmailID'", TextView.class);
      target.profileEmployeeID = finder.a(source, R.id.profile_employee_id, "field 'profileEmployeeID'", TextView.class);
      target.profileName = finder.a(source, R.id.profile_name, "field 'profileName'", TextView.class);
      target.profilePhoneNumber = finder.a(source, R.id.profile_phone_number, "field 'profilePhoneNumber'", TextView.class);
      target.profileAddress = finder.a(source, R.id.profile_address, "field 'profileAddress'", TextView.class);
      target.profilePicture = finder.a(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    }

    @Override public void a() {
      T target = this.target;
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
