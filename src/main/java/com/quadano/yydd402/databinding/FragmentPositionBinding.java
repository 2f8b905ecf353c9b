/*
 * Holds the views of the position screen that callers reach as fields: the empty-map container and
 * its text, the compass view, the Baidu MapView and the search card. The subclass passes ten views
 * in a fixed parameter order, and this constructor stores five of them.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.quadano.yydd402.view.CompasPositionView;

public abstract class FragmentPositionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mapNoContainer;

  @NonNull
  public final CompasPositionView compassView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final TextView mapNoText;

  public FragmentPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnLD, CardView btnLD2, CardView btnSpY, CardView btnZnz, TextView etAddress,
      LinearLayout mapNoContainer, CompasPositionView compassView, MapView mapView,
      CardView searchCard, TextView mapNoText) {
    // Super must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapNoContainer = mapNoContainer;
    this.compassView = compassView;
    this.mapView = mapView;
    this.searchCard = searchCard;
    this.mapNoText = mapNoText;
  }
}
