/*
 * Runs a single-player tic-tac-toe screen where the user plays against a rule-based computer
 * opponent. onCreate reads colour and sound settings from the default shared preferences and the
 * symbol and level from the launching intent, then initMain wires the nine cell buttons and
 * newGame clears the board. Each tap writes the user's value into gameBoard, disables the cells
 * and schedules activateAI 150 ms later. activateAI scores the position, then tries a winning
 * move, then a block or positional move, then a random cell, and scores the position again.
 * gameBoard, the buttons array and the two win counters are shared state that the move, result and
 * reset methods all read or update.
 */
package gr.welvenia.tictactoe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.Random;

/**
 * Implements OnCompletionListener so that each sound's MediaPlayer is released as soon as its clip
 * ends.
 */
public final class AndroidActivity extends Activity implements MediaPlayer.OnCompletionListener {
    private Typeface font;
    private LinearLayout layout, score;
    private TableRow row2, row3;
    private Button btnNew, btnBack, btn1, btn2, btn3, btn4, btn5,
            btn6, btn7, btn8, btn9;
    /**
     * Win counters shown by updateScores. After initMain's decrement androidWins is -1, and it
     * returns to 0 when the first newGame call finds gameComplete still false.
     */
    private int playerWins, androidWins;
    private TextView humanScore, androidScore, gameOutcome;
    private ImageView humanImg, androidImg;
    private AlphaAnimation anim, anim1;
    private MediaPlayer mediaplayer;
    private boolean sound = false;
    /**
     * Difficulty flags read by blockUserFromWinning: both false is level 0, normal alone is level
     * 1, and hard alone is level 2.
     */
    private boolean normal = true;
    private boolean hard = false;
    /**
     * x and o hold the drawable resource IDs of the symbol images in the chosen colours. xColour
     * and oColour are the 0 to 3 preference indexes they are picked from.
     */
    private int o, x, xColour, oColour;
    /**
     * Cell buttons in row-major order, so buttons[i] always shows gameBoard[i].
     */
    private Button[] buttons = new Button[9];
    /**
     * gameComplete becomes true only in showDrawResult and showWinResult, and newGame reads it to
     * decide whether an unfinished game counts as a computer win. userIsX decides whether the
     * user's value is 1 or 2.
     */
    private boolean gameComplete = false, userIsX;
    /**
     * Handler created with the activity, used for the delayed computer answers and the delayed
     * re-enabling of btnNew. newGame clears everything pending on it.
     */
    private Handler handler = new Handler();
    private String playerSymbol;

