// Stands in for Moshi's @Json (the JSON name of a property); the generated adapters already use it.
package g8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface j_2 {
    String name();
}
