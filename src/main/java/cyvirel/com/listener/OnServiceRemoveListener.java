/*
 * Callback reporting which view asked for a service's removal.
 */
package cyvirel.com.listener;

import android.view.View;

public interface OnServiceRemoveListener {
    public void onServiceRemove(View view);
}
