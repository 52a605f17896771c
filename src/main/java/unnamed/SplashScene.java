package unnamed;

public final class SplashScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public byte kind;
    public Command next;

    public SplashScene(byte kind, Command next) {
        this.kind = kind;
        this.next = next;
    }

    public void show() {
        FarmCanvas.sceneManager.add(background);
    }
}
