package unnamed;

public class MainMenuScreen extends Screen {

    public MainMenuScreen(MenuHost host){
        super(host);
        // The canvas spans the full 1920x1080 screen.
        Canvas group = new Canvas(host, 0, 0, 1920, 1080, 10);
        ImageGlyph menuBackground = new ImageGlyph(group, SpriteSheetRegistry.menuBackground, 0, 940, 100, 1);
        // Six images: normal, focused, focused for the toggle, then the same three for its
        // alternate state.
        CompositeButton menuButton = new CompositeButton(group, new ButtonImage[]{SpriteSheetRegistry.toggleNormal, SpriteSheetRegistry.toggleFocused, SpriteSheetRegistry.toggleFocused, SpriteSheetRegistry.toggleAltNormal, SpriteSheetRegistry.toggleAltFocused, SpriteSheetRegistry.toggleAltFocused}, 179, 986, 100, 4);
        Button button1 = new Button(group, new ButtonImage[]{SpriteSheetRegistry.secondButtonNormal, SpriteSheetRegistry.secondButtonFocused, SpriteSheetRegistry.secondButtonFocused}, 549, 990, 100, 6);
        Button button2 = new Button(group, new ButtonImage[]{SpriteSheetRegistry.thirdButtonNormal, SpriteSheetRegistry.thirdButtonFocused, SpriteSheetRegistry.thirdButtonFocused}, 937, 988, 100, 5);
        Button button3 = new Button(group, new ButtonImage[]{SpriteSheetRegistry.fourthButtonNormal, SpriteSheetRegistry.fourthButtonFocused, SpriteSheetRegistry.fourthButtonFocused}, 1251, 992, 100, 5);
        Button button4 = new Button(group, new ButtonImage[]{SpriteSheetRegistry.fifthButtonNormal, SpriteSheetRegistry.fifthButtonFocused, SpriteSheetRegistry.fifthButtonFocused}, 1553, 987, 100, 5);
        addElement("group", group);
        addElement("menuBackground", menuBackground);
        addElements("buttons", new Element[]{menuButton, button1, button2, button3, button4});
        // The glyph list orders button2 and button3 before button1, while the buttons list keeps
        // button1 to button4 in sequence.
        addElements("glyphs", new Element[]{group, menuBackground, menuButton, button2, button3, button1, button4 });
    }
}
