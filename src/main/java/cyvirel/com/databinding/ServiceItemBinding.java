/*
 * Binds a service card to a HistoryModel, showing brand plus model name, pick date and time slot
 * in three text views inside a CardView root. The car text and the horizontal scroll view are
 * found by id, exposed publicly and left unbound. setModel or setVariable(4) stores the model,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings then reads the model once and writes
 * the three texts. The dirty flag word is read or written only under synchronized(this).
 */
package cyvirel.com.databinding;

import android.view.View;

import cyvirel.com.R;

public class ServiceItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids car and h map to slots 4 and 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.car, 4);
        sViewsWithIds.put(R.id.h, 5);
    }

    // views
    public final android.widget.TextView carText;
    public final android.widget.HorizontalScrollView scrollView;
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView modelNameText;
    private final android.widget.TextView pickDateText;
    private final android.widget.TextView timeSlotText;
    // variables
    private cyvirel.com.model.HistoryModel mModel;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;


    public ServiceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has six slots: the CardView root at 0, the tagged text views at 1 to 3, and
        // the id-located views at 4 and 5, whose tags are kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.carText = (android.widget.TextView) bindings[4];

        this.scrollView = (android.widget.HorizontalScrollView) bindings[5];

        // The root here is a support-library CardView rather than a LinearLayout.
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.modelNameText = (android.widget.TextView) bindings[1];
        this.modelNameText.setTag(null);
        this.pickDateText = (android.widget.TextView) bindings[2];
        this.pickDateText.setTag(null);
        this.timeSlotText = (android.widget.TextView) bindings[3];
        this.timeSlotText.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // Locking the copy-and-clear keeps a concurrent setModel from being wiped before it is
        // bound.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bind values

        cyvirel.com.model.HistoryModel model = mModel;
        java.lang.String brandModel = null;
        java.lang.String pickDate = null;
        java.lang.String timeSlot = null;

        // Either bit 0x1 or bit 0x2 triggers a full reread; flags of 0 mean no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String brandName = null;
            java.lang.String modelName = null;
            // No registration number is read for this layout, only the four strings it displays.
            if (model != null) {
                // read model.timeSlot
                timeSlot = model.getTimeSlot();
                // read model.pickDate
                pickDate = model.getPickDate();
                // read model.brandName
                brandName = model.getBrandName();
                // read model.modelName
                modelName = model.getModelName();
            }


            // read (model.brandName) + (" ") + (model.modelName)
            brandModel = (brandName) + (" ") + (modelName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Brand and model are joined with a space, so X and Y give "X Y"; with a null model
            // this is "null null", while the date and slot views get null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameText, brandModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pickDateText, pickDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeSlotText, timeSlot);
        }
    }

    public static ServiceItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root tag is exactly this layout's tag, including when the tag is null.
        if (!"layout/service_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceItemBinding(bindingComponent, view);
    }
    public void setModel(cyvirel.com.model.HistoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 4 matches the id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 4 is handled; the cast throws for an object that is not a HistoryModel.
        boolean variableSet = true;
            // 4 is the binding id of the model variable
            if (4 == variableId) {
                setModel((cyvirel.com.model.HistoryModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still drives the full rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so edits inside it show only after setModel or invalidateAll.
        return false;
    }
}
