package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import de.softgames.en.mylittlefarm2.MyLittleFarm2;

/**
 * Starts the real MIDlet once in the emulator, waits for the game thread to end at the start-up
 * check, then shows scenes the way FarmCanvas does and reads what they post.
 */
public final class Game {
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "360", "640", MyLittleFarm2.class.getName(), "--propertiesjad", "game.jad"});
        long end = System.currentTimeMillis() + 20000;
        while (canvas() == null || canvas().gameThread == null) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the game thread did not start");
            }
            Thread.sleep(20);
        }
        canvas().gameThread.join(20000);
        started = true;
    }

    public static FarmCanvas canvas() {
        MyLittleFarm2 midlet = FarmCanvas.midlet;
        return midlet == null ? null : midlet.canvas;
    }

    /** shows the scene as FarmCanvas's scene events do, with an empty queue */
    public static Scene show(Scene scene) {
        FarmCanvas.eventQueue.removeAllElements();
        FarmCanvas.sceneManager.beginTransition();
        FarmCanvas.sceneManager.setScene(scene);
        FarmCanvas.sceneManager.endTransition();
        return scene;
    }

    /** the commands posted since the last call, with their data, e.g. "19{36 21:0 38}"; empties the queue */
    public static String posted() {
        String all = "";
        Vector queue = FarmCanvas.eventQueue;
        for (int i = 0; i < queue.size(); i++) {
            all += (i == 0 ? "" : " ") + describe((Command) queue.elementAt(i));
        }
        queue.removeAllElements();
        return all;
    }

    static String describe(Command cmd) {
        if (cmd.data instanceof Command[]) {
            Command[] parts = (Command[]) cmd.data;
            String all = "";
            for (int i = 0; i < parts.length; i++) {
                all += (i == 0 ? "" : " ") + describe(parts[i]);
            }
            return cmd.type + "{" + all + "}";
        }
        return cmd.type + (cmd.data instanceof Byte || cmd.data instanceof Boolean ? ":" + cmd.data : "");
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    public static Image paint() {
        Image image = Image.createImage(FarmCanvas.width, FarmCanvas.height);
        FarmCanvas.sceneManager.paint(image.getGraphics());
        return image;
    }

    /** calls a private FarmCanvas method that only the loop reaches */
    public static Object call(String name) throws Exception {
        Method method = FarmCanvas.class.getDeclaredMethod(name, new Class[0]);
        method.setAccessible(true);
        return method.invoke(canvas(), new Object[0]);
    }
}
