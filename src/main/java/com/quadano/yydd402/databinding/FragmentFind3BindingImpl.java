/*
 * Binds the find screen's layout, a scrolling root holding two text views and two RecyclerViews,
 * to typed view references and tracks whether a rebind is pending. The constructors collect the
 * inflated views into an array by slot, hand them to the superclass and mark everything dirty.
 * After that, invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags word
 * under a lock on this. No variables or observable fields are bound, so executeBindings only
 * clears that word.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxjr.vrqjdt.R;

public class FragmentFind3BindingImpl extends FragmentFind3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is stored with its slot in the bindings array. Slot 0 is kept for the root, so
        // these four ids fill slots 1 to 4 and mapBindings is asked for 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvClickMore, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvClickMore2, 3);
        sViewsWithIds.put(R.id.recyclerView2, 4);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentFind3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public FragmentFind3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slots above: R.id.recyclerView was put at 2, so bindings[2] is
        // the first RecyclerView passed. Moving an id to another slot without changing its index
        // here would hand the wrong view to the superclass.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the plain tag the inflated root carried; setRootTag then attaches this binding to
        // root so it can be looked up from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings clears it; this replaces the all-ones starting value.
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
            // Always reports the variable as accepted and ignores both arguments, since nothing is
            // bound to variables here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock ends the pending state without touching any
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
