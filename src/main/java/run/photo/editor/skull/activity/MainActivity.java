/*
 * Launch screen that routes its buttons. Camera and gallery first go through permission requests;
 * the overridden onPermissionsGranted starts the matching picker, and onActivityResult turns the
 * returned picture into an address handed to EditActivity. On create it records the first launch
 * time once and queues a POST version check whose answer RemindFlagListener handles.
 * showUpdateDialog builds the dialog offering the store page or a later reminder.
 */
package run.photo.editor.skull.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AdsKeys;
import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import run.photo.editor.skull.MitUtils.LoadMakSekure;
import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.PrefsManager;

/**
 * The launcher: takes a picture from the camera or the gallery into EditActivity, opens my
 * creations, settings and trending apps, and asks the ads server whether an update exists.
 */
public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    /**
     * Request codes for the two picker activities, checked in onActivityResult.
     */
    static final int CAMERA_REQUEST = 1;
    static final int GALLERY_REQUEST = 2;

    /**
     * Set by RemindFlagListener from the server's answer and the stored preference.
     */
    boolean updateAvailable;
    boolean remindLater;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_creations).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.btn_trending).setOnClickListener(this);

        // The time is stored only when absent, so the value RemindLaterListener writes later is
        // not overwritten on the next start.
        if (PrefsManager.getInstance().getLong("date_first_launch", 0) == 0) {
            PrefsManager.getInstance().setLong("date_first_launch", System.currentTimeMillis());
        }
        String url = new LoadMakSekure(this).MitAdsService() + AdsKeys.CHECK_VERSION_CODE;
        // The request goes through AppController's shared queue and is answered asynchronously,
        // after onCreate returns.
        AppController.getInstance().addToRequestQueue(new VersionCodeRequest(this, url, new RemindFlagListener(this)));
    }

    /**
     * Static so that listeners holding only an Activity can show it; Update opens the store page,
     * and Remind me later stores the flag and a new reference time.
     */
    static void showUpdateDialog(Activity activity) {
        new AlertDialog.Builder(activity, R.style.AlertNativeStyle)
                .setTitle("Update available")
                .setMessage("A new version of this app is available.")
                .setPositiveButton("Update", new UpdateAppListener(activity))
                .setNegativeButton("Remind me later", new RemindLaterListener())
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                // The camera needs camera and storage permissions, the gallery only storage; a
                // picker starts only when onPermissionsGranted is called with the matching code.
                requestCameraAndStoragePermissions();
                break;
            case R.id.btn_gallery:
                requestStoragePermissions();
                break;
            case R.id.btn_creations:
                startActivity(new Intent(this, CreationActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.btn_trending:
                startActivity(new Intent(this, TrendingAppActivity.class));
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == cameraStorageRequestCode) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } else if (requestCode == storageRequestCode) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY_REQUEST);
        }
    }

    /**
     * A denial does nothing here, so the button can simply be pressed again.
     */
    @Override
    public void onPermissionsDenied(int requestCode) {
    }

    /**
     * The gallery returns the picture's address; the camera returns a small picture, kept in the
     * cache for EditActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri picture = null;
        if (requestCode == GALLERY_REQUEST) {
            picture = data.getData();
        } else if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
            // The same cache file is reused, so each camera picture replaces the previous one.
            File file = new File(getCacheDir(), "camera.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
                picture = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // picture stays null for an unknown request code or a failed write, and then nothing is
        // opened.
        if (picture != null) {
            startActivity(new Intent(this, EditActivity.class).setData(picture));
        }
    }
}
