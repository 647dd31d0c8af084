/*
 * Lets the player view and change four game settings (level, X colour, O colour, sound), each kept
 * in the default shared preferences as the position of an entry in a string-array resource.
 * onCreate reads the stored positions, preselects them in four spinners, and gives each spinner a
 * listener that writes its new position back at once under the same key. The screen also applies
 * an asset font to its labels and buttons, loads a banner ad, opens the About screen, and closes
 * through goBack with a fixed result code.
 */
package gr.welvenia.tictactoe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class PreferencesActivity extends Activity {
    private Spinner spnLevel;
    private Spinner spnSound;
    private Spinner spnXColour, spnOColour;
    private Button btnBack, btnAbout;
    private TextView txtLevel, txtOColour, txtXColour, txtSound;
    private Typeface font;

    /**
     * Cached spinner positions, mirrored to preferences by the listeners; they are indices into
     * the colour array, not colour values.
     */
    private int xColour, oColour;
    /**
     * Indices into the level and sound arrays, read by other screens only through preferences.
     */
    private int level, sound;

    /**
     * Result code sent back to the caller; 1 matches Activity.RESULT_FIRST_USER, so it is not
     * RESULT_OK or RESULT_CANCELED.
     */
    public static final int RETURN_RESULT = 1;

    /**
     * Sets the result before finish() so the caller's onActivityResult receives RETURN_RESULT.
     */
    protected void goBack() {
        setResult(RETURN_RESULT);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.preferences);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Defaults apply only when a key is absent: X colour at position 1, O colour at 3, level
        // and sound at 1 (the second entry of each array).
        xColour = sp.getInt("xColour", 1);
        // The O colour is stored under the key "yColour"; readers elsewhere must use this key.
        oColour = sp.getInt("yColour", 3);
        level = sp.getInt("level", 1);
        sound = sp.getInt("sound", 1);

        txtLevel = (TextView) findViewById(R.id.txtlevel);
        txtOColour = (TextView) findViewById(R.id.txtOColour);
        txtXColour = (TextView) findViewById(R.id.txtXColour);
        txtSound = (TextView) findViewById(R.id.txtSound);
        spnLevel = (Spinner) findViewById(R.id.spnLevel);
        spnXColour = (Spinner) findViewById(R.id.spnXColour);
        spnOColour = (Spinner) findViewById(R.id.spnOColour);
        spnSound = (Spinner) findViewById(R.id.spnSound);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnAbout = (Button) findViewById(R.id.btnAbout);

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

        // Ad loading runs after MobileAds.initialize, and the layout must contain a view with id
        // adview or this throws.
        AdView mAdView = (AdView) findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        font = Typeface.createFromAsset(getAssets(), "segoeprb.ttf");

        btnAbout.setTypeface(font);
        btnBack.setTypeface(font);

        txtLevel.setTypeface(font);
        txtXColour.setTypeface(font);
        txtOColour.setTypeface(font);
        txtSound.setTypeface(font);

        btnBack.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {


                goBack();
            }
        });

        btnAbout.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent().setClass(PreferencesActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        // Each spinner row is inflated from R.layout.spinner, with the text placed in its
        // R.id.setting TextView.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner, R.id.setting, getResources().getStringArray(R.array.LevelValues));

        spnLevel.setAdapter(adapter);

        // The stored int is used directly as a spinner index, so array order defines what each
        // saved value means.
        spnLevel.setSelection(level);

        spnLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(PreferencesActivity.this).edit();
                // The field and the preference both take the position; choosing the third level
                // entry stores 2 under "level".
                level = position;
                editor.putInt("level", level);
                // commit() writes synchronously, so the value is saved before this callback
                // returns, even if the screen closes right after.
                editor.commit();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // X and O get separate adapters over the same colour array, so one index means the same
        // colour for both symbols.
        adapter = new ArrayAdapter(this, R.layout.spinner, R.id.setting, getResources().getStringArray(R.array.ColourArray));
        spnXColour.setAdapter(adapter);

        spnXColour.setSelection(xColour);

        spnXColour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(PreferencesActivity.this).edit();
                xColour = position;

                editor.putInt("xColour", position);
                editor.commit();

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = new ArrayAdapter(this, R.layout.spinner, R.id.setting, getResources().getStringArray(R.array.ColourArray));
        spnOColour.setAdapter(adapter);

        spnOColour.setSelection(oColour);

        spnOColour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(PreferencesActivity.this).edit();

                oColour = position;

                // Written under "yColour", the key read back at startup for oColour.
                editor.putInt("yColour", position);
                editor.commit();

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = new ArrayAdapter(this, R.layout.spinner, R.id.setting, getResources().getStringArray(R.array.SoundArray));
        spnSound.setAdapter(adapter);

        // Restores the saved sound position before the listener is attached.
        spnSound.setSelection(sound);

        spnSound.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(PreferencesActivity.this).edit();
                // Like the other listeners, this updates the field and saves on every selection;
                // onNothingSelected leaves the stored value as it was.
                sound = position;

                editor.putInt("sound", position);
                editor.commit();

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


}
