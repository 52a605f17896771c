/*
 * Maps a numeric text ID to a display string in the language chosen by the static field
 * LanguageSetting.language. The single method first switches on that language code, then on the ID
 * inside a per-language table, and a matching case returns at once. Any miss breaks out of both
 * switches into a shared table of language names that ignores the setting. Five codes have tables
 * (0, 2, 4, 5 and 6), each covering IDs 0 to 11 and 20 to 72, while IDs 12 to 19 exist only in the
 * shared table. There is no fallback from one language to another: an ID missing from the active
 * table, or a code without a table, yields an empty string rather than null.
 */
package unnamed;

/**
 * Holds one static lookup and no fields of its own, so the only state it depends on is the
 * language code read from LanguageSetting on each call. Nothing is cached, so a change to that
 * code shows on the very next lookup, and callers never need to reset or reload anything here.
 */
public final class GameText {
    /**
     * Lookup order is the table for the current language, then the shared language-name table,
     * then the empty string. Worked cases: with language 2 and textID 45 the German table returns
     * "Gewonnen!". With language 3, which has no table, the same ID goes through the outer default
     * and misses the shared switch, so the result is "". With textID 14 the result is "Deutsch"
     * under every language, because no per-language table defines 14.
     */
    public static String getText(int textID) {
        // The language code is read fresh on every call. Codes other than 0, 2, 4, 5 and 6,
        // including negative ones, reach the outer default and can only get the shared language
        // names.
        switch (LanguageSetting.language) {
            // English table, selected by code 0. All five tables share the same case set, so a new
            // ID has to be added to every block; any language that lacks it returns an empty
            // string for that ID instead of borrowing the English text.
            case 0: // English
                switch (textID) {
                    // IDs 0 to 11 are short labels and prompts for the start screen, menus and
                    // options. Their wording is not needed by the lookup; only the number ties a
                    // caller to a string.
                    case 0:
                        return "Press any key";
                    // IDs 1 and 2 are questions (enable sound, quit the game) rather than plain
                    // labels, so their text ends in a question mark in each language.
                    case 1:
                        return "Enable Sound?";
                    case 2:
                        return "Quit the game?";
                    case 3:
                        return "More Games";
                    case 4:
                        return "Resume";
                    // ID 5 starts a new game. ID 21 further down holds the warning that starting
                    // one discards current progress.
                    case 5:
                        return "New Game";
                    case 6:
                        return "Options";
                    case 7:
                        return "Help";
                    case 8:
                        return "About Game";
                    case 9:
                        return "Quit";
                    case 10:
                        return "Sound";
                    case 11:
                        return "Language";
                    // ID 20 is the multi-line about text in one literal: title and version, then
                    // distributor, postal address, developer and support contact, with blank lines
                    // made by embedded "\n\n". IDs 12 to 19 are left out here and in every table
                    // because the shared switch at the end of the method answers them.
                    case 20:
                        return "My Little Farm 2\nVersion: 1.0\n\nDistributed by:\n© 2012 Northwind Publishing\nAll rights reserved\n\nExample Road 1\n00000 Sampletown\nGermany\n\nDeveloped by:\n© 2012 Bluefield Labs\nAll rights reserved\n\nSupport:\nsupport@publisher.example";
                    // ID 21 puts the warning and the confirmation question in separate paragraphs
                    // within one string.
                    case 21:
                        return "Warning! After starting new game your current game progress will be lost.\n\nAre you sure you want to continue?";
                    // IDs 22, 24 and 23 are declared out of numeric order. The order of case
                    // labels in a switch has no effect on which one matches, so they may be
                    // reordered freely. Each label must stay unique, though, because a duplicate
                    // label in one switch does not compile.
                    case 22:
                        return "Management";
                    case 24:
                        return "City";
                    case 23:
                        // This long help text is built from literals joined with +. Java treats
                        // that as one constant expression, so the joined string is fixed once and
                        // is not rebuilt on each call. Paragraphs are separated by "\n\n" pieces
                        // placed between the sentences.
                        return "Build stables with uncommon animals, create new fields, develop your farmhouse and provide clean energy to rebuild your little farm!" + "\n\n" + "Required animals, construction materials, seeds and energy engineers can be bought in the city shops." + "\n\n" + "Complete missions in mini-games to unlock new items." + "\n\n" + "Hint: New apartments in the particular level will be available as soon as all items have been bought.";
                    // ID 25 greets the player in the city and names four shops. ID 26 is the
                    // generic shop title, and IDs 27 to 30 describe the four shops in order:
                    // seeds, animals, construction, energy.
                    case 25:
                        return "Welcome to the city!" + "\n\n" + "You can enter four shops to develop your farm!";
                    case 26:
                        return "Shop";
                    case 27:
                        return "This is the seed shop where you can buy new seeds for your fields." + "\n\n" + "If no new seeds are available yet, then please try another shop and come back later.";
                    case 28:
                        return "This is the stock farmer where you can buy animals ranging from pigs to horses." + "\n\n" + "If no new animals are available yet, then please try another shop and come back later.";
                    case 29:
                        return "This is the construction office where you can buy new buildings and improvements." + "\n\n" + "If no improvements are available yet, then please try another shop and come back later.";
                    case 30:
                        return "This is the local energy department. If you need more space for new buildings then it's best to build a more ecofriendly power plant." + "\n\n" + "If no new power plants are available yet, then please try another shop and come back later.";
                    // IDs 31 to 34 are one-line action labels. They follow the same order as the
                    // shop descriptions above: fields, animals, real estate, energy. So shop
                    // description 27 + k pairs in topic with label 31 + k; for example, 29
                    // (construction office) goes with 33 (buy real estate).
                    case 31:
                        return "Develop fields";
                    case 32:
                        return "Buy new animals";
                    case 33:
                        return "Buy a real estate";
                    case 34:
                        return "Improve energy production";
                    // IDs 35 to 52 cover the mini game and the flow between screens: the mini game
                    // title and rules, the intro story, volume, career screen help, exit targets,
                    // the quit warning, time-out and success results, goal, controls, the ending
                    // and the first-task intro.
                    case 35:
                        return "Mini game";
                    case 36:
                        // ID 36 holds the match-three rules. ID 52 repeats the same paragraphs
                        // with an opening line about earning money and a closing first-task line.
                        // The shared paragraphs exist twice in each language and change
                        // independently of each other.
                        return "Switch orbs to form a line of at least 3 orbs of the same kind." + "\n\n" + "All orbs lined in a row of at least 3 will disappear and the points will be added to your pool." + "\n\n" + "Before each mini game, you will be told which goals you have to achieve e.g. form three, red four-orb-long lines or collect fourteen yellow orbs to complete the mini game." + "\n\n" + "After completing the task the chosen item will appear in the career screen.";
                    case 37:
                        // The two paragraphs of this story text are separated by a single "\n",
                        // where most other multi-paragraph English texts use "\n\n".
                        return "Fed up with city life you moved with your family to the country. Alas, you should have taken a look at that farm yourself – apparently it hasn't been run for ages!" + "\n" + "This is a challenge to your ambition: it is up to your skill and your drive to change the fertile soil into a profitable business!";
                    case 38:
                        return "Volume";
                    // ID 39 explains the career screen; "\n\n" inside the one literal gives it two
                    // paragraphs.
                    case 39:
                        return "This is a career screen where you can see how your empire develops.\n\nNew items will appear here during the game flow.";
                    // IDs 40 to 42 are exit labels, to the farm, to the main menu and to the city.
                    // IDs 2 and 9 are the separate quit-the-game texts.
                    case 40:
                        return "Exit to the farm";
                    case 41:
                        return "Quit to Main menu";
                    case 42:
                        return "Exit to the city";
                    // ID 43 warns that leaving the mini game loses its progress. In English it
                    // carries no question; the German, Italian and Spanish versions append one.
                    case 43:
                        return "If you quit the mini game, you will have to play it from the beginning once again.";
                    // IDs 44 and 45 are the two mini game results, time-out and success. ID 46 is
                    // a short label ending in a colon.
                    case 44:
                        return "You've failed: Time's up!";
                    case 45:
                        return "Success!";
                    case 46:
                        return "Collect:";
                    // IDs 47 and 48 pair a "Controls" heading with its body. The body names touch
                    // input and the keypad alternative: 2, 4, 6 and 8 for direction, 5 to execute.
                    case 47:
                        return "Controls";
                    case 48:
                        return "If your device has a touch screen then use it to interact. If not use left, right, up, down, fire and soft keys. Alternatively you can use 2, 4, 6, 8 keys to navigate and 5 to execute";
                    // IDs 49 and 50 are a heading and a short closing line; both are plain
                    // single-line strings.
                    case 49:
                        return "Goal";
                    case 50:
                        return "Good luck!";
                    // ID 51 is the ending text, three paragraphs joined with + and "\n\n".
                    case 51:
                        return "Congratulations!" + "\n\n" + "Your family is proud of you and your little farm. You created a beautiful farm out of wasteland. Awesome!" + "\n\n" + "The farm work has just started! Watch out for My little farm 3!";
                    case 52:
                        return "This is where you earn your money." + "\n\n" + "Switch orbs to form a line of at least 3 orbs of the same kind." + "\n\n" + "All orbs lined in a row of at least 3 will disappear and the points will be added to your pool." + "\n\n" + "Before each mini game, you will be told which goals you have to achieve e.g. form three, red four-orb-long lines or collect fourteen yellow orbs to complete the mini game." + "\n\n" + "After completing the task the chosen item will appear in the career screen." + "\n\n" + "Here is your first task...";
                    // IDs 53 to 72 are item names in four groups of five: crops 53 to 57, houses
                    // 58 to 62, animals 63 to 67, power plants 68 to 72. An item's ID is the group
                    // start plus its index, so the third power plant is 68 + 2 = 70, "Solar
                    // plant".
                    case 53:
                        return "Lettuce";
                    case 54:
                        return "Wheat field";
                    case 55:
                        return "Corn field";
                    case 56:
                        return "Beans";
                    case 57:
                        return "Apple trees";
                    // Houses start here at 58 and run to the deluxe villa at 62.
                    case 58:
                        return "Small Farmhouse";
                    case 59:
                        return "Blockhouse";
                    case 60:
                        return "Green Farmhouse";
                    case 61:
                        return "Green family home";
                    case 62:
                        return "Villa Deluxe";
                    // Animals run from 63 to 67, ending with the eco cows.
                    case 63:
                        return "Free-range pigs";
                    case 64:
                        return "Sheep";
                    case 65:
                        return "Old chicken enclosure";
                    case 66:
                        return "Horse enclosure";
                    case 67:
                        return "Eco cows";
                    // Power plants run from 68 to 72, from the old petrol plant to the geothermal
                    // pump.
                    case 68:
                        return "Old petrol power plant";
                    case 69:
                        return "Gas power plant";
                    case 70:
                        return "Solar plant";
                    case 71:
                        return "Modern wind wheel";
                    case 72:
                        return "Geo-thermal heat pump";
                    // An ID with no case here, such as 12 or 73, leaves this inner switch. The
                    // break below then sends it on to the shared table.
                    default:
                        break;
                }
                // Without this break, code 0 would fall through into the German case, and any ID
                // missing from English would be answered in German.
                break;
            // German table, selected by code 2. The shared table spells its name at ID 14, which
            // is 12 + 2. It has the same ID set as English.
            case 2: // German
                switch (textID) {
                    case 0:
                        return "Beliebige Taste drücken";
                    case 1:
                        return "Ton einschalten?";
                    case 2:
                        return "Wirklich beenden?";
                    case 3:
                        return "Mehr Spiele";
                    case 4:
                        return "Weiter";
                    case 5:
                        return "Neues Spiel";
                    case 6:
                        return "Optionen";
                    case 7:
                        return "Hilfe";
                    case 8:
                        return "Impressum";
                    case 9:
                        return "Beenden";
                    case 10:
                        return "Ton";
                    case 11:
                        return "Sprache auswählen";
                    // Same layout as the English about text. Only the headings and the support
                    // line are translated; the company and address lines are identical to the
                    // English version.
                    case 20:
                        return "Meine kleine Farm 2\nVersion: 1.0\n\nVertrieb durch:\n© 2012 Northwind Publishing\nAll rights reserved\n\nExample Road 1\n00000 Sampletown\nGermany\n\nEntwickelt von:\n© 2012 Bluefield Labs\nAll rights reserved\n\nFragen oder Probleme?\nsupport@publisher.example";
                    case 21:
                        return "Achtung! Wenn du ein neues Spiel startest, wird dein aktueller Spielstand überschrieben.\n\nMöchtest du wirklich fortfahren?";
                    case 22:
                        return "Management";
                    case 24:
                        return "Stadt";
                    // Built from +-joined literals like the English ID 23, with the four
                    // paragraphs in the same order.
                    case 23:
                        return "Errichte Ställe mit ungewöhnlichen Tieren, lege neue Felder an, verbessere dein Bauernhaus und sorge für sauberere Energie, um deine kleine Farm wieder aufzubauen!" + "\n\n" + "Benötigte Tiere, Baumaterialien, Samen und Energieingenieure kannst du jederzeit in den Shops der Stadt für deine Farm einkaufen." + "\n\n" + "Mit Hilfe der Minispiele absolvierst du Missionen, durch die du neue Gegenstände freischaltest." + "\n\n" + "Hinweis: Neue Apartments im jeweiligen Level sind erst verfügbar, nachdem du alle anderen Gegenstände im Level gekauft hast.";
                    case 25:
                        return "Willkommen in der Stadt!" + "\n\n" + "Von hier aus kannst du vier verschiedene Shops betreten, um deine Farm zu verbessern!";
                    case 26:
                        return "Shop";
                    case 27:
                        return "Das ist der Saatgut-Laden. Hier kannst du neue Samen für deine Felder kaufen." + "\n\n" + "Wenn noch keine neuen Samen verfügbar sind, versuche dein Glück später nochmal und sieh dich zuerst in den anderen Shops um.";
                    case 28:
                        return "Das hier ist der Viehzüchter, bei dem du von Schweinen bis hin zum Pferd alles kaufen kannst!" + "\n\n" + "Wenn noch keine neuen Tiere verfügbar sind, versuche dein Glück später nochmal und sieh dich zuerst in den anderen Shops um.";
                    case 29:
                        return "Das ist das Konstruktionsbüro in dem du neue Gebäude und Verbesserungen kaufen kannst." + "\n\n" + "Wenn noch keine neuen Gebäude Verbesserungen verfügbar sind, versuche dein Glück später nochmal und sieh dich zuerst in den anderen Shops um.";
                    case 30:
                        return "Hier bist du in der örtlichen Energiebehörde. Wenn du mehr Platz für neue Gebäude benötigst, baue am besten ein umweltfreundlicheres Kraftwerk." + "\n\n" + "Wenn noch keine neuen Gebäude Verbesserungen verfügbar sind, versuche dein Glück später nochmal und sieh dich zuerst in den anderen Shops um.";
                    case 31:
                        return "Felder verbessern";
                    case 32:
                        return "Neue Tiere erwerben";
                    case 33:
                        return "Kaufe eine Immobilie";
                    case 34:
                        return "Energieproduktion optimieren";
                    case 35:
                        return "Minispiel";
                    case 36:
                        return "Ordne durch geschicktes kombinieren, mindestens 3 gleiche Symbole horizontal oder vertikalen an." + "\n\n" + "Die kombinierten Symbole verschwinden daraufhin und werden auf deinem Punktekonto gutgeschrieben." + "\n\n" + "Vor jedem Minispiel wirst du über das jeweilige Level Ziel informiert. Zum Beispiel: Kombiniere drei Reihen von 4 roten Symbolen." + "\n\n" + "Sobald du die Aufgabe bestanden hast, steht dir ein neues Objekt für den Karrieremodus zur Verfügung.";
                    case 37:
                        return "Du hast das Großstadtleben satt und bist mit deiner Familie aufs Land gezogen. Aber die Farm hättest du dir besser doch selbst angesehen – hier hat schon Ewigkeiten keiner mehr Hand angelegt! Dein Ehrgeiz ist herausgefordert: jetzt liegt es an deinem Können und deiner Tatkraft das fruchtbare Ackerland zu einem gewinnbringenden Betrieb umzukrempeln!";
                    case 38:
                        return "Lautstärke";
                    case 39:
                        return "Der Karriere Bildschirm zeigt dir stets die Fortschritte deiner kleinen Farm." + "\n\n" + "Neue gekaufte Objekte und Verbesserungen werden sofort angezeigt.";
                    case 40:
                        return "Zurück zur Farm";
                    case 41:
                        return "Zum Hauptmenü";
                    case 42:
                        return "Zurück zur Stadt";
                    // The German ID 43 adds a blank line and the quit question after the warning,
                    // so this one string both warns and asks.
                    case 43:
                        return "Wenn du das Minispiel beendest, musst du noch einmal von vorne anfangen.\n\nWirklich beenden?";
                    case 44:
                        return "Verloren, die Zeit ist vorbei!";
                    case 45:
                        return "Gewonnen!";
                    case 46:
                        return "Sammle:";
                    case 47:
                        return "Steuerung";
                    case 48:
                        return "Falls ihr Handy einen Touchscreen besitzt, dann benutzen sie diesen zur Interaktion. Verwenden sie ansonsten die Tasten Links, Rechts, Oben, Unten, Eingabe sowie die Softkeys. Alternativ können sie die Tasten, 2,4,6 und 8 zur Navigation und die Taste 5 zur Eingabe verwenden.";
                    case 49:
                        return "Ziel";
                    case 50:
                        return "Viel Erfolg!";
                    case 51:
                        return "Glückwunsch!" + "\n\n" + "Deine Familie ist stolz auf dich und deine kleine Farm. Aus einem Stück Brachland, hast du ganz allein eine wunderschöne Farm gezaubert. Toll!" + "\n\n" + "Aufgepasst! Jetzt fängt die Arbeit erst richtig an! Sei gespannt auf Happy Farmer 3!";
                    // German ID 52 repeats the ID 36 rules between an opening line and a
                    // first-task line. It keeps the same paragraph breaks, so it lays out the same
                    // way as the English text.
                    case 52:
                        return "Das ist der Minispiel Bildschirm." + "\n\n" + "Ordne durch geschicktes kombinieren, mindestens 3 gleiche Symbole horizontal oder vertikal an." + "\n\n" + "Die kombinierten Symbole verschwinden daraufhin und werden auf deinem Punktekonto gutgeschrieben." + "\n\n" + "Vor jedem Minispiel wirst du über das jeweilige Level Ziel informiert. Zum Beispiel: Kombiniere drei Reihen von 4 roten Symbolen," + "\n\n" + "Sobald du die Aufgabe bestanden hast, steht dir ein neues Objekt für den Karrieremodus zur Verfügung." + "\n\n" + "Hier ist deine erste Aufgabe...";
                    case 53:
                        return "Kopfsalat";
                    case 54:
                        return "Weizenfeld";
                    case 55:
                        return "Maisfeld";
                    case 56:
                        return "Bohnen";
                    case 57:
                        return "Apfelbäume";
                    case 58:
                        return "Kleines Bauernhaus";
                    case 59:
                        return "Holzhaus";
                    case 60:
                        return "Grünes Bauernhaus";
                    case 61:
                        return "Grünes Einfamilienhaus";
                    case 62:
                        return "Villa Deluxe";
                    case 63:
                        return "Freilandschweine";
                    case 64:
                        return "Schafe";
                    case 65:
                        return "Altes Hühnergehege";
                    case 66:
                        return "Pferdegehege";
                    case 67:
                        return "Öko-Kühe";
                    case 68:
                        return "Altes Benzinkraftwerk";
                    case 69:
                        return "Gas-Energie-Anlage";
                    case 70:
                        return "Solaranlage";
                    case 71:
                        return "Moderne Windräder";
                    case 72:
                        return "Erdwärmepumpe";
                    // Unknown IDs fall out to the shared table, exactly as in the English block.
                    default:
                        break;
                }
                // Ends the German block. As with the English break, removing it would let the
                // Italian cases answer for German misses.
                break;
            // Italian table, selected by code 4; its name "Italiano" sits at shared ID 16, which
            // is 12 + 4.
            case 4: // Italian
                switch (textID) {
                    case 0:
                        return "Premere qualsiasi tasto";
                    case 1:
                        return "Attivare il suono?";
                    case 2:
                        return "Uscire dal gioco?";
                    case 3:
                        return "Altri giochi";
                    case 4:
                        return "Rinnova";
                    case 5:
                        return "Nuovo gioco";
                    case 6:
                        return "Opzioni";
                    case 7:
                        return "Aiuto";
                    case 8:
                        return "Informazioni";
                    case 9:
                        return "Uscita";
                    case 10:
                        return "Suono";
                    case 11:
                        return "Idioma";
                    // The Italian about text translates the headings and the rights lines but
                    // keeps the same structure of blank-line-separated parts.
                    case 20:
                        return "La mia piccola fattoria 2\nversione: 1.0\n\nDistributore:\n© 2012 Northwind Publishing\nTutti i diritti riservati\n\nExample Road 1\n00000 Sampletown\nGermania\n\nDeveloper:\n© 2012 Bluefield Labs\nTutti i diritti riservati\n\nDomande o problemi?\nsupport@publisher.example";
                    case 21:
                        return "Attenzione! Se inizi un nuovo gioco, le informazioni sul gioco in corso saranno perse.\n\nSei sicuro di volere continuare?";
                    case 22:
                        return "Gestione";
                    case 24:
                        return "City";
                    // Italian ID 23 runs the first three paragraphs together and keeps "\n\n" only
                    // before the hint, so it has fewer blank lines than the English text.
                    case 23:
                        return "Costruisci stalle con animali diversi, crea nuovi campi, sviluppa la vostra casa e fornisci energia pulita per ricostruire la tua piccola fattoria! Gli animali richiesti, i materiali da costruzione, i semi e gli ingegneri di energia si trovano nei negozi della città. Completa le missioni dei mini-giochi per sbloccare nuovi elementi." + "\n\n" + "Suggerimento: Nuovi appartamenti nel livello particolare saranno disponibili non appena tutti gli elementi saranno stati acquistati.";
                    case 25:
                        return "Benvenuti alla città!" + "\n\n" + "Puoi visitare 4 negozi per sviluppare la tua fattoria.";
                    case 26:
                        return "Negozio";
                    // From here on the Italian strings write "\n" escapes inside a single literal
                    // instead of joining pieces with +. Both forms give a constant string with the
                    // same embedded line breaks.
                    case 27:
                        return "Questo è il negozio di semi, dove puoi acquistare nuovi semi per i tuoi campi.\n\nSe non ci sono nuovi semi disponibili, prova in altro negozio e torna più tardi.";
                    case 28:
                        return "Questo è il negozio di animali, dove puoi trovare dai maiali fino ai cavalli.\n\nSe non ci sono nuovi animali disponibili ancora, prova in un altro negozio e torna più tardi.";
                    case 29:
                        return "Questo è l'ufficio edile, dove puoi acquistare nuove costruzioni e miglioramenti.\n\nSe non ci sono nuovi elementi disponibili, prova in un altro negozio e torna più tardi.";
                    case 30:
                        return "Questo è l'ufficio del dipartimento locale per l'energia. Se hai bisogno di più spazio per le costruzioni, è meglio costruire una centrale elettrica eco-sostenibile.\n\nSe non ci sono nuovi elementi disponibili, prova in un altro negozio e torna più tardi.";
                    case 31:
                        return "Sviluppare campi.";
                    case 32:
                        return "Acquistare nuovi animali.";
                    case 33:
                        return "Acquistare immobili.";
                    case 34:
                        return "Migliorare la produzione di energia.";
                    case 35:
                        return "Mini Gioco";
                    case 36:
                        return "Seleziona tra le sfere per creare una linea con almeno 3 sfere dello stesso tipo.\n\nTutte le sfere allineate in file di almeno 3, spariranno e accumulerai i corrispettivi punti.\n\nPrima di ogni mini gioco, sarai avvertito sugli obiettivi da raggiungere, per esempio, formare 3 file di 4 sfere rosse.\n\nUna volta completato il compito, l'utilità scelta apparirà sulla schermata della carriera.";
                    case 37:
                        return "Tuo nonno recentemente scomparso ti ha lasciato la sua fattoria che un tempo era ambita in tutto il paese. Purtroppo, non è stata curata negli ultimi anni. Al momento, è solo un piccolo pezzo di terra fertile. Tocca a te riportarla alla gloria di un tempo!";
                    case 38:
                        return "Volume";
                    case 39:
                        return "Questa è la schermata della carriera, dove puoi vedere come la tua fattoria si sviluppa.\n\nNuove utilità appariranno qui durante il corso del gioco";
                    case 40:
                        return "Torna alla fattoria";
                    case 41:
                        return "Andare al Menu Principale";
                    case 42:
                        return "Uscire alla città";
                    case 43:
                        return "Se esci dal mini gioco, dovrai giocarlo di nuovo dall'inizio.\n\nUscire dal gioco?";
                    case 44:
                        return "Hai fallito: il tempo è scaduto!";
                    case 45:
                        return "Successo!";
                    case 46:
                        return "Raccogli:";
                    case 47:
                        return "Controlli";
                    case 48:
                        return "Se il dispositivo ha il touchscreen quindi usalo per interagire. Altrimenti, usa i tasti: sinistro, destro, su, giù e soft keys. In alternativa è possibile utilizzare i tasti 2,4,6,8 per navigare e 5 per eseguire.";
                    case 49:
                        return "Obiettivo";
                    case 50:
                        return "Buona fortuna!";
                    case 51:
                        return "Congratulazioni!\n\nTuo nonno sarebbe fiero di te e della tua piccola fattoria. Hai creato una bellissima fattoria dal nulla. Impressionante!\n\nIl lavoro è appena iniziato! Tieniti pronto per La mia piccola fattoria 2!";
                    case 52:
                        return "Qui è dove ricevi i tuoi soldi.\n\nSeleziona tra le sfere per creare una linea con almeno 3 sfere dello stesso tipo.\n\nTutte le sfere allineate in file di almeno 3, spariranno e accumulerai i corrispettivi punti.\n\nPrima di ogni mini gioco, sarai avvertito sugli obiettivi da raggiungere, per esempio, formare 3 file di 4 sfere rosse.\n\nUna volta completato il compito, l'utilità scelta apparirà sulla schermata della carriera.\n\nQuesto è il tuo primo compito...";
                    case 53:
                        return "Lattuga";
                    case 54:
                        return "Campo di grano";
                    case 55:
                        return "Campo di mais";
                    case 56:
                        return "Fagioli";
                    case 57:
                        return "Meli";
                    case 58:
                        return "Abitazione rurale";
                    case 59:
                        return "Casa in legno";
                    case 60:
                        return "Fattoria ecologica";
                    case 61:
                        return "Eco-Casa";
                    case 62:
                        return "Villa";
                    case 63:
                        return "Maiali liberi";
                    case 64:
                        return "Pecore";
                    case 65:
                        return "Vecchio pollaio";
                    case 66:
                        return "Recinzione per cavalli";
                    case 67:
                        return "Mucche sostenibili";
                    case 68:
                        return "Vecchia centrale elettrica a petrolio";
                    case 69:
                        return "Centrale elettrica a gas";
                    case 70:
                        return "Centrale elettrica solare";
                    case 71:
                        return "Pala eolica moderna";
                    case 72:
                        return "Pompa di calore geotermica";
                    // Misses leave the Italian block the same way as in the other tables.
                    default:
                        break;
                }
                // Stops the Italian block from falling into the French cases.
                break;
            // French table, selected by code 5; "Francais" is at shared ID 17, which is 12 + 5.
            case 5: // French
                switch (textID) {
                    case 0:
                        return "Appuyez sur une touche";
                    case 1:
                        return "Allumez le son?";
                    case 2:
                        return "Désirez-vous quitter?";
                    case 3:
                        return "Plus de jeux";
                    case 4:
                        return "Recommencer";
                    case 5:
                        return "Nouveau jeu";
                    case 6:
                        return "Options";
                    case 7:
                        return "Aide";
                    case 8:
                        return "A propos de";
                    case 9:
                        return "Quitter";
                    case 10:
                        return "Son";
                    case 11:
                        return "Langue";
                    case 20:
                        return "Ma petite ferme 2\nVersion: 1.0\n\nDistribué par:\n© 2012 Northwind Publishing\nAll rights reserved\n\nExample Road 1\n00000 Sampletown\nAllemagne\n\nDéveloppé par:\n© 2012 Bluefield Labs\nAll rights reserved\n\nQuestions, problèmes?\nsupport@publisher.example";
                    // French ID 21 mixes both styles: an escaped "\n\n" literal joined with + to
                    // the question.
                    case 21:
                        return "Attention! Recommencer vous fera perdre toute votre progression." + "\n\n" + "Etes-vous sûr de vouloir continuer?";
                    case 22:
                        return "Gestion";
                    case 24:
                        return "Ville";
                    case 23:
                        return "Construisez des étables avec de nouveaux animaux, cultivez de nouveaux champs et améliorez votre ferme. Débrouillez-vous pour avoir des énergies propres pour reconstruire votre ferme.\n\nRendez-vous dans les magasins pour vous procurer les animaux, les graines et les ingénieurs en énergie dont vous aurez besoin.\n\nRemplissez les missions des mini-jeux pour débloquer de nouveaux objets.\n\nAttention: Vous ne pouvez acheter un appartement que si vous avez acheté tous les objets du niveau.";
                    case 25:
                        return "Bienvenue en ville!" + "\n\n" + "Vous pouvez aller dans quatre magasins différents pour développer votre ferme.";
                    case 26:
                        return "Magasin";
                    case 27:
                        return "Voici le magasin-grange où vous pourrez acheter toutes vos graines.\n\nSi aucune graine n´est disponible, tentez votre chance plus tard.";
                    case 28:
                        return "Voici l'élevage où vous pourrez acheter vos animaux.\n\nRevenez plus tard si aucun animal n'est disponible.";
                    case 29:
                        return "Voici le bureau des constructions où vous pourrez construire et développer des bâtiments.\n\nRevenez plus tard si aucune amélioration n'est disponible.";
                    case 30:
                        return "Voici l´agence de l´énergie. Si vous avez besoin de place pour des bâtiments, construisez plutôt une centrale écologique.\n\nRevenez plus tard si aucune centrale n'est disponible.";
                    case 31:
                        return "Développer les champs";
                    case 32:
                        return "Acheter un nouvel animal";
                    case 33:
                        return "Acheter un bâtiment";
                    case 34:
                        return "Optimiser la production d´énergie.";
                    case 35:
                        return "Mini-jeu";
                    case 36:
                        return "Réunissez verticalement ou horizontalement au moins 3 orbes identiques.\n\nChaque ligne de minimum 3 orbes disparaîtra et vous rapportera des points.\n\nVotre objectif sera précisé avant chaque mini-jeu, comme par exemple faire des lignes de 4 orbes rouges ou collecter 14 orbes jaunes.\n\nL'objet choisi apparaîtra une fois l'objectif rempli.";
                    case 37:
                        return "Fatigué de votre vie de citadin, vous avez décidé de partir vivre à la campagne. Vous auriez dû regarder votre ferme avant de l'acheter. Elle n'a apparemment pas servi depuis des années.\n\nVous allez donc devoir vous mettre au travail. C´est à vous de relancer la ferme et de la rendre rentable.";
                    case 38:
                        return "Volume";
                    case 39:
                        return "Ceci est l´écran de carrière où vous pouvez voir votre empire se développer.\n\nDe nouveaux objets apparaîtront au fur et à mesure du jeu.";
                    case 40:
                        return "Retour à la ferme";
                    case 41:
                        return "Quitter et revenir au menu principal";
                    case 42:
                        return "Retour à la ville";
                    case 43:
                        return "Si vous quittez le mini-jeu, vous devrez tout recommencer depuis le début.";
                    case 44:
                        return "Perdu! Le temps est écoulé!";
                    case 45:
                        return "Réussi!";
                    case 46:
                        return "Ramassez:";
                    case 47:
                        return "Commandes";
                    // The escaped quotes place literal double quotes around "soft keys" inside the
                    // string. Dropping a backslash would end the literal early, and the line would
                    // not compile.
                    case 48:
                        return "Si votre téléphone est tactile, utilisez cette fonction. Si ce n´est pas le cas, utilisez les touches gauche, droite, haut, bas, action et les \"soft keys\". Sinon, vous pouvez utiliser les touches 2,4,6,8 pour la navigation et 5 pour confirmer.";
                    case 49:
                        return "Objectif";
                    case 50:
                        return "Bonne chance!";
                    // The escaped quotes here likewise put literal quote marks around the game
                    // title in the last paragraph.
                    case 51:
                        return "Félicitations!\n\nVotre famille est fière de vous et de votre ferme. Vous avez transformé un bout de terrain en ferme. Bravo!\n\nLe travail de fermier commence tout juste! Surveillez le futur \"Ma petite ferme 3\"!";
                    // French ID 52 repeats the French ID 36 rules, framed by money and
                    // first-mission lines.
                    case 52:
                        return "C'est ici que vous allez gagner de l'argent.\n\nRéunissez verticalement ou horizontalement au moins 3 orbes identiques.\n\nChaque ligne de minimum 3 orbes disparaîtra et vous rapportera des points.\n\nVotre objectif sera précisé avant chaque mini-jeu, comme par exemple faire des lignes de 4 orbes rouges ou collecter 14 orbes jaunes.\n\nL'objet choisi apparaîtra une fois l'objectif rempli.\n\nVoic votre première mission...";
                    case 53:
                        return "Salade";
                    case 54:
                        return "Champ de blé";
                    case 55:
                        return "Champ de maïs";
                    case 56:
                        return "Haricots";
                    case 57:
                        return "Pommiers";
                    case 58:
                        return "Petite ferme";
                    case 59:
                        return "Blockhaus";
                    case 60:
                        return "Ferme écologique";
                    case 61:
                        return "Maison familiale écologique";
                    case 62:
                        return "Villa de luxe";
                    case 63:
                        return "Porcs élevés en liberté";
                    case 64:
                        return "Mouton";
                    case 65:
                        return "Vieux poulailler";
                    case 66:
                        return "Enclos des chevaux";
                    case 67:
                        return "Vaches écolos";
                    case 68:
                        return "Vieille raffinerie";
                    case 69:
                        return "Centrale au gaz naturel";
                    case 70:
                        return "Centrale solaire";
                    case 71:
                        return "Eolienne";
                    case 72:
                        return "Pompe à chaleur géothermique";
                    // French misses fall through to the shared table like the others.
                    default:
                        break;
                }
                // Stops the French block from running into the Spanish cases.
                break;
            // Spanish table, selected by code 6; "Español" is at shared ID 18, which is 12 + 6.
            case 6: // Spanish
                switch (textID) {
                    case 0:
                        return "Saltar";
                    case 1:
                        return "Habilitar sonido?";
                    case 2:
                        return "Salir del juego?";
                    case 3:
                        return "Más juegos";
                    case 4:
                        return "Reanudar";
                    case 5:
                        return "Nueva partida";
                    case 6:
                        return "Opciones";
                    case 7:
                        return "Ayuda";
                    case 8:
                        return "Acerca de";
                    case 9:
                        return "Salir";
                    case 10:
                        return "Sonido";
                    case 11:
                        return "Idioma";
                    // The Spanish about text orders its parts differently from the other
                    // languages, with the support contact before the postal address. The lookup
                    // returns it as it is; nothing in this method splits or reorders it.
                    case 20:
                        return "Mi pequeña granja 2\nVersion: 1.0\n\nDistribuidora: Northwind Publishing © 2012\nTodos los derechos reservados\n\nPreguntas o problemas?\nsupport@publisher.example\n\nExample Road 1\n00000 Sampletown\nAlemania\nDesarrollador: © 2012 Bluefield Labs Todos los derechos reservados";
                    case 21:
                        return "¡Atención! Si usted comienza un nuevo juego, información sobre el juego en curso se perderán.\n\n¿Está seguro que desea continuar?";
                    case 22:
                        return "Gestion";
                    case 24:
                        return "City";
                    case 23:
                        return "Construir establos con animales poco comunes, crear campos nuevos, desarrolla tu granja y proporciona energía limpia a reconstruir tu pequeña granja!\n\nAnimales , materiales de construcción, las semillas y los ingenieros de energía se pueden comprar en las tiendas de la ciudad.\n\nCompleta las misiones en el mini-juegos para desbloquear nuevos elementos.\n\nSugerencia: Pisos nuevos en el nivel particular, estará disponible tan pronto como todos los artículos han sido comprados.";
                    case 25:
                        return "Bienvenido a la ciudad!\n\nUsted puede visitar cuatro tiendas para desarrollar su explotación.";
                    case 26:
                        return "Tienda";
                    case 27:
                        return "Esta es la tienda de semillas, donde se pueden comprar nuevas semillas para sus campos.\u00a0Si no hay nuevas semillas disponibles, pruebe en otra tienda y vuelva más tarde.";
                    case 28:
                        return "Esta es la tienda de animales donde puedes encontrar desde cerdos hasta caballos.\u00a0Si los nuevos animales todavian no esta disponibles , entonces intenta de nuevo y vuelve luego.";
                    case 29:
                        return "Este es el edificio de oficinas, donde se pueden comprar las nuevas construcciones y mejoras.\u00a0Si no hay nuevas semillas disponibles, pruebe en otra tienda y vuelva más tarde.";
                    // This string has two no-break spaces in a row before its last sentence, still
                    // with no "\n".
                    case 30:
                        return "Esta es la oficina local del Departamento de Energía.\u00a0Si necesita más espacio para los edificios, es mejor construir una planta de energía respetuosa del medio ambiente.\u00a0\u00a0Si no hay nuevas semillas disponibles, pruebe en otra tienda y vuelva más tarde.";
                    case 31:
                        return "El desarrollo de campos.";
                    case 32:
                        return "Comprar nuevos animales.";
                    case 33:
                        return "Comprar bienes raíces.";
                    case 34:
                        return "La mejora de la producción de energía.";
                    case 35:
                        return "Mini Juego";
                    case 36:
                        return "Seleccione entre los item para crear una línea con al menos 3 items del mismo tipo.\n\nTodas las esferas, se disponen en filas por lo menos 3, van a desaparecer y se va acumulando puntos.\n\nAntes de cada minijuego, se le notificará sobre los objetivos a alcanzar, por ejemplo, formando tres filas de 4 bolas rojas.\n\nUna vez que haya completado la tarea, el objeto seleccionado irá apareciendo en la granja.";
                    case 37:
                        return "Hartos de la vida de la ciudad se trasladó con su familia a la granja. ¡ deberías echar un vistazo a esa granja tu mismo - al parecer no se ha trabajado durante un largo tiempo!\nEste es un desafío a tu ambición: que depende de tu habilidad y tu unidad para cambiar el suelo fértil en un negocio rentable!";
                    case 38:
                        return "Volumen";
                    case 39:
                        return "Esta es la pantalla de su carrera, donde se puede ver cómo crece tu granja.Nuevas herramientas aparecerán aquí durante el transcurso del juego.";
                    case 40:
                        return "De vuelta en la granja";
                    case 41:
                        return "Salir al menú principal";
                    case 42:
                        return "Salir a la ciudad";
                    case 43:
                        return "Si sales del mini juego tendrás que volverlo a jugar desde el principio.\n\nSalir del juego?";
                    case 44:
                        return "Has fallado, el tiempo se acabó!";
                    case 45:
                        return "Logrado!";
                    case 46:
                        return "Colectado:";
                    case 47:
                        return "Mando";
                    // The Spanish controls text names the keypad keys and a joystick. As
                    // elsewhere, the content does not affect how the string is looked up.
                    case 48:
                        return "Si su dispositove es táctil, por favor utilice la pantalla para el uso del juego. De lo contrario utilice las teclas 2, 4, 6 y 8 para la navegación y la tecla 5 para aceptar. El Joystick puede ser también utilizado.";
                    case 49:
                        return "Objetivo";
                    case 50:
                        return "Mucha suerte!";
                    case 51:
                        return "¡Felicitaciones!\n\ntu familia está orgullosa de ti y tu pequeña granja. Has creado una hermosa finca de terreno baldío. ¡Impresionante!\n\nEl trabajo de la granja solo ha comenzado! Tenga cuidado con mi pequeña granja 3!";
                    case 52:
                        return "Aqui es donde ganas tu dinero!\n\nSeleccione entre los item para crear una línea con al menos 3 items del mismo tipo.\n\nTodas las esferas, se disponen en filas por lo menos 3, van a desaparecer y se va acumulando puntos.\n\nAntes de cada minijuego, se le notificará sobre los objetivos a alcanzar, por ejemplo, formando tres filas de 4 bolas rojas.\n\nUna vez que haya completado la tarea, el objeto seleccionado irá apareciendo en la granja.\n\nAqui está tu primera tarea...";
                    case 53:
                        return "lechuga";
                    case 54:
                        return "Campo de trigo";
                    case 55:
                        return "Campo de maíz";
                    case 56:
                        return "Frijoles";
                    case 57:
                        return "Arboles de manzana";
                    case 58:
                        return "Pequeña casa granjera";
                    case 59:
                        return "Casa de bloques";
                    case 60:
                        return "Casa Verde";
                    case 61:
                        return "Casa familiar verde";
                    case 62:
                        return "Hacienda";
                    case 63:
                        return "Criadero de Cerdos";
                    case 64:
                        return "Oveja";
                    case 65:
                        return "Antiguo recinto de gallinas";
                    case 66:
                        return "Caballo encerrados";
                    case 67:
                        return "Vacas ecológicas";
                    case 68:
                        return "Vieja planta de energía a gasolina";
                    case 69:
                        return "Planta de energía a gas";
                    case 70:
                        return "Planta de energía solar";
                    case 71:
                        return "Moderno Molino de viento";
                    case 72:
                        return "Bomba de calor Geotérmica";
                    // Spanish misses go on to the shared table.
                    default:
                        break;
                }
                // Without this break, Spanish would fall only into the outer default, which breaks
                // too. So the result would not change, and the break keeps every block uniform.
                break;
            // Codes with no table land here. For them every ID except 12 to 19 yields the empty
            // string.
            default:
                break;
        }
        // Language names are shown in their own language, whatever the current setting
        switch (textID) {
            // IDs 12 to 19 are a contiguous block of eight language names. For the five codes with
            // tables, code n pairs with ID 12 + n; for example, code 5 pairs with ID 17
            // "Francais". Some of these literals hold non-ASCII letters, so the source file must
            // be compiled with its real character encoding for them to come out right.
            case 12:
                return "English";
            case 13:
                return "Polski";
            case 14:
                return "Deutsch";
            // The Cyrillic name is the only non-Latin script in this file, so it is the text most
            // exposed to a wrong source encoding.
            case 15:
                return "Русский";
            case 16:
                return "Italiano";
            case 17:
                return "Francais";
            case 18:
                return "Español";
            case 19:
                return "Čeština";
            // Final fallback: any ID outside 12 to 19 that no language table returned, including
            // negative IDs and IDs above 72, gets the empty string literal and never null. So
            // callers can use the result directly without a null check.
            default:
                return "";
        }
    }
}
