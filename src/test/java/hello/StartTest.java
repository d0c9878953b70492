/*
 * Checks that start-up shows the canvas on the menu after more than 30 splash counts. It also
 * checks the menu cursor wraps both ways: up from 0 gives 4, KEY_NUM2 back to 0, down 1, KEY_NUM8
 * 0.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest extends PhoneTest {

    @Test
    public void startShowsTheCanvasThroughLogoAndSplashToTheMenu() {
        assertSame(canvas, Display.getDisplay(midlet).getCurrent());
        assertEquals(M.GameStart, M.GameScreen);
        assertTrue(canvas.mgame.SplashCount > 30);
    }

    @Test
    public void menuCursorWrapsAtBothEnds() throws Exception {
        press(UP);
        assertEquals(4, canvas.mMenuSelect);
        press(main.KEY_NUM2);
        assertEquals(0, canvas.mMenuSelect);
        press(DOWN);
        assertEquals(1, canvas.mMenuSelect);
        press(main.KEY_NUM8);
        assertEquals(0, canvas.mMenuSelect);
    }
}
