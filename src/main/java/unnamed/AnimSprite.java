package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * One frame of a sprite. Sprites are shared between nodes, so frame, transform and position are
 * set on the sprite each time it is painted.
 */
public class AnimSprite extends Node {
    // pixels and frames of the nudge that setDirection starts
    private static final int NUDGE = 3;
    private static final int NUDGE_FRAMES = 8;

    public Sprite sprite;
    public int frame;
    public int transform;
    /** 0 still, 1 nudges left, 2 nudges right */
    public byte direction;
    public int counter;

    public AnimSprite(Sprite sprite, int frame) {
        this(sprite, frame, Sprite.TRANS_NONE);
    }

    public AnimSprite(Sprite sprite, int frame, int transform) {
        this.sprite = sprite;
        if (sprite != null) {
            width = sprite.getWidth();
            height = sprite.getHeight();
        }
        setFrame(frame, transform);
    }

    public void setFrame(int frame, int transform) {
        this.frame = frame;
        this.transform = transform;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public void update() {
        counter = (counter + 1) % NUDGE_FRAMES;
    }

    public void paint(Graphics g) {
        if (sprite == null) {
            return;
        }
        int offset = 0;
        if (direction != 0 && counter < NUDGE_FRAMES / 2) {
            offset = (direction == 1) ? -NUDGE : NUDGE;
        }
        sprite.setFrame(frame);
        sprite.setTransform(transform);
        sprite.setPosition(x + offset, y);
        sprite.paint(g);
    }
}
