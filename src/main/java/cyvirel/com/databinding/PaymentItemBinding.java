/*
 * Binds one payment row to a BookedServiceModel. The service name goes to one text view, and the
 * int price goes through BindingAdapters.setNumber to another. The remove icon is found by id and
 * exposed publicly but receives no data. setModel or setVariable(1) stores the model, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings then consumes the flags and writes both
 * views.
 */
package cyvirel.com.databinding;

import android.view.View;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;

public class PaymentItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * remove_service is the only view located by id, at slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remove_service, 3);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView serviceNameText;
    private final android.widget.TextView servicePriceText;
    public final android.widget.ImageView removeServiceImage;
    // variables
    private cyvirel.com.model.BookedServiceModel mModel;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;


    public PaymentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has four slots: the RelativeLayout root at 0, the two tagged text views at 1
        // and 2, and the id-located remove icon at 3, whose tag is not cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceNameText = (android.widget.TextView) bindings[1];
        this.serviceNameText.setTag(null);
        this.servicePriceText = (android.widget.TextView) bindings[2];
        this.servicePriceText.setTag(null);
        this.removeServiceImage = (android.widget.ImageView) bindings[3];

        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // Copying and zeroing under the lock means a model set during binding is picked up by the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bind values

        java.lang.String serviceName = null;
        // Price stays 0 when the model is null, so setNumber still gets a value on an empty row.
        int servicePrice = 0;
        cyvirel.com.model.BookedServiceModel model = mModel;

        // Either the model bit 0x1 or the invalidate bit 0x2 makes the pass read both values;
        // flags of 0 skip every view write.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.serviceName
                serviceName = model.getServiceName();
                // read model.servicePrice
                servicePrice = model.getServicePrice();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the name view is set to null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameText, serviceName);
            BindingAdapters.setNumber(this.servicePriceText, servicePrice);
        }
    }

    public static PaymentItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this layout's throws before the constructor runs.
        if (!"layout/payment_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentItemBinding(bindingComponent, view);
    }
    public void setModel(cyvirel.com.model.BookedServiceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the id that setVariable accepts for this layout's model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only id 1; other ids return false with no change, and an object that is not a
        // BookedServiceModel fails the cast.
        boolean variableSet = true;
            // 1 is the binding id of the model variable
            if (1 == variableId) {
                setModel((cyvirel.com.model.BookedServiceModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; the next pass still rebinds both views.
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
        // Nothing is observed, so a price change inside the model needs another setModel or
        // invalidateAll before it shows.
        return false;
    }
}