    /**
     * Board state indexed row * 3 + column: 0 is empty, 1 holds X and 2 holds O. The win checks
     * and move finders read only this array, never the buttons.
     */
    private int[] gameBoard = {0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Called when the activity is first created. *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout of the Starting Activity
        setContentView(R.layout.game1p);

        // Load user settings for xColour, yColour, and sound.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The O colour is stored under the key "yColour". The defaults 1 for X and 3 for O are
        // indexes into the colour switches in initMain.
        xColour = sp.getInt("xColour", 1);
        oColour = sp.getInt("yColour", 3);
        // Any stored value other than 0, including the default 1, turns sound on.
        int s = sp.getInt("sound", 1);
        if (s == 0)
            sound = false;
        else
            sound = true;

        Bundle extras = getIntent().getExtras();

        layout = (LinearLayout) findViewById(R.id.layout);
        row2 = (TableRow) findViewById(R.id.row2);
        row3 = (TableRow) findViewById(R.id.row3);
        btnNew = (Button) findViewById(R.id.btnNew);
        btnBack = (Button) findViewById(R.id.btnBack);
        humanImg = (ImageView) findViewById(R.id.human_img);
        humanScore = (TextView) findViewById(R.id.human_score);
        androidImg = (ImageView) findViewById(R.id.android_img);
        androidScore = (TextView) findViewById(R.id.android_score);
        gameOutcome = (TextView) findViewById(R.id.game_outcome);
        score = (LinearLayout) findViewById(R.id.score);

        // The asset font is applied only to the two control buttons and the outcome text. The
        // cells show images, not text.
        font = Typeface.createFromAsset(getAssets(), "segoeprb.ttf");
        btnBack.setTypeface(font);
        btnNew.setTypeface(font);
        gameOutcome.setTypeface(font);

        // Getting the screen size in pixels for layout correction
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Setting the game layout padding according to the screen resolution
        if (dm.heightPixels == 854) {
            layout.setPadding(0, 20, 0, 0);
            row2.setPadding(0, 7, 0, 0);
            row3.setPadding(0, 7, 0, 0);
        }
        if (dm.widthPixels == 540) {
            layout.setPadding(0, 40, 0, 0);
            row2.setPadding(0, 20, 0, 0);
            row3.setPadding(0, 20, 0, 0);
        }

        if (dm.widthPixels == 720) {
            layout.setPadding(0, 50, 0, 0);
            row2.setPadding(0, 40, 0, 0);
            row3.setPadding(0, 30, 0, 40);
        }

        if (dm.widthPixels == 1080) {
            layout.setPadding(0, 60, 0, 0);
            row2.setPadding(0, 60, 0, 0);
            row3.setPadding(0, 60, 0, 40);
            score.setPadding(0, 70, 0, 0);
        }

        // The settings apply only when all three keys are present. Otherwise userIsX stays false
        // and the level 1 defaults hold, so the user plays O and the computer opens. The value of
        // computerSymbol is checked for presence but never read.
        if (!extras.isEmpty() && extras.containsKey("computerSymbol")
                && extras.containsKey("playerSymbol")
                && extras.containsKey("level")) {
            playerSymbol = extras.getString("playerSymbol");
            // Any symbol other than "X" makes the user O.
            if (playerSymbol.equals("X"))
                userIsX = true;
            else
                userIsX = false;

            int level = extras.getInt("level");
            // A level outside 0 to 2 matches no case and keeps the defaults, normal true and hard
            // false.
            switch (level) {
                case 0:
                    normal = false;
                    hard = false;
                    break;
                case 1:
                    normal = true;
                    hard = false;
                    break;
                case 2:
                    normal = false;
                    hard = true;
                    break;
            }
        }

        // initMain must run before newGame. newGame loops over the buttons array that initMain
        // fills, and its score increment offsets initMain's decrement.
        initMain();
        newGame();

        // Initialises the ads SDK and requests a banner for the adview in the layout.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView mAdView = (AdView) findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check is needed because onCompletion sets the field to null after each clip.
        if (mediaplayer != null) {
            if (mediaplayer.isPlaying()) {
                stopSound();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases the finished player and clears the field, so the null checks in onPause and
        // btnNew skip it.
        mediaplayer.release();
        mediaplayer = null;
    }

    /**
     * This function will stop media playback.
     */
    protected void stopSound() {
        // Acts only when sound is on, the only case in which a player is ever created.
        if (sound == true) {
            mediaplayer.stop();
            mediaplayer.release();
            mediaplayer = null;
        }
    }

    /**
     * This function will play the victory music.
     */
    protected void playVictorySound() {
        if (sound == true) {
            // Replaces the field with a new player for the clip, and onCompletion releases it when
            // playback ends.
            mediaplayer = MediaPlayer.create(AndroidActivity.this, R.raw.win);
            mediaplayer.setOnCompletionListener(this);
            mediaplayer.start();
        }
    }

    /**
     * This function will play the game tie sound.
     */
    protected void playTieSound() {
        if (sound == true) {
            mediaplayer = MediaPlayer.create(AndroidActivity.this, R.raw.tie);
            mediaplayer.setOnCompletionListener(this);
            mediaplayer.start();
        }
    }

    /**
     * Played when the computer wins, with the same create, listen and start steps as the other two
     * sounds.
     */
    protected void playLaughSound() {
        if (sound == true) {
            mediaplayer = MediaPlayer.create(AndroidActivity.this, R.raw.laugh);
            mediaplayer.setOnCompletionListener(this);
            mediaplayer.start();
        }
    }

    /**
     * This void help us initialize everything.
     */
    protected void initMain() {
        // btn1 is cell 0 and btn9 is cell 8, reading the grid left to right and top to bottom.
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);
        btn6 = (Button) findViewById(R.id.btn6);
        btn7 = (Button) findViewById(R.id.btn7);
        btn8 = (Button) findViewById(R.id.btn8);
        btn9 = (Button) findViewById(R.id.btn9);

        // Counters start at 0, so this leaves androidWins at -1. The newGame call that follows in
        // onCreate sees gameComplete false and adds one back, so the first score shown after the
        // reset is 0.
        androidWins--;

        // Shows the counters once before the first game is set up.
        updateScores();

        buttons[0] = btn1;
        buttons[1] = btn2;
        buttons[2] = btn3;
        buttons[3] = btn4;
        buttons[4] = btn5;
        buttons[5] = btn6;
        buttons[6] = btn7;
        buttons[7] = btn8;
        buttons[8] = btn9;

        // Setting the symbol colours for the user and the computer
        if (userIsX == true) {
            switch (xColour) {
                case 0:
                    x = R.drawable.x;
                    humanImg.setBackgroundResource(R.drawable.hum);
                    break;
                case 1:
                    x = R.drawable.x_red;
                    humanImg.setBackgroundResource(R.drawable.hum_red);
                    break;
                case 2:
                    x = R.drawable.x_green;
                    humanImg.setBackgroundResource(R.drawable.hum_green);
                    break;
                case 3:
                    x = R.drawable.x_blue;
                    humanImg.setBackgroundResource(R.drawable.hum_blue);
                    break;
            }
            switch (oColour) {
                case 0:
                    o = R.drawable.o;
                    androidImg.setBackgroundResource(R.drawable.andr);
                    break;
                case 1:
                    o = R.drawable.o_red;
                    androidImg.setBackgroundResource(R.drawable.andr_red);
                    break;
                case 2:
                    o = R.drawable.o_green;
                    androidImg.setBackgroundResource(R.drawable.andr_green);
                    break;
                case 3:
                    o = R.drawable.o_blue;
                    androidImg.setBackgroundResource(R.drawable.andr_blue);
                    break;
            }
        } else {
            switch (oColour) {
                case 0:
                    o = R.drawable.o;
                    humanImg.setBackgroundResource(R.drawable.hum);
                    break;
                case 1:
                    o = R.drawable.o_red;
                    humanImg.setBackgroundResource(R.drawable.hum_red);
                    break;
                case 2:
                    o = R.drawable.o_green;
                    humanImg.setBackgroundResource(R.drawable.hum_green);
                    break;
                case 3:
                    o = R.drawable.o_blue;
                    humanImg.setBackgroundResource(R.drawable.hum_blue);
                    break;
            }
            switch (xColour) {
                case 0:
                    x = R.drawable.x;
                    androidImg.setBackgroundResource(R.drawable.andr);
                    break;
                case 1:
                    x = R.drawable.x_red;
                    androidImg.setBackgroundResource(R.drawable.andr_red);
                    break;
                case 2:
                    x = R.drawable.x_green;
                    androidImg.setBackgroundResource(R.drawable.andr_green);
                    break;
                case 3:
                    x = R.drawable.x_blue;
                    androidImg.setBackgroundResource(R.drawable.andr_blue);
                    break;
            }
        }

        // Initializing the animations
        anim = new AlphaAnimation(1.0f, 1.0f);
        anim.setDuration(1);

        // anim1 fades a tapped cell in from fully transparent to opaque over 200 ms.
        anim1 = new AlphaAnimation(0.0f, 1.0f);
        anim1.setDuration(200);

        // Each cell listener plays the fade and then calls the matching btnN method, which records
        // the move.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn1();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn2();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn3();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn4();
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn5();
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn6();
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn7();
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn8();
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim1);
                btn9();
            }
        });
        // Any playing result sound is stopped before the reset so it does not run into the next
        // game.
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaplayer != null) {
                    if (mediaplayer.isPlaying()) {
                        stopSound();
                    }
                }
                newGame();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity and returns to whatever screen started it.
                finish();
            }
        });
    }

    /**
     * User tap on cell 0. It marks the user's symbol, disables every cell until the computer has
     * answered, and lets the computer answer after 150 ms.
     */
    public void btn1() {
        if (userIsX == true) {
            btn1.setBackgroundResource(x);
            // The user's value is 1 as X and 2 as O, which is the same encoding checkForWinner
            // returns.
            gameBoard[0] = 1;
        } else {
            btn1.setBackgroundResource(o);
            gameBoard[0] = 2;
        }
        // With a transparent text colour, any button text is hidden behind the symbol drawable.
        btn1.setTextColor(Color.TRANSPARENT);
        disableCells();

        // activateAI first scores the user's own move, so a winning or board-filling tap ends the
        // game without a computer move.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    /**
     * Same steps as btn1, for cell 1 in the top row. btn3 to btn9 repeat them for cells 2 to 8.
     */
    public void btn2() {
        if (userIsX == true) {
            btn2.setBackgroundResource(x);
            gameBoard[1] = 1;
        } else {
            btn2.setBackgroundResource(o);
            gameBoard[1] = 2;
        }
        btn2.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    public void btn3() {
        if (userIsX == true) {
            btn3.setBackgroundResource(x);
            gameBoard[2] = 1;
        } else {
            btn3.setBackgroundResource(o);
            gameBoard[2] = 2;
        }
        btn3.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    public void btn4() {
        if (userIsX == true) {
            btn4.setBackgroundResource(x);
            gameBoard[3] = 1;
        } else {
            btn4.setBackgroundResource(o);
            gameBoard[3] = 2;
        }
        btn4.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    /**
     * Cell 4 is the centre, the only cell shared by both diagonals and by the middle row and
     * column.
     */
    public void btn5() {
        if (userIsX == true) {
            btn5.setBackgroundResource(x);
            gameBoard[4] = 1;
        } else {
            btn5.setBackgroundResource(o);
            gameBoard[4] = 2;
        }
        btn5.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    public void btn6() {
        if (userIsX == true) {
            btn6.setBackgroundResource(x);
            gameBoard[5] = 1;
        } else {
            btn6.setBackgroundResource(o);
            gameBoard[5] = 2;
        }
        btn6.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    public void btn7() {
        if (userIsX == true) {
            btn7.setBackgroundResource(x);
            gameBoard[6] = 1;
        } else {
            btn7.setBackgroundResource(o);
            gameBoard[6] = 2;
        }
        btn7.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    public void btn8() {
        if (userIsX == true) {
            btn8.setBackgroundResource(x);
            gameBoard[7] = 1;
        } else {
            btn8.setBackgroundResource(o);
            gameBoard[7] = 2;
        }
        btn8.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    public void btn9() {
        if (userIsX == true) {
            btn9.setBackgroundResource(x);
            gameBoard[8] = 1;
        } else {
            btn9.setBackgroundResource(o);
            gameBoard[8] = 2;
        }
        btn9.setTextColor(Color.TRANSPARENT);
        disableCells();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateAI();
            }
        }, 150);
    }

    /**
     * Disables all nine cells. activateAI later re-enables only those whose gameBoard entry is
     * still 0.
     */
    private void disableCells() {
        for (int i = 0; i < buttons.length; i++)
            buttons[i].setEnabled(false);
    }

    /**
     * Writes both counters as plain integers. Called after every counter change, from initMain and
     * from newGame.
     */
    public void updateScores() {
        humanScore.setText(Integer.toString(playerWins));
        androidScore.setText(Integer.toString(androidWins));
    }

    /**
     * Places the computer's symbol, the one the user does not hold: it writes 1 when userIsX is
     * false and 2 otherwise. Only the chosen cell is disabled. A value outside 0 to 8 matches no
     * case and changes nothing.
     */
    protected void drawComputerMove(int cell) {
        switch (cell) {
            case 0:
                if (userIsX == false) {
                    btn1.setBackgroundResource(x);
                    gameBoard[0] = 1;
                } else {
                    btn1.setBackgroundResource(o);
                    gameBoard[0] = 2;
                }
                btn1.setTextColor(Color.TRANSPARENT);
                btn1.setEnabled(false);
                break;
            case 1:
                if (userIsX == false) {
                    btn2.setBackgroundResource(x);
                    gameBoard[1] = 1;
                } else {
                    btn2.setBackgroundResource(o);
                    gameBoard[1] = 2;
                }
                btn2.setTextColor(Color.TRANSPARENT);
                btn2.setEnabled(false);
                break;
            case 2:
                if (userIsX == false) {
                    btn3.setBackgroundResource(x);
                    gameBoard[2] = 1;
                } else {
                    btn3.setBackgroundResource(o);
                    gameBoard[2] = 2;
                }
                btn3.setTextColor(Color.TRANSPARENT);
                btn3.setEnabled(false);
                break;
            case 3:
                if (userIsX == false) {
                    btn4.setBackgroundResource(x);
                    gameBoard[3] = 1;
                } else {
                    btn4.setBackgroundResource(o);
                    gameBoard[3] = 2;
                }
                btn4.setTextColor(Color.TRANSPARENT);
                btn4.setEnabled(false);
                break;
            case 4:
                if (userIsX == false) {
                    btn5.setBackgroundResource(x);
                    gameBoard[4] = 1;
                } else {
                    btn5.setBackgroundResource(o);
                    gameBoard[4] = 2;
                }
                btn5.setTextColor(Color.TRANSPARENT);
                btn5.setEnabled(false);
                break;
            case 5:
                if (userIsX == false) {
                    btn6.setBackgroundResource(x);
                    gameBoard[5] = 1;
                } else {
                    btn6.setBackgroundResource(o);
                    gameBoard[5] = 2;
                }
                btn6.setTextColor(Color.TRANSPARENT);
                btn6.setEnabled(false);
                break;
            case 6:
                if (userIsX == false) {
                    btn7.setBackgroundResource(x);
                    gameBoard[6] = 1;
                } else {
                    btn7.setBackgroundResource(o);
                    gameBoard[6] = 2;
                }
                btn7.setTextColor(Color.TRANSPARENT);
                btn7.setEnabled(false);
                break;
            case 7:
                if (userIsX == false) {
                    btn8.setBackgroundResource(x);
                    gameBoard[7] = 1;
                } else {
                    btn8.setBackgroundResource(o);
                    gameBoard[7] = 2;
                }
                btn8.setTextColor(Color.TRANSPARENT);
                btn8.setEnabled(false);
                break;
            case 8:
                if (userIsX == false) {
                    btn9.setBackgroundResource(x);
                    gameBoard[8] = 1;
                } else {
                    btn9.setBackgroundResource(o);
                    gameBoard[8] = 2;
                }
                btn9.setTextColor(Color.TRANSPARENT);
                btn9.setEnabled(false);
                break;
        }
    }

    /**
     * A game abandoned without a result counts as a computer win: if gameComplete is still false,
     * androidWins goes up by one before the reset.
     */
    protected void newGame() {
        if (gameComplete == false) {
            androidWins++;
        }
        gameComplete = false;
        updateScores();
        // Drops a computer answer still pending from the last game.
        handler.removeCallbacksAndMessages(null);

        // Clearing the background and text and enabling every cell removes both players' marks
        // from the screen.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundResource(R.drawable.transparent);
            buttons[i].setText("");
            buttons[i].setEnabled(true);
        }

        gameOutcome.setText("");

        for (int i = 0; i < gameBoard.length; i++) {
            gameBoard[i] = 0;
        }

        // Re-enables btnNew half a second after the reset. It is posted after the clear above, so
        // the clear does not drop it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnNew.setEnabled(true);
            }
        }, 500);

        // When the user is O, the computer holds X and moves first, immediately and without the
        // 150 ms delay.
        if (userIsX == false) {
            activateAI();
        }
    }

    /**
     * Runs after every user move, and at the start of a game in which the computer is X. It first
     * scores the position the user left: a full board with no line is a draw, a completed line is
     * a win, and either ends the turn. Otherwise at least one cell is empty, which
     * chooseRandomMove's loop needs in order to finish. Move priority is completing the computer's
     * own line, then blocking or a positional move, then any empty cell.
     */
    protected void activateAI() {
        if (checkForDraw()) {
            showDrawResult();
        } else if (checkForWinner() == 1 || checkForWinner() == 2) {
            showWinResult();
        } else {
            // The user's move disabled every cell. The empty ones open again for the next move.
            for (int i = 0; i < buttons.length; i++)
                buttons[i].setEnabled(gameBoard[i] == 0);
            if (!goForWin())
                if (!blockUserFromWinning())
                    chooseRandomMove();

            // The position is scored again after the computer's move, so a winning or
            // board-filling move ends the game at once.
            if (checkForWinner() == 1 || checkForWinner() == 2)
                showWinResult();

            // A winning move that fills the board does not also report a draw, because
            // checkForDraw requires checkForWinner to return 0.
            if (checkForDraw())
                showDrawResult();
        }
    }

    /**
     * No cells need disabling here: a draw means every cell is filled, and each cell was disabled
     * when it was marked.
     */
    protected void showDrawResult() {
        playTieSound();
        gameOutcome.setText(R.string.Tie);
        gameComplete = true;
    }

    /**
     * Maps the winning value to a side through userIsX, where value 1 is X and value 2 is O. For
     * example, with the user as O and a line of 2s, the first three tests fail and the last branch
     * credits the user. All cells are disabled so that no further moves can be made.
     */
    protected void showWinResult() {
        disableCells();

        if (checkForWinner() == 1 && userIsX == true) {
            playVictorySound();
            gameOutcome.setText(R.string.PlayerWin);
            playerWins++;
        } else if (checkForWinner() == 1 && userIsX == false) {
            playLaughSound();
            gameOutcome.setText(R.string.AndroidWin);
            androidWins++;
        } else if (checkForWinner() == 2 && userIsX == true) {
            playLaughSound();
            gameOutcome.setText(R.string.AndroidWin);
            androidWins++;
        } else {
            playVictorySound();
            gameOutcome.setText(R.string.PlayerWin);
            playerWins++;
        }
        updateScores();
        gameComplete = true;
    }

    // Checking if the board is full
    protected boolean isBoardFull() {
        for (int i = 0; i < 9; i++) {
            if (gameBoard[i] == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * A draw needs a full board with no completed line. A full board that contains a line counts
     * as a win instead.
     */
    protected boolean checkForDraw() {
        if (isBoardFull() && checkForWinner() == 0)
            return true;
        else
            return false;
    }

    /**
     * The computer's value is 2 when the user is X and 1 otherwise. Rows are searched before
     * columns and diagonals, so if several cells would win, the first row cell found is played.
     * Returns true only if a move was drawn.
     */
    protected boolean goForWin() {
        int bestMove;
        boolean moved;
        int CPUValue;

        if (userIsX)
            CPUValue = 2;
        else
            CPUValue = 1;

        bestMove = checkHorizontal(CPUValue);
        if (bestMove == -1)
            bestMove = checkVertical(CPUValue);
        if (bestMove == -1)
            bestMove = checkDiagonal(CPUValue);

        // Each finder returns -1 when nothing matches, so this range test separates "no move" from
        // a real cell index.
        if (bestMove > -1 && bestMove < 9) {
            drawComputerMove(bestMove);
            moved = true;
        } else {
            moved = false;
        }
        return moved;
    }

    /**
     * Looks for a row with two cells equal to value and the third empty, and returns the empty
     * cell's index, or -1 if there is none. k is the first cell of each row: 0, 3, then 6. For
     * example, with value 1 at cells 3 and 5 and cell 4 empty, the second test at k = 3 returns 4.
     * goForWin uses it to finish the computer's row and blockUserFromWinning uses it to fill the
     * user's.
     */
    protected int checkHorizontal(int value) {
        int k;
        for (k = 0; k < 7; k += 3) {
            if (gameBoard[k] == value && gameBoard[k + 1] == value
                    && gameBoard[k + 2] == 0)
                return k + 2;
            if (gameBoard[k] == value && gameBoard[k + 2] == value
                    && gameBoard[k + 1] == 0)
                return k + 1;
            if (gameBoard[k + 1] == value && gameBoard[k + 2] == value
                    && gameBoard[k] == 0)
                return k;
        }
        return -1;
    }

    /**
     * The same test for columns: i is the top cell (0, 1 or 2), and i + 3 and i + 6 lie below it.
     * With value 2 at cells 1 and 7 and cell 4 empty, the second test at i = 1 returns 4.
     */
    protected int checkVertical(int value) {
        int i;
        for (i = 0; i < 3; i++) {
            if (gameBoard[i] == value && gameBoard[i + 3] == value
                    && gameBoard[i + 6] == 0)
                return i + 6;
            if (gameBoard[i] == value && gameBoard[i + 6] == value
                    && gameBoard[i + 3] == 0)
                return i + 3;
            if (gameBoard[i + 3] == value && gameBoard[i + 6] == value
                    && gameBoard[i] == 0)
                return i;
        }
        return -1;
    }

    /**
     * Tests the main diagonal 0-4-8 first and then the anti-diagonal 2-4-6, and returns the empty
     * third cell or -1. If both diagonals qualify, only the first match is returned.
     */
    private int checkDiagonal(int value) {
        int j = -1;
        if (gameBoard[0] == value && gameBoard[4] == value && gameBoard[8] == 0)
            j = 8;
        else if (gameBoard[0] == value && gameBoard[8] == value
                && gameBoard[4] == 0)
            j = 4;
        else if (gameBoard[4] == value && gameBoard[8] == value
                && gameBoard[0] == 0)
            j = 0;
        else if (gameBoard[2] == value && gameBoard[4] == value
                && gameBoard[6] == 0)
            j = 6;
        else if (gameBoard[2] == value && gameBoard[6] == value
                && gameBoard[4] == 0)
            j = 4;
        else if (gameBoard[6] == value && gameBoard[4] == value
                && gameBoard[2] == 0)
            j = 2;
        else
            j = -1;
        return j;
    }

    /**
     * If value holds corners 0 and 8 with cell 3 empty, returns 3. If it holds corners 2 and 6
     * with cell 5 empty, returns 5. Otherwise returns -1. The centre cell is not examined.
     */
    protected int foresight(int value) {
        int move = -1;
        if (gameBoard[0] == value && gameBoard[8] == value && gameBoard[3] == 0)
            move = 3;
        else if (gameBoard[2] == value && gameBoard[6] == value
                && gameBoard[5] == 0)
            move = 5;
        else
            move = -1;
        return move;
    }

    /**
     * Besides blocking, it also makes positional moves at levels 1 and 2. The search order is the
     * user's row threats, then foresight at level 2 only, then columns and diagonals. If nothing
     * needs blocking at level 1 or 2, the computer takes the empty centre when the user is X, or
     * else a corner from chooseRandomCorner. At level 0 it only blocks, so a false result sends
     * activateAI on to chooseRandomMove.
     */
    protected boolean blockUserFromWinning() {
        boolean moved;
        int userValue;
        int bestMove;

        if (userIsX == true) {
            userValue = 1;
        } else {
            userValue = 2;
        }

        bestMove = checkHorizontal(userValue);

        // foresight returns 3, 5 or -1, so a result above 0 means it found a cell, and it is
        // called a second time to fetch that cell. It runs only when no row threat was found, and
        // before columns are checked. For example, with the user X on 0 and 8 and no row threat,
        // the computer plays cell 3.
        if (hard == true && foresight(userValue) > 0
                && bestMove == -1)
            bestMove = foresight(userValue);

        if (bestMove == -1)
            bestMove = checkVertical(userValue);
        if (bestMove == -1)
            bestMove = checkDiagonal(userValue);

        if (normal == true || hard == true) {
            // The centre is taken here only when the user is X. When the user is O, case 1 of
            // chooseRandomCorner can still pick it.
            if (bestMove == -1 && gameBoard[4] == 0 && userIsX == true)
                bestMove = 4;
            if (bestMove == -1)
                bestMove = chooseRandomCorner();
        }

        if (bestMove > -1 && bestMove < 9) {
            drawComputerMove(bestMove);
            moved = true;
        } else
            moved = false;

        return moved;
    }

    /**
     * Draws cell indexes 0 to 8 until one is empty. activateAI reaches this only on a board with
     * at least one empty cell, so the loop ends.
     */
    private void chooseRandomMove() {
        Random rndGenerator = new Random();
        int rndNum = rndGenerator.nextInt(9);

        while (gameBoard[rndNum] != 0)
            rndNum = rndGenerator.nextInt(9);

        drawComputerMove(rndNum);
    }

    /**
     * nextInt(3) yields 0, 1 or 2, and each case tries the corners from its own starting corner,
     * wrapping round all four. Case 1 first offers the centre when the user is O. Returns -1 only
     * when every cell a case tries is filled, and blockUserFromWinning then returns false.
     */
    private int chooseRandomCorner() {
        Random rndGenerator = new Random();
        int rndNum = rndGenerator.nextInt(3);

        switch (rndNum) {
            case 0:
                if (gameBoard[0] == 0)
                    return 0;
                else if (gameBoard[2] == 0)
                    return 2;
                else if (gameBoard[6] == 0)
                    return 6;
                else if (gameBoard[8] == 0)
                    return 8;
                break;
            case 1:
                if (gameBoard[4] == 0 && userIsX == false)
                    return 4;
                else if (gameBoard[2] == 0)
                    return 2;
                else if (gameBoard[6] == 0)
                    return 6;
                else if (gameBoard[8] == 0)
                    return 8;
                else if (gameBoard[0] == 0)
                    return 0;
                break;
            case 2:
                if (gameBoard[6] == 0)
                    return 6;
                else if (gameBoard[8] == 0)
                    return 8;
                else if (gameBoard[0] == 0)
                    return 0;
                else if (gameBoard[2] == 0)
                    return 2;
                break;
            case 3:
                if (gameBoard[8] == 0)
                    return 8;
                else if (gameBoard[0] == 0)
                    return 0;
                else if (gameBoard[2] == 0)
                    return 2;
                else if (gameBoard[6] == 0)
                    return 6;
                break;
        }
        return -1;
    }

    /**
     * Returns 1 if X has a full line, 2 if O has one, and 0 if neither does. It checks rows, then
     * columns, then each diagonal, testing X before O within each group. It reads only gameBoard,
     * so repeated calls in one method give the same answer.
     */
    protected int checkForWinner() {
        for (int j = 1; j < 3; j++) {
            for (int i = 0; i < 7; i += 3) {
                if (gameBoard[i] == j && gameBoard[i + 1] == j
                        && gameBoard[i + 2] == j) {
                    return j;
                }
            }
        }

        for (int j = 1; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                if (gameBoard[i] == j && gameBoard[i + 3] == j
                        && gameBoard[i + 6] == j) {
                    return j;
                }
            }
        }

        for (int j = 1; j < 3; j++) {
            if (gameBoard[0] == j && gameBoard[4] == j && gameBoard[8] == j) {
                return j;
            }
        }

        for (int j = 1; j < 3; j++) {
            if (gameBoard[2] == j && gameBoard[4] == j && gameBoard[6] == j) {
                return j;
            }
        }
        return 0;
    }

    /**
     * Stores the string only. userIsX, which every move method reads, is set once in onCreate and
     * is not changed here.
     */
    public void setPlayerSymbol(String symbol) {
        this.playerSymbol = symbol;
    }

    /**
     * Returns the symbol from the intent extras or from setPlayerSymbol, or null when neither
     * supplied one.
     */
    public String getPlayerSymbol() {
        return this.playerSymbol;
    }
}
