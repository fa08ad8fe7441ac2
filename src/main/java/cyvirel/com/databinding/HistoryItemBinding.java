/*
 * Binds one order-history row to a HistoryModel. setHistoryModel stores the model and requests a
 * rebind, and executeBindings writes the order id, creation date, a combined brand-and-model
 * label, status, pick date and time slot into six text views. The open-detail layout is only found
 * by id, so callers can attach a click handler to it. Bit 0x1 marks a model change and 0x2 a full
 * refresh, and both trigger the same full update.
 */
package cyvirel.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyvirel.com.R;
import cyvirel.com.view.BindingAdapters;
import cyvirel.com.model.HistoryModel;

public class HistoryItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 7 is the only view found by id; slots 1 to 6 are the bound text views.
        viewsWithIds.put(R.id.open_detail, 7);
    }

    private long dirtyFlags = -1;
    private HistoryModel historyModel;
    private final LinearLayout rootLayout;
    private final TextView orderIdText;
    private final TextView createdAtText;
    private final TextView modelNameText;
    private final TextView statusText;
    private final TextView pickDateText;
    private final TextView timeSlotText;
    public final LinearLayout openDetailLayout;

    public HistoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 6 are the bound text views, and 7 is the open-detail
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.createdAtText = (TextView) bindings[2];
        this.createdAtText.setTag(null);
        this.modelNameText = (TextView) bindings[3];
        this.modelNameText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.pickDateText = (TextView) bindings[5];
        this.pickDateText.setTag(null);
        this.timeSlotText = (TextView) bindings[6];
        this.timeSlotText.setTag(null);
        this.openDetailLayout = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static HistoryItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        // The tag check ties this class to the history row layout, so a view from any other layout
        // throws RuntimeException.
        if ("layout/history_item_0".equals(view.getTag())) {
            return new HistoryItemBinding(component, view);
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
        java.lang.String statusHistoryModel = null;
        java.lang.String createdAtHistoryModel = null;
        java.lang.String modelNameHistoryModel = null;
        HistoryModel historyModel = this.historyModel;

        // Mask 0x3 covers both setHistoryModel (0x1) and invalidateAll (0x2). After
        // setHistoryModel the flags are 0x1, and 0x1 & 0x3 is 1, so every text view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every string stays null, and the adapters receive null.
            if (historyModel != null) {
                orderIDHistoryModel = historyModel.getOrderID();
                timeSlotHistoryModel = historyModel.getTimeSlot();
                pickDateHistoryModel = historyModel.getPickDate();
                brandNameHistoryModel = historyModel.getBrandName();
                statusHistoryModel = historyModel.getStatus();
                createdAtHistoryModel = historyModel.getCreatedAt();
                modelNameHistoryModel = historyModel.getModelName();
            }
            // Car label is "<brand> <model>"
            brandNameHistoryModel = (brandNameHistoryModel) + " ";
            // Example: brand Alpha and model Z give "Alpha Z". With a null model, concatenation
            // gives the literal label "null null".
            brandNameHistoryModel = (brandNameHistoryModel) + (modelNameHistoryModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOrderId(this.orderIdText, orderIDHistoryModel);
            BindingAdapters.setBookingDate(this.createdAtText, createdAtHistoryModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameText, brandNameHistoryModel);
            // Status is written as raw text with no adapter, so the row shows exactly the string
            // that getStatus returns.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusHistoryModel);
            // The row uses setDate, unlike the detail screen's setAppointmentDate, so the two
            // screens can format the date differently.
            BindingAdapters.setDate(this.pickDateText, pickDateHistoryModel);
            BindingAdapters.setTime(this.timeSlotText, timeSlotHistoryModel);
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
