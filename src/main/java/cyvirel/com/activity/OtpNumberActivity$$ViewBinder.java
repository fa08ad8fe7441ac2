/*
 * Binds OtpNumberActivity's otpCode field and wires the OTP button to its click handler. bind
 * creates an InnerUnbinder that does this work in its constructor, and unbind undoes it.
 */
package cyvirel.com.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class OtpNumberActivity$$ViewBinder<T extends OtpNumberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Binds otpCode and routes clicks on otp_code_btn to onClickOtpCodeBtn. The button reference is
   * kept so that unbind() can detach the listener.
   */
  protected static class InnerUnbinder<T extends OtpNumberActivity> implements Unbinder {
    protected T target;

    private View otpCodeButton;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.otpCode = finder.findRequiredViewAsType(source, R.id.otp_code, "field 'otpCode'", EditText.class);
      otpCodeButton = finder.findRequiredView(source, R.id.otp_code_btn, "method 'onClickOtpCodeBtn'");
      // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
      // a double tap does not start two requests.
      otpCodeButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickOtpCodeBtn();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target serves as the bound flag, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.otpCode = null;

      otpCodeButton.setOnClickListener(null);
      otpCodeButton = null;

      this.target = null;
    }
  }
}
