/*
 * Abstract binding base for a layout with no named views or variables; it only forwards its
 * constructor arguments to ViewDataBinding.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSatelliteTypeFiltrateBinding extends ViewDataBinding {
  public DialogSatelliteTypeFiltrateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
