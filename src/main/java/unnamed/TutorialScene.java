package unnamed;

/** Text 52 in an Overlay; fire posts 39. */
public final class TutorialScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Overlay overlay = new Overlay(GameText.getText(52), 1, 16);

    public void show() {
        FarmCanvas.sceneManager.add(background);
        overlay.show();
    }

    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
    }

    public void onFire() {
        FarmCanvas.postEvent(new Command((short) 39));
    }
}
