package pdf;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;

/**
 * An image to place on a PDF page; it hands on to the OpenPDF Image.
 */
public class PdfDocument {
    final Image image;

    private PdfDocument(Image image) {
        this.image = image;
    }

    /**
     * Reads an encoded image (e.g. JPEG bytes). The page built from it takes the image's size.
     */
    public static PdfDocument fromBytes(byte[] bytes) throws PdfReadException, IOException {
        try {
            return new PdfDocument(Image.getInstance(bytes));
        } catch (BadElementException e) {
            throw new PdfReadException(e);
        }
    }

    /**
     * Places the image at an absolute position on the page, in points from the lower-left corner.
     */
    public void setPosition(float x, float y) {
        image.setAbsolutePosition(x, y);
    }
}
