package unnamed;

/** Text 51 in an Overlay; fire posts 20. */
public final class EndScene extends TextScene {
    public EndScene() {
        super(GameText.getText(51), new Command((short) 20));
    }
}
