package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

/**
 * A PDF document whose page size is that of the given image; it is an OpenPDF Document, so
 * close() is Document.close(), which finishes the file of the attached writer.
 */
public class PdfDocumentBuilder extends Document {

    public PdfDocumentBuilder(PdfDocument pageSize) {
        super(pageSize.image);
    }

    public void beginDocument() {
        open();
    }

    public void addDocument(PdfDocument document) throws PdfException {
        try {
            add(document.image);
        } catch (DocumentException e) {
            throw new PdfException(e);
        }
    }
}
