package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Anything the SceneManager draws. action is posted when the node is tapped, holdAction when the
 * tap is released over it.
 */
public class Node {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean visible = true;
    public Command action;
    public Command holdAction;

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void moveBy(int dx, int dy) {
        setPosition(x + dx, y + dy);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** centres the node on the screen */
    public void center() {
        setPosition(FarmCanvas.halfWidth - width / 2, FarmCanvas.halfHeight - height / 2);
    }

    public void paint(Graphics g) {
    }

    /** called once a frame */
    public void update() {
    }

    public void dispose() {
    }
}
