/*
 * Concrete binding for activity_create_news. It looks up the layout's views once, at construction,
 * and after that has nothing to bind because it holds no variables. It still follows the library's
 * rebind cycle: invalidateAll marks the binding dirty and schedules a rebind, and executeBindings
 * only clears the flag.
 */
package com.mivivio.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ornach.nobobutton.NoboButton;
import com.ornach.richtext.RichEditText;
import com.mivivio.express.R;

public class ActivityCreateNewsBindingImpl extends ActivityCreateNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root view, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.edit_title, 3);
        sViewsWithIds.put(R.id.news_spinner_category, 4);
        sViewsWithIds.put(R.id.news_spinner_sub_category, 5);
        sViewsWithIds.put(R.id.edit_details, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final NestedScrollView mboundView0;

    public ActivityCreateNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree under root and returns 9 slots: the root plus the eight
        // views listed in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCreateNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, for example btnCancel from slot 7 and
        // editTitle from slot 3. If the numbers in sViewsWithIds change without this list changing
        // too, views land in the wrong fields or the casts fail.
        super(bindingComponent, root, 0
                , (NoboButton) bindings[7]
                , (NoboButton) bindings[8]
                , (RichEditText) bindings[6]
                , (RichEditText) bindings[3]
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
                , (Spinner) bindings[4]
                , (Spinner) bindings[5]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports success, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock. There are no view updates to apply
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
