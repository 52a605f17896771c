/*
 * Fills its node rectangle with one colour; scenes resize it to the screen through setWidth and
 * setHeight in relayout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A filled rectangle. */
public class Background extends Node {
    public int colour;

    public Background(int x, int y, int w, int h, int colour) {
        setPosition(x, y);
        width = w;
        height = h;
        this.colour = colour;
    }

    public void paint(Graphics g) {
        g.setColor(colour);
        g.fillRect(x, y, width, height);
    }
}
