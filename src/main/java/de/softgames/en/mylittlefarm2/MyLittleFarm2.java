package de.softgames.en.mylittlefarm2;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.FarmCanvas;

// --- The MIDlet: makes the game canvas and shows it ---
public class MyLittleFarm2 extends MIDlet {
    public FarmCanvas canvas;

    /**
     * The host calls this again after a pause, so the canvas is made only once.
     */
    protected void startApp() {
        if (canvas == null) {
            canvas = new FarmCanvas(this);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        canvas.quitGame();
        notifyDestroyed();
    }
}
