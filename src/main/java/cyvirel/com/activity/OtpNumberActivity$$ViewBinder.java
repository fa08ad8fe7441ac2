package cyvirel.com.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

public class OtpNumberActivity$$ViewBinder<T extends OtpNumberActivity> implements d_2<T> {
  @Override public Unbinder a(b_2 finder, final T target,
      Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Binds otpCode and routes clicks on otp_code_btn to onClickOtpCodeBtb. The button reference is
   * kept so that a() can detach the listener.
   */
  protected static class InnerUnbinder<T extends OtpNumberActivity> implements Unbinder {
    protected T target;

    private View otpCodeButton;

    protected InnerUnbinder(final T target, b_2 finder, Object source) {
      this.target = target;

      target.otpCode = finder.a(source, R.id.otp_code, "field 'otpCode'", EditText.class);
      otpCodeButton = finder.a(source, R.id.otp_code_btn, "method 'onClickOtpCodeBtb'");
      otpCodeButton.setOnClickListener(new butterknife.a.a_2() {
        @Override
        public void a(View p0) {
          target.onClickOtpCodeBtb();
        }
      });
    }

    @Override public void a() {
      T target = this.target;
      // A second call throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.otpCode = null;

      // Removing the listener stops the button from holding on to the activity through the
      // anonymous class.
      otpCodeButton.setOnClickListener(null);
      otpCodeButton = null;

      this.target = null;
    }
  }
}
