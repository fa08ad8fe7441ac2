/*
 * Callbacks for selecting a package with an action code, and for clicking book.
 */
package cyvirel.com.listener;

import android.view.View;

public interface OnPackageClickListener {
    public void onPackageSelected(View view, int action);
    public void onClickBook(View view);
}
