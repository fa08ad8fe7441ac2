/*
 * Binds the order detail screen to one HistoryModel. setHistoryModel stores the model and flags a
 * rebind, and executeBindings reads the order id, creation date, brand, model, fuel type, pick
 * date, time slot and amount, passing each one to its own BindingAdapters formatter. The toolbar,
 * price list, cancel control and assistance layout are found by id and exposed for callers, and
 * the binding never writes to them. Bit 0x1 marks a model change and 0x2 a full refresh, and
 * either bit refreshes all eight fields together.
 */
package cyvirel.com.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;
import cyvirel.com.model.HistoryModel;

public class HistoryDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These ids map to slots 9 to 12; slots 1 to 8 are the eight text views that the model
        // fills.
        viewsWithIds.put(R.id.toolbar, 9);
        viewsWithIds.put(R.id.price_list, 10);
        viewsWithIds.put(R.id.cancel_order, 11);
        viewsWithIds.put(R.id.need_assistance, 12);
    }

    private long dirtyFlags = -1;
    private HistoryModel historyModel;
    public final TextView cancelOrderButton;
    private final LinearLayout rootLayout;
    private final TextView orderIdText;
    private final TextView createdAtText;
    private final TextView brandNameText;
    private final TextView modelNameText;
    private final TextView fuelTypeText;
    private final TextView pickDateText;
    private final TextView timeSlotText;
    private final TextView amountText;
    public final LinearLayout needAssistanceLayout;
    public final ListView priceList;
    public final Toolbar toolbar;

    public HistoryDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the root, 1 to 8 are the bound text views, and 9 to 12 are views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        // This view is cast to TextView, so the cast fails if the layout puts a view of another
        // class in slot 11.
        this.cancelOrderButton = (TextView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.createdAtText = (TextView) bindings[2];
        this.createdAtText.setTag(null);
        this.brandNameText = (TextView) bindings[3];
        this.brandNameText.setTag(null);
        this.modelNameText = (TextView) bindings[4];
        this.modelNameText.setTag(null);
        this.fuelTypeText = (TextView) bindings[5];
        this.fuelTypeText.setTag(null);
        this.pickDateText = (TextView) bindings[6];
        this.pickDateText.setTag(null);
        this.timeSlotText = (TextView) bindings[7];
        this.timeSlotText.setTag(null);
        this.amountText = (TextView) bindings[8];
        this.amountText.setTag(null);
        this.needAssistanceLayout = (LinearLayout) bindings[12];
        this.priceList = (ListView) bindings[10];
        this.toolbar = (Toolbar) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static HistoryDetailBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/activity_history_detail_0".equals(view.getTag())) {
            return new HistoryDetailBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setHistoryModel(HistoryModel historyModel) {
        // The model is stored before the flag, so the scheduled pass reads the new model.
        this.historyModel = historyModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Variable id 4 must match the case in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // Any value that is not a HistoryModel throws ClassCastException here; null is
                // accepted.
                setHistoryModel((HistoryModel) variable);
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
        java.lang.String orderIDHistoryModel = null;
        java.lang.String timeSlotHistoryModel = null;
        java.lang.String pickDateHistoryModel = null;
        java.lang.String brandNameHistoryModel = null;
        java.lang.String createdAtHistoryModel = null;
        java.lang.String amountHistoryModel = null;
        HistoryModel historyModel = this.historyModel;
        java.lang.String modelNameHistoryModel = null;
        java.lang.String fuelTypeHistoryModel = null;

        // Mask 0x3 joins setHistoryModel (0x1) and invalidateAll (0x2), so both paths refresh
        // every field at once. For example, invalidateAll leaves 0x2, and 0x2 & 0x3 is 2.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, all eight strings stay null and each formatter receives null.
            if (historyModel != null) {
                orderIDHistoryModel = historyModel.getOrderID();
                timeSlotHistoryModel = historyModel.getTimeSlot();
                pickDateHistoryModel = historyModel.getPickDate();
                brandNameHistoryModel = historyModel.getBrandName();
                createdAtHistoryModel = historyModel.getCreatedAt();
                amountHistoryModel = historyModel.getAmount();
                modelNameHistoryModel = historyModel.getModelName();
                fuelTypeHistoryModel = historyModel.getFuelType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // HistoryItemBinding calls the same setOrderId, setBookingDate and setTime adapters,
            // so the list row and this screen show those fields the same way.
            BindingAdapters.setOrderId(this.orderIdText, orderIDHistoryModel);
            BindingAdapters.setBookingDate(this.createdAtText, createdAtHistoryModel);
            BindingAdapters.setBrand(this.brandNameText, brandNameHistoryModel);
            BindingAdapters.setModel(this.modelNameText, modelNameHistoryModel);
            BindingAdapters.setType(this.fuelTypeText, fuelTypeHistoryModel);
            BindingAdapters.setAppointmentDate(this.pickDateText, pickDateHistoryModel);
            BindingAdapters.setTime(this.timeSlotText, timeSlotHistoryModel);
            // getAmount returns a String rather than a number, and setRupeeAmount does all of its
            // formatting.
            BindingAdapters.setRupeeAmount(this.amountText, amountHistoryModel);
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
