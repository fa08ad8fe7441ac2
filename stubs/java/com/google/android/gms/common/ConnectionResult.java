// Stand-in for Google Play services sign-in: the Google sign-in service can't be reached here.
package com.google.android.gms.common;

public final class ConnectionResult {
}
