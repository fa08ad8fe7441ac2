/*
 * Binds one history row layout to a HistoryModel using the Android data binding library. bind()
 * checks the root view's layout tag and builds the object, and the constructor pulls eight views
 * out of the inflated tree and marks everything dirty. setModel or setVariable store the model,
 * set a dirty bit and request a rebind. The framework later calls executeBindings, which reads the
 * model's strings and writes four text views. The dirty flag word is shared by every method and is
 * only touched inside synchronized(this).
 */
package cyvirel.com.databinding;

import android.view.View;

import cyvirel.com.R;

public class HistoryListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 to 7 of the bindings array for views found by id rather than by a
     * binding tag; executeBindings writes no data to those views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reg_nov, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.status_btn, 7);
    }

    // views
    public final android.widget.TextView pickDateText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView modelNameText;
    private final android.widget.TextView timeSlotText;
    public final android.widget.TextView regNovText;
    public final android.widget.TextView registrationNoText;
    public final android.widget.TextView statusText;
    public final android.widget.Button statusButton;
    // variables
    private cyvirel.com.model.HistoryModel mModel;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;


    /**
     * mapBindings fills an 8-slot array: slots 0 to 4 hold views carrying binding tags, and slots
     * 5 to 7 come from sViewsWithIds. The 0 passed to super registers no observable fields.
     */
    public HistoryListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.pickDateText = (android.widget.TextView) bindings[3];
        this.pickDateText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modelNameText = (android.widget.TextView) bindings[1];
        this.modelNameText.setTag(null);
        this.timeSlotText = (android.widget.TextView) bindings[4];
        this.timeSlotText.setTag(null);
        this.regNovText = (android.widget.TextView) bindings[5];

        this.registrationNoText = (android.widget.TextView) bindings[2];
        this.registrationNoText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusButton = (android.widget.Button) bindings[7];
        // setRootTag links the root back to this binding, and invalidateAll then forces the first
        // full bind.
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setModel arriving mid-pass sets
        // fresh bits and schedules another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bind values

        cyvirel.com.model.HistoryModel model = mModel;
        java.lang.String brandModel = null;
        java.lang.String pickDate = null;
        java.lang.String timeSlot = null;
        java.lang.String registrationNo = null;

        // 0x1 comes from setModel and 0x2 from invalidateAll, and either bit alone triggers the
        // same full read; for example, flags 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String brandName = null;
            java.lang.String modelName = null;
            // With a null model every string below stays null, and each text view is set to null.
            if (model != null) {
                // read model.timeSlot
                timeSlot = model.getTimeSlot();
                // read model.pickDate
                pickDate = model.getPickDate();
                // read model.brandName
                brandName = model.getBrandName();
                // read model.registrationNo
                registrationNo = model.getRegistrationNo();
                // read model.modelName
                modelName = model.getModelName();
            }


            // read (model.brandName) + (" ") + (model.modelName)
            brandModel = (brandName) + (" ") + (modelName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pickDateText, pickDate);
            // brandModel joins brand and model with one space, so X and Y give "X Y"; with a null
            // model both parts are null and Java concatenation produces the text "null null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameText, brandModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeSlotText, timeSlot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registrationNoText, registrationNo);
        }
    }

    public static HistoryListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a null tag or a tag from another layout
        // fails the equals check and throws before any view is cast.
        if (!"layout/history_list_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryListItemBinding(bindingComponent, view);
    }
    /**
     * Sets bit 0x1 under the lock and then requests a rebind; notification id 4 matches the id
     * handled in setVariable.
     */
    public void setModel(cyvirel.com.model.HistoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for id 4, after passing the object to setModel; a null object reaches
        // setModel and clears the model, while a non-HistoryModel throws ClassCastException. Any
        // other id changes nothing and returns false.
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
                // Assigning 0x2 rather than OR-ing replaces a pending 0x1, but executeBindings
                // treats both bits alike, so the next pass still rereads the model.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until an executeBindings pass zeroes the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the model never trigger a rebind; only
        // setModel or invalidateAll do.
        return false;
    }
}
