/*
 * Settings screen whose buttons open rating, more-apps, social and privacy links, most of them
 * only when ConnectivityReceiver reports a connection. An interstitial ad loads when the
 * isAdVisible resource is true. Leaving by the back key or the toolbar arrow shows that ad if it
 * is loaded, and SettingsAdListener finishes the screen when the ad closes; with no loaded ad the
 * screen finishes at once. An AdsManager is created for a grid of promoted apps, which onAdsReady
 * fills from the shared AdsManager.placeOneAds list, with MarketItemListener opening each item in the
 * store.
 */
package run.photo.editor.skull.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AdsManager;
import run.photo.editor.skull.MitUtils.AppLinkUtils;
import run.photo.editor.skull.MitUtils.UnderlineTextView;
import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.ConnectivityReceiver;
import run.photo.editor.skull.utils.ShareUtils;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, AdsManager.AdsCallback {

    LinearLayout adsLayout;
    GridView adsGrid;
    AdsManager adsGridService;
    InterstitialAd interstitialAd;
    Toolbar toolbar;
    TextView rateNowButton, privacyButton;
    LinearLayout moreAppsButton;
    ImageView facebookButton, twitterButton, whatsappButton, instagramButton;
    /**
     * Set to this in onCreate; onClick and the helper listeners pass it to the link utilities, so
     * it is only usable after onCreate has run.
     */
    Activity activity;
    UnderlineTextView privacyText;

    private void initViews() {
        toolbar = findViewById(R.id.setting_toolbar);
        rateNowButton = findViewById(R.id.btn_ratenowST);
        moreAppsButton = findViewById(R.id.btn_moreappsST);
        privacyButton = findViewById(R.id.btn_privacyST);
        facebookButton = findViewById(R.id.btn_facebookST);
        twitterButton = findViewById(R.id.btn_twitterST);
        whatsappButton = findViewById(R.id.btn_whatsappST);
        instagramButton = findViewById(R.id.btn_instagramST);
        adsLayout = findViewById(R.id.layout_adsview_setting);
        adsGrid = findViewById(R.id.ads_gridview);

        rateNowButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        // The privacy button gets its own listener because this class's onClick switch has no case
        // for it.
        privacyButton.setOnClickListener(new PrivacyUrlListener(this));
    }

    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // initViews must run after setContentView, because every lookup needs the inflated layout;
        // a missing id would make the following setOnClickListener throw a NullPointerException.
        initViews();

        activity = this;
        // Initialize an InterstitialAd and variable
        interstitialAd = new InterstitialAd(this);
        boolean isAdVisible = getResources().getBoolean(R.bool.isAdVisible);
        if (isAdVisible) {
            interstitialAd.setAdUnitId(getString(R.string.INTERSTIAL_ID));
            interstitialAd.setAdListener(new SettingsAdListener(this));
            loadInterstitialAd();
        }
        setSupportActionBar(toolbar);

        activity = SettingsActivity.this;
        //For Custom Ads
        adsGridService = new AdsManager(activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            toolbar.setTitleTextColor(Color.BLACK);

            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
        }

        privacyText = findViewById(R.id.privacy);
        privacyText.setOnClickListener(new AppLinkListener(this));
    }

    @Override
    public void onBackPressed() {
        // With a loaded ad the activity stays open until the ad closes, and SettingsAdListener
        // then finishes it.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ratenowST:
                // Offline taps are ignored silently; every case below repeats the same
                // connectivity gate.
                if (ConnectivityReceiver.isConnected())
                    AppLinkUtils.openRateApp(activity);
                break;
            case R.id.btn_moreappsST:
                if (ConnectivityReceiver.isConnected())
                    AppLinkUtils.openMoreApps(activity);
                break;
            case R.id.btn_facebookST:
                if (ConnectivityReceiver.isConnected())
                    ShareUtils.openFacebook(activity);
                break;
            case R.id.btn_twitterST:
                if (ConnectivityReceiver.isConnected())
                    ShareUtils.openTwitter(activity);
                break;
            case R.id.btn_whatsappST:
                if (ConnectivityReceiver.isConnected())
                    ShareUtils.openWhatsapp(activity);
                break;
            case R.id.btn_instagramST:
                if (ConnectivityReceiver.isConnected())
                    ShareUtils.openInstagram(activity);
                break;
        }
    }

    @Override
    public void onAdsReady() {
        // Runs when AdsManager reports its items; with an empty list the grid and its layout are
        // left as they are.
        if (AdsManager.placeOneAds.size() != 0) {
            adsLayout.setVisibility(View.VISIBLE);
            adsGrid.setVisibility(View.VISIBLE);
            AdsGridAdapter adapter = new AdsGridAdapter(activity,
                    R.layout.ads_griditem, AdsManager.placeOneAds);
            adsGrid.setAdapter(adapter);
            adsGrid.setOnItemClickListener(new MarketItemListener(this));
        }
    }
}
