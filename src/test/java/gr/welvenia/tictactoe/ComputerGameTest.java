/*
 * Plays the game against the computer in Robolectric and reads the board from each cell's
 * background drawable. Each test stores a level in the default preferences, then builds the game
 * from the intent the menu's Start produces, so the level and symbol reach the game through that
 * intent. The tap helper advances the main looper 150 ms after each click, so the computer's
 * delayed reply is on the board before the next tap. Media players are gathered as the game
 * creates them, so a test can check the last clip's source and whether it has reached END.
 */
package gr.welvenia.tictactoe;

import static gr.welvenia.tictactoe.MenuTest.picture;
import static gr.welvenia.tictactoe.MenuTest.startFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ComputerGameTest {
    /**
     * Drawable ids a cell can show, which TwoPlayerGameTest shares. CELLS maps index i to button
     * btn(i+1). The tests treat 0 to 2 as the top row, 0, 3, 6 as the left column and 0, 4, 8 as a
     * diagonal.
     */
    static final int X = R.drawable.x_red, O = R.drawable.o_blue, EMPTY = R.drawable.transparent;
    static final int[] CELLS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9};
    /**
     * The create listener fills this in creation order, so the last entry is the newest clip.
     */
    private final List<ShadowMediaPlayer> clips = new ArrayList<>();
    private ActivityController<AndroidActivity> controller;
    private AndroidActivity game;

    @Before
    public void hostPlaysClips() {
        // Each source reports a 10000 ms duration and no preparation delay, so idling 10000 ms
        // plays a clip to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
    }

    private void start(int symbol, int level) {
        // The level is stored before the menu opens so that it reaches the game; the tests call
        // level 1 Normal and level 2 Hard.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("level", level).commit();
        controller = Robolectric.buildActivity(AndroidActivity.class,
                startFromMenu(symbol, R.id.rdbVsAndroid)).setup();
        game = controller.get();
    }

    /** The user taps a cell and the computer's answer, 150 ms later, comes in. */
    private void tap(int... cells) {
        for (int cell : cells) {
            game.findViewById(CELLS[cell]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }

    private int cell(int i) {
        return picture(game.findViewById(CELLS[i]));
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private ShadowMediaPlayer lastClip() {
        return clips.get(clips.size() - 1);
    }

    @Test
    public void userTapsAndTheComputerAnswersLater() {
        start(R.id.rdbX, 1);
        game.findViewById(R.id.btn1).performClick();
        assertEquals(X, cell(0));
        assertFalse(game.findViewById(R.id.btn1).isEnabled());
        assertEquals(EMPTY, cell(4));

        // The reply lands only once the looper passes 150 ms, and at level 1 a corner is answered
        // with the centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(O, cell(4));

        game.findViewById(R.id.btnBack).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void theComputerOpensWhenTheUserIsO() {
        start(R.id.rdbO, 1);
        int computer = 0;
        for (int i = 0; i < 9; i++)
            if (cell(i) == X)
                computer++;
        assertEquals(1, computer);
    }

    @Test
    public void aForkWinsOnNormalAndTheWinClipIsReleasedWhenItEnds() {
        start(R.id.rdbX, 1);
        tap(0, 8);
        // Normal answers the opposite corners with a corner, which leaves the user a fork.
        tap(cell(2) == O ? new int[] {6, 3} : new int[] {2, 5});

        // Cell 7 is never tapped by the user, yet it must be disabled once the game is won.
        assertEquals(game.getString(R.string.PlayerWin), text(R.id.game_outcome));
        assertEquals("1", text(R.id.human_score));
        assertEquals("0", text(R.id.android_score));
        assertFalse(game.findViewById(R.id.btn8).isEnabled());
        assertEquals(R.raw.win, lastClip().getSourceResId());

        // Reaching the reported 10000 ms duration ends the clip; END means the player was
        // released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(State.END, lastClip().getState());
    }

    @Test
    public void hardAnswersOppositeCornersWithForesight() {
        start(R.id.rdbX, 2);
        tap(0, 8);
        // Hard takes the centre and then an edge, not a corner, which denies the fork that the
        // Normal test wins with.
        assertEquals(O, cell(4));
        assertEquals(O, cell(3));
    }

    @Test
    public void theComputerCompletesItsLineBeforeItBlocks() {
        start(R.id.rdbX, 1);
        tap(0);
        // This puts an O at 3 outside the turn order. With the centre O from the first reply, O
        // holds 3 and 4 and threatens 5, while X will threaten 2.
        game.drawComputerMove(3);
        tap(1);

        assertEquals(O, cell(5));
        assertEquals(EMPTY, cell(2));
        assertEquals(game.getString(R.string.AndroidWin), text(R.id.game_outcome));
        assertEquals("1", text(R.id.android_score));
        assertEquals(R.raw.laugh, lastClip().getSourceResId());

        // New after a finished game stops the clip and adds no point.
        game.findViewById(R.id.btnNew).performClick();
        // Unlike New on an unfinished game, this keeps the point at 1 and clears the board and the
        // outcome text.
        assertEquals(State.END, lastClip().getState());
        assertEquals("1", text(R.id.android_score));
        assertEquals(EMPTY, cell(5));
        assertEquals("", text(R.id.game_outcome));
    }

    @Test
    public void theComputerBlocksARowAColumnAndADiagonal() {
        start(R.id.rdbX, 1);
        tap(0, 1);
        assertEquals(O, cell(2));

        game.findViewById(R.id.btnNew).performClick();
        tap(0, 3);
        assertEquals(O, cell(6));

        game.findViewById(R.id.btnNew).performClick();
        tap(4);
        // The centre opening is answered with a corner. The user takes the other top corner, which
        // makes the threat 2-4-6 or 0-4-8, and the O must block its far end.
        int corner = cell(0) == O ? 2 : 0;
        tap(corner);
        assertEquals(O, cell(corner == 0 ? 8 : 6));
    }

    @Test
    public void aFullBoardWithNoLineIsATieAndLeavingStopsTheClip() {
        start(R.id.rdbX, 1);
        // The five user cells leave 2, 3, 4 and 8 for the computer's four replies, which fills the
        // board with no line.
        tap(0, 1, 6, 5, 7);

        assertEquals(game.getString(R.string.Tie), text(R.id.game_outcome));
        assertEquals("0", text(R.id.human_score));
        assertEquals("0", text(R.id.android_score));
        assertEquals(R.raw.tie, lastClip().getSourceResId());

        controller.pause();
        assertEquals(State.END, lastClip().getState());
    }

    @Test
    public void newOnAnUnfinishedGameCountsForTheComputer() {
        start(R.id.rdbX, 1);
        assertEquals("0", text(R.id.android_score));
        tap(0);
        game.findViewById(R.id.btnNew).performClick();
        // Leaving an unfinished game with New gives the computer a point, clears the cell and
        // enables it again.
        assertEquals("1", text(R.id.android_score));
        assertEquals(EMPTY, cell(0));
        assertTrue(game.findViewById(R.id.btn1).isEnabled());
    }
}
