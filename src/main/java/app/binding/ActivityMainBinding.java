/*
 * Holds typed references to the ad view and root layout of the main activity layout, and inflates
 * that layout through the binding library. The one-argument inflate passes the library's default
 * component to the deprecated overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final AdView adView;

  public final RelativeLayout rootLayout;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout containerFooter, RelativeLayout rootLayout) {
    // The superclass keeps the binding component, the root view and a count of observed local
    // fields; the implementation passes zero because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rootLayout = rootLayout;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   * and it is used by Data Binding Library to provide access to custom
   * bindings. 
   */
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with a null parent and attachToRoot false, so the returned root view
    // belongs to no hierarchy until the caller places it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
