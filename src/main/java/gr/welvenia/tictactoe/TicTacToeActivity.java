/*
 * Shows the start menu for a tic-tac-toe game and starts a game activity. onCreate binds the
 * views, applies a custom font and loads a banner ad, then calls initMenu. initMenu reads the
 * symbol, colour and level from default SharedPreferences, and radio clicks write the symbol
 * choice back. The Start button passes the chosen mode, symbols and level to the game activity as
 * Intent extras.
 */
package gr.welvenia.tictactoe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import gr.welvenia.tictactoe.util.AppRater;
import gr.welvenia.tictactoe.util.IConstants;

public final class TicTacToeActivity extends Activity {
	private TextView txt_GameType, txt_ChooseSign;
	private Button btnStart,btn_options;
	/**
	 * Colour indexes 0 to 3 for each symbol, read from preferences and turned into a drawable by
	 * displayPlayerSymbol.
	 */
	private int xColour, oColour;
	private int level;
	private String playerSymbol, computerSymbol;
	private RadioButton rdb1P, rdb2P, rdbX, rdbO;
	private ImageView lblInfo2;

	private Typeface font;
	public static final int RETURN_RESULT = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The menu re-reads preferences only when the returned result code equals RETURN_RESULT;
		// the request code is not checked, so any other result leaves the fields as they were.
		if (resultCode == RETURN_RESULT)
			initMenu();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// capture our View elements
		this.txt_GameType = (TextView) findViewById(R.id.txtGameType);
		this.txt_ChooseSign = (TextView) findViewById(R.id.txtChooseSign);
		this.btnStart = (Button) findViewById(R.id.btnStart);
		this.btn_options = (Button) findViewById(R.id.btnOptions);
		this.rdb1P = (RadioButton) findViewById(R.id.rdbVsAndroid);
		this.rdb2P = (RadioButton) findViewById(R.id.rdbVsHuman);
		this.lblInfo2 = (ImageView) findViewById(R.id.lblInfo2);
		this.rdbX = (RadioButton) findViewById(R.id.rdbX);
		this.rdbO = (RadioButton) findViewById(R.id.rdbO);
		
		this.font = Typeface.createFromAsset(this.getAssets(),
					  "segoeprb.ttf");
		
		this.txt_GameType.setTypeface(font);
		this.txt_ChooseSign.setTypeface(font);
		this.btnStart.setTypeface(font);
		this.btn_options.setTypeface(font);
		this.rdb1P.setTypeface(font);
		this.rdb2P.setTypeface(font);
		this.rdbX.setTypeface(font);
		this.rdbO.setTypeface(font);
		
		// Initialise the AdMob stuff.
        MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        // The ad request is built with default settings, and loading happens asynchronously
        // without blocking the menu setup.
        AdView mAdView = (AdView) findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

		// initialise the rest of the menu elements
		this.initMenu();
		
