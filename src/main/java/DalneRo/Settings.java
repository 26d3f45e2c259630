/*
 * Reads a setting from the system property named after the key, or falls back to its default.
 */
package DalneRo;

class Settings {
    static Settings active = new Settings();

    String get(SettingKey key) {
        return System.getProperty(key.name(), key.defaultValue);
    }
}
