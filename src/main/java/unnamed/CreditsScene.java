package unnamed;

/** Text 20 in an Overlay; fire and back post 20. */
public final class CreditsScene extends TextScene {
    public CreditsScene() {
        super(GameText.getText(20), new Command((short) 20));
    }
}
