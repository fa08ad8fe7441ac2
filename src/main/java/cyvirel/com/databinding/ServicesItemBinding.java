/*
 * Binds a service card to a ServiceSubCategory. Its name fills one text view, and its nested price
 * and requestQuote value go to BindingAdapters.setPriceVisibility. requestQuote also drives
 * setQuoteOrBook on the action button, which additionally carries the sub-category as its tag.
 * setSubCategory or setVariable(7) stores the object, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings then consumes the flags under lock and writes the views.
 */
package cyvirel.com.databinding;

import android.view.View;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;

public class ServicesItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * info is the only id-located view, at slot 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.info, 4);
    }

    // views
    public final android.widget.Button actionButton;
    public final android.widget.ImageView infoImage;
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView subCategoryNameText;
    private final android.widget.TextView priceText;
    // variables
    private cyvirel.com.model.ServiceSubCategory mSubCategory;

    // Avoid re-binding the same value.
    private long dirtyFlags = -1;


    public ServicesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: the CardView root at 0, name at 1, price at 2, action button
        // at 3 and info image at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.Button) bindings[3];
        // The binding tag is cleared here, and executeBindings later replaces it with the
        // sub-category object.
        this.actionButton.setTag(null);
        this.infoImage = (android.widget.ImageView) bindings[4];

        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.subCategoryNameText = (android.widget.TextView) bindings[1];
        this.subCategoryNameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    // This is where we do the actual setting.
    @Override
    protected void executeBindings() {
        // dirty flag
        final long dirtyFlags;
        // Copy-and-clear happens in one locked step, so bits set by a concurrent setSubCategory
        // stay for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bind values

        cyvirel.com.model.ServiceSubCategory subCategory = mSubCategory;
        // When there is no sub-category, requestQuote stays 0 and price stays null, so both
        // adapters still receive values.
        int requestQuote = 0;
        java.lang.String price = null;
        java.lang.String subCategoryName = null;
        cyvirel.com.model.PriceModel priceModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (subCategory != null) {
                // read subCategory.priceModel
                priceModel = subCategory.getPriceModel();
                // read subCategory.requestQuote
                requestQuote = subCategory.getRequestQuote();
                // read subCategory.subCategoryName
                subCategoryName = subCategory.getSubCategoryName();
            }
            // The price is read in two null-guarded steps; a null sub-category or a null
            // priceModel both leave price null.
            if (priceModel != null) {
                // read subCategory.priceModel.price
                price = priceModel.getPrice();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Stores the bound sub-category, or null, as the button tag, so code holding the
            // button can reach it through getTag().
            this.actionButton.setTag(subCategory);
            // The same requestQuote value feeds both this button adapter and the price adapter two
            // lines below.
            BindingAdapters.setQuoteOrBook(this.actionButton, requestQuote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subCategoryNameText, subCategoryName);
            BindingAdapters.setPriceVisibility(this.priceText, price, requestQuote);
        }
    }

    public static ServicesItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/serivces_item_row_0" exactly; a null or different tag throws.
        if (!"layout/serivces_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServicesItemBinding(bindingComponent, view);
    }
    public void setSubCategory(cyvirel.com.model.ServiceSubCategory SubCategory) {
        this.mSubCategory = SubCategory;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 7 is the subCategory variable and must match setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only id 7; other ids return false, and an object that is not a
        // ServiceSubCategory fails the cast.
        boolean variableSet = true;
            // 7 is the binding id of the subCategory variable
            if (7 == variableId) {
                setSubCategory((cyvirel.com.model.ServiceSubCategory) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the next pass still rereads everything.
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
        // No observable fields are registered, so changes inside the sub-category or its price
        // model show only after setSubCategory or invalidateAll.
        return false;
    }
}
