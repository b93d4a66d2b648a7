/*
 * Runs one BackgroundTask on its own thread through BackgroundTask.execute.
 */
package unnamed;

class BackgroundTaskThread extends Thread {

   private final BackgroundTask task;

   BackgroundTaskThread( BackgroundTask task ) {
      this.task = task;
   }

   public void run() {
      BackgroundTask.execute( task );
   }
}
