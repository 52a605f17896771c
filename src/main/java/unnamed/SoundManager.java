/*
 * Plays the game's MIDI tracks, each addressed by an index into parallel arrays that the
 * constructor sizes and addTrack fills. playTrack makes a track's Player on its first play and
 * reuses it after that, so later plays only rewind and start it again. pause notes which tracks
 * were playing and stops every one; resume plays just those again through playTrack. Every Player
 * call sits in a try block that drops its exception, so a track that fails to load or start is
 * simply silent.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the MIDI tracks. Players are made on first play; a device without sound plays nothing.
 */
public final class SoundManager {
    public boolean muted;
    public String[] resources;
    public int[] loopCounts;
    public long[] startTimes;
    public Player[] players;
    /** the tracks that pause stopped, for resume */
    public boolean[] pausedTracks;

    /**
     * The count fixes the valid indices at 0 to tracks-1 for every method; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public SoundManager(int tracks) {
        resources = new String[tracks];
        loopCounts = new int[tracks];
        startTimes = new long[tracks];
        players = new Player[tracks];
        pausedTracks = new boolean[tracks];
    }

    /** loopCount -1 repeats for ever; startTime -1 plays from the beginning */
    public void addTrack(int i, String resource, int loopCount, long startTime) {
        resources[i] = resource;
        loopCounts[i] = loopCount;
        startTimes[i] = startTime;
    }

    /** plays nothing while muted or while sound is off in Options */
    public void playTrack(int i) {
        if (muted || !FarmCanvas.soundOn) {
            return;
        }
        try {
            // The loop count is set only here, when the player is made, so changing loopCounts
            // after a track's first play does not reach its existing player.
            if (players[i] == null) {
                players[i] = Manager.createPlayer(getClass().getResourceAsStream(resources[i]), "audio/midi");
                players[i].realize();
                players[i].setLoopCount(loopCounts[i]);
            }
            // Any negative start time means 0, so a track with -1 starts from its beginning; a
            // track added with 1500 rewinds to 1500 on each play.
            players[i].setMediaTime(startTimes[i] >= 0 ? startTimes[i] : 0);
            players[i].start();
        } catch (Exception e) {}
    }

    public boolean isPlaying(int i) {
        // A track that has never been played has no player and counts as not playing.
        return players[i] != null && players[i].getState() == Player.STARTED;
    }

    private void stop(int i) {
        try {
            if (players[i] != null) {
                players[i].stop();
            }
        } catch (Exception e) {}
    }

    public void stopMusic() {
        stop(0);
    }

    public void stopAll() {
        for (int i = 0; i < players.length; i++) {
            stop(i);
        }
    }

    public void pause() {
        for (int i = 0; i < players.length; i++) {
            // The state must be read before stop, which takes the player out of STARTED.
            pausedTracks[i] = isPlaying(i);
            stop(i);
        }
    }

    public void resume() {
        for (int i = 0; i < players.length; i++) {
            if (pausedTracks[i]) {
                // The flag is cleared first so a second resume plays nothing more; playTrack
                // rewinds to the start time, so a resumed track starts again from there rather
                // than where it stopped, and stays silent if sound was turned off meanwhile.
                pausedTracks[i] = false;
                playTrack(i);
            }
        }
    }
}
