// Stand-in for cretin FanPermission FanPermissionUtils: asks the platform for permissions and reports the outcome.
package com.cretin.tools.fanpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class FanPermissionUtils {
    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private FanPermissionListener mListener;
    private boolean mForceAllPermissionsGranted;
    private String mForceDeniedPermissionTips;

    private FanPermissionUtils(Activity activity) {
        mActivity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public FanPermissionUtils addPermissions(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        mListener = listener;
        return this;
    }

    public Config createConfig() {
        return new Config();
    }

    /** All granted: success at once. Otherwise the platform asks, and the answer comes back through a headless fragment. */
    public void startCheckPermission() {
        List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (mListener != null) mListener.permissionRequestSuccess();
            return;
        }
        RequestFragment f = new RequestFragment();
        f.mOwner = this;
        f.mAsk = missing.toArray(new String[0]);
        mActivity.getFragmentManager().beginTransaction().add(f, "fan_permission").commitAllowingStateLoss();
    }

    /** Sorts the answer into denied, denied for good (no rationale may be shown any more) and granted. */
    void onResult() {
        List<String> fail = new ArrayList<>(), always = new ArrayList<>(), granted = new ArrayList<>();
        for (String p : mPermissions) {
            if (mActivity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else {
                fail.add(p);
                if (!mActivity.shouldShowRequestPermissionRationale(p)) always.add(p);
            }
        }
        if (fail.isEmpty()) {
            if (mListener != null) mListener.permissionRequestSuccess();
            return;
        }
        if (mForceAllPermissionsGranted) {
            new AlertDialog.Builder(mActivity).setMessage(mForceDeniedPermissionTips)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
        if (mListener != null) {
            mListener.permissionRequestFail(fail.toArray(new String[0]), always.toArray(new String[0]),
                    granted.toArray(new String[0]));
        }
    }

    public class Config {
        public Config setForceAllPermissionsGranted(boolean force) {
            mForceAllPermissionsGranted = force;
            return this;
        }

        public Config setForceDeniedPermissionTips(String tips) {
            mForceDeniedPermissionTips = tips;
            return this;
        }

        public FanPermissionUtils buildConfig() {
            return FanPermissionUtils.this;
        }
    }

    public static class RequestFragment extends Fragment {
        FanPermissionUtils mOwner;
        String[] mAsk;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mOwner == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mAsk, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mOwner.onResult();
        }
    }
}
