/*
 * Binding base for a layout with no id'd child views, so it adds no fields to ViewDataBinding.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNmeaBinding extends ViewDataBinding {
  public ActivityNmeaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
