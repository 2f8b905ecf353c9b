/*
 * Holds a FrameLayout container and a CommonTabLayout from its layout as final fields;
 * ActivityNewMainBindingImpl finds both and passes them in.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Both views are stored once here, since the fields are final.
   */
  public ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tabLayout = tabLayout;
  }
}
