/*
 * The permission Snackbar's SETTING action: opens this app's details page in the system settings,
 * where the denied permissions can be granted.
 */
package run.photo.editor.skull.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class PermissionSettingsListener implements View.OnClickListener {
    final RuntimePermissionsActivity activity;

    PermissionSettingsListener(RuntimePermissionsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
