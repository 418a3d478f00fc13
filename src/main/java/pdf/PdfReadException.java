package pdf;

/**
 * Checked failure to read an image for the PDF (wraps OpenPDF's BadElementException).
 */
public class PdfReadException extends Exception {

    public PdfReadException(Throwable cause) {
        super(cause);
    }
}
