package pdfwriter;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

import pdf.PdfDocumentBuilder;
import pdf.PdfException;

/**
 * Binds a PDF document to the stream its pages are written to.
 */
public class PdfWriterHelper {

    private PdfWriterHelper() {
    }

    public static void writeDocument(PdfDocumentBuilder document, OutputStream out) throws PdfException {
        try {
            PdfWriter.getInstance(document, out);
        } catch (DocumentException e) {
            throw new PdfException(e);
        }
    }
}
