/*
 * Shows the about screen. It applies one bundled font to three labels and the back button, then
 * requests a banner ad. Two public handlers each take the tapped View: one opens a store search
 * for the publisher's apps, and the other closes the screen.
 */
package gr.welvenia.tictactoe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class AboutActivity extends Activity {

	public static final int RETURN_RESULT = 1;
	private Button btnBack;
	private TextView txt_CreatorLabel, txt_CreatorText, txt_MoreAppsLabel;
	private Typeface font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because every findViewById below looks up views inside it.
		setContentView(R.layout.about);	

		txt_CreatorLabel = (TextView) findViewById(R.id.txtCreatorLabel);
		txt_CreatorText = (TextView) findViewById(R.id.txtCreatorText);
		txt_MoreAppsLabel = (TextView) findViewById(R.id.txtMoreAppsLabel);
		btnBack = (Button) findViewById(R.id.back);
		// The typeface is loaded from the assets once, and all four views share it.
		font = Typeface.createFromAsset(getAssets(), "segoeprb.ttf");
		txt_CreatorLabel.setTypeface(font);
		txt_CreatorText.setTypeface(font);
		txt_MoreAppsLabel.setTypeface(font);
		btnBack.setTypeface(font);

		// Initialize the AdMob SDK
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The banner ad is loaded into the adview element of this same layout.
		AdView mAdView = (AdView) findViewById(R.id.adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	} 


	// Method to go to the publisher's page in Google Play.
	public void goToGooglePlay(View view) { 
		// The market: scheme needs an app that handles it. If none is installed, the tap does
		// nothing.
		String url = "market://search?q=pub:\"Example+Studio\"";         
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
	}

	// Method to close this screen.
	public void goBack(View view) {		
		// Finishing removes this screen, so the user returns to the screen that started it.
		finish();		
	}
}
