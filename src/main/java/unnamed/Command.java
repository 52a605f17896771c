package unnamed;

/**
 * An event for FarmCanvas.postEvent: type is the event number and data its argument, if any.
 */
public final class Command {
    public short type;
    public Object data;

    public Command(short type) {
        this.type = type;
    }

    public Command(short type, Object data) {
        this.type = type;
        this.data = data;
    }
}
