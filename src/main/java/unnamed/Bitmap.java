package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/** A sprite, tiled over the node's size when that is larger than the sprite. */
public class Bitmap extends Node {
    public Sprite sprite;

    public Bitmap(Sprite sprite) {
        this.sprite = sprite;
        if (sprite != null) {
            width = sprite.getWidth();
            height = sprite.getHeight();
        }
    }

    public Bitmap(Sprite sprite, int x, int y, int w, int h) {
        this(sprite);
        setPosition(x, y);
        width = w;
        height = h;
    }

    public void paint(Graphics g) {
        if (sprite == null) {
            return;
        }
        int w = sprite.getWidth();
        int h = sprite.getHeight();
        // the tiles are clipped to the node, and the clip is put back for whatever paints next
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        sprite.setFrame(0);
        sprite.setTransform(Sprite.TRANS_NONE);
        for (int ty = y; ty < y + height; ty += h) {
            for (int tx = x; tx < x + width; tx += w) {
                sprite.setPosition(tx, ty);
                sprite.paint(g);
            }
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
