/*
 * Checks the rate prompt through repeated menu launches, each of which the tests expect to add one
 * to the stored launch count. Robolectric starts each test with empty preferences. So launches 1
 * to LAUNCHES_UNTIL_PROMPT minus 1 show nothing, and the next launch shows the prompt.
 */
package gr.welvenia.tictactoe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import gr.welvenia.tictactoe.R;
import gr.welvenia.tictactoe.TicTacToeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private TicTacToeActivity menu;

    /** Starts the app and gives the rate prompt it shows, or null. */
    private AlertDialog launch() {
        // Runs any pending main-thread work first, so nothing left over from the previous launch
        // runs after the reset.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the recorded latest dialog, so null means this launch showed none.
        ShadowAlertDialog.reset();
        menu = Robolectric.setupActivity(TicTacToeActivity.class);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void asksAtTheCountedLaunchUntilTheUserDeclines() {
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++)
            assertNull(launch());

        AlertDialog prompt = launch();
        assertEquals(menu.getString(R.string.rate), shadowOf(prompt).getTitle().toString());
        assertEquals(menu.getString(R.string.ratemessage), shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        assertNull(launch());
    }

    @Test
    public void laterAsksAgainAndRateOpensTheStorePage() {
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++)
            launch();
        // Later leaves the flag unset, so the next launch, count 6, asks again.
        launch().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        launch().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(IConstants.APP_URI, store.getDataString());

        // Rating set the don't-show flag, so later launches stay silent.
        assertNull(launch());
    }

    @Test
    public void rateWithNoStoreAppLeavesTheMenuOpen() {
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++)
            launch();
        AlertDialog prompt = launch();
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which the Rate handler catches.
        shadowOf(menu.getApplication()).checkActivities(true);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());
    }
}
