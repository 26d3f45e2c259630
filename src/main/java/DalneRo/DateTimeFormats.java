package DalneRo;

/** Patterns for date and time strings (null: left as they are) and their zone (null: the default). */
record DateTimeFormats(String timestamp, String date, String time, String timeZone) {
}
