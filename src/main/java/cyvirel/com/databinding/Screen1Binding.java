package cyvirel.com.databinding;

import android.view.View;

/**
 * Layout with a root only; there are no variables, so the binding pass does nothing.
 */
public class Screen1Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view besides the root needs its own slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;

    public Screen1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are still cleared so hasPendingBindings() reports no work after a pass.
            this.dirtyFlags = 0;
        }

        // bind values

        // batch finished
    }

    public static Screen1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/screen1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Screen1Binding(bindingComponent, view);
    }
    
    /**
     * Claims id 4 as set without storing it, so a caller setting 4 gets true and nothing changes;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // id 4 is accepted although this layout binds no variable
            if (4 != variableId) {
                variableSet= false;
            }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets a pending flag even though executeBindings() binds nothing, so
                // hasPendingBindings() reports true until the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
