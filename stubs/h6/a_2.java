// Stands in for the object-wrapper interface of Google's play services.
package h6;

public interface a_2 {
}
