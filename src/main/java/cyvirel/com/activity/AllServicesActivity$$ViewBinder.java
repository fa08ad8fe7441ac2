/*
 * Binds the activity's three required views and its accent color from resources, then returns an
 * unbinder that later clears those view references. Clearing works once, and a second unbind call
 * throws.
 */
package cyvirel.com.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import cyvirel.com.R;

public class AllServicesActivity$$ViewBinder<T extends AllServicesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The context comes from the binding source through the finder, so the resources and theme
    // match that source.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends AllServicesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      // Each required lookup throws when the id is missing or has another view type, so the layout
      // must contain all three views.
      target.tabLayoutView = finder.findRequiredViewAsType(source, R.id.tab_layout_view, "field 'tabLayoutView'", TabLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
      // The color is resolved against the theme, not just the resources.
      target.colorAccent = Utils.getColor(res, theme, R.color.colorAccent);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Repeating it is rejected, not ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayoutView = null;
      target.toolbar = null;
      target.viewPager = null;

      // Dropping the target here is what makes any later unbind throw.
      this.target = null;
    }
  }
}
