package unnamed;

/** Texts 23, 36, 47 and 48 in an Overlay that up and down scroll; fire and back post 20. */
public final class HelpScene extends TextScene {
    public HelpScene() {
        super(GameText.getText(23) + "\n\n" + GameText.getText(36) + "\n\n" + GameText.getText(47) + "\n"
                + GameText.getText(48), new Command((short) 20));
    }
}
