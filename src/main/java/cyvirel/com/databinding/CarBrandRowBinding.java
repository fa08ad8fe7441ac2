/*
 * Binds the car brand row layout. It checks the root view's tag, exposes the brand name TextView
 * found by id, and keeps a dirty-flag word that invalidateAll sets and executeBindings clears. No
 * variable feeds any view, so a rebind only resets the pending state.
 */
package cyvirel.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyvirel.com.R;

public class CarBrandRowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.car_brand_name, 1);
    }

    private long dirtyFlags = -1;
    public final TextView carBrandName;
    private final LinearLayout rootLayout;

    public CarBrandRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two binding slots: slot 0 is the root layout, and slot 1 is the brand name, placed by
        // its id through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.carBrandName = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CarBrandRowBinding bind(View view, android.databinding.DataBindingComponent component) {
        // The tag check rejects a view inflated from any other layout with a RuntimeException, so
        // its children are never cast to the wrong types.
        if ("layout/car_brand_row_item_0".equals(view.getTag())) {
            return new CarBrandRowBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Variable 2 is accepted but not bound to any view
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock means any flag raised after this point stays in
            // the field for the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the -1 start value with the single full-refresh bit 0x2,
            // which hasPendingBindings reports until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
