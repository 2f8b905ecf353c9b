/*
 * Holds typed references to nine views of the radar screen so activity code can reach each one
 * without a lookup by id. The concrete subclass finds the views and passes them to the single
 * constructor. The constructor stores each view in a final field, so the set of views stays fixed
 * for the life of the binding.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quadano.yydd402.view.RadarView;

public abstract class ActivityRadarBinding extends ViewDataBinding {
  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView compassText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final TextView satelliteCountText;

  @NonNull
  public final LinearLayout satelliteTypeLayout;

  /**
   * Arguments arrive in the order of this parameter list, which is not the order of their slots in
   * the subclass's view array, so a caller must match positions exactly.
   */
  public ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accuracyText, FrameLayout bannerContainer, TextView compassText,
      TextView latitudeText, LinearLayout locationLayout, TextView longitudeText,
      RadarView radarView, TextView satelliteCountText, LinearLayout satelliteTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyText = accuracyText;
    this.bannerContainer = bannerContainer;
    this.compassText = compassText;
    this.latitudeText = latitudeText;
    this.locationLayout = locationLayout;
    this.longitudeText = longitudeText;
    this.radarView = radarView;
    this.satelliteCountText = satelliteCountText;
    this.satelliteTypeLayout = satelliteTypeLayout;
  }
}
