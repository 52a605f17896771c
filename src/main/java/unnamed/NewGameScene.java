package unnamed;

/** Text 21 in an Overlay; fire starts a new game, back posts next. */
public final class NewGameScene extends TextScene {
    public Command next;

    public NewGameScene(Command next) {
        super(GameText.getText(21), newGame());
        this.next = next;
    }

    /** the batch that starts a new game: reset the farm, progress 0 (saved), the story */
    public static Command newGame() {
        return new Command((short) 19, new Command[] {new Command((short) 36),
                new Command((short) 21, new Byte((byte) 0)), new Command((short) 38)});
    }

    public void show() {
        super.show();
        FarmCanvas.sceneManager.softKey1Scene = this;
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(next);
    }
}
