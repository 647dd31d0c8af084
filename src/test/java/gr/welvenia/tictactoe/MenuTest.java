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
    @Test
    public void picksOAndStartsTheGameAgainstTheComputer() {
        TicTacToeActivity menu = Robolectric.setupActivity(TicTacToeActivity.class);
        menu.findViewById(R.id.rdbO).performClick();
        assertEquals(R.drawable.o_blue, shadowOf(((ImageView) menu.findViewById(R.id.lblInfo2)).getBackground()).getCreatedFromResId());
        menu.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(AndroidActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("O", started.getStringExtra("playerSymbol"));
        assertEquals("X", started.getStringExtra("computerSymbol"));
        assertEquals(1, started.getIntExtra("level", -1));
    }
}
