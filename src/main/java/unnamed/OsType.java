package unnamed;

/**
 * The kind of system the client runs on.
 */
public enum OsType {
    Desktop, Android, iOS
}
