/*
 * Exposes two views, a FrameLayout and a TextView named tvAngle, as final fields. The concrete
 * subclass fills them once through the constructor, and nothing in the class changes them
 * afterward.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvAngle;

  public ActivitySpyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView tvAngle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tvAngle = tvAngle;
  }
}
