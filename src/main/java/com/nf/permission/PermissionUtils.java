/*
 * Writes a log line for each permission that a runtime permission answer left ungranted.
 */
package com.nf.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.nf.util.NFDebug;

public class PermissionUtils {
    /**
     * Logs each permission that was denied.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Reads grantResults by the same index as permissions, so both arrays must have equal
        // length.
        for (int i = 0; i < permissions.length; i++) {
            // Any result other than granted is logged; for example, -1 logs the permission name
            // followed by "denied".
            if (PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                NFDebug.LogI(permissions[i] + " denied");
            }
        }
    }
}
