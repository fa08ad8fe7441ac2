/*
 * Binds the add-car screen's views to the activity's fields and wires its click and touch
 * handlers, then undoes all of it on unbind. bind creates an InnerUnbinder whose constructor does
 * every lookup at once, each marked required. The unbinder keeps the target plus the two views
 * that carry listeners, because unbind must remove those listeners after the target's fields are
 * cleared.
 */
package cyvirel.com.activity;

import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class AddCarActivity$$ViewBinder<T extends AddCarActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target,finder,source);
    }

    protected static class InnerUnbinder<T extends AddCarActivity> implements Unbinder {
        protected T target;

        /**
         * Kept apart from target.saveCar because unbind nulls that field but still needs the view
         * to remove its listener.
         */
        private View saveCarView;
        private View parentView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.carBrandName = finder.findRequiredViewAsType(source, R.id.car_brand_name, "field 'carBrandName'", AutoCompleteTextView.class);
            target.carModelName = finder.findRequiredViewAsType(source, R.id.car_model_name, "field 'carModelName'", AutoCompleteTextView.class);
            target.year = finder.findRequiredViewAsType(source, R.id.year, "field 'year'", EditText.class);
            target.registrationNo = finder.findRequiredViewAsType(source, R.id.registration_no, "field 'registrationNo'", EditText.class);
            target.averageMileage = finder.findRequiredViewAsType(source, R.id.average_mileage, "field 'averageMileage'", EditText.class);
            target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            View view;
            // One lookup serves both the saveCar field and the click method, so the description
            // names both.
            view = finder.findRequiredView(source, R.id.save_car, "field 'saveCar' and method 'saveCarClick'");
            target.saveCar = finder.castView(view, R.id.save_car, "field 'saveCar'");
            saveCarView = view;
            // The debouncing listener forwards taps to saveCarClick while filtering rapid repeat
            // clicks.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.saveCarClick();
                }
            });
            view = finder.findRequiredView(source, R.id.parent, "method 'onTouch'");
            parentView = view;
            // Returns whatever the activity's onTouch returns; a false result leaves the event
            // unconsumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return target.onTouch();
                }
            });
        }

        @Override
        public void unbind() {
            // A second unbind fails here, since target is set to null at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.carBrandName = null;
            target.carModelName = null;
            target.year = null;
            target.registrationNo = null;
            target.averageMileage = null;
            target.checkBox = null;
            target.toolbar = null;
            target.saveCar = null;

            // Listeners are removed so the views stop holding the target through the anonymous
            // classes.
            saveCarView.setOnClickListener(null);
            saveCarView = null;
            parentView.setOnTouchListener(null);
            parentView = null;

            this.target = null;
        }
    }
}
