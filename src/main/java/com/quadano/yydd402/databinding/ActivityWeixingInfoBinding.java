/*
 * Gives typed access to three views, a FrameLayout, a RecyclerView and a TextView. The constructor
 * stores each in a final field from the views the concrete subclass finds.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWeixingInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView rvSatellite;

  @NonNull
  public final TextView satelliteCountText;

  public ActivityWeixingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, RecyclerView rvSatellite, TextView satelliteCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.rvSatellite = rvSatellite;
    this.satelliteCountText = satelliteCountText;
  }
}
