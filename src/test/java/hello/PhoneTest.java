package hello;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet headless in MicroEmulator on the 128x128 device, as the phone does, once a
 * test class (Surefire forks a JVM for each), and presses its keys.
 */
public abstract class PhoneTest {

    /**
     * Negative game-key codes as the device reports them; letter keys are passed as their char
     * value.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, RIGHT_SOFT = -7;

    /**
     * Static: one MIDlet per JVM, shared by every test in the class.
     */
    static Car_race midlet;
    static main canvas;

    @BeforeClass
    public static void startPhone() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--device", "hello/device128.xml", "hello.Car_race"});
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Car_race
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof main);
        midlet = (Car_race) MIDletBridge.getCurrentMIDlet();
        canvas = (main) Display.getDisplay(midlet).getCurrent();
        // Tests begin only once logo and splash have led to the menu.
        waitFor(() -> M.GameScreen == M.GameStart);
    }

    /** Presses a key as the phone does, and waits until the canvas has handled it. */
    static void press(int key) throws InterruptedException {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
        // callSerially runs after the pending events, so an empty task shows that the key has been
        // handled.
        onPhone(() -> { });
    }

    /** Runs r on the phone's event thread, between two paints, and waits for it. */
    static void onPhone(Runnable r) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            r.run();
            done.countDown();
        });
        // No timeout here: a stalled event thread hangs the test.
        done.await();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Bounded at 15 s; the condition is polled every 20 ms from the test thread.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
