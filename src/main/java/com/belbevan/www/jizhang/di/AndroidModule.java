/*
 * Dagger module that supplies the application as the Context and reads the version name and code
 * from this package's PackageInfo. Both version providers share getPackageInfo, and each falls
 * back to a default rather than null when the lookup fails.
 */
package com.belbevan.www.jizhang.di;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.belbevan.www.jizhang.di.qualifier.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class AndroidModule {

    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    @ApplicationScope
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @ApplicationScope
    String provideVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Null is never returned: a missing PackageInfo or versionName gives an empty string,
        // since the factory for this binding throws on null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Provides
    @ApplicationScope
    Integer provideVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Not scoped, so every injection calls getAssets again.
     */
    @Provides
    AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
