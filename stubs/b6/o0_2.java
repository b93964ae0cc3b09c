// Stands in for the local side of Google's play-services certificate-data interface, which a
// certificate extends.
package b6;

public abstract class o0_2 implements n0_2 {
}
