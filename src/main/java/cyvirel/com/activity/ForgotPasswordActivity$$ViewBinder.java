package cyvirel.com.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.d_2;

import cyvirel.com.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements d_2<T> {
  @Override public Unbinder a(b_2 finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordActivity> implements Unbinder {
    protected T target;

    private View otpCodeButtonView;

    protected InnerUnbinder(final T target, b_2 finder, Object source) {
      this.target = target;

      target.otpCode = finder.a(source, R.id.otp_code, "field 'otpCode'", EditText.class);
      target.newPassword = finder.a(source, R.id.new_password, "field 'newPassword'", EditText.class);
      target.confirmPass = finder.a(source, R.id.confirm_pass, "field 'confirmPass'", EditText.class);
      target.code = finder.a(source, R.id.code, "field 'code'", EditText.class);
      View view = finder.a(source, R.id.otp_code_btn, "method 'onClickOtpCodeBtn'");
      otpCodeButtonView = view;
      view.setOnClickListener(new a_2() {
        @Override
        public void a(View p0) {
          target.onClickOtpCodeBtn();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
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
