/*
 * Tests the menu and supplies two helpers that the game tests share. startFromMenu clicks the
 * given views on a fresh menu, presses Start and returns the intent that Robolectric recorded
 * instead of launching, and callers build their game from that intent. picture returns the
 * resource id a view's background was created from, so boards and icons are compared as drawable
 * ids.
 */
package gr.welvenia.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** The game that Start opens from the menu, after the given clicks. */
    static Intent startFromMenu(int... clicks) {
        TicTacToeActivity menu = Robolectric.setupActivity(TicTacToeActivity.class);
        for (int id : clicks)
            menu.findViewById(id).performClick();
        menu.findViewById(R.id.btnStart).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    static int picture(android.view.View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void picksOAndStartsTheGameAgainstTheComputer() {
        TicTacToeActivity menu = Robolectric.setupActivity(TicTacToeActivity.class);
        ImageView symbol = menu.findViewById(R.id.lblInfo2);
        assertEquals(R.drawable.x_red, picture(symbol));

        menu.findViewById(R.id.rdbO).performClick();
        assertEquals(R.drawable.o_blue, picture(symbol));
        menu.findViewById(R.id.btnStart).performClick();

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(AndroidActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("O", started.getStringExtra("playerSymbol"));
        assertEquals("X", started.getStringExtra("computerSymbol"));
        // With no stored level the extra is 1; the -1 fallback would expose a missing extra.
        assertEquals(1, started.getIntExtra("level", -1));
    }

    @Test
    public void vsHumanStartsTheTwoPlayerGame() {
        Intent started = startFromMenu(R.id.rdbVsHuman);
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // Without a symbol click, player 1 keeps X and the other side gets O.
        assertEquals("X", started.getStringExtra("playerSymbol"));
        assertEquals("O", started.getStringExtra("computerSymbol"));
    }
}
