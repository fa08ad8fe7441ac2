// Stand-in for Google Maps (Play services): its services can't be reached here; the project only declares a variable of this type.
package com.google.android.gms.maps.model;

public final class LatLng {
}
