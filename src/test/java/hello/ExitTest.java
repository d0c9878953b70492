/*
 * Presses up, which wraps the menu cursor from 0 to its last entry, fires it, and waits until the
 * MIDlet has no context.
 */
package hello;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends PhoneTest {

    @Test
    public void menuExitEndsTheMidlet() throws Exception {
        press(UP);
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(FIRE);
        waitFor(() -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}
