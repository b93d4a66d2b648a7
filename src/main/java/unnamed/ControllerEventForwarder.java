/*
 * Receives each JMF controller event and posts it, wrapped in an EventMessage, onto the message
 * queue given at construction.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

class ControllerEventForwarder implements ControllerListener {

    private final MessageQueue messageQueue;

    ControllerEventForwarder(MessageQueue messageQueue)
    {
        this.messageQueue = messageQueue;
    }

    public void controllerUpdate(ControllerEvent controllerEvent)
    {
        messageQueue.postMessage(new EventMessage(controllerEvent));
    }
}
