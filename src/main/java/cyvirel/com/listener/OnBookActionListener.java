/*
 * Callbacks a booking screen uses to report booking clicks and state changes.
 */
package cyvirel.com.listener;

import android.view.View;

public interface OnBookActionListener {

    public void onBookClick(View view);

    public void onBookStateChanged(View view, boolean state);
}
