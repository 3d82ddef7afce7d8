/*
 * Robolectric tests of MainActivity. They cover the start-up version check against the local
 * server, the runtime-permission path behind the camera button, and the gallery pick that leads to
 * EditActivity. The shared server answers flag true when the posted version code is below 6.
 * PrefsManager values set in one launch stay for later launches in the same test, and the
 * remind-later test depends on that.
 */
package run.photo.editor.skull.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import run.photo.editor.skull.R;
import run.photo.editor.skull.TestSupport;
import run.photo.editor.skull.utils.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public final TestRule network = TestSupport.network();

    private MainActivity startAndAwaitVersionCheck() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits until the version-check answer has set updateAvailable; after about 10 s
        // without it, the test fails.
        TestSupport.idleUntil(() -> activity.updateAvailable);
        return activity;
    }

    @Test
    public void startOffersTheUpdateAndRemindLaterDefersItAWeek() throws Exception {
        startAndAwaitVersionCheck();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsManager.getInstance().getBoolean("is_remind_me_later"));

        startAndAwaitVersionCheck();
        // assertSame shows that no new dialog was created on this start, because the latest dialog
        // is still the old one.
        assertSame("no dialog within the week", dialog, ShadowDialog.getLatestDialog());

        // This back-dates the first launch by 8 days (8 * 24 * 3600 * 1000 = 691,200,000 ms), past
        // the week, so the next start offers the update again.
        PrefsManager.getInstance().setLong("date_first_launch", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        startAndAwaitVersionCheck();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deniedPermissionShowsSnackbarWhoseSettingOpensAppSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The camera button is expected to ask for permissions under RuntimePermissionsActivity's
        // camera-and-storage request code.
        assertEquals(RuntimePermissionsActivity.cameraStorageRequestCode, request.requestCode);

        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only the first permission counts
        // as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1, -1});
        // The snackbar appears only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.runtime_permission_msg), text.getText().toString());
        activity.findViewById(R.id.snackbar_action).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:run.photo.editor.skull", settings.getDataString());
    }

    @Test
    public void grantedGalleryOpensPickerAndThePictureOpensEditActivity() throws Exception {
        // Granting storage permissions beforehand lets the gallery button go straight to the
        // picker, with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_gallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        Uri picture = Uri.fromFile(TestSupport.picture(folder.getRoot()));
        // The picker's result carries the picture URI, and EditActivity is expected to receive
        // that same URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(picture, edit.getData());
    }
}
