package unnamed;

import java.awt.Dimension;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;
import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;
import org.blurayx.s3d.ui.HVideoConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;
import org.havi.ui.HVideoConfiguration;
import org.havi.ui.HVideoDevice;

public class Stereo3DSupport
{
    private static boolean fullStereoScopic = false; 
    private static boolean limitedStereoScopic = false;
    private static boolean display3DCapable = false;
    private static boolean profile5 = false;
    private static boolean setup3D = false;

    private static final Object lock = new Object();
    private static volatile boolean sequenceDone = false;

    // Detect the player and display 3D capabilities
    static
    {
        // If any step throws, every flag not yet set stays false, so the public setters only log
        // and return.
        try
        {
            initDisplay3D();
            initFullStereoScopic();
            initLimitedStereoScopic();
            initProfile5();
            // Must run last: it reads the four flags set above.
            initSetup3D();
        }
        catch (Throwable t)
        {
            Log.write(1, "Error setting up for 3D", t);
        }
    }

    /** Set the 3D offset value for the Menu 3D
     * 
     */
    public static void setMenu3DOffset(byte offset)
    {
        if (!setup3D)
        {
            Log.write(1, "setMenu3DOffset NOOP - Not Setup For 3D");
            return;
        }

        // A byte spans -128..127, so the clamp keeps the offset within plus or minus 127.
        if (offset < -127)
        {
            offset = -127;
        }

        try
        {
            HGraphicsDevice myScreen = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
            try
            {
                // The device is reserved before its configuration changes. The finally block
                // releases it on every path.
                myScreen.reserveDevice(createResourceClient());

                HGraphicsConfigurationS3D hgc = (HGraphicsConfigurationS3D) myScreen.getCurrentConfiguration();

                // With no current configuration, the offset is left unchanged.
                if (hgc != null)
                {
                    hgc.setOffsetValue(offset);
                    Log.write(1, "setMenu3DOffset", offset);
                }
            }
            catch (Throwable t)
            {
                Log.write(1, "setMenu3DOffset", t);
            }
            finally
            {
                myScreen.releaseDevice();
            }
        }
        catch (Throwable t)
        {
            Log.write(1, "setMenu3DOffset", t);
        }
    }

    /** Set the Video layers into 3D Mode
     * 
     * @param s3DMode = true, = two planes, false - one plane
     */
    public static void setS3DVideoMode(boolean s3DMode)
    {
        setS3DVideoMode(s3DMode, true);
    }

    /** Set the Video layers into 3D Mode
     * 
     * @param s3DMode = true, = two planes, false - one plane
     * @param waitForConfig = true waits for the video configuration to settle
     */
    public static void setS3DVideoMode(boolean s3DMode, boolean waitForConfig)
    {
        if (!setup3D)
        {
            Log.write(1, "switchS3DVideoMode NOOP - Not Setup For 3D");
            return;
        }

        try
        {
        	S3DProperty value = s3DMode ? S3DProperty.TWO_PLANES : S3DProperty.ONE_PLANE;

            HVideoDevice myVideo = HScreen.getDefaultHScreen().getDefaultHVideoDevice();
            try
            {
                myVideo.reserveDevice(createResourceClient());
                //set the video to HD resolution and your preference
                HVideoConfigTemplateS3D hvct = new HVideoConfigTemplateS3D();
                // Key 8 carries the 1920x1080 size.
                hvct.setPreference(8, new Dimension(1920,1080), HScreenConfigTemplate.REQUIRED);
                // Key 17 carries the S3D property; waitForVideoConfig polls the same key.
                hvct.setPreference(17, value, HScreenConfigTemplate.REQUIRED);

                // If nothing matches, the mode is not switched, yet a requested wait still runs
                // its full five seconds.
                HVideoConfiguration hvc = myVideo.getBestConfiguration(hvct);

                if (hvc != null)
                {
                    myVideo.setVideoConfiguration(hvc);
                    Log.write(1, "switchHiDefVideoMode:", s3DMode);
                }

                // The wait happens while the device is still reserved.
                if (waitForConfig)
                {
                    waitForVideoConfig(myVideo, value);
                }
            }
            catch (Throwable t)
            {
                Log.write(1, "switchHiDefVideoMode", t);
            }
            finally
            {
                myVideo.releaseDevice();
            }
        }
        catch (Throwable t)
        {
            Log.write(1, "switchHiDefVideoMode", t);
        }
    }

    /** Set the Sequence Id for the graphics 3D offsets
     * 
     * @param sequenceId
     * @param waitForSequence = wait for the sequence change to be signalled
     * while the player is started
     */
    public static void setSequenceId(int sequenceId, boolean waitForSequence)
    {
        // These are the Controller states: 500 is Prefetched and 600 is Started. A missing player
        // gives 0.
        Controller thePlayer = Bluray.getPlayer();
        int state = thePlayer != null ? thePlayer.getState() : 0;

        if (!setup3D || state < Controller.Prefetched)
        {
            Log.write(1, "setSequenceId NOOP - Not Setup For 3D or State Invalid", state);
            return;
        }

        // Cleared before the listener is added, so a true left by an earlier call cannot end this
        // wait early.
        sequenceDone = false;

        SequenceChangeListener scl = null;
        GraphicsOffsetSequenceControl os = getOffsetSequenceControl();

        if (os != null)
        {
            try
            {
                // Only a Started player gets a listener; in any other state the call returns
                // without waiting.
                if (waitForSequence && state == Controller.Started)
                {
                    scl = new SequenceChangeListener();
                }

                if (scl != null)
                {
                    // Registered before the sequence is set, so a change signalled at once is not
                    // missed.
                    os.addOffsetSequenceChangeListener(scl);
                }

                os.setSequenceId(sequenceId);
                Log.write(1, "setSequenceId", sequenceId);

                if (scl != null)
                {
                    // Wait for the sequence change to be signalled,
                    // at most two waits of 500ms
                    byte attempts = 0;
                    synchronized (lock)
                    {
                        // Waits about one second at most. Each wake-up counts as an attempt, even
                        // one that does not set sequenceDone.
                        while (!sequenceDone && attempts < 2)
                        {
                            lock.wait(500);

                            attempts++;
                        }
                    }
                }
            }
            catch (Throwable t)
            {
                Log.write(1, "setSequenceId", t);
            }
            finally
            {
                if (scl != null)
                {
                    // Removed on every path, including a timeout or an exception.
                    os.removeOffsetSequenceChangeListener(scl);
                }
            }
        }
        else
        {
            Log.write(1, "GraphicsOffsetSequenceControl is null");
        }
    }

