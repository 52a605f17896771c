package unnamed;

public final class NewGameScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Command next;

    public NewGameScene(Command next) {
        this.next = next;
    }

    public void show() {
        FarmCanvas.sceneManager.add(background);
    }
}
