// Stand-in for Google Play services sign-in: the Google sign-in service can't be reached here; signs in the identity set in system properties at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    private static final String EXTRA_ID = "googleSignInAccount.id";
    private static final String EXTRA_NAME = "googleSignInAccount.displayName";
    private static final String EXTRA_EMAIL = "googleSignInAccount.email";
    private static final String EXTRA_PHOTO = "googleSignInAccount.photoUrl";

    /**
     * Unlike Play services, which starts an account picker, this stub ignores the client and puts
     * the system-property identity into the intent's extras.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(EXTRA_ID, System.getProperty("cyvirel.stub.social_id", "1000001"))
                .putExtra(EXTRA_NAME, System.getProperty("cyvirel.stub.name", "Stub User"))
                .putExtra(EXTRA_EMAIL, System.getProperty("cyvirel.stub.email", "stub.user@example.com"))
                .putExtra(EXTRA_PHOTO, System.getProperty("cyvirel.stub.picture"));
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new GoogleSignInResult(null);
        }
        String photo = data.getStringExtra(EXTRA_PHOTO);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL),
                photo == null ? null : Uri.parse(photo)));
    }
}
