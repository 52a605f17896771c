/*
 * Shows a briefing for the coming board: an Overlay holding two texts, with this scene painted
 * below them to show the goal and a closing line. The scene itself is a node; its paint draws the
 * goal and then places the closing line below it. The overlay keeps fire and sends it to the
 * current scene's onFire.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** The briefing: texts 49 and 46, the goal's mini orbs with their counts, text 50. Fire posts 37, back 32. */
public final class StartScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Overlay overlay = new Overlay(GameText.getText(49) + "\n\n" + GameText.getText(46), 1, 16);
    public TextLabel luck = new TextLabel(GameText.getText(50));
    /**
     * The goal is taken once, when the scene is made.
     */
    public int[] goal = BoardScene.goal();

    public void show() {
        FarmCanvas.sceneManager.add(background);
        overlay.show();
        // Added after the overlay, so the goal is painted over the panel.
        FarmCanvas.sceneManager.add(this);
        FarmCanvas.sceneManager.softKey1Scene = this;
    }

    /** the goal goes below the overlay's text */
    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        overlay.relayout();
        setPosition(overlay.label.x, overlay.label.y + overlay.label.height + 8);
        luck.setWidth(overlay.label.maxWidth);
    }

    public void paint(Graphics g) {
        // The closing line goes 8 pixels below the y that paintGoal returns, so it is placed again
        // on every paint.
        luck.setPosition(x, BoardScene.paintGoal(g, goal, goal, x, y) + 8);
        luck.paint(g);
    }

    public void onFire() {
        FarmCanvas.postEvent(new Command((short) 37));
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(new Command((short) 32));
    }
}
