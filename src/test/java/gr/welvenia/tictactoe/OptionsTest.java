/*
 * Walks the options screen from the menu and back. The first test changes four spinners and checks
 * the stored values. It then returns the result to the menu and checks that the menu, and a game
 * built from the menu's next intent, use the new level and colours. The second test opens About
 * from options and checks its store link, that a tap with no app for the link leaves the screen
 * open, and its Back button.
 */
package gr.welvenia.tictactoe;

import static gr.welvenia.tictactoe.MenuTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void chosenItemsAreStoredAndTheMenuAndItsGamesUseThem() {
        TicTacToeActivity menu = Robolectric.setupActivity(TicTacToeActivity.class);
        menu.findViewById(R.id.btnOptions).performClick();
        IntentForResult opened = shadowOf(menu).getNextStartedActivityForResult();
        // The same constant serves as the request code here and as the result code the options
        // screen sets on Back.
        assertEquals(TicTacToeActivity.RETURN_RESULT, opened.requestCode);
        PreferencesActivity options = Robolectric.buildActivity(PreferencesActivity.class, opened.intent).setup().get();

        Spinner colourO = options.findViewById(R.id.spnOColour);
        // The O colour spinner starts at position 3.
        assertEquals(3, colourO.getSelectedItemPosition());
        ((Spinner) options.findViewById(R.id.spnLevel)).setSelection(2);
        ((Spinner) options.findViewById(R.id.spnXColour)).setSelection(2);
        colourO.setSelection(0);
        ((Spinner) options.findViewById(R.id.spnSound)).setSelection(0);
        // Spinner selection listeners are posted, so the looper must run before the stored values
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(options);
        assertEquals(2, stored.getInt("level", -1));
        assertEquals(2, stored.getInt("xColour", -1));
        // The O colour is kept under the yColour key.
        assertEquals(0, stored.getInt("yColour", -1));
        assertEquals(0, stored.getInt("sound", -1));

        options.findViewById(R.id.btnBack).performClick();
        assertTrue(options.isFinishing());
        assertEquals(TicTacToeActivity.RETURN_RESULT, shadowOf(options).getResultCode());

        // Delivering the result makes the menu redraw its symbol, now X in colour 2, which is
        // x_green.
        shadowOf(menu).receiveResult(opened.intent, TicTacToeActivity.RETURN_RESULT, null);
        assertEquals(R.drawable.x_green, picture(menu.findViewById(R.id.lblInfo2)));
        menu.findViewById(R.id.btnStart).performClick();
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(2, game.getIntExtra("level", -1));
        AndroidActivity started = Robolectric.buildActivity(AndroidActivity.class, game).setup().get();
        // The user plays X, so the human image follows the X colour, while the computer image
        // stays andr.
        assertEquals(R.drawable.hum_green, picture(started.findViewById(R.id.human_img)));
        assertEquals(R.drawable.andr, picture(started.findViewById(R.id.android_img)));
    }

    @Test
    public void aboutOpensFromOptionsAndItsLinkAndBackWork() {
        PreferencesActivity options = Robolectric.setupActivity(PreferencesActivity.class);
        options.findViewById(R.id.btnAbout).performClick();
        Intent opened = shadowOf(options).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();

        about.findViewById(R.id.txtMoreAppsLabel).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link opens a market search by publisher.
        assertTrue(link.getDataString().startsWith("market://search?q=pub:"));
        // With no app for the market: scheme, the tap does nothing and the screen stays.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.txtMoreAppsLabel).performClick();
        assertFalse(about.isFinishing());

        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
