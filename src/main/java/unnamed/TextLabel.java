package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Text in the bitmap font. Lines break at '\n' and, when maxWidth is above 0, at spaces so that
 * each line fits it; width and height are those of the laid-out text.
 */
public class TextLabel extends Node {
    public String text;
    public int maxWidth;
    public Vector lines = new Vector(4, 4);
    public CachedSprite font;

    public TextLabel(String text) {
        this.text = text;
        font = FarmCanvas.getCachedSprite(FarmCanvas.fontSprites);
        layout();
    }

    public void setText(String text, int maxWidth) {
        this.text = text;
        this.maxWidth = maxWidth;
        layout();
    }

    public void setWidth(int w) {
        maxWidth = w;
        layout();
    }

    public void layout() {
        lines.removeAllElements();
        int perLine = (maxWidth > 0) ? Math.max(1, maxWidth / font.charWidth()) : Integer.MAX_VALUE;
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            wrap(text.substring(start, end), perLine);
            start = end + 1;
        }
        width = 0;
        for (int i = 0; i < lines.size(); i++) {
            width = Math.max(width, font.stringWidth((String) lines.elementAt(i)));
        }
        height = lines.size() * font.charHeight();
    }

    // adds the paragraph as lines of at most perLine characters, broken at spaces where it can be
    private void wrap(String paragraph, int perLine) {
        while (paragraph.length() > perLine) {
            int cut = paragraph.lastIndexOf(' ', perLine);
            if (cut <= 0) {
                lines.addElement(paragraph.substring(0, perLine));
                paragraph = paragraph.substring(perLine);
            } else {
                lines.addElement(paragraph.substring(0, cut));
                paragraph = paragraph.substring(cut + 1);
            }
        }
        lines.addElement(paragraph);
    }

    public void paint(Graphics g) {
        for (int i = 0; i < lines.size(); i++) {
            font.drawString(g, (String) lines.elementAt(i), x, y + i * font.charHeight());
        }
    }
}
