// Stands in for Play services' Wrappers.packageManager: package info through the context's PackageManager.
package wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageLookup {
    private final Context context;

    private PackageLookup(Context context) {
        this.context = context;
    }

    /**
     * New lookup per call; Play services' Wrappers caches one wrapper.
     */
    public static PackageLookup get(Context context) {
        return new PackageLookup(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
