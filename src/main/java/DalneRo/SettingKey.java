/*
 * Setting keys, each with the value used when no system property overrides it.
 */
package DalneRo;

enum SettingKey {
    SourceDatetimeStringFormat("yyyy-MM-dd HH:mm:ss");

    final String defaultValue;

    SettingKey(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
