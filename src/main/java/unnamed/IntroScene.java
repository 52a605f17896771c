package unnamed;

/** Text 37 in an Overlay; fire posts 22. */
public final class IntroScene extends TextScene {
    public IntroScene() {
        super(GameText.getText(37), new Command((short) 22));
    }
}
