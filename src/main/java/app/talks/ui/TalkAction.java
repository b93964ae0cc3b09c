/*
 * Five named action constants for a talk, in declaration order.
 */
package app.talks.ui;

public enum TalkAction {
    PLAY_TALK,
    GO_TO_TRANSCRIBE,
    ADD_TO_PLAYLIST,
    DOWNLOAD,
    REMOVE_DOWNLOADED_FILE;
}
