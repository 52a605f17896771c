package unnamed;

/** Sound on or off and the language; back posts 20. */
public final class OptionsScene extends MenuScene {
    public AnimSprite back = softKey(0, 7);

    public OptionsScene() {
        boolean on = FarmCanvas.soundOn;
        addItem(10, on ? 10 : 11, new Command((short) 19, new Command[] {
                new Command((short) 26, new Boolean(!on)), new Command((short) 23)}));
        // sent to this scene's onRight, which steps the language
        addItem(12 + LanguageSetting.language, 12, new Command((short) 43, new Object[] {this, new Command((short) 6)}));
    }

    public void show() {
        super.show();
        FarmCanvas.sceneManager.add(back);
        FarmCanvas.sceneManager.softKey1Scene = this;
    }

    public void relayout() {
        super.relayout();
        back.setPosition(0, FarmCanvas.height - back.height);
    }

    /** the next of languages 0, 2, 4, 5, 6, then 0 again */
    public void onRight() {
        int language = LanguageSetting.language + 1;
        if (language == 1 || language == 3) {
            language++;
        }
        LanguageSetting.language = (language > 6) ? 0 : language;
        FarmCanvas.postEvent(new Command((short) 23));
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(new Command((short) 20));
    }
}
