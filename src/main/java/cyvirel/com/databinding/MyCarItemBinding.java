/*
 * Binds one car row to a MyCarModel. Four text views show brand plus model, fuel type, average
 * mileage and registration number, while the edit, delete and book views are only exposed as
 * public fields. The constructor maps the views and invalidates everything. setModel or
 * setVariable(5) stores the model, marks it dirty and requests a rebind, and executeBindings later
 * copies the model's values into the views. All access to the dirty flag word is synchronized on
 * this.
 */
package cyvirel.com.databinding;

import android.view.View;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;

public class MyCarItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids edit_car, delete_car and book_car map to slots 5, 6 and 7; those views carry no
     * binding tag and receive no data.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_car, 5);
        sViewsWithIds.put(R.id.delete_car, 6);
        sViewsWithIds.put(R.id.book_car, 7);
    }

    // views
    public final android.widget.Button bookCarButton;
    public final android.widget.ImageView deleteCarImage;
    public final android.widget.ImageView editCarImage;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView brandModelText;
    private final android.widget.TextView fuelTypeText;
    private final android.widget.TextView averageMileageText;
    private final android.widget.TextView registrationNoText;
    // variables
    private cyvirel.com.model.MyCarModel mModel;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;


    public MyCarItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has eight slots: slot 0 is the LinearLayout root, slots 1 to 4 are the tagged
        // text views, and slots 5 to 7 are the id-located views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot order differs from field order: bookCarButton is slot 7 and editCarImage is slot 5,
        // matching the id table above.
        this.bookCarButton = (android.widget.Button) bindings[7];

        this.deleteCarImage = (android.widget.ImageView) bindings[6];

        this.editCarImage = (android.widget.ImageView) bindings[5];

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only for the tagged views in slots 0 to 4, after each is captured.
        this.rootLayout.setTag(null);
        this.brandModelText = (android.widget.TextView) bindings[1];
        this.brandModelText.setTag(null);
        this.fuelTypeText = (android.widget.TextView) bindings[2];
        this.fuelTypeText.setTag(null);
        this.averageMileageText = (android.widget.TextView) bindings[3];
        this.averageMileageText.setTag(null);
        this.registrationNoText = (android.widget.TextView) bindings[4];
        this.registrationNoText.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // The snapshot and reset happen under the lock, so bits set by setModel during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bind values

        cyvirel.com.model.MyCarModel model = mModel;
        java.lang.String brandModel = null;
        java.lang.String fuelType = null;
        java.lang.String registrationNo = null;
        // Mileage defaults to 0, not null, so a missing model still goes to setDistance as 0.
        int averageMileage = 0;

        // Both 0x1 (new model) and 0x2 (invalidate) lead to rereading all five values; there is no
        // per-field bit.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String brand = null;
            java.lang.String modelName = null;
            // Without a model, brand and modelName stay null, and the strings sent to the views
            // are null.
            if (model != null) {
                // read model.brand
                brand = model.getBrand();
                // read model.model
                modelName = model.getModel();
                // read model.fuelType
                fuelType = model.getFuelType();
                // read model.registrationNo
                registrationNo = model.getRegistrationNo();
                // read model.averageMileage
                averageMileage = model.getAverageMileage();
            }


            // read (model.brand) + (" ") + (model.model)
            brandModel = (brand) + (" ") + (modelName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // brandModel is brand, a space, then model, so X and Y give "X Y"; a null model yields
            // "null null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandModelText, brandModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fuelTypeText, fuelType);

            // Mileage is an int, so it goes through the app's own adapter rather than
            // TextViewBindingAdapter.setText.
            BindingAdapters.setDistance(this.averageMileageText, averageMileage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registrationNoText, registrationNo);
        }
    }

    public static MyCarItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any tag other than "layout/my_car_item_row_0" throws RuntimeException.
        if (!"layout/my_car_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCarItemBinding(bindingComponent, view);
    }
    public void setModel(cyvirel.com.model.MyCarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notification id 5 is this layout's model variable and must match setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 5 is accepted; a null variable still reaches setModel and clears the model,
        // while an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            // 5 is the binding id of the model variable
            if (5 == variableId) {
                setModel((cyvirel.com.model.MyCarModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of OR-ing, so a pending 0x1 becomes 0x2; both bits cause
                // the same rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings pass zeroes the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so edits made inside an already-set MyCarModel appear only
        // after setModel or invalidateAll.
        return false;
    }
}
