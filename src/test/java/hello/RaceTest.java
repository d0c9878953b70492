/*
 * Drives races on the emulated phone through its keys, and where a case is hard to reach by
 * playing, sets canvas and game state on the event thread and runs a single frame of game logic.
 * Every test starts from the menu after a reset, so tests share the MIDlet but not a race. The
 * stored best score outlives each test, so checks on it compare against the value read first.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class RaceTest extends PhoneTest {

    game mgame;

    /** Each test starts on the menu, cursor on Level 1, after a finished race. */
    @Before
    public void backToTheMenu() throws Exception {
        mgame = canvas.mgame;
        // Done on the event thread so no frame sees screen, cursor and race half reset.
        onPhone(() -> {
            M.GameScreen = M.GameStart;
            canvas.mMenuSelect = 0;
            mgame.gameReset();
        });
    }

    @Test
    public void levelAndCarChoiceStartThatRace() throws Exception {
        // Cursor 1, the entry the last checks tie to mCurrLevel 2.
        press(DOWN);
        press(FIRE);
        assertEquals(M.GameCarSel, M.GameScreen);
        // Six presses stop at 4, so the car choice is clamped, not wrapped; KEY_NUM4 below works
        // as left and clamps at 0.
        for (int i = 0; i < 6; i++) press(RIGHT);
        assertEquals(4, canvas.car_sel);
        for (int i = 0; i < 6; i++) press(main.KEY_NUM4);
        assertEquals(0, canvas.car_sel);
        // From 0, two rights choose car 2.
        press(RIGHT);
        press(RIGHT);
        press(FIRE);
        assertEquals(M.GamePlay, M.GameScreen);
        assertEquals(2, mgame.mCurrLevel);
        assertEquals(2, canvas.car_sel);
    }

    @Test
    public void raceScrollsScoresAndSteersByLetterKeys() throws Exception {
        // The first fire picks Level 1 on the menu, the second confirms the car.
        press(FIRE);
        press(FIRE);
        waitFor(() -> canvas.current_score >= 2);
        // Both scroll left while the race runs.
        assertTrue(canvas.bg[0].x < 0 && canvas.road[0].x < 0);
        assertTrue(canvas.opp.x < canvas.getWidth() + canvas.mImg_pinkcar.getWidth());
        // The car starts at y 64; 'b' moves it 10 up to 54, and each 't' 10 down, so 54 + 20 = 74.
        press('b');
        assertEquals(54, canvas.car.y);
        press('t');
        press('t');
        assertEquals(74, canvas.car.y);
        // the score stands in the font's white pixels right of x 100 on the top row
        Image frame = Image.createImage(128, 128);
        int[] row = new int[28];
        onPhone(() -> mgame.DrawGamePlay(frame.getGraphics()));
        // Reads 28 pixels from row y 9, x 100 to 127, of the offscreen frame.
        frame.getRGB(row, 0, 28, 100, 9, 28, 1);
        boolean white = false;
        // Alpha is masked off, so any pure white pixel counts.
        for (int pixel : row) white |= (pixel & 0xffffff) == 0xffffff;
        assertTrue(white);
    }

    @Test
    public void crashShowsTheScoreAndKeepsTheBest() throws Exception {
        int best = canvas.readHighScore();
        press(FIRE);
        press(FIRE);
        // The score is zeroed after the crash is handled, and lastScore then holds the race's
        // score.
        waitFor(() -> M.GameScreen == M.GameOver && canvas.current_score == 0);
        assertTrue(mgame.lastScore > 0);
        assertEquals(Math.max(best, mgame.lastScore), canvas.readHighScore());
        press(FIRE);
        assertEquals(M.GameStart, M.GameScreen);
    }

    @Test
    public void onlyAHigherScoreReplacesTheStoredBest() throws Exception {
        int best = canvas.readHighScore();
        // Best + 20 replaces the stored best; best + 10 is recorded as lastScore but leaves best +
        // 20 stored.
        gameOverWith(best + 20);
        assertEquals(best + 20, canvas.readHighScore());
        gameOverWith(best + 10);
        assertEquals(best + 10, mgame.lastScore);
        assertEquals(best + 20, canvas.readHighScore());
    }

    /**
     * Forces a game over with score on the event thread, waits until its handling zeroes the
     * score, then fires back to the menu.
     */
    private void gameOverWith(int score) throws Exception {
        onPhone(() -> {
            canvas.current_score = score;
            M.GameScreen = M.GameOver;
        });
        waitFor(() -> canvas.current_score == 0);
        press(FIRE);
    }

    @Test
    public void softKeyShowsTheBestScoreAndReturns() throws Exception {
        press(RIGHT_SOFT);
        assertEquals(M.GameScore, M.GameScreen);
        waitFor(() -> canvas.Hscore == canvas.readHighScore());
        press(RIGHT_SOFT);
        assertEquals(M.GameStart, M.GameScreen);
    }

    @Test
    public void helpShowsAndFireReturnsToTheMenu() throws Exception {
        // Two ups from 0 give 4 then 3, the Help entry; returning from Help puts the cursor back
        // at 0.
        press(UP);
        press(UP);
        press(FIRE);
        assertEquals(M.GameHelp, M.GameScreen);
        press(FIRE);
        assertEquals(M.GameStart, M.GameScreen);
        assertEquals(0, canvas.mMenuSelect);
    }

    @Test
    public void steeringOnTheMenuLeavesTheCarOnTheRoad() throws Exception {
        // Five downs wrap from 0 back to 0; the arrow presses on the car screen must leave the car
        // at its start, x 0, y 64.
        for (int i = 0; i < 5; i++) press(DOWN);
        press(FIRE);
        press(UP);
        press(RIGHT);
        press(LEFT);
        press(FIRE);
        assertEquals(0, canvas.car.x);
        assertEquals(64, canvas.car.y);
        waitFor(() -> canvas.current_score >= 2);
        assertEquals(M.GamePlay, M.GameScreen);
    }

    @Test
    public void pausedRaceStandsStillAndGoesOnWhenResumed() throws Exception {
        press(FIRE);
        press(FIRE);
        waitFor(() -> canvas.current_score >= 1);
        // 200 ms lets a frame already under way finish before the score is sampled.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        Thread.sleep(200);
        int paused = canvas.current_score;
        Thread.sleep(500);
        assertEquals(paused, canvas.current_score);
        MIDletBridge.getMIDletAccess(midlet).startApp();
        waitFor(() -> canvas.current_score > paused);
    }

    /**
     * Runs one frame's logic from a fresh race with the car at carY and the opponent at oppX, oppY
     * before it moves 5 px left; true when the car blasts.
     */
    private boolean blastAfterOneFrame(int carY, int oppX, int oppY) throws Exception {
        // The opponent moves 5 px left during the frame, which the hit cases below rely on.
        onPhone(() -> {
            mgame.gameReset();
            canvas.car.y = carY;
            canvas.opp.set(oppX, oppY, 0, 0);
            mgame.gameLogic();
        });
        return mgame.blast;
    }

    @Test
    public void hitNeedsTheCarCentreInTheOpponentsFrontHalfAndOverlappingHalfHeights() throws Exception {
        // After the move the opponent is at x 5 (hit), 16 or -10 (miss); vertical gaps of 0 and 9
        // hit, 10 misses.
        assertTrue(blastAfterOneFrame(64, 10, 64));
        assertTrue(blastAfterOneFrame(64, 10, 55));
        assertFalse(blastAfterOneFrame(64, 10, 74));
        assertFalse(blastAfterOneFrame(64, 21, 64));
        assertFalse(blastAfterOneFrame(64, -5, 64));
    }

    @Test
    public void leavingTheRoadBandCrashes() throws Exception {
        // The opponent at x 500 cannot touch the car, so only the band counts: y 44 to 94 is safe,
        // 43 and 95 crash.
        assertFalse(blastAfterOneFrame(44, 500, 64));
        assertFalse(blastAfterOneFrame(94, 500, 64));
        assertTrue(blastAfterOneFrame(43, 500, 64));
        assertTrue(blastAfterOneFrame(95, 500, 64));
    }

    @Test
    public void onATallerScreenTheRaceStartsInsideTheBand() throws Exception {
        DeviceDisplayImpl display = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
        display.setDisplayPaintable(new Rectangle(0, 0, 240, 320));
        try {
            // Builds a second game on the same canvas, so it moves canvas.car; on a 320 px screen
            // the car starts at y 160.
            game tall = new game(canvas);
            tall.gameLogic();
            assertEquals(160, canvas.car.y);
            assertFalse(tall.blast);
        } finally {
            display.setDisplayPaintable(new Rectangle(0, 0, 128, 128));
            // Restores the 128 px layout for later tests.
            onPhone(mgame::gameInit);
        }
    }

    @Test
    public void opponentRespawnsPastTheRightEdgeInFiveLanesWithEveryLook() throws Exception {
        Set<Integer> lanes = new HashSet<>(), looks = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            // From -27 the opponent moves to -32 and stays; from -28 it reaches -33 and respawns
            // at x 160, past the right edge.
            blastAfterOneFrame(64, -27, 64);
            assertEquals(-32, canvas.opp.x);
            blastAfterOneFrame(64, -28, 64);
            assertEquals(160, canvas.opp.x);
            lanes.add(canvas.opp.y);
            looks.add(mgame.selCar * 2 + mgame.selside);
        }
        // 300 rounds make each random lane and each of the eight car and side looks very likely to
        // appear.
        assertEquals(new HashSet<>(Arrays.asList(54, 64, 74, 79, 94)), lanes);
        assertEquals(8, looks.size());
    }
}
