package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The bitmap font. Glyph i is frame i of the sheet: printable ASCII from space, then the letters
 * in OTHER_GLYPHS. Each glyph is cut into an image of its own on first use and kept until release.
 */
public final class CachedSprite {
    public static final String OTHER_GLYPHS = "\u00a1\u00a9\u00b4\u00bf\u00d6\u00df\u00e0\u00e1\u00e2\u00e4\u00e8\u00e9\u00ed\u00ee\u00ef\u00f1\u00f3\u00f4\u00f6\u00f9\u00fa\u00fb\u00fc\u010c\u0161\u0420\u0438\u0439\u043a\u0441\u0443\u2013";
    // painted under a glyph while it is cut and made transparent after
    private static final int KEY_COLOUR = 0xFF00FF;

    public Sprite sprite;
    public Image[] glyphs;

    public CachedSprite(Sprite sprite) {
        this.sprite = sprite;
        glyphs = new Image[sprite.getRawFrameCount()];
    }

    public int charWidth() {
        return sprite.getWidth();
    }

    public int charHeight() {
        return sprite.getHeight();
    }

    public int stringWidth(String s) {
        return s.length() * charWidth();
    }

    /** the frame of a character; one the sheet lacks is drawn as '?' */
    public int glyphIndex(char c) {
        int other = OTHER_GLYPHS.indexOf(c);
        int index = (c >= ' ' && c <= '~') ? c - ' ' : (other < 0) ? -1 : 95 + other;
        return (index < 0 || index >= glyphs.length) ? '?' - ' ' : index;
    }

    public void drawString(Graphics g, String s, int x, int y) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ') {
                g.drawImage(glyph(glyphIndex(c)), x + i * charWidth(), y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    private Image glyph(int index) {
        if (glyphs[index] == null) {
            int w = charWidth();
            int h = charHeight();
            Image cut = Image.createImage(w, h);
            Graphics g = cut.getGraphics();
            g.setColor(KEY_COLOUR);
            g.fillRect(0, 0, w, h);
            sprite.setFrame(index);
            sprite.setTransform(Sprite.TRANS_NONE);
            sprite.setPosition(0, 0);
            sprite.paint(g);
            int[] rgb = new int[w * h];
            cut.getRGB(rgb, 0, w, 0, 0, w, h);
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = ((rgb[i] & 0xFFFFFF) == KEY_COLOUR) ? 0 : (rgb[i] | 0xFF000000);
            }
            glyphs[index] = Image.createRGBImage(rgb, w, h, true);
        }
        return glyphs[index];
    }

    public void release() {
        for (int i = 0; i < glyphs.length; i++) {
            glyphs[i] = null;
        }
    }
}