		// Check to see if we should ask the user to rate us.
		AppRater.app_launched(this);
	}

	/**
	 * Reloads state from default SharedPreferences, so it serves both first launch and the return
	 * from PreferencesActivity. It re-registers every listener on each call, replacing the earlier
	 * ones.
	 */
	protected void initMenu() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// With nothing stored, the defaults give X in colour 1 (red), O in colour 3 (blue), level
		// 1, and the player as X.
		this.xColour = sp.getInt(IConstants.PREFS_X_COLOUR_KEY, 1);
		this.oColour = sp.getInt(IConstants.PREFS_O_COLOUR_KEY, 3);
		this.level = sp.getInt(IConstants.PREFS_LEVEL_KEY, 1);
		this.playerSymbol = sp.getString(IConstants.PREFS_PLAYER_SYMBOL_KEY,
				IConstants.X);
		this.computerSymbol = sp.getString(IConstants.PREFS_COMPUTER_SYMBOL_KEY,
				IConstants.O);
		
		// Syncs the radio group with the stored symbol, so any stored value other than X checks
		// the O button.
		if (playerSymbol.equals(IConstants.X))
			rdbX.setChecked(true);
		else
			rdbO.setChecked(true);

		displayPlayerSymbol();

		// register start button listener
		this.btnStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				start();
			}
		});
		
		// register options button listener
		this.btn_options.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        Intent i = new Intent(TicTacToeActivity.this, PreferencesActivity.class);
		        // This request code matches the result code tested in onActivityResult.
		        startActivityForResult(i, RETURN_RESULT);
		    }
		});

		// register radio button listeners
		this.rdbX.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playerSymbol = IConstants.X;
				computerSymbol = IConstants.O;
				
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(TicTacToeActivity.this);
	            SharedPreferences.Editor editor = prefs.edit();
				// Both symbols are written together so the stored player and computer symbols
				// never match; commit writes synchronously before the preview is redrawn.
				editor.putString(IConstants.PREFS_PLAYER_SYMBOL_KEY, playerSymbol);
				editor.putString(IConstants.PREFS_COMPUTER_SYMBOL_KEY, computerSymbol);
				
				editor.commit();
				displayPlayerSymbol();
			}
		});

		this.rdbO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			    playerSymbol = IConstants.O;
				computerSymbol = IConstants.X;
				
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(TicTacToeActivity.this);
	            SharedPreferences.Editor editor = prefs.edit();
				editor.putString(IConstants.PREFS_PLAYER_SYMBOL_KEY, playerSymbol);
				editor.putString(IConstants.PREFS_COMPUTER_SYMBOL_KEY, computerSymbol);
				
				editor.commit();
				displayPlayerSymbol();
			}
		});
		
		this.rdb1P.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});

		this.rdb2P.setOnClickListener(new View.OnClickListener() {
			public void  onClick(View v) {
			}
		});
	}

	/**
	 * Sends the same three extras to either activity; only the target class depends on the game
	 * mode.
	 */
	protected void start() {
		// check which game is clicked
		if (rdb1P.isChecked()) { // user vs android
			Intent start1P = new Intent(this, AndroidActivity.class);
			// check witch symbol user wants to play
			if (rdbX.isChecked()) { // X
				start1P.putExtra("computerSymbol", IConstants.O);
				start1P.putExtra("playerSymbol", IConstants.X);
				start1P.putExtra("level", level);
			} else { // O
				start1P.putExtra("computerSymbol", IConstants.X);
				start1P.putExtra("playerSymbol", IConstants.O);
				start1P.putExtra("level", level);
			}

			// start Activity
			startActivity(start1P);
		} else{ // user vs user
			Intent start2P = new Intent(this, PlayerActivity.class);
			if (rdbX.isChecked()) {
				start2P.putExtra("computerSymbol", IConstants.O);
				start2P.putExtra("playerSymbol", IConstants.X);
				start2P.putExtra("level", level);
			} else {
				start2P.putExtra("computerSymbol", IConstants.X);
				start2P.putExtra("playerSymbol", IConstants.O);
				start2P.putExtra("level", level);
			}

			// start Activity
			startActivity(start2P);
		}
	}

	/**
	 * Picks the drawable from the player's symbol and that symbol's colour index. For example, the
	 * defaults (X, xColour 1) give x_red, and player O with oColour 3 gives o_blue.
	 */
	protected void displayPlayerSymbol() {
		if (playerSymbol.equals(IConstants.X)) {
			switch (xColour) {
			case 0:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.x);
				break;
			case 1:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.x_red);
				break;
			case 2:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.x_green);
				break;
			case 3:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.x_blue);
				break;
			// An index outside 0 to 3 leaves the existing background unchanged.
			default:
				break;
			}
		} else {
			switch (oColour) {
			case 0:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.o);
				break;
			case 1:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.o_red);
				break;
			case 2:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.o_green);
				break;
			case 3:
				lblInfo2.setBackgroundResource(gr.welvenia.tictactoe.R.drawable.o_blue);
				break;
			default:
				break;
			}
		}
	}
}
