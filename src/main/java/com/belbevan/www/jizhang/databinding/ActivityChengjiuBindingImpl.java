/*
 * Concrete binding for activity_chengjiu that finds the 23 id-bearing views and the root in one
 * pass and hands them to the abstract parent. The static table maps each view id to a slot in the
 * array that mapBindings fills. The private constructor then casts each slot to the type of its
 * field. No variables or observed fields exist, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears a dirty flag and never writes to a view.
 */
package com.belbevan.www.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.R;

public class ActivityChengjiuBindingImpl extends ActivityChengjiuBinding {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the numbering starts at 1. For example,
        // R.id.container01 maps to 5, and the constructor reads bindings[5] as container01.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_share_view, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.container01, 5);
        sViewsWithIds.put(R.id.tv_left1, 6);
        sViewsWithIds.put(R.id.tv_center1, 7);
        sViewsWithIds.put(R.id.container02, 8);
        sViewsWithIds.put(R.id.tv_left2, 9);
        sViewsWithIds.put(R.id.tv_center2, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.iv_erweima, 13);
        sViewsWithIds.put(R.id.root_share_view_statistics, 14);
        sViewsWithIds.put(R.id.iv_avatar1, 15);
        sViewsWithIds.put(R.id.tv_name1, 16);
        sViewsWithIds.put(R.id.tv_desc1, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.iv_tubiao, 19);
        sViewsWithIds.put(R.id.ll_bottom1, 20);
        sViewsWithIds.put(R.id.tv_tips1, 21);
        sViewsWithIds.put(R.id.iv_erweima1, 22);
        sViewsWithIds.put(R.id.share_widget, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size 24 is the root at slot 0 plus the 23 ids in the table. It must cover the highest
     * slot number used, which is 23.
     */
    public ActivityChengjiuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the table. If an id moves to another slot, the matching bindings index
     * here must change too, or the cast fails or stores the wrong view.
     */
    private ActivityChengjiuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.belbevan.www.jizhang.view.AvatarView) bindings[2]
            , (com.belbevan.www.jizhang.view.AvatarView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.belbevan.www.jizhang.view.ShareWidget) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (com.belbevan.www.jizhang.view.NumTextView) bindings[18]
            );
        // Slot 0 holds the root ConstraintLayout, which has no public field in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain view tag is cleared here, after mapBindings has already read the tags
        // to locate the views.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind or getBinding on the same view returns
        // this instance rather than building a second one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 under the instance lock, which hasPendingBindings and
     * executeBindings also take, then asks the runtime to run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding keeps no variables, so every id reports true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable objects are registered (the local field count is 0), so there is never a
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the flags under the lock. A concurrent invalidateAll is either seen in
     * this pass or left for the next one. With no bound expressions, no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
