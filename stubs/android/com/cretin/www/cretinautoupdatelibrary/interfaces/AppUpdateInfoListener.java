// Stand-in for cretin AutoUpdate AppUpdateInfoListener: tells whether the installed app is the latest version.
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface AppUpdateInfoListener {
    void isLatestVersion(boolean isLatest);
}
