package app.prefs;

/** The listener interfaces that the dialogs and screens call back. */
public class DialogListeners {
}
