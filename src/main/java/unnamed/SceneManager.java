package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the current scene, the nodes it shows (painted in order, the last on top) and the scenes
 * that get each kind of input.
 */
public final class SceneManager extends Node {
    public Scene fireScene;
    public Scene softKey1Scene;
    public Scene softKey2Scene;
    public Scene upScene;
    public Scene downScene;
    public Scene leftScene;
    public Scene rightScene;
    public Scene updateHandler;
    public Scene pointerHandler;
    public Scene scene;
    /** true when the last paint drew something that is to be flushed */
    public boolean needsFlush;
    public Vector nodes = new Vector(20, 10);
    public boolean paused;
    public int clipX;
    public int clipY;
    public int clipWidth;
    public int clipHeight;

    public void setBounds(int x, int y, int w, int h) {
        setPosition(x, y);
        width = w;
        height = h;
        setClip(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        clipX = x;
        clipY = y;
        clipWidth = w;
        clipHeight = h;
    }

    public void add(Node node) {
        nodes.addElement(node);
    }

    public void remove(Node node) {
        nodes.removeElement(node);
    }

    /** puts node just below before, so before is painted over it */
    public void insert(Node before, Node node) {
        int index = nodes.indexOf(before);
        nodes.insertElementAt(node, index < 0 ? nodes.size() : index);
    }

    /** disposes the current scene and drops its nodes and handlers */
    public void beginTransition() {
        if (scene != null) {
            scene.dispose();
        }
        scene = null;
        nodes.removeAllElements();
        fireScene = null;
        softKey1Scene = null;
        softKey2Scene = null;
        upScene = null;
        downScene = null;
        leftScene = null;
        rightScene = null;
        updateHandler = null;
        pointerHandler = null;
    }

    public void setScene(Scene s) {
        scene = s;
        s.show();
    }

    /** lays the scene out for the current size; every paint redraws the whole screen */
    public void endTransition() {
        if (scene != null) {
            scene.relayout();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void update() {
        for (int i = 0; i < nodes.size(); i++) {
            ((Node) nodes.elementAt(i)).update();
        }
        if (updateHandler != null) {
            updateHandler.tick();
        }
    }

    public void paint(Graphics g) {
        needsFlush = false;
        if (paused) {
            return;
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.elementAt(i);
            if (node.visible) {
                node.paint(g);
                // a node may narrow the clip for itself
                g.setClip(clipX, clipY, clipWidth, clipHeight);
            }
        }
        needsFlush = true;
    }

    /** the pointer handler gets the tap first; else the action of the topmost node under it */
    public void pointerPressed(int px, int py) {
        if (pointerHandler != null && pointerHandler.handlePointer(px, py)) {
            return;
        }
        Node node = nodeAt(px, py, false);
        if (node != null) {
            FarmCanvas.postEvent(node.action);
        }
    }

    public void pointerReleased(int px, int py) {
        Node node = nodeAt(px, py, true);
        if (node != null) {
            FarmCanvas.postEvent(node.holdAction);
        }
    }

    private Node nodeAt(int px, int py, boolean hold) {
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Node node = (Node) nodes.elementAt(i);
            if (node.visible && (hold ? node.holdAction : node.action) != null
                    && Collision.contains(node.x, node.y, node.width, node.height, px, py)) {
                return node;
            }
        }
        return null;
    }
}
