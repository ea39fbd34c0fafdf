/*
 * Binds activity_user_info by mapping its tree into a nine-slot array in one pass. The id table
 * decides which slot each view fills, and the constructor passes the views to the parent by slot
 * number. There are no variables or expressions, so invalidation only sets one dirty bit.
 * executeBindings clears that bit without touching any view.
 */
package com.belbevan.www.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 8 in layout order; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.item_nickname, 3);
        sViewsWithIds.put(R.id.item_signature, 4);
        sViewsWithIds.put(R.id.item_sex, 5);
        sViewsWithIds.put(R.id.item_birthday, 6);
        sViewsWithIds.put(R.id.item_phone, 7);
        sViewsWithIds.put(R.id.item_email, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot from the id table, not the parameter position: item_birthday
        // maps to 6, so the first argument is bindings[6], and ll_avatar maps to 1, so the last is
        // bindings[1].
        super(bindingComponent, root, 0
            , (com.belbevan.www.jizhang.view.ItemView) bindings[6]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[8]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[3]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[7]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[5]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[4]
            , (com.belbevan.www.jizhang.view.AvatarView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag so the tree is not mapped again; setRootTag then ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked because invalidateAll may run off the main thread while executeBindings
                // runs on it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id and value are ignored, and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to 0 under the lock; the copy is never used, since no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
