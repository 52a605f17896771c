package unnamed;

/** Text 37 in an Overlay; fire posts 22. */
public final class IntroScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Overlay overlay = new Overlay(GameText.getText(37), 1, 16);

    public void show() {
        FarmCanvas.sceneManager.add(background);
        overlay.show();
    }

    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
    }

    public void onFire() {
        FarmCanvas.postEvent(new Command((short) 22));
    }
}
