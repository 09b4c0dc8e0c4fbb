package app.defaults;

/**
 * Values saved in the preferences; a change no longer matches what was saved earlier.
 */
public class Constants {

    /** Stream mode saved when the P2P stream is switched on in the general settings. */
    public static final String STREAM_MODE_P2P = "p2p";
}
