/*
 * Base activity that asks for Android runtime permissions and reports the outcome to subclasses
 * through onPermissionsGranted and onPermissionsDenied, tagged with the request code that was
 * used. Each request first drops permissions that are already granted. If none remain, the grant
 * callback runs at once without a system dialog. Otherwise the system dialog is shown and
 * onRequestPermissionsResult decides the outcome.
 */
package run.photo.editor.skull.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import run.photo.editor.skull.R;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {
    /**
     * Request codes come back unchanged in both callbacks, so they must stay distinct for a
     * subclass to tell the camera-and-storage request (100) from the storage-only one (200).
     */
    public static final int cameraStorageRequestCode = 100;
    public static final int storageRequestCode = 200;
    // Filters a set of permissions to leave only the permissions that have not yet been accepted
    public String[] filterDeniedPermissions(String[] permissions) {
        // Keeps the input order; e.g. with CAMERA granted and both storage permissions missing,
        // the three-item camera request becomes the two storage items.
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }
    //Request the permissions at run time
    public void requestPermissionsIfNeeded(String[] requestPermissions, int permissionRequestCode) {
        // Filter to only ask for permissions that have not yet been accepted
        String[] permissions = filterDeniedPermissions(requestPermissions);
        // An empty filtered array means everything is already granted, so the dialog is skipped
        // and success is reported directly.
        if (permissions.length != 0) {
            int denyCount = 0;
            boolean showRationale = false;
            for (String permission : permissions) {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only
                // when every permission is granted; two denied ones give -2.
                denyCount += ContextCompat.checkSelfPermission(this, permission);
                showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if (denyCount != 0) {
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
            } else {
                onPermissionsGranted(permissionRequestCode);
            }
        } else {
            onPermissionsGranted(permissionRequestCode);

        }
    }

    public void requestCameraAndStoragePermissions() {
        String[] permissions=new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        requestPermissionsIfNeeded(permissions, cameraStorageRequestCode);
    }

    public void requestStoragePermissions() {
        String[] permissions=new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        requestPermissionsIfNeeded(permissions, storageRequestCode);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int denyCount = 0;

        // Same summing rule as when requesting: results [0, -1] sum to -1 and take the denial
        // path.
        for (int result : grantResults) {
            denyCount += result;
        }

        // An empty result array also counts as denial, because the length check fails.
        if (grantResults.length > 0 && denyCount == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else {
            // onPermissionsDenied sits inside the try after the Snackbar is shown, so if any
            // Snackbar step throws, the exception is only printed and the denial callback never
            // runs.
            try {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), Snackbar.LENGTH_LONG)
                        .setAction("SETTING", new PermissionSettingsListener(this)).setActionTextColor(Color.RED);
                View sbView = snackbar.getView();
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.CYAN);
                snackbar.show();
                onPermissionsDenied(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * onPermissionsGranted can run synchronously inside requestPermissionsIfNeeded, before that
     * call returns, so implementations must not assume the request is still pending.
     */
    public abstract void onPermissionsDenied(int requestCode);
    public abstract void onPermissionsGranted(int requestCode);

}
