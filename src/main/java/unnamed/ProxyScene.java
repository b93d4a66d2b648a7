package unnamed;

/**
 * Adds nothing to MenuLayout, and all three arguments pass through unchanged.
 */
public class ProxyScene extends MenuLayout {

    public ProxyScene(PanelContext rootPanelContext, int audioStream, BaseMenuXlet subtitleStream) {
        super(rootPanelContext, audioStream, subtitleStream);
    }
}
