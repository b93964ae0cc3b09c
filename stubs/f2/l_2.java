// Stands in for a media3 value that player and session listeners are handed (only handed on here).
package f2;

public final class l_2 {
}
