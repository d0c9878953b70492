/*
 * Stand-in for the Vserv ad SDK, which can't be had here. It shows no ad: showAtStart hands over to
 * the game at once, and showAtEnd ends the MIDlet.
 */
package hello;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    /** Set once the start ad has handed over; Car_race.startApp then starts the game directly. */
    public static boolean startMainApp;

    private final Car_race midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = (Car_race) midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        midlet.startMainApp();
    }

    public void showAtEnd() {
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}
