/*
 * Connects an OtpVerify activity's views to its fields and handlers through a Finder, and undoes
 * that connection on request. bind returns an InnerUnbinder whose constructor does every lookup
 * and attaches every listener at once. It keeps the three views that received listeners so unbind
 * can detach them later. Each required lookup passes a description string that the Finder uses in
 * its failure message, and unbind works once, since a repeat call finds target already null and
 * throws.
 */
package cyvirel.com.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class OtpVerify$$ViewBinder<T extends OtpVerify> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OtpVerify> implements Unbinder {
    protected T target;

    private View otpCodeButtonView;

    private View parentView;

    private View containerView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.otpCode = finder.findRequiredViewAsType(source, R.id.otp_code, "field 'otpCode'", EditText.class);
      View view;
      // The button is fetched as a plain View first so that one reference can both be cast into
      // the field and receive the click listener.
      view = finder.findRequiredView(source, R.id.otp_code_btn, "field 'otpCodeBtn' and method 'onClickOtpCodeBtn'");
      target.otpCodeBtn = (Button) finder.castView(view, R.id.otp_code_btn, "field 'otpCodeBtn'");
      otpCodeButtonView = view;
      // DebouncingOnClickListener calls doClick instead of onClick and filters out clicks that
      // arrive in quick succession, so a double tap does not send two verification requests.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickOtpCodeBtn();
        }
      });
      view = finder.findRequiredView(source, R.id.parent, "field 'parent' and method 'onTouchParent'");
      target.parent = (LinearLayout) finder.castView(view, R.id.parent, "field 'parent'");
      parentView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.onTouchParent();
        }
      });
      // container gets no field; it only shares the parent's touch handler, so touches on either
      // view hide the keyboard.
      view = finder.findRequiredView(source, R.id.container, "method 'onTouchParent'");
      containerView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.onTouchParent();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.otpCode = null;
      target.otpCodeBtn = null;
      target.parent = null;

      // Listeners are cleared before the view references are dropped, so the views stop calling
      // into the unbound activity.
      otpCodeButtonView.setOnClickListener(null);
      otpCodeButtonView = null;
      parentView.setOnTouchListener(null);
      parentView = null;
      containerView.setOnTouchListener(null);
      containerView = null;

      this.target = null;
    }
  }
}
