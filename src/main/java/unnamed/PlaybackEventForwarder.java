/*
 * Listens for playback mark and play-item events and posts each one to the given MessageQueue as
 * an EventMessage. The events are dispatched whenever the queue delivers them, not inside the
 * listener callback.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

class PlaybackEventForwarder implements PlaybackListener {

   private final MessageQueue messageQueue;

   public PlaybackEventForwarder(MessageQueue messageQueue) {
      this.messageQueue = messageQueue;
   }

   public void markReached( PlaybackMarkEvent event ) {
      messageQueue.postMessage( new EventMessage( event ) );
   }

   public void playItemReached( PlaybackPlayItemEvent event ) {
      messageQueue.postMessage( new EventMessage( event ) );
   }

}
