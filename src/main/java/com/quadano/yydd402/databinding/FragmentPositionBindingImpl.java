/*
 * Binds the position screen layout, rooted in a ConstraintLayout, to typed view references and
 * tracks whether a rebind is pending. The short constructor collects ten views plus the root into
 * an eleven-slot array. The long constructor casts each slot to the type the superclass expects,
 * including the custom compass view and the map view. The dirty-flag methods share mDirtyFlags
 * under a lock on this, and with nothing bound a rebind only clears it.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxjr.vrqjdt.R;

public class FragmentPositionBindingImpl extends FragmentPositionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow the order the views are mapped here, with 0 kept for the root, so
        // 11 entries are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.mCompassView, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.etAddress, 4);
        sViewsWithIds.put(R.id.btnZnz, 5);
        sViewsWithIds.put(R.id.btnSpY, 6);
        sViewsWithIds.put(R.id.btnLD, 7);
        sViewsWithIds.put(R.id.btnLD2, 8);
        sViewsWithIds.put(R.id.llMapNoContainer, 9);
        sViewsWithIds.put(R.id.tvMapNo, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    public FragmentPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, mapView receives
        // bindings[1], the view with R.id.map, and compassView receives bindings[2] from
        // R.id.mCompassView. mapNoContainer receives bindings[9] from R.id.llMapNoContainer. A
        // cast that does not match the layout's view type throws ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.quadano.yydd402.view.CompasPositionView) bindings[2]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, a ConstraintLayout in this layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Always returns true and ignores the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
