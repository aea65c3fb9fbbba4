package backend;

/** A success answer that carries its own message instead of the default one. */
record Reply(String message, Object data) {
}
