/*
 * Binds the multi-account list layout: a root LinearLayout with a search view, a search field, a
 * search button, the accounts RecyclerView and a new-account button. The static table gives each
 * id a slot from 1 to 5. mapBindings walks the root and fills a 6-slot array, and the private
 * constructor passes those slots to the superclass fields. The layout has no variables or
 * expressions, so dirty tracking uses a single flag and executeBindings only clears it.
 */
package com.mivivio.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ornach.magicicon.IconButton;
import com.ornach.nobobutton.ViewButton;
import com.ornach.richtext.RichEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivivio.express.R;

public class ActivityMultiSessionLoginListBindingImpl extends ActivityMultiSessionLoginListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // null means the layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root view, which has
        // no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.btn_new_account, 5);
    }

    /**
     * -1L sets every bit, so the binding counts as pending from the moment it is created;
     * invalidateAll in the constructor narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMultiSessionLoginListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMultiSessionLoginListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is none here, matching
        // onFieldChange. The views follow the superclass parameter order, not slot order, so slot
        // 5 comes first.
        super(bindingComponent, root, 0
                , (ViewButton) bindings[5]
                , (IconButton) bindings[3]
                , (RichEditText) bindings[2]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending while any flag bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything; this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock as invalidateAll so a concurrent
        // invalidation is not lost; with no expressions, nothing else follows.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
