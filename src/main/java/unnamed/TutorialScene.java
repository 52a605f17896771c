package unnamed;

/** Text 52 in an Overlay; fire posts 39. */
public final class TutorialScene extends TextScene {
    public TutorialScene() {
        super(GameText.getText(52), new Command((short) 39));
    }
}
