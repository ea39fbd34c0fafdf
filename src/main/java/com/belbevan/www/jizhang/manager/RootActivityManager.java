/*
 * Activity whose initView picks its single fragment from the launching intent and closes itself if
 * that fails.
 */
package com.belbevan.www.jizhang.manager;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belbevan.www.jizhang.base.BackFragmentActivity;

/**
 * Opens the fragment of package fragment whose simple class name is the extra "tag_fragment".
 */
public class RootActivityManager extends BackFragmentActivity {

    @Override
    protected void initView(View view) {
        String tag = getIntent().getStringExtra("tag_fragment");
        try {
            // Needs a public no-argument Fragment subclass; a missing extra, an unknown name or a
            // failed cast reaches the catch and finishes the activity.
            addFragment((Fragment) Class.forName("com.belbevan.www.jizhang.fragment." + tag).newInstance(), false, false);
        } catch (Exception e) {
            finish();
        }
    }
}
