/*
 * Makes a random UUID string that is different on each call.
 */
package unnamed;

import java.util.UUID;

public class TokenGenerator {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
