/*
 * Stacks fragments on the window's content area, tagging each with its simple class name and, when
 * asked, recording a back stack entry under that same name. The title and load-state hooks it must
 * provide are left empty.
 */
package com.belbevan.www.jizhang.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Hosts fragments full screen; removeFragment steps back through them and closes the page after
 * the last one.
 */
public class BackFragmentActivity extends ParentActivity {

    @Override
    protected void initView(View view) {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showContentView() {
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        // Uses add, not replace, so earlier fragments stay underneath the new one.
        transaction.add(android.R.id.content, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // The transaction runs asynchronously, and committing after the activity state is saved
        // throws IllegalStateException.
        transaction.commit();
    }

    public void removeFragment() {
        // Fragments added without addToBackStack create no entry, so once entries run out the
        // whole activity finishes, even while such fragments are still shown.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
