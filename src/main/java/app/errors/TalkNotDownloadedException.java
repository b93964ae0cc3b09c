package app.errors;

/** A talk without a download record was asked to be removed. */
public class TalkNotDownloadedException extends Exception {
    public final int code;

    public TalkNotDownloadedException(int code) {
        super("Talk not downloaded");
        this.code = code;
    }
}
