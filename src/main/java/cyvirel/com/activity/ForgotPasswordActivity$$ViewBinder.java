/*
 * Wires the forgot-password screen's views into the activity. bind returns an InnerUnbinder whose
 * constructor looks up four required text fields by id and stores them on the activity. It also
 * attaches a debounced click listener to the OTP button that calls onClickOtpCodeBtn. unbind
 * reverses this by nulling the fields and detaching the listener, and it may run only once.
 */
package cyvirel.com.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener, because this button is the only bound
     * view that is not stored on the activity.
     */
    private View otpCodeButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.otpCode = finder.findRequiredViewAsType(source, R.id.otp_code, "field 'otpCode'", EditText.class);
      target.newPassword = finder.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
      target.confirmPass = finder.findRequiredViewAsType(source, R.id.confirm_pass, "field 'confirmPass'", EditText.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
      View view = finder.findRequiredView(source, R.id.otp_code_btn, "method 'onClickOtpCodeBtn'");
      otpCodeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickOtpCodeBtn();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind clears target, so a second call fails here instead of touching views that
      // were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.otpCode = null;
      target.newPassword = null;
      target.confirmPass = null;
      target.code = null;

      otpCodeButtonView.setOnClickListener(null);
      otpCodeButtonView = null;

      this.target = null;
    }
  }
}
