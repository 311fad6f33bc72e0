/*
 * Binds the new-PIN screen: a root FrameLayout holding a snowfall view, a message text, a PinView
 * and a save button. mapBindings fills a 5-slot array from the id table, with the root in slot 0,
 * and the private constructor hands slots 1 to 4 to the superclass. The layout has no variables,
 * so the only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.mivivio.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.ornach.nobobutton.NoboButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivivio.express.R;

public class ActivityMultiSessionNewPinBindingImpl extends ActivityMultiSessionNewPinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // null means the layout includes no other binding layouts.
        sIncludes = null;
        // Each id gets a slot in the bindings array; slot 0 is the root, which is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.SNOW, 1);
        sViewsWithIds.put(R.id.text_message, 2);
        sViewsWithIds.put(R.id.pinView, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    public ActivityMultiSessionNewPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMultiSessionNewPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The order is snowfall (1), button (4), PinView (3),
        // message (2), which follows the superclass constructor, not slot numbers.
        super(bindingComponent, root, 0
                , (SnowfallView) bindings[1]
                , (NoboButton) bindings[4]
                , (PinView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is set to null after mapping, and setRootTag then attaches this binding
        // to the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag this binding tracks.
            mDirtyFlags = 0x1L;
        }
        // The rebind is deferred; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to 0 under the lock so an invalidateAll arriving meanwhile is not
        // lost; there are no expressions to evaluate afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
