/*
 * Smiley picker that shows one of eight image categories in a grid and returns the chosen smiley
 * to the caller. Each category button sets a category id from "1" to "8", clears the selection and
 * swaps in a new SmileyAdapter over the matching AppConstants array. SmileyItemClickListener
 * records the tapped position. The confirm button returns the category id and position as the
 * RESULT_OK extras "CATAGORY_NAME" and "SELECT_SMILEY_POSITION". A banner ad loads only when a
 * network is available.
 */
package run.photo.editor.skull.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.standlib.imagetasklib.bitmaputils.MessageUtils;

import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.AppConstants;
import run.photo.editor.skull.utils.ImageUtils;

public class SmileyActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backButton, confirmButton, glassButton, loveButton, comicButton, cartoonButton, faceButton, emojiButton, cakeButton, flowerButton;
    GridView smileyGrid;

    /**
     * Holds the category number as a string; it starts empty, but onCreate sets it to "1" so the
     * cake set is the default.
     */
    String categoryId = "";
    Activity activity;

    AdView adView;

    SmileyAdapter smileyAdapter;

    /**
     * smileySelected and selectedPosition are written by SmileyItemClickListener and read by the
     * confirm button and by the adapter, which draws the highlight; -1 matches no grid position,
     * so nothing is highlighted.
     */
    boolean smileySelected = false;
    int selectedPosition = -1;

    private void initViews() {

        adView = findViewById(R.id.adView);
        backButton = findViewById(R.id.btn_back);
        confirmButton = findViewById(R.id.btn_confirm);
        smileyGrid = findViewById(R.id.gridview_smiley);
        cakeButton = findViewById(R.id.btn_cakeSMILEY);
        cartoonButton = findViewById(R.id.btn_cartoonSMILEY);
        comicButton = findViewById(R.id.btn_comicSMILEY);
        emojiButton = findViewById(R.id.btn_emojiSMILEY);
        faceButton = findViewById(R.id.btn_faceSMILEY);
        flowerButton = findViewById(R.id.btn_flowerSMILEY);
        glassButton = findViewById(R.id.btn_glassSMILEY);
        loveButton = findViewById(R.id.btn_loveSMILEY);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cakeButton.setOnClickListener(this);
        cartoonButton.setOnClickListener(this);
        comicButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        flowerButton.setOnClickListener(this);
        glassButton.setOnClickListener(this);
        loveButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smiley);

        initViews();

        activity = this;

        // Offline, no ad request is made anywhere in this activity, so the banner stays empty; the
        // listener attached below only logs.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new SmileyAdListener(this));

        categoryId = "1";
        // Starts on the cake smileys, matching categoryId "1"; each category button below keeps
        // the same pairing of id and array.
        smileyAdapter = new SmileyAdapter(getApplicationContext(), AppConstants.cakeSmileys);
        smileyGrid.setAdapter(smileyAdapter);
        smileyGrid.setOnItemClickListener(new SmileyItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields null and therefore false; a connection that is still being set
        // up counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm needs a tap since the last category change, because every category
                // switch resets smileySelected.
                if (smileySelected) {
                    Intent returnIntent = new Intent();
                    // Example: picking the third smiley in the comic set returns category "3" and
                    // position 2, since grid positions start at 0.
                    returnIntent.putExtra("CATAGORY_NAME", categoryId);
                    returnIntent.putExtra("SELECT_SMILEY_POSITION", selectedPosition);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    MessageUtils.showMessage(getApplicationContext(), "Select Atleast 1 Smiley");
                }
                break;
            case R.id.btn_cakeSMILEY:
                categoryId = "1";
                // The reset is needed because the old position refers to the previous array;
                // without it, confirm could return a position under the wrong category or past the
                // end of the new array.
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.cakeSmileys));
                break;
            case R.id.btn_cartoonSMILEY:
                categoryId = "2";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.cartoonSmileys));
                break;
            case R.id.btn_comicSMILEY:
                categoryId = "3";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.comicSmileys));
                break;
            case R.id.btn_emojiSMILEY:
                categoryId = "4";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.emojiSmileys));
                break;
            case R.id.btn_faceSMILEY:
                categoryId = "5";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.faceSmileys));
                break;

            case R.id.btn_flowerSMILEY:
                categoryId = "6";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.flowerSmileys));
                break;
            case R.id.btn_glassSMILEY:
                categoryId = "7";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.glassSmileys));
                break;

            case R.id.btn_loveSMILEY:
                categoryId = "8";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyAdapter(getApplicationContext(), AppConstants.loveSmileys));
                break;
        }
    }

    /**
     * Grid adapter over an array of drawable resource ids; getItem and getItemId return
     * placeholders, so callers use the click position directly.
     */
    public class SmileyAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        ImageView imageView;

        Integer[] smileyIds;

        SmileyAdapter(Context context, Integer[] smileyIds) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.smileyIds = smileyIds;
        }

        @Override
        public int getCount() {
            return smileyIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (inflater == null) {
                inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            }
            // Recycled rows are reused when given, so the next step must reset the background
            // explicitly, or a row could keep another position's highlight.
            if (v == null) {
                v = inflater.inflate(R.layout.grid_smiley_row, null);
            }

            // Reads the activity's selectedPosition, so after a redraw only the chosen position
            // shows the selector drawable.
            if (selectedPosition != position) {
                v.setBackgroundColor(Color.TRANSPARENT);
                v.setSelected(false);
            } else {
                v.setBackgroundResource(R.drawable.smiley_selector);
                v.setSelected(true);
            }

            imageView = v.findViewById(R.id.img_gridsmiley);
            // Each call decodes the resource again at 160 by 160 pixels; the adapter keeps no
            // cache, so scrolling repeats the work.
            Bitmap bitmap = ImageUtils.decodeBitmap(getResources(), smileyIds[position], 160, 160);
            imageView.setImageBitmap(bitmap);
            return v;
        }
    }
}
