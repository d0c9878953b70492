package hello;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Car_race extends MIDlet {

    main g;
    Timer tm;
    protected boolean started;
    static Hashtable configHashTable;
    static boolean isStartInstanceRunning;

    /**
     * Runs on every resume once VservManager.startMainApp is set, so a new Timer and backlight
     * task replace the ones pauseMainApp cancelled; only the canvas and its thread are guarded by
     * started.
     */
    public void startMainApp() {
        tm = new Timer();
        AnimateTimerTask tt = new AnimateTimerTask(this, Display.getDisplay(this));
/**
 *  tm.schedule(tt , int delay , int period)
 *  The delay is time in millisec to wait before the task is 1st executed.
 *  The period is time in millisec between successive task execution
 */
        tm.schedule(tt, 4000, 20000);
        // started keeps a resume from building a second canvas and thread; it is set even when
        // construction throws, so a failed start is not retried. A resume lets the thread that
        // pauseMainApp stopped repaint again.
        if (!started) {
            try {
                g = new main(this);
                Display.getDisplay(this).setCurrent(g);
                new Thread(g).start();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            started = true;
        } else {
            g.threadcheck = false;
        }
    }

    public void pauseMainApp() {
        try {

            // Accessing g throws if startMainApp never built the canvas; the empty catch swallows
            // that.
            g.threadcheck = true;
            tm.cancel();


        } catch (Exception e) {
        }
    }

    public void destroyApp(boolean unconditional) {
    }

    public void pauseApp() {
        // Before the ad flow sets startMainApp the game objects do not exist, so there is nothing
        // to pause.
        if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
    }

    public void constructorMainApp() {
    }

    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }

        // Static guard so a repeated startApp during the ad phase does not create a second
        // VservManager.
        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;

        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdPosition", "0");
        //***********Static Ad Resource**********
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        // Candidate ad sizes as width x height pairs separated by "|".
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");

        VservManager vservManager = new VservManager(this, configHashTable);
        vservManager.showAtStart();
    }

    /**
     * Flashes the backlight for 1 ms on each run, first after 4 s and then every 20 s, as
     * scheduled in startMainApp.
     */
    static class AnimateTimerTask extends TimerTask {

        Display dp;

        public AnimateTimerTask(Car_race midlet, Display display) {
            dp = display;
        }

        public final void run() {
            dp.flashBacklight(1);

        }
    }
}
