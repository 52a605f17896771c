package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A text panel over the screen, margin pixels in from each edge, with the soft-key icon keyFrame
 * in its lower left corner. Up and down scroll long text. Fire, the soft keys and a tap on the
 * panel are handed to the current scene's onFire, so the scene that owns the prompt decides.
 */
public class Overlay extends Scene {
    private static final int PADDING = 8;

    public TextLabel label;
    public AnimSprite key;
    public int margin;
    public int scroll;
    /** the screen size the panel was laid out for */
    public int layoutWidth;
    public int layoutHeight;

    public Overlay(String text, int keyFrame, int margin) {
        this.margin = margin;
        label = new TextLabel(text);
        key = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.softKeys), keyFrame);
        relayout();
    }

    public void relayout() {
        layoutWidth = FarmCanvas.width;
        layoutHeight = FarmCanvas.height;
        setPosition(margin, margin);
        width = layoutWidth - 2 * margin;
        height = layoutHeight - 2 * margin;
        label.setWidth(width - 2 * PADDING);
        label.setPosition(x + PADDING, y + PADDING);
        key.setPosition(x, y + height - key.height);
        scrollBy(0);
    }

    /** adds the panel and hands it fire, the soft keys, up, down and taps */
    public void show() {
        SceneManager manager = FarmCanvas.sceneManager;
        manager.add(this);
        manager.fireScene = this;
        manager.softKey1Scene = this;
        manager.softKey2Scene = this;
        manager.upScene = this;
        manager.downScene = this;
        manager.pointerHandler = this;
    }

    public int textHeight() {
        return height - 2 * PADDING - key.height;
    }

    private void scrollBy(int dy) {
        scroll = Math.max(0, Math.min(scroll + dy, label.height - textHeight()));
    }

    public void update() {
        if (layoutWidth != FarmCanvas.width || layoutHeight != FarmCanvas.height) {
            relayout();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0x203018);
        g.fillRect(x, y, width, height);
        g.setColor(0xF0E0A0);
        g.drawRect(x, y, width - 1, height - 1);
        key.paint(g);
        g.clipRect(label.x, label.y, label.maxWidth, textHeight());
        g.translate(0, -scroll);
        label.paint(g);
        g.translate(0, scroll);
    }

    public void onUp() {
        scrollBy(-label.font.charHeight());
    }

    public void onDown() {
        scrollBy(label.font.charHeight());
    }

    public void onFire() {
        FarmCanvas.sceneManager.scene.onFire();
    }

    public void onSoftKey1() {
        onFire();
    }

    public boolean handlePointer(int px, int py) {
        if (!Collision.contains(x, y, width, height, px, py)) {
            return false;
        }
        onFire();
        return true;
    }
}
