// Stand-in for cretin AndroidUtils OpenAppUtils: opens a url in the phone's browser.
package com.cretin.tools.androidutils.openapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenAppUtils {
    public static void openPhoneBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
