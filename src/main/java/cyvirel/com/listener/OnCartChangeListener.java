package cyvirel.com.listener;

/**
 * Reports a named item being added or removed together with its position.
 */
public interface OnCartChangeListener {

    public void onCartChanged(String itemName, boolean added, int position);
}
