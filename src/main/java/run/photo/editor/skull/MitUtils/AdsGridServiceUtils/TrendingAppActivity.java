/*
 * Lists promoted apps in a grid. onCreate creates an AdsManager with this activity, which becomes
 * its AdsCallback and starts the requests when online. Later, onAdsReady fills the grid from
 * AdsManager.placeSevenAds, and taps go to AdItemClickListener.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import run.photo.editor.skull.MitUtils.UnderlineTextView;
import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.ConnectivityReceiver;

public class TrendingAppActivity extends AppCompatActivity implements AdsManager.AdsCallback {

    Activity activity;
    private GridView gridView;
    RelativeLayout adsLayout;
    UnderlineTextView privacyText;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trendind_app);
        activity = TrendingAppActivity.this;

        // The manager is built before the views are looked up; Volley delivers replies after
        // onCreate returns, so gridView is set by the time onAdsReady runs.
        adsManager = new AdsManager(activity);

        ImageView btn_back = findViewById(R.id.btn_Adsback);
        RelativeLayout no_inetLayout = findViewById(R.id.no_internet_layout);
        adsLayout = findViewById(R.id.layout_adstext);
        gridView = findViewById(R.id.ads_gridview);

        // This only chooses which layout shows; the manager already made its own connectivity
        // check above.
        if (ConnectivityReceiver.isConnected()) {
            no_inetLayout.setVisibility(View.GONE);
        } else {
            no_inetLayout.setVisibility(View.VISIBLE);
        }

        btn_back.setOnClickListener(new CloseClickListener(this));

        privacyText = findViewById(R.id.privacy);
        privacyText.setOnClickListener(new PrivacyClickListener(this));
    }


    @Override
    public void onAdsReady() {

        // Runs once per matched place in a reply, so it may rebuild the adapter several times; an
        // empty place-7 list leaves the grid hidden.
        if (AdsManager.placeSevenAds.size() != 0) {

            gridView.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);

            AdsGridAdapter gridAdapter = new AdsGridAdapter(activity,
                    R.layout.ads_griditem, AdsManager.placeSevenAds);

            gridView.setAdapter(gridAdapter);

            gridView.setOnItemClickListener(new AdItemClickListener(this));
        }

    }
}
