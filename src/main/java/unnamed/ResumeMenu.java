package unnamed;

/**
 * Offers to resume the feature where it was left (button 0) or to start over (button 1); either
 * takes the menu down first.
 */
public class ResumeMenu extends LayoutMenu {
    public ResumeMenu(BaseMenuXlet xlet, Menu parent, MenuLayout layout, String inEffect, String outEffect) {
        super(xlet, parent, new MenuLayout[] {layout}, inEffect, outEffect);
    }

    public void onOptionChosen(int choice) {
        WBController controller = (WBController)xlet.getPlayer();
        xlet.clearActiveNode();
        switch(choice) {
            case 0:
                controller.resumeStoredPosition();
                break;
            case 1:
                controller.startFeature(0);
                break;
        }
    }
}
