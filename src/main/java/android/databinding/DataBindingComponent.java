package android.databinding;

/**
 * The app's binding component; empty, since no binding adapter is an instance method.
 */
public interface DataBindingComponent {
}
