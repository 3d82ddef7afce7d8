/*
 * Runs a local ads server, points the app's base address at it through a system property, builds
 * MainActivity under Robolectric and waits until the server has received the version check. It
 * then prints each button found in the content views and, when the update dialog is showing, its
 * title, message and both button labels.
 */
package run.photo.editor.skull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import adsserver.AdsServer;
import run.photo.editor.skull.activity.MainActivity;

/**
 * The app's start, with Robolectric as its host (README): runs the ads server stand-in, launches
 * MainActivity, lets the update check answer and prints what the screen shows. Not part of the
 * test run. The stand-in's latest version is -Dlatest.version (6 when not given).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AdsServer server = new AdsServer(Paths.get("stubs"), 0, Integer.getInteger("latest.version", 6));
        // Set before the activity is built, because MainActivity.onCreate sends the version check
        // at once.
        System.setProperty("maksekure.base.url", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the request to arrive, then idles another 500 ms so the answer can be handled
        // and any dialog shown.
        TestSupport.idleUntil(() -> !server.received.isEmpty());
        TestSupport.idleFor(500);

        System.out.println("== " + activity.getTitle() + ": MainActivity");
        print((ViewGroup) activity.findViewById(android.R.id.content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
            System.out.println(((TextView) dialog.findViewById(android.R.id.message)).getText());
            System.out.println("[" + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                    + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        }
        server.stop();
    }

    /**
     * Walks the view tree depth first, printing the text of every Button and descending into every
     * other group; plain views are skipped.
     */
    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("[" + ((Button) child).getText() + "]");
            } else if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            }
        }
    }
}
