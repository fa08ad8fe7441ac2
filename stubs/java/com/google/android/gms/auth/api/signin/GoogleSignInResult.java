// Stand-in for Google Play services sign-in: the Google sign-in service can't be reached here.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /** The outcome as text; the real one is a Status object whose toString the app shows. */
    public String getStatus() {
        return isSuccess() ? "Status{SUCCESS}" : "Status{SIGN_IN_FAILED}";
    }
}
