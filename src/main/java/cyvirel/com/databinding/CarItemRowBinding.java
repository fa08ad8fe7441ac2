/*
 * Binds one car card. setCar stores a car and marks it dirty, requestRebind schedules
 * executeBindings, and that pass copies the brand and model, fuel type, mileage and registration
 * number into four text views. The set-default, edit, delete and book controls are only looked up
 * by id and exposed for callers to attach listeners; no variable touches them. Flag bit 0x1 means
 * the car changed and 0x2 means a full refresh, and either bit triggers the same update.
 */
package cyvirel.com.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;
import cyvirel.com.model.MyCarModel;

public class CarItemRowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These ids map to binding slots 5 to 8; slots 1 to 4 are the text views that the bindings
        // write.
        viewsWithIds.put(R.id.set_default, 5);
        viewsWithIds.put(R.id.edit_car, 6);
        viewsWithIds.put(R.id.delete_car, 7);
        viewsWithIds.put(R.id.book_car, 8);
    }

    private long dirtyFlags = -1;
    private MyCarModel car;
    public final Button bookCarButton;
    public final ImageView deleteCarIcon;
    public final ImageView editCarIcon;
    private final CardView rootCard;
    private final TextView carNameText;
    private final TextView fuelTypeText;
    private final TextView averageMileageText;
    private final TextView registrationNoText;
    public final Button setDefaultButton;

    public CarItemRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the card, 1 to 4 are the bound text views, and 5 to 8 are the controls
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.bookCarButton = (Button) bindings[8];
        this.deleteCarIcon = (ImageView) bindings[7];
        this.editCarIcon = (ImageView) bindings[6];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.carNameText = (TextView) bindings[1];
        this.carNameText.setTag(null);
        this.fuelTypeText = (TextView) bindings[2];
        this.fuelTypeText.setTag(null);
        this.averageMileageText = (TextView) bindings[3];
        this.averageMileageText.setTag(null);
        this.registrationNoText = (TextView) bindings[4];
        this.registrationNoText.setTag(null);
        this.setDefaultButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static CarItemRowBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/car_item_row_0".equals(view.getTag())) {
            return new CarItemRowBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setCar(MyCarModel car) {
        // The field is stored before the flag is raised, so the pass that requestRebind schedules
        // reads the new car.
        this.car = car;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Variable id 2 must match the case in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                // The cast throws ClassCastException if the value is not a MyCarModel; null is
                // accepted.
                setCar((MyCarModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String carBrand = null;
        java.lang.String carBrandModel = null;
        java.lang.String carRegNo = null;
        java.lang.String carFuelType = null;
        java.lang.String carModel = null;
        int carAverageMileage = 0;
        MyCarModel car = this.car;

        // Mask 0x3 covers both setCar (0x1) and invalidateAll (0x2). For example, after setCar the
        // flags are 0x1, and 0x1 & 0x3 is 1, so all four views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null car the strings stay null and mileage stays 0, so string concatenation
            // makes the name the literal text "null null".
            if (car != null) {
                carBrand = car.getBrand();
                carRegNo = car.getRegistrationNo();
                carModel = car.getModel();
                carAverageMileage = car.getAverageMileage();
                carFuelType = car.getFuelType();
            }
            // Display name is "<brand> <model>"
            carBrandModel = (carBrand) + " ";
            // Example: brand Alpha and model Z give "Alpha " after the first step and "Alpha Z"
            // after this one.
            carBrandModel = (carBrandModel) + (carModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carNameText, carBrandModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fuelTypeText, carFuelType);
            // Mileage goes to BindingAdapters.setDistance as the raw int, so that adapter decides
            // how the number is shown.
            BindingAdapters.setDistance(this.averageMileageText, carAverageMileage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registrationNoText, carRegNo);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit, and it falls inside the 0x3 mask that
            // executeBindings tests.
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
