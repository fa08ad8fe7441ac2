/*
 * Binds the login screen's views and handlers to a LoginActivity. The constructor finds each
 * required view in source by id, stores it in the target's matching field and attaches a listener
 * that forwards to a target method: click listeners for the buttons, and touch listeners for
 * parent and scroll. It keeps its own reference to each view that has a listener, so unbind can
 * still reach those views after the target's fields are cleared. unbind clears the target's
 * fields, removes every listener and then refuses a second call.
 */
package cyvirel.com.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class LoginActivity$$ViewBinder<T extends cyvirel.com.activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the only references to the listened views, so whoever binds must
    // keep it in order to release them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends cyvirel.com.activity.LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these view fields lives only between the constructor and unbind, where it is used to
     * detach the listener and is then set to null.
     */
    private View loginBtnView;

    private View signUpBtnView;

    private View forgotBtnView;

    private View loginWithGplusView;

    private View loginWithFbView;

    private View parentView;

    private View scrollView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with an exception when the id is missing from source; the quoted
      // text names the field in that error.
      target.loginUsername = finder.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
      target.loginPassword = finder.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'OnSignIn'");
      target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
      loginBtnView = view;
      // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
      // being dispatched, so a quick double tap starts one login, not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnSignIn();
        }
      });
      view = finder.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'onSignUpClick'");
      target.signUpBtn = finder.castView(view, R.id.sign_up_btn, "field 'signUpBtn'");
      signUpBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Of the click handlers here, only onSignUpClick takes a View, so only this one forwards
          // the clicked view.
          target.onSignUpClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.forgot_btn, "field 'forgotBtn' and method 'onForgotPassword'");
      target.forgotBtn = finder.castView(view, R.id.forgot_btn, "field 'forgotBtn'");
      forgotBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onForgotPassword();
        }
      });
      view = finder.findRequiredView(source, R.id.login_with_gplus, "field 'loginWithGplus' and method 'onSignUpWithGplus'");
      target.loginWithGplus = finder.castView(view, R.id.login_with_gplus, "field 'loginWithGplus'");
      loginWithGplusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSignUpWithGplus();
        }
      });
      view = finder.findRequiredView(source, R.id.login_with_fb, "field 'loginWithFb' and method 'onSignUpWithFb'");
      target.loginWithFb = finder.castView(view, R.id.login_with_fb, "field 'loginWithFb'");
      loginWithFbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSignUpWithFb();
        }
      });
      view = finder.findRequiredView(source, R.id.parent, "field 'parent' and method 'onClickParent'");
      target.parent = finder.castView(view, R.id.parent, "field 'parent'");
      parentView = view;
      // The listener returns whatever onClickParent returns; a false result leaves the touch
      // unconsumed, so scrolling and child views still receive it.
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.onClickParent();
        }
      });
      // The scroll view has no field on the target; it is looked up only so it can get the same
      // touch handler as parent.
      view = finder.findRequiredView(source, R.id.scroll, "method 'onClickParent'");
      scrollView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.onClickParent();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so this catches a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loginUsername = null;
      target.loginPassword = null;
      target.loginBtn = null;
      target.signUpBtn = null;
      target.forgotBtn = null;
      target.loginWithGplus = null;
      target.loginWithFb = null;
      target.parent = null;

      // The anonymous listeners capture target, so removing them stops the views from keeping the
      // activity reachable after unbind.
      loginBtnView.setOnClickListener(null);
      loginBtnView = null;
      signUpBtnView.setOnClickListener(null);
      signUpBtnView = null;
      forgotBtnView.setOnClickListener(null);
      forgotBtnView = null;
      loginWithGplusView.setOnClickListener(null);
      loginWithGplusView = null;
      loginWithFbView.setOnClickListener(null);
      loginWithFbView = null;
      parentView.setOnTouchListener(null);
      parentView = null;
      scrollView.setOnTouchListener(null);
      scrollView = null;

      // Clearing target last is what makes the guard above reject any later call.
      this.target = null;
    }
  }
}
