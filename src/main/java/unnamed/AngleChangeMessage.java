/*
 * Wraps an angle-change event as a message: dispatch hands it to Bluray.onAngleChanged, and
 * toString gives the event's string form.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.AngleChangeEvent;

class AngleChangeMessage implements Message {
    private final AngleChangeEvent event;

    public AngleChangeMessage(AngleChangeEvent event) {
        this.event = event;
    }

    public void dispatch() {
        Bluray.onAngleChanged(event);
    }

    public String toString() {
        return String.valueOf(event);
    }
}
