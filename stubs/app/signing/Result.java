// Stands in for a named, versioned feature of Google's play services (read by ResultCreator): a name,
// an old int version and a long version (-1 when unset).
package app.signing;

public final class Result {
  public final String message;
  public final int statusCode;
  public final long consentTimeInterval;

  public Result(String message, int statusCode, long consentTimeInterval) {
    this.message = message;
    this.statusCode = statusCode;
    this.consentTimeInterval = consentTimeInterval;
  }

  public Result(String name, long version) {
    this(name, -1, version);
  }
}
