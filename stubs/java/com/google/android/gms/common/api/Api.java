// Stand-in for Google Play services: its sign-in and indexing services can't be reached here.
package com.google.android.gms.common.api;

public final class Api<O> {
}
