/*
 * Binds the login screen to one flag, signUpMode, which switches between the login field and the
 * sign-up mobile and e-mail fields. setSignUpMode sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings turns either bit into visibility changes on three TextInputLayouts. The password
 * field, the inputs and all buttons are found by id and exposed for callers to read and wire. The
 * binding never touches them, so they show in both modes.
 */
package cyvirel.com.databinding;

import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cyvirel.com.R;

public class LoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These ids map to slots 4 to 12; slots 1 to 3 are the layouts whose visibility the flag
        // controls.
        viewsWithIds.put(R.id.login_email_or_mobile, 4);
        viewsWithIds.put(R.id.sign_up_mobile, 5);
        viewsWithIds.put(R.id.sign_up_email, 6);
        viewsWithIds.put(R.id.password, 7);
        viewsWithIds.put(R.id.sign_btn, 8);
        viewsWithIds.put(R.id.forgot_btn, 9);
        viewsWithIds.put(R.id.sign_up_btn, 10);
        viewsWithIds.put(R.id.sign_up_with_google, 11);
        viewsWithIds.put(R.id.sign_up_with_facebook, 12);
    }

    private long dirtyFlags = -1;
    private boolean signUpMode;
    public final Button forgotButton;
    public final EditText loginEmailOrMobileInput;
    private final LinearLayout rootLayout;
    private final TextInputLayout loginLayout;
    private final TextInputLayout signUpMobileLayout;
    private final TextInputLayout signUpEmailLayout;
    public final EditText passwordInput;
    public final Button signInButton;
    public final Button signUpButton;
    public final EditText signUpEmailInput;
    public final EditText signUpMobileInput;
    public final Button signUpWithFacebookButton;
    public final Button signUpWithGoogleButton;

    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the root, 1 to 3 are the bound layouts, and 4 to 12 are views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.forgotButton = (Button) bindings[9];
        this.loginEmailOrMobileInput = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginLayout = (TextInputLayout) bindings[1];
        this.loginLayout.setTag(null);
        this.signUpMobileLayout = (TextInputLayout) bindings[2];
        this.signUpMobileLayout.setTag(null);
        this.signUpEmailLayout = (TextInputLayout) bindings[3];
        this.signUpEmailLayout.setTag(null);
        this.passwordInput = (EditText) bindings[7];
        this.signInButton = (Button) bindings[8];
        this.signUpButton = (Button) bindings[10];
        this.signUpEmailInput = (EditText) bindings[6];
        this.signUpMobileInput = (EditText) bindings[5];
        this.signUpWithFacebookButton = (Button) bindings[12];
        this.signUpWithGoogleButton = (Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static LoginBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setSignUpMode(boolean signUpMode) {
        // The flag is stored before the dirty bit, so the scheduled pass reads the new mode.
        this.signUpMode = signUpMode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Variable id 9 must match the case in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                // Unboxing the cast Boolean throws NullPointerException when the value is null, so
                // callers must pass a non-null flag.
                setSignUpMode((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean signUpMode = this.signUpMode;
        int loginLayoutVISIBLE = 0;
        int signUpMobileLayoutVISIBLE = 0;

        // Sign-up mode hides the login field and shows the mobile and e-mail fields
        if ((dirtyFlags & 0x3L) != 0) {
            // These extra bits record which branch of each visibility choice was taken, and only
            // in the local copy; nothing below reads them.
            dirtyFlags |= ((dirtyFlags & 0x3L) != 0) ? (signUpMode) ? 0x8L : 0x4L : 0;
            dirtyFlags |= ((dirtyFlags & 0x3L) != 0) ? (signUpMode) ? 0x20L : 0x10L : 0;
            // Example: signUpMode true hides the login layout and shows the mobile and e-mail
            // layouts; false does the reverse.
            loginLayoutVISIBLE = ((signUpMode) ? (View.GONE) : (View.VISIBLE));
            signUpMobileLayoutVISIBLE = ((signUpMode) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginLayout.setVisibility(loginLayoutVISIBLE);
            this.signUpMobileLayout.setVisibility(signUpMobileLayoutVISIBLE);
            // The e-mail layout reuses the mobile layout's value, so the two sign-up fields always
            // show and hide together.
            this.signUpEmailLayout.setVisibility(signUpMobileLayoutVISIBLE);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit, and it falls inside the 0x3 mask that
            // executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
