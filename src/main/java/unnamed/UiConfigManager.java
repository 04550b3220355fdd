package unnamed;

import com.dtf.face.config.CustomUIConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches one custom UI config per type and message until clear.
 */
public class UiConfigManager {

    private static final Map<String, CustomUIConfig> configs = new ConcurrentHashMap<>();

    public static CustomUIConfig buildConfig(int type, String msg) {
        return configs.computeIfAbsent(type + ":" + msg, key -> new CustomUIConfig(msg));
    }

    public static void clear() {
        configs.clear();
    }
}
