/*
 * Base binding for a layout with no named views; it only forwards its arguments to
 * ViewDataBinding.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
