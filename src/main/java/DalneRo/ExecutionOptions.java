package DalneRo;

/** The query timeout in seconds, 0 for none. */
record ExecutionOptions(int queryTimeout) {
}
