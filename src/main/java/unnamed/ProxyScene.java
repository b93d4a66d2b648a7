/*
 * Adds nothing to MenuLayout; the constructor only forwards its three arguments.
 */
package unnamed;

public class ProxyScene extends MenuLayout {

    public ProxyScene(PanelContext rootPanelContext, int screenId, BaseMenuXlet host) {
        super(rootPanelContext, screenId, host);
    }
}
