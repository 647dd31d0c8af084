package gr.welvenia.tictactoe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Executes the game in a two player mode.
 * Requires the player's symbol to be passed as 'extras'.
 */
public class PlayerActivity extends Activity implements MediaPlayer.OnCompletionListener {

	/**
	 * x and o hold drawable resource ids, chosen in initMain from the colour codes xColour and
	 * oColour (0 to 3).
	 */
	private int o, x, xColour, oColour;
	private boolean player1IsX,	sound = false;	
	private TableRow row2, row3;
	private LinearLayout layout;
	private LinearLayout score;
	private ImageView player1Img, player2Img, winningSymbol;
	private TextView player1Score, player2Score, gameOutcome;		
	private AlphaAnimation anim, anim1;
	private Button btnNew, btnBack;
	private Typeface font;
	private MediaPlayer mediaplayer;
	private Button[] buttons = new Button[9];	
	private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
	/**
	 * Counts the moves made in the current game, 0 to 9. Its parity decides whose turn it is, so X
	 * always moves first.
	 */
	private int moveCounter = 0;
	/**
	 * Cells 0 to 8 in row order, top-left to bottom-right. A cell holds 0 when empty, 1 for X and
	 * 2 for O.
	 */
	private int[] gameBoard = { 0,0,0,0,0,0,0,0,0 };
	private int player1Wins, player2Wins;
	private String player1Symbol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game2p);

		// Get the app's shared preferences in order to save and store user preferences (x colour, o colour, sound)
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

		// Use the key 'xColour' to retrieve colour X from preferences.
		// The default X colour is red (int 1).
		xColour = sp.getInt("xColour", 1);

		// Use the key 'yColour' to retrieve colour O from preferences.
		// The default O colour is blue (int 3).
		oColour = sp.getInt("yColour", 3);

		// Use the key 'sound' to retrieve the sound setting from preferences. 
		// The default is sound ON (int 1).
		int s = sp.getInt("sound", 1);
		if (s == 0) { sound = false;} else {sound = true;}

		// Get any extras passed in the intent.
		Bundle extras = getIntent().getExtras();

		layout = (LinearLayout) findViewById(R.id.layout);		
		row2 = (TableRow) findViewById(R.id.row2);						
		row3 = (TableRow) findViewById(R.id.row3);				
		btnNew = (Button) findViewById(R.id.btnNew);
		btnBack = (Button) findViewById(R.id.btnBack);
		player1Img = (ImageView) findViewById(R.id.player1_img);
		player1Score = (TextView) findViewById(R.id.player1_score);
		player2Img = (ImageView) findViewById(R.id.player2_img);
		player2Score = (TextView) findViewById(R.id.player2_score);
		gameOutcome = (TextView) findViewById(R.id.game_outcome);
		winningSymbol = (ImageView)findViewById(R.id.winning_symbol);				
		score = (LinearLayout)findViewById(R.id.score);
		font = Typeface.createFromAsset(getAssets(), "segoeprb.ttf");
		btnBack.setTypeface(font);
		btnNew.setTypeface(font);
		gameOutcome.setTypeface(font);

		// Get the screen's dimensions.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Adjust the layout paddings according to the screen's dimensions.
		if (dm.heightPixels == 854){			
			layout.setPadding(0, 20, 0, 0);
			row2.setPadding(0, 7, 0, 0);
			row3.setPadding(0, 7, 0, 0);
		}

		if (dm.widthPixels == 540){			
			layout.setPadding(0, 40, 0, 0);
			row2.setPadding(0, 20, 0, 0);
			row3.setPadding(0, 20, 0, 0);
		}

		if (dm.widthPixels == 720){			
			layout.setPadding(0, 50, 0, 0);
			row2.setPadding(0, 40, 0, 0);
			row3.setPadding(0, 30, 0, 40);
		}   

		if (dm.widthPixels == 1080){				
			layout.setPadding(0, 60, 0, 0);
			row2.setPadding(0, 60, 0, 0);
			row3.setPadding(0, 60, 0, 40);
			winningSymbol.setPadding(60, 40, 0, 0);
			score.setPadding(0, 70, 0, 0);

		}

		// Read player 1's symbol from the extras.		
		if (!extras.isEmpty()) {
			if (extras.containsKey("computerSymbol") && extras.containsKey("playerSymbol") && extras.containsKey("level")) {
				player1Symbol = extras.getString("playerSymbol");			
				if (player1Symbol.equals("X")) {player1IsX = true;} else {player1IsX = false;}									
			}
		}

		// initMain reads player1IsX to decide which player's image gets which colour, so it must
		// run after the extras are read. newGame needs the buttons array that initMain fills.
		initMain();
		newGame();

		// Initialize the AdMob SDK
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView mAdView = (AdView) findViewById(R.id.adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	// Stop game sound if the app loses its focus.
	@Override
	protected void onPause() {
		super.onPause();
		if(mediaplayer != null && mediaplayer.isPlaying())
			stopSound();
	}

	// Release the media player when playback completes.
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Drops the reference after release, so the null checks in onPause and the New button skip
		// a released player.
		mediaplayer.release();
		mediaplayer = null;
	}


	// Method to stop game sound.
	protected void stopSound(){
		// The player is only created when sound is on. Checking the same flag avoids calling stop
		// on a null player.
		if (sound){
			mediaplayer.stop();
			mediaplayer.release();
			mediaplayer=null;							
		}
	}

	// Method to play victory sound.
	protected void playVictorySound(){
		if (sound){
			mediaplayer = MediaPlayer.create(this, R.raw.win);
			mediaplayer.setOnCompletionListener(this);
			mediaplayer.start();
		}
	}

	// Method to play draw sound.
	protected void playTieSound(){
		if (sound){
			mediaplayer = MediaPlayer.create(this, R.raw.tie);
			mediaplayer.setOnCompletionListener(this);
			mediaplayer.start();
		}
	}

	// Method to initialize game board.
	protected void initMain(){						

		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);
		btn6 = (Button) findViewById(R.id.btn6);
		btn7 = (Button) findViewById(R.id.btn7);
		btn8 = (Button) findViewById(R.id.btn8);
		btn9 = (Button) findViewById(R.id.btn9);

		//Saves each button in an array (buttons) for easier initialization.
		buttons[0] = btn1; buttons[1] = btn2; buttons[2] = btn3;
		buttons[3] = btn4; buttons[4] = btn5; buttons[5] = btn6;
		buttons[6] = btn7; buttons[7] = btn8; buttons[8] = btn9;

		updateScores();

		//Choose the colour of the game's symbol drawables according to xColour value.		
		if (player1IsX) {
			switch(xColour) {			
			case 0:	x = R.drawable.x; player1Img.setBackgroundResource(R.drawable.hum); break;
			case 1:	x = R.drawable.x_red; player1Img.setBackgroundResource(R.drawable.hum_red); break;
			case 2:	x = R.drawable.x_green; player1Img.setBackgroundResource(R.drawable.hum_green); break;
			case 3:	x = R.drawable.x_blue; player1Img.setBackgroundResource(R.drawable.hum_blue); break;
			}

			//Choose the colour of the game's symbol drawables according to oColour value.	
			switch(oColour) {
			case 0:	o = R.drawable.o; player2Img.setBackgroundResource(R.drawable.hum);	break;
			case 1:	o = R.drawable.o_red; player2Img.setBackgroundResource(R.drawable.hum_red); break;
			case 2:	o = R.drawable.o_green; player2Img.setBackgroundResource(R.drawable.hum_green);	break;
			case 3:	o = R.drawable.o_blue; player2Img.setBackgroundResource(R.drawable.hum_blue); break;
			}
		}
		else {			
			//Choose the colour of the game's symbol drawables according to oColour value.	
			switch(oColour) {
			case 0:	o = R.drawable.o; player1Img.setBackgroundResource(R.drawable.hum);	break;
			case 1:	o = R.drawable.o_red; player1Img.setBackgroundResource(R.drawable.hum_red); break;
			case 2:	o = R.drawable.o_green; player1Img.setBackgroundResource(R.drawable.hum_green);	break;
			case 3:	o = R.drawable.o_blue; player1Img.setBackgroundResource(R.drawable.hum_blue); break;
			}

			//Choose the colour of the game's symbol drawables according to xColour value.			
			switch(xColour) {
			case 0:	x = R.drawable.x; player2Img.setBackgroundResource(R.drawable.hum);	break;
			case 1:	x = R.drawable.x_red; player2Img.setBackgroundResource(R.drawable.hum_red); break;
			case 2:	x = R.drawable.x_green; player2Img.setBackgroundResource(R.drawable.hum_green);	break;
			case 3:	x = R.drawable.x_blue; player2Img.setBackgroundResource(R.drawable.hum_blue); break;
			}
		}

		// Define two AlphaAnimation objects to play when buttons get pressed.		
		anim = new AlphaAnimation(1.0f, 1.0f);
		anim.setDuration(1);
		anim1 = new AlphaAnimation(0.0f, 1.0f);				
		anim1.setDuration(200);

		// Define the same buttons event listener by utilizing a View.OnClickListener object.
		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Fades the pressed cell in from transparent over 200 ms before the move is drawn.
				view.startAnimation(anim1);				
				btn1(); 					  
			} 
		});

		btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);
				btn2();					
			} 
		});

		btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);
				btn3();					
			} 
		});

		btn4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);	
				btn4();					
			} 
		});

		btn5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);				
				btn5();					
			} 
		});

		btn6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);				
				btn6();					
			} 
		});

		btn7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);				
				btn7();					
			} 
		});

		btn8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);
				btn8();					
			} 
		});

		btn9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(anim1);				
				btn9(); 					
			} 
		});

		// Define the New button's event listener
		btnNew.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {				

				// If the player presses New Game and the win/draw sounds are still playing, stop them. 
				if(mediaplayer != null && mediaplayer.isPlaying())
					stopSound();
				newGame();					
			} 
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {	       				
				finish();
			} 
		});
	}

	//Defines the click event for button 1 (top-left button).
	public void btn1(){		
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn1.setBackgroundResource(x);
			gameBoard[0]=1;
		}
		//if moveCounter's value is odd, draw O and store 2 in corresponding location of gameBoard.
		else {
			btn1.setBackgroundResource(o);
			gameBoard[0]=2;
		}
		btn1.setTextColor(Color.TRANSPARENT);
		// Disabling the cell stops a second tap from overwriting it or advancing the turn.
		btn1.setEnabled(false);
		// The count must advance before the checks, so the draw test sees a full board after the
		// ninth move.
		moveCounter++;				

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		// checkForDraw also requires no winner, so a win on the ninth move shows only the win
		// result, not a tie as well.
		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 2 (top-center button).
	public void btn2(){		
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn2.setBackgroundResource(x);
			gameBoard[1]=1;
		}
		else {
			btn2.setBackgroundResource(o);
			gameBoard[1]=2;
		}
		btn2.setTextColor(Color.TRANSPARENT);
		btn2.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 3 (top-right button).
	public void btn3(){		
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn3.setBackgroundResource(x);
			gameBoard[2]=1;
		}
		else {
			btn3.setBackgroundResource(o);
			gameBoard[2]=2;
		}
		btn3.setTextColor(Color.TRANSPARENT);
		btn3.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 4 (middle-left button).
	public void btn4(){		
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn4.setBackgroundResource(x);
			gameBoard[3]=1;
		}
		else {
			btn4.setBackgroundResource(o);
			gameBoard[3]=2;
		}
		btn4.setTextColor(Color.TRANSPARENT);
		btn4.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 5 (middle-center button).
	public void btn5(){				
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn5.setBackgroundResource(x);
			gameBoard[4]=1;
		}
		else {
			btn5.setBackgroundResource(o);
			gameBoard[4]=2;
		}
		btn5.setTextColor(Color.TRANSPARENT);
		btn5.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 6 (middle-right button).
	public void btn6(){				
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn6.setBackgroundResource(x);
			gameBoard[5]=1;
		}
		else {
			btn6.setBackgroundResource(o);
			gameBoard[5]=2;
		}
		btn6.setTextColor(Color.TRANSPARENT);
		btn6.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 7 (bottom-left button).
	public void btn7(){				
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn7.setBackgroundResource(x);
			gameBoard[6]=1;
		}
		else {
			btn7.setBackgroundResource(o);
			gameBoard[6]=2;
		}
		btn7.setTextColor(Color.TRANSPARENT);
		btn7.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 8 (bottom-center button).
	public void btn8(){				
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn8.setBackgroundResource(x);
			gameBoard[7]=1;
		}
		else {
			btn8.setBackgroundResource(o);
			gameBoard[7]=2;
		}
		btn8.setTextColor(Color.TRANSPARENT);
		btn8.setEnabled(false);
		moveCounter++;	

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}

	//Defines the click event for button 9 (bottom-right button).
	public void btn9(){					
		//if moveCounter's value is even, draw X and store 1 in corresponding location of gameBoard.
		if (moveCounter == 0 || moveCounter == 2 || moveCounter == 4 || moveCounter == 6 || moveCounter == 8) {
			btn9.setBackgroundResource(x);
			gameBoard[8]=1;
		}
		else {
			btn9.setBackgroundResource(o);
			gameBoard[8]=2;
		}
		btn9.setTextColor(Color.TRANSPARENT);
		btn9.setEnabled(false);
		moveCounter++;			

		//Check the board for a winner or a tie.
		if ((checkForWinner() == 1) || (checkForWinner() == 2)) { 
			showWinResult();
		}

		if (checkForDraw()) {
			showDrawResult();
		}
	}	

	// Updates both players' scores.
	public void updateScores(){
		player1Score.setText(Integer.toString(player1Wins));
		player2Score.setText(Integer.toString(player2Wins));
	}

	//Method to reset the board.
	protected void newGame(){
		// Only the displayed scores are refreshed here. The win counts carry over between games
		// until the activity is finished.
		updateScores();
		moveCounter = 0;		

		//Clean the board
		for (int i=0; i<buttons.length; i++) {
			buttons[i].setBackgroundResource(R.drawable.transparent);
			buttons[i].setText("");
			buttons[i].setEnabled(true);
		}

		btnNew.setEnabled(false);
		btnNew.setEnabled(true);

		//Clear text from game's outcome
		gameOutcome.setText("");
		winningSymbol.setBackgroundResource(R.drawable.transparent);
		winningSymbol.setVisibility(View.GONE);

		// The board must be cleared along with the buttons, or the old marks would still count
		// toward wins and draws.
		for (int m=0; m<gameBoard.length; m++)
			gameBoard[m]=0;				
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// Method to show Draw.
	protected void showDrawResult(){
		playTieSound();
		gameOutcome.setText(R.string.Tie);
	}

	// Method to show winner.
	protected void showWinResult(){	
		playVictorySound();	
		// Disable all buttons.
		for (int p=0; p<buttons.length; p++) {
			buttons[p].setEnabled(false);
		}	
		gameOutcome.setText(R.string.Winner);	

		// Show the winning symbol. Give X-player a point and also check if player 1 is X-player.		
		if (checkForWinner() == 1 && player1IsX){
			winningSymbol.setBackgroundResource(x);
			player1Wins++;
		} else if (checkForWinner() == 1 && player1IsX == false){
			winningSymbol.setBackgroundResource(x);			
			player2Wins++;
		}
		//Give O-player a point and also check if player 1 is X-player.
		else if (checkForWinner() == 2 && player1IsX){
			winningSymbol.setBackgroundResource(o);
			player2Wins++;
		} else {
			winningSymbol.setBackgroundResource(o);
			player1Wins++;
		}		

		winningSymbol.setVisibility(View.VISIBLE);
		updateScores();
	}

	/**
	 * Check if playing board is full
	 * @return true if board is full
	 */
	protected boolean isBoardFull() {
		// Returns false at the first empty cell. The board counts as full only when all nine cells
		// are non-zero.
		//Check each of the boards' cells for empty ones.
		for (int n=0; n<9; n++)
			// If you find any empty cell, then board is not full. Return.
			if (gameBoard[n] == 0) {
				return false;
			}
		return true;
	}

	/**
	 * Check for draw
	 * @return true if game is a draw
	 */
	protected boolean checkForDraw() {
		return ((isBoardFull()) && (checkForWinner() == 0));
	}

	/**
	 * Checks playing board for winner
	 * @return 0 if no winner, 1 if 'X' wins, 2 if 'O' wins
	 */
	protected int checkForWinner() {
		//Check horizontal wins		
		for (int i=1; i<3; i++) {
			// j takes the row starts 0, 3 and 6. Each row covers cells j, j+1 and j+2.
			for (int j=0; j<7; j=j+3) {
				if (gameBoard[j] == i && gameBoard[j+1] == i && gameBoard[j+2] == i) {
					return i;
				}
			}


		}

		// Check vertical wins
		for (int i=1; i<3; i++) {			
			for (int j=0; j<3; j++) {
				// j is the column's top cell. The column continues down at j+3 and j+6, for
				// example cells 1, 4 and 7.
				if (gameBoard[j] == i && gameBoard[j+3] == i && gameBoard[j+6] == i) {
					return i;
				}
			}

		}

		// Check for diagonal wins
		for (int i=1; i<3; i++) {			
			if (gameBoard[0] == i && gameBoard[4] == i && gameBoard[8] == i) {
				return i;
			}
		}

		for (int i=1; i<3; i++) {
			// The anti-diagonal runs from top-right to bottom-left: cells 2, 4 and 6.
			if (gameBoard[2] == i && gameBoard[4] == i && gameBoard[6] == i) {
				return i;
			}
		}		
		return 0;		
	}

	/**
	 * Stores player 1's symbol
	 * @param s the symbol
	 */
	public void setPlayerSymbol(String s) {
		player1Symbol = s;		
	}

	/**
	 * Retrieves the symbol stored for player 1
	 * @return string
	 */
	public String getPlayerSymbol() {
		return player1Symbol;		
	}	
}
