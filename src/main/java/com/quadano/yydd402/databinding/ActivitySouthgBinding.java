/*
 * Gives the screen typed access to a CompasPositionView, four TextViews and a FrameLayout. The
 * concrete subclass finds these six views and passes them to the constructor. The constructor
 * fixes each in a final field, so later code can use them without searching the hierarchy again.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quadano.yydd402.view.CompasPositionView;

public abstract class ActivitySouthgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CompasPositionView compassView;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  /**
   * The parameter order here decides which array slot the subclass must cast into which field.
   */
  public ActivitySouthgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CompasPositionView compassView, TextView tvDegree,
      TextView tvDirection, TextView tvLatitude, TextView tvLongitude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.compassView = compassView;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }
}
