package unnamed;

/**
 * The language that GameText answers in: 0 English, 2 German, 4 Italian, 5 French, 6 Spanish.
 */
public final class LanguageSetting {
    public static int language = 0;
}
