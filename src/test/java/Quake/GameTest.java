/*
 * Starts the game MIDlet on the headless phone, checks the serial-number form by its labels, then
 * submits "123" and passes only if the MIDlet ends within waitFor's 20 seconds.
 */
package Quake;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import org.junit.Test;

/** The first start: the serial-number form, and a wrong serial ending the MIDlet. */
public class GameTest {

    @Test
    public void firstStartAsksForTheSerialAndAWrongOneEndsTheMidlet() throws Exception {
        Phone.start("Quake.Game");
        // Waits for a current Form with exactly one item; waitFor polls every 20 ms and treats
        // null as not yet.
        Form form = (Form) Phone.waitFor(() -> Phone.current() instanceof Form && ((Form) Phone.current()).size() == 1 ? Phone.current() : null);
        TextField serial = (TextField) form.get(0);
        assertEquals("Serial number: ", serial.getLabel());
        Command ok = (Command) Phone.commands(form).elementAt(0);
        assertEquals("Serial ok", ok.getLabel());

        serial.setString("123");
        Phone.press(ok, form);
        Phone.waitFor(Phone::ended);
    }
}
