package unnamed;

public class IdUtil {

    /**
     * Turns a business id into a certify id: the id trimmed, null stays null.
     */
    public static String convert(String bizId) {
        return null == bizId ? null : bizId.trim();
    }
}
