/*
 * Lists the PNG files in the creations folder, which EditActivity.save also writes to, sorts them
 * with the newest names first and shows each one as a cropped thumbnail in a grid. The banner ad
 * is requested only when a network is connected, and the no-creation text shows when no picture is
 * found.
 */
package run.photo.editor.skull.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.ConnectivityReceiver;
import run.photo.editor.skull.utils.ImageUtils;

/**
 * My creations: the pictures that EditActivity saved, newest first, under a banner ad.
 */
public class CreationActivity extends AppCompatActivity {

    AdView adView;

    /**
     * Shared with EditActivity.save, so both read and write the same folder in the app's external
     * files directory.
     */
    static File creationsDir(Context context) {
        return new File(context.getExternalFilesDir(null), "Creations");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        adView = findViewById(R.id.adView);
        // Without a connection no ad request is made, but the listener below is still attached.
        if (ConnectivityReceiver.isConnected()) {
            adView.loadAd(new AdRequest.Builder().build());
        }
        adView.setAdListener(new CreationAdListener(this));

        List<File> pictures = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet, as before the first save; the
        // list then stays empty and the no-creation text shows.
        File[] files = creationsDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    pictures.add(file);
                }
            }
        }
        // Saved as IMG_<time>.png, so names in reverse order are newest first.
        Collections.sort(pictures, Collections.reverseOrder());
        GridView grid = findViewById(R.id.grid_creation);
        grid.setAdapter(new CreationAdapter(this, pictures));
        findViewById(R.id.txt_no_creation).setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    static class CreationAdapter extends ArrayAdapter<File> {

        /**
         * Resource 0 is passed because getView builds its own ImageView instead of inflating a
         * layout.
         */
        CreationAdapter(Context context, List<File> pictures) {
            super(context, 0, pictures);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view keeps its size and scale type, so only a new one is set up. Each
            // call decodes the file again, halving it while both sides stay at least 320: a 2000
            // by 1500 file is read at sample 4, as 500 by 375.
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(getContext());
                int size = getContext().getResources().getDimensionPixelSize(R.dimen.creation_thumb);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageBitmap(ImageUtils.decodeFile(getItem(position).getPath(), 320, 320));
            return view;
        }
    }
}
