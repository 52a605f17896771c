package unnamed;

/** Text 51 in an Overlay; fire posts 20. */
public final class EndScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Overlay overlay = new Overlay(GameText.getText(51), 1, 16);

    public void show() {
        FarmCanvas.sceneManager.add(background);
        overlay.show();
    }

    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
    }

    public void onFire() {
        FarmCanvas.postEvent(new Command((short) 20));
    }
}
