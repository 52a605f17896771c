package unnamed;

public final class Collision {
    /** true when the point px, py lies inside the rectangle x, y, w, h */
    public static boolean contains(int x, int y, int w, int h, int px, int py) {
        return px >= x && py >= y && px < x + w && py < y + h;
    }
}
