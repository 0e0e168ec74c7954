package l1;

/** Stand-in for profileinstaller's DiagnosticsCallback as the build tool reshaped it (j = onResultReceived). */
public interface c_2 {
    void j(int code, Object data);

    void i();
}
