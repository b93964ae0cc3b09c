// Stands in for media3's Rating (only handed on here).
package f2;

public final class d0_2 {
}
