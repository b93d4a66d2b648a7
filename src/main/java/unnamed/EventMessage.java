/*
 * Wraps an EventObject as a queue Message: dispatch passes it to Bluray.dispatchEvent, and
 * toString prints it, or "null".
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import java.util.EventObject;

class EventMessage implements Message {

   private final EventObject event;

   public EventMessage(EventObject event) {
      this.event = event;
   }

   public void dispatch() {
      Bluray.dispatchEvent(event);
   }

   public String toString() {
      return String.valueOf(event);
   }
}
