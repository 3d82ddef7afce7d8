/*
 * Parses a JSON response with a boolean "flag" and stores it, along with the remind-later
 * preference, on MainActivity. When the flag is true it shows the update dialog: at once if
 * remind-later is off, otherwise only after a week has passed since the stored first-launch time.
 * A missing or malformed flag throws JSONException, which is printed, and no dialog is shown.
 */
package run.photo.editor.skull.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import run.photo.editor.skull.utils.PrefsManager;

class RemindFlagListener implements Response.Listener<String> {
    final MainActivity activity;

    RemindFlagListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("TAG", "onResponse: " + response);
        try {
            JSONObject jsonStartObject = new JSONObject(response);
            activity.updateAvailable = jsonStartObject.getBoolean("flag");
            activity.remindLater = PrefsManager.getInstance().getBoolean("is_remind_me_later");
            Long longDate = PrefsManager.getInstance().getLong("date_first_launch", 0);
            Log.e("TAG", "onCreate: " + activity.updateAvailable);
            if (activity.updateAvailable) {
                if (activity.remindLater) {
                    // 7 * 24 * 60 * 60 * 1000L is 604,800,000 ms; with the default 0 for a missing
                    // date, the check passes for any real clock time.
                    if (System.currentTimeMillis() >= longDate + (7 * 24 * 60 * 60 * 1000L)) {
                        MainActivity.showUpdateDialog(activity.activity);
                    }
                } else {
                    MainActivity.showUpdateDialog(activity.activity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