    /** Get the GraphicsOffsetSequenceControl
     * 
     * @return GraphicsOffsetSequenceControl once the player is past the
     * Prefetching state, else null
     */
    public static GraphicsOffsetSequenceControl getOffsetSequenceControl()
    {
        GraphicsOffsetSequenceControl control = null;
        Controller thePlayer = Bluray.getPlayer();

        // Strictly above 400 means Prefetched or Started. A missing player gives null.
        if (thePlayer != null && thePlayer.getState() > 400 /*Prefetching*/)
        {
            control = (GraphicsOffsetSequenceControl) thePlayer.getControl("org.blurayx.s3d.media.GraphicsOffsetSequenceControl");
        }

        return control;
    }

    /** PSR 24, bit 5
     */
    public static boolean isFullStereoScopic()
    {
        return fullStereoScopic;
    }

    /** PSR 24, bit 7 set and bit 5 clear
     */
    public static boolean isLimitedStereoScopic()
    {
        return limitedStereoScopic;
    }

    /** PSR 23, bit 0
     */
    public static boolean isDisplay3DCapable()
    {
        return display3DCapable;
    }

    /** The bluray.profile.5 property is YES
     */
    public static boolean isProfile5Player()
    {
        return profile5;
    }

    /** Bit 0 of PSR 23, 1 = 3D Capable
     */
    private static void initDisplay3D()
    {
        try
        {
            display3DCapable = (RegisterAccess.getInstance().getPSR(23) & 0x01) == 0x01;
        }
        catch (Throwable t)
        {
            display3DCapable = false;
        }

        Log.write(1, "Display3DCapable:", display3DCapable);
    }

    /** Bit 5 of PSR 24
     */
    private static void initFullStereoScopic()
    {
        try
        {
            fullStereoScopic = (RegisterAccess.getInstance().getPSR(24) & 0x20) == 0x20;
        }
        catch (Throwable t)
        {
            fullStereoScopic = false;
        }

        Log.write(1, "PlayerFullBDJStereoScopic:", fullStereoScopic);
    }

    /** Bit 7 set and bit 5 clear in PSR 24
     */
    private static void initLimitedStereoScopic()
    {
        try
        {
            // Mask 0xA0 tests bits 7 and 5 together. A register of 0x80 is limited; 0xA0 is full
            // and not limited.
            limitedStereoScopic = (RegisterAccess.getInstance().getPSR(24) & 0xA0) == 0x80;
        }
        catch (Throwable t)
        {
            limitedStereoScopic = false;
        }

        Log.write(1, "PlayerLimitedBDJStereoScopic", limitedStereoScopic);
    }

    /** Parse the bluray.profile.5 property
     */
    private static void initProfile5()
    {
        String s;
        try
        {
            s = System.getProperty("bluray.profile.5");
        }
        catch (Throwable t)
        {
            s = null;
        }

        // Only an exact, case-sensitive "YES" turns profile5 on; a missing property leaves it
        // false.
        if (s != null && s.equals("YES"))
        {
            profile5 = true;
        }

        Log.write(1, "PlayerProfile5", profile5);
    }

    /** Generic ResourceClient instance
     */
    private static ResourceClient createResourceClient()
    {
        return new ResourceHandler();
    }

    /** Init the setup3D flag
     * 
     */
    private static void initSetup3D()
    {
        /* 
         * Setup is true if Display 3D Capable AND Profile5 AND FULL||Limited,
         * or if the HardwareCheck passes
         */
        setup3D = (profile5 && 
                (fullStereoScopic || limitedStereoScopic) &&
                display3DCapable) ||
                HardwareCheck.isAvailable();
    }

    /** Poll until the video device reports the requested S3D property,
     * at most 50 times with 100ms between tries
     */
    private static void waitForVideoConfig(HVideoDevice hVideo, S3DProperty value)
    {
        int tries = 0;
        // Up to 50 tries 100 ms apart, about five seconds. The method then returns silently
        // whether or not the mode matched.
        while (tries < 50)
        {
            Object set = hVideo.getCurrentConfiguration().getConfigTemplate().getPreferenceObject(17);
            // Compared by reference, so only the same S3DProperty instance that was requested
            // counts as a match.
            if (set == value)
            {
                break;
            }
            else
            {
                // Wait 100ms for the video configration
                SceneManager.sleep(100L);
                tries++;
            }
        }
    }

    /** Lock used while waiting for a sequence change
     */
    static Object getLock()
    {
        return lock;
    }

    /** Mark the pending sequence change as done or not
     */
    static boolean setSequenceDone(boolean isDone)
    {
        // Volatile, so the thread waiting on the lock sees the change. Returns its argument
        // unchanged.
        sequenceDone = isDone;
        return isDone;
    }
}
