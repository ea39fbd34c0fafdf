// Stand-in for cretin FanPermission FanPermissionListener: the outcome of a permission check.
package com.cretin.tools.fanpermission;

public interface FanPermissionListener {
    void permissionRequestSuccess();

    void permissionRequestFail(String[] failPermissions, String[] alwaysFailPermissions, String[] grantedPermissions);
}
