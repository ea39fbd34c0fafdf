/*
 * Concrete binding for fragment_me. The static table assigns each layout id a slot from 1 to 17.
 * mapBindings fills an 18-slot array with the matching views plus the root ScrollView at slot 0.
 * The private constructor casts each slot into the parent constructor's alphabetical parameter
 * list. The layout declares no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear the dirty flag under the instance lock.
 */
package com.belbevan.www.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot is used exactly once, from 1 to 17, and stays below the 18 passed to
        // mapBindings. For example, R.id.iv_avatar maps to 3, so bindings[3] becomes ivAvatar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.v_nickname, 4);
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.tv_dengji, 6);
        sViewsWithIds.put(R.id.ll_count, 7);
        sViewsWithIds.put(R.id.tv_left, 8);
        sViewsWithIds.put(R.id.tv_center, 9);
        sViewsWithIds.put(R.id.tv_right, 10);
        sViewsWithIds.put(R.id.item_daka, 11);
        sViewsWithIds.put(R.id.item_message, 12);
        sViewsWithIds.put(R.id.item_account_book_manager, 13);
        sViewsWithIds.put(R.id.item_account_type_manager, 14);
        sViewsWithIds.put(R.id.item_share_app, 15);
        sViewsWithIds.put(R.id.item_qq_feed_back, 16);
        sViewsWithIds.put(R.id.item_feed_back, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in table order. For example,
        // bindings[13] (item_account_book_manager) comes second because itemAccountBookManager is
        // the second parameter. A wrong index here hands a field the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[13]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[14]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[11]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[17]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[12]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[16]
            , (com.belbevan.www.jizhang.view.ItemView) bindings[15]
            , (com.belbevan.www.jizhang.view.AvatarView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root view, the one mapped view with no entry in the id table.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to bit 0x1 and then asks for a rebind. The lock keeps this
                // write from interleaving with executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one lock means a concurrent invalidateAll is either taken now
            // or left set for the next pass.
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
