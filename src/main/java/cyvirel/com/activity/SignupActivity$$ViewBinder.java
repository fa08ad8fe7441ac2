/*
 * Binds a SignupActivity's four input fields and its parent layout. Clicks and touches on the
 * parent, and touches on the scroll view, are routed to the activity's keyboard-hiding handlers.
 * The constructor does every lookup and listener setup at once and keeps the two views that got
 * listeners so unbind can detach them. unbind then drops every field reference; it can run once,
 * and after that target is null and a repeat call throws.
 */
package cyvirel.com.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SignupActivity> implements Unbinder {
    protected T target;

    private View parentView;

    private View scrollView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.signUpName = finder.findRequiredViewAsType(source, R.id.sign_up_name, "field 'signUpName'", EditText.class);
      target.signUpEmail = finder.findRequiredViewAsType(source, R.id.sign_up_email, "field 'signUpEmail'", EditText.class);
      target.signUpMobile = finder.findRequiredViewAsType(source, R.id.sign_up_mobile, "field 'signUpMobile'", EditText.class);
      target.signUpPassword = finder.findRequiredViewAsType(source, R.id.sign_up_password, "field 'signUpPassword'", EditText.class);
      // parent is fetched as a plain View so that one object can be cast for the field and receive
      // both listeners. Its description names all three bindings, for the Finder's failure
      // message.
      view = finder.findRequiredView(source, R.id.parent, "field 'parent', method 'onClickParent', and method 'onParentTouch'");
      target.parent = (LinearLayout) finder.castView(view, R.id.parent, "field 'parent'");
      parentView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickParent();
        }
      });
      // The touch listener runs before click handling. Because onParentTouch returns false, the
      // touch is not consumed and the click listener above can still fire.
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.onParentTouch();
        }
      });
      // scroll has no field; it only shares the touch handler, so touches inside the scroll area
      // also hide the keyboard.
      view = finder.findRequiredView(source, R.id.scroll, "method 'onParentTouch'");
      scrollView = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.onParentTouch();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.signUpName = null;
      target.signUpEmail = null;
      target.signUpMobile = null;
      target.signUpPassword = null;
      target.parent = null;

      // Both parent listeners are removed before the reference is dropped, so the view no longer
      // calls back into the unbound activity.
      parentView.setOnClickListener(null);
      parentView.setOnTouchListener(null);
      parentView = null;
      scrollView.setOnTouchListener(null);
      scrollView = null;

      this.target = null;
    }
  }
}
