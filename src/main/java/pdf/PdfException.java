package pdf;

/**
 * Checked failure of the PDF writer (wraps OpenPDF's DocumentException).
 */
public class PdfException extends Exception {

    public PdfException(Throwable cause) {
        super(cause);
    }
}
