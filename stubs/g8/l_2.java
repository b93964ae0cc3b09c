// Stands in for Moshi's @JsonClass: x_2 serves a class marked generateAdapter = true with its
// <Name>JsonAdapter.
package g8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface l_2 {
    boolean generateAdapter();
}
