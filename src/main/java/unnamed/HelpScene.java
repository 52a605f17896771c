package unnamed;

public final class HelpScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);

    public void show() {
        FarmCanvas.sceneManager.add(background);
    }
}
