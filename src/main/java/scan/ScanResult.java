package scan;

/**
 * A decoded code as the scanner hands it to its DecodeCallback (in the code-scanner library this
 * is the zxing Result; only its text is used here).
 */
public class ScanResult {

    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    /** The decoded text of the code. */
    public String getText() {
        return text;
    }
}
