package unnamed;

/** A Background and an Overlay of text; fire, the soft keys and a tap on the panel post fire. */
public class TextScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Overlay overlay;
    public Command fire;

    public TextScene(String text, Command fire) {
        overlay = new Overlay(text, 1, 16);
        this.fire = fire;
    }

    public void show() {
        FarmCanvas.sceneManager.add(background);
        overlay.show();
    }

    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        overlay.relayout();
    }

    public void onFire() {
        FarmCanvas.postEvent(fire);
    }
}
