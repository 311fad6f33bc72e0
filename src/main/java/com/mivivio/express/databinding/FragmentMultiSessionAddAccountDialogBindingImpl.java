/*
 * Binds the add-account dialog: a root LinearLayout with username and password TextInputLayouts,
 * each wrapping its RichEditText, and an add button. The static table places the views in slots 1
 * to 5, mapBindings fills a 6-slot array with the root in slot 0, and the private constructor
 * passes the slots to the superclass. The layout has no variables, so dirty tracking is one flag
 * that executeBindings only clears.
 */
package com.mivivio.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.ornach.nobobutton.NoboButton;
import com.ornach.richtext.RichEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivivio.express.R;

public class FragmentMultiSessionAddAccountDialogBindingImpl extends FragmentMultiSessionAddAccountDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // null means the layout includes no other binding layouts.
        sIncludes = null;
        // Maps each id to a slot; slot 0 is left for the root view, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_username, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.input_password, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }

    /**
     * Every bit starts set, so bindings are pending until the first executeBindings; invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMultiSessionAddAccountDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMultiSessionAddAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count. The views follow the superclass parameter order:
        // button (5), password field (4), username field (2), password layout (3), username layout
        // (1); swapping two of them would cast views into the wrong fields.
        super(bindingComponent, root, 0
                , (NoboButton) bindings[5]
                , (RichEditText) bindings[4]
                , (RichEditText) bindings[2]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set with nothing stored; the layout declares
        // none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock shared with invalidateAll so a concurrent
        // invalidation is kept; with no expressions, nothing else happens.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
