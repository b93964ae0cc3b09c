package app.signing;

/**
 * Fixed table of two certificate instances, built once at class load.
 */
public final class Certificates {
    public static final Certificate[] ALL = {
            new PrimaryCertificate(Certificate.toBytes("")),
            new SecondaryCertificate(Certificate.toBytes("")),
    };
}
