/*
 * Plays the two-player game built from the menu's vs-human intent. Cells are tapped with no looper
 * advance, since no move is delayed. The board is read through the drawable ids and cell array
 * shared from ComputerGameTest. Media players are gathered as in that test, so the first clip can
 * be checked. Points go to a player, not to a symbol, and player 1 is whoever chose the symbol on
 * the menu.
 */
package gr.welvenia.tictactoe;

import static gr.welvenia.tictactoe.ComputerGameTest.CELLS;
import static gr.welvenia.tictactoe.ComputerGameTest.EMPTY;
import static gr.welvenia.tictactoe.ComputerGameTest.O;
import static gr.welvenia.tictactoe.ComputerGameTest.X;
import static gr.welvenia.tictactoe.MenuTest.picture;
import static gr.welvenia.tictactoe.MenuTest.startFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameTest {
    private final List<ShadowMediaPlayer> clips = new ArrayList<>();
    private PlayerActivity game;

    @Before
    public void hostPlaysClips() {
        // Each clip reports 10000 ms and no preparation delay, as in the computer game tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
    }

    /** Player 1 takes the given symbol on the menu; X always moves first. */
    private void start(int symbol) {
        game = Robolectric.buildActivity(PlayerActivity.class,
                startFromMenu(symbol, R.id.rdbVsHuman)).setup().get();
    }

    private void tap(int... cells) {
        for (int cell : cells)
            game.findViewById(CELLS[cell]).performClick();
    }

    private int cell(int i) {
        return picture(game.findViewById(CELLS[i]));
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void tapsAlternateXFirstAndEachCellIsPlayedOnce() {
        // Player 1 picks O, yet the first tap still draws X.
        start(R.id.rdbO);
        tap(4);
        assertEquals(X, cell(4));
        assertFalse(game.findViewById(R.id.btn5).isEnabled());
        tap(0);
        assertEquals(O, cell(0));
        tap(8);
        assertEquals(X, cell(8));

        game.findViewById(R.id.btnBack).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLineShowsTheWinnerAndThePointGoesByPlayerOnesSymbol() {
        start(R.id.rdbO);
        // X takes the top row 0, 1, 2 while O holds 3 and 4. X belongs to player 2 here, so only
        // player 2 scores.
        tap(0, 3, 1, 4, 2);
        assertEquals(game.getString(R.string.Winner), text(R.id.game_outcome));
        View symbol = game.findViewById(R.id.winning_symbol);
        assertEquals(View.VISIBLE, symbol.getVisibility());
        assertEquals(X, picture(symbol));
        assertEquals("0", text(R.id.player1_score));
        assertEquals("1", text(R.id.player2_score));
        assertEquals(R.raw.win, clips.get(0).getSourceResId());

        // New clears the board and hides the winner symbol but keeps the score.
        game.findViewById(R.id.btnNew).performClick();
        assertEquals(EMPTY, cell(0));
        assertEquals(View.GONE, symbol.getVisibility());
        assertEquals("1", text(R.id.player2_score));

        // This time O completes 3, 4, 5 on its third move, and O is player 1.
        tap(0, 3, 1, 4, 8, 5);
        assertEquals(O, picture(symbol));
        assertEquals("1", text(R.id.player1_score));
        assertEquals("1", text(R.id.player2_score));
    }

    @Test
    public void aFullBoardWithNoLineIsATie() {
        start(R.id.rdbX);
        // The game ends with X on 0, 2, 3, 7, 8 and O on 1, 4, 5, 6, which holds no line.
        tap(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals(game.getString(R.string.Tie), text(R.id.game_outcome));
        assertEquals("0", text(R.id.player1_score));
        assertEquals("0", text(R.id.player2_score));
        assertEquals(R.raw.tie, clips.get(0).getSourceResId());
    }
}
