/*
 * Binds the forgot-password screen to two variables: a message string shown in a text view, and a
 * loading flag that swaps which input area is visible. Each setter records its own dirty bit (0x1
 * for loading, 0x2 for message, 0x4 for a full refresh) and requests a rebind. executeBindings
 * then updates only the views whose bit is set. The code, new-password and confirm fields and the
 * OTP button are looked up by id for callers to read and wire, and no variable touches them.
 */
package cyvirel.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cyvirel.com.R;

public class ForgotPasswordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.parent, 4);
        viewsWithIds.put(R.id.code, 5);
        viewsWithIds.put(R.id.new_password, 6);
        viewsWithIds.put(R.id.confirm_pass, 7);
        viewsWithIds.put(R.id.otp_code_btn, 8);
    }

    private long dirtyFlags = -1;
    private boolean loading;
    private String message;
    public final EditText codeInput;
    public final EditText confirmPassInput;
    private final ScrollView scrollView;
    private final TextView messageText;
    private final LinearLayout codeLayout;
    public final EditText newPasswordInput;
    public final EditText otpInput;
    public final Button otpCodeButton;
    public final LinearLayout parentLayout;

    public ForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the scroll view, 1 the message text, 2 the OTP input, 3 the code
        // layout, and 4 to 8 are views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.codeInput = (EditText) bindings[5];
        this.confirmPassInput = (EditText) bindings[7];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.codeLayout = (LinearLayout) bindings[3];
        this.codeLayout.setTag(null);
        this.newPasswordInput = (EditText) bindings[6];
        this.otpInput = (EditText) bindings[2];
        this.otpInput.setTag(null);
        this.otpCodeButton = (Button) bindings[8];
        this.parentLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ForgotPasswordBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/activity_forgot_password_0".equals(view.getTag())) {
            return new ForgotPasswordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Variable id 3 is the id that setVariable routes to setMessage; it must stay in step
        // with the switch.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 8 matches the loading case in setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setMessage((String) variable);
                return true;
            case 8:
                // Unboxing the cast Boolean throws NullPointerException when the value is null, so
                // callers must pass a non-null flag.
                setLoading((Boolean) variable);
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
        final boolean loading = this.loading;
        final java.lang.String message = this.message;
        int codeLayoutVISIBLE = 0;
        int otpInputGONE = 0;

        // Loading shows the code entry layout and hides the OTP input
        if ((dirtyFlags & 0x5L) != 0) {
            // These extra bits record which branch of each visibility choice was taken, and only
            // in the local copy; nothing after this point reads them.
            dirtyFlags |= ((dirtyFlags & 0x5L) != 0) ? (loading) ? 0x40L : 0x20L : 0;
            dirtyFlags |= ((dirtyFlags & 0x5L) != 0) ? (loading) ? 0x10L : 0x8L : 0;
            // Example: setLoading(true) leaves the flags at 0x1. Since 0x1 & 0x5 is 1, the code
            // layout becomes VISIBLE and the OTP input GONE, while 0x1 & 0x6 is 0, so the message
            // text is left alone.
            codeLayoutVISIBLE = ((loading) ? (View.VISIBLE) : (View.GONE));
            otpInputGONE = ((loading) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x6 means the message changed or a full refresh was requested.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.codeLayout.setVisibility(codeLayoutVISIBLE);
            this.otpInput.setVisibility(otpInputGONE);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is 0x4 here because 0x1 and 0x2 belong to the two variables,
            // and 0x4 falls inside both masks, 0x5 and 0x6.
            dirtyFlags = 0x4L;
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
