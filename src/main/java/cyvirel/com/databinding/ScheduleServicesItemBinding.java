/*
 * Binds one scheduled-service row to a ScheduleServiceModel. The name goes to a text view, and
 * three service strings each go to BindingAdapters.setIconStatus for their own icon. The container
 * found by id is exposed as llContainer and gets no data. setModel or setVariable(6) stores the
 * model, sets dirty bit 0x1 and requests a rebind, and executeBindings later takes the flags under
 * lock and writes all four views. Construction invalidates everything, so the first pass always
 * runs.
 */
package cyvirel.com.databinding;

import android.view.View;
import android.widget.LinearLayout;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;

public class ScheduleServicesItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll is the only id-located view, placed in slot 5 after the five tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll, 5);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.ImageView generalServiceIcon;
    private final android.widget.ImageView standardServicesIcon;
    private final android.widget.ImageView comprehensiveServiceIcon;
    public final android.widget.LinearLayout llContainer;
    // variables
    private cyvirel.com.model.ScheduleServiceModel mModel;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;


    public ScheduleServicesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has six slots: 0 is the root RelativeLayout, 1 is the name text, 2 to 4 are
        // the general, standard and comprehensive icons, and 5 is the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The container is id-located, so its tag is not cleared like the others.
        this.llContainer = (LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.generalServiceIcon = (android.widget.ImageView) bindings[2];
        this.generalServiceIcon.setTag(null);
        this.standardServicesIcon = (android.widget.ImageView) bindings[3];
        this.standardServicesIcon.setTag(null);
        this.comprehensiveServiceIcon = (android.widget.ImageView) bindings[4];
        this.comprehensiveServiceIcon.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // The flags are copied and reset atomically, so a setModel racing with the pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bind values

        java.lang.String name = null;
        java.lang.String generalService = null;
        java.lang.String standardServices = null;
        java.lang.String comprehensiveService = null;
        cyvirel.com.model.ScheduleServiceModel model = mModel;

        // 0x1 (model set) and 0x2 (invalidate) both mean reread everything; for example, flags 0x1
        // & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model passes null to setIconStatus for every icon, so that adapter must
            // accept null.
            if (model != null) {
                // read model.name
                name = model.getName();
                // read model.comprehensiveService
                comprehensiveService = model.getComprehensiveService();
                // read model.generalService
                generalService = model.getGeneralService();
                // read model.standardServices
                standardServices = model.getStandardServices();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            // The icons are written in the order general, standard, comprehensive, matching slots
            // 2, 3 and 4.
            BindingAdapters.setIconStatus(this.generalServiceIcon, generalService);
            BindingAdapters.setIconStatus(this.standardServicesIcon, standardServices);
            BindingAdapters.setIconStatus(this.comprehensiveServiceIcon, comprehensiveService);
        }
    }

    public static ScheduleServicesItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact schedule_services_item_row_0 layout tag passes; a null or different tag
        // throws.
        if (!"layout/schedule_services_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleServicesItemBinding(bindingComponent, view);
    }
    public void setModel(cyvirel.com.model.ScheduleServiceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 6 is the model variable for this layout and must match setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only id 6; any other id returns false, and a null variable passes through to
        // setModel.
        boolean variableSet = true;
            // 6 is the binding id of the model variable
            if (6 == variableId) {
                setModel((cyvirel.com.model.ScheduleServiceModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, leaving only 0x2, which the pass treats the same as 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags, including right after construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed to super), so this never asks for a
        // rebind.
        return false;
    }
}
