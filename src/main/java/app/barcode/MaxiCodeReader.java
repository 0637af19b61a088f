/*
 * Reads a MaxiCode symbol from an image that holds only the symbol. The bounding box of all black
 * pixels is taken as the symbol's extent, and a 33-row by 30-column grid is sampled inside it,
 * with odd rows shifted half a module. Each sampled module is placed into one bit of 144 six-bit
 * codewords. Error correction then runs over the primary block, and over the secondary block as
 * the mode in the low four bits of codeword 0 dictates. Modes 2 and 3 prefix the text with
 * postcode, country and service; modes 4 and 5 return the message alone; other modes fail with
 * FormatException.
 */
package app.barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Objects;

import ee.BitMatrix;
import le.DecodedBitStreamParser;
import le.Decoder;

import yd.BarcodeFormat;
import yd.BinaryBitmap;
import yd.DecodeHintType;
import yd.Reader;
import yd.Result;
import yd.ResultMetadataType;
import yd.ResultPoint;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array handed to every Result, so decoded results carry no corner points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    /**
     * Nothing is cleared between decodes; the same decoder field serves every call.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Delegates with null hints.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        BitMatrix matrix = image.getBlackMatrix();
        // Left and top start past the far edges and right and bottom at -1, so the first set bit
        // moves all four. If no bit is set they stay crossed, and the check below finds no box.
        int left = matrix.width;
        int top = matrix.height;
        int right = -1;
        int bottom = -1;
        // bounding box of all set bits
        for (int y = 0; y < matrix.height; y++) {
            // Each row is stored as rowSize 32-bit words, and bit b of word x32 is pixel x32 * 32
            // + b. All-zero words are skipped whole.
            for (int x32 = 0; x32 < matrix.rowSize; x32++) {
                int theBits = matrix.bits[(matrix.rowSize * y) + x32];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int x = x32 << 5;
                    // Searched only when this word could lower left. Shifting left by 31 - bit
                    // keeps bits 0 through bit, so the loop stops at the lowest set bit. Example:
                    // word 3 holding only bit 4 gives candidate 96 + 4 = 100.
                    if (x < left) {
                        int bit = 0;
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        int candidate = bit + x;
                        if (candidate < left) {
                            left = candidate;
                        }
                    }
                    // Mirror search from bit 31 down for the highest set bit. For the same word,
                    // right becomes 100 unless it is already larger.
                    if (31 + x > right) {
                        int bit = 31;
                        while (true) {
                            if (((theBits >>> bit) == 0 ? 0 : 1) != 0) {
                                break;
                            }
                            bit--;
                        }
                        x += bit;
                        if (x <= right) {
                            x = right;
                        }
                        right = x;
                    }
                }
            }
        }
        int[] rect = null;
        // Width and height are inclusive counts: left 10 and right 99 give width 90.
        if (right >= left && bottom >= top) {
            rect = new int[]{left, top, (right - left) + 1, (bottom - top) + 1};
        }
        if (rect == null) {
            // An image with no set pixel has no symbol.
            throw NotFoundException.x;
        }
        int rectLeft = rect[0];
        int rectTop = rect[1];
        int rectWidth = rect[2];
        int rectHeight = rect[3];
        int[] sampled = new int[33];
        for (int row = 0; row < 33; row++) {
            // Samples the centre of each of 33 equal row bands. With height 66, row 0 reads y =
            // top + (33 + 0) / 33 = top + 1, and row 1 reads top + 3.
            int iy = (((rectHeight / 2) + (row * rectHeight)) / 33) + rectTop;
            for (int column = 0; column < 30; column++) {
                // Columns are sampled at the centres of 30 equal bands, and odd rows add half a
                // band so the grid staggers. With width 60, column 0 reads x = left + 1 on even
                // rows and left + 2 on odd rows. The min keeps the last odd-row column inside the
                // box.
                int ix = rectLeft + Math.min(((((row & 1) * rectWidth) / 2) + (rectWidth / 2) + (column * rectWidth)) / 30, rectWidth - 1);
                if (matrix.get(ix, iy)) {
                    // With 30 columns a row fits in one int, so column / 32 is always 0 and index
                    // is just the row. Bit column of that int holds the module.
                    int index = (row * 1) + (column / 32);
                    sampled[index] = sampled[index] | (1 << (column & 31));
                }
            }
        }
        Decoder errorCorrection = this.decoder;
        Objects.requireNonNull(errorCorrection);
        byte[] codewords = new byte[144];
        for (int row = 0; row < 33; row++) {
            // Each non-negative entry is taken as a bit number: bit / 6 picks the codeword and 5 -
            // bit % 6 the bit inside it. So bit 0 sets value 32 of codeword 0, and bit 13 sets
            // value 16 of codeword 2. Negative entries add nothing.
            int[] bitnrRow = l2.d_2.v[row];
            for (int column = 0; column < 30; column++) {
                int bit = bitnrRow[column];
                if (bit >= 0) {
                    int index = (row * 1) + (column / 32);
                    if (((sampled[index] >>> (column & 31)) & 1) != 0) {
                        int codewordIndex = bit / 6;
                        codewords[codewordIndex] = (byte) ((1 << (5 - (bit % 6))) | codewords[codewordIndex]);
                    }
                }
            }
        }
        // The primary block, codewords 0 to 19 (10 data and 10 check), is corrected before the
        // mode is read from codeword 0.
        errorCorrection.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 15;
        byte[] datawords;
        // Modes 2 to 4 split the remaining 124 codewords into 84 data and 40 check, and mode 5
        // into 68 and 56. The secondary block starting at 20 is corrected in two passes, with last
        // argument 1 and then 2. Datawords then hold 10 + 84 = 94 or 10 + 68 = 78 bytes.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.a();
            }
            errorCorrection.correctErrors(codewords, 20, 68, 56, 1);
            errorCorrection.correctErrors(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        } else {
            errorCorrection.correctErrors(codewords, 20, 84, 40, 1);
            errorCorrection.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        // The 10 primary check codewords at 10 to 19 are left out.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        StringBuilder sb = new StringBuilder(144);
        // Modes 4 and 5 read from index 1, past the mode codeword, to the end of datawords (1 + 93
        // = 94, 1 + 77 = 78).
        if (mode != 2 && mode != 3) {
            if (mode == 4) {
                sb.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
            } else if (mode == 5) {
                sb.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
            }
        } else {
            String postcode;
            if (mode == 2) {
                // Mode 2 stores a numeric postcode and its digit count as separate bit fields.
                // Counts over 10 do not fit the ten-zero pattern and are rejected.
                int postcodeValue = DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                int postcodeLength = DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                if (postcodeLength > 10) {
                    throw FormatException.a();
                }
                // A pattern of postcodeLength zeros pads with leading zeros: value 1234 with
                // length 5 gives 01234.
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength)).format(postcodeValue);
            } else {
                // Mode 3 postcodes are six characters, each a 6-bit field used as an index into
                // the first character set.
                postcode = String.valueOf(new char[]{
                        DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                        DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                        DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                        DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                        DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                        DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            // Country and service are padded to three digits, so 7 becomes 007.
            NumberFormat decimalFormat = new DecimalFormat("000");
            String country = decimalFormat.format(DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = decimalFormat.format(DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            // For these modes the message starts after the primary data, at datawords[10].
            sb.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
            // If the message opens with the 7-character header [)> RS 01 GS, the postcode, country
            // and service, each followed by GS, go in at offset 9, two characters past the header.
            // Otherwise they are placed in front of the message.
            if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                sb.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            } else {
                sb.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            }
        }
        String text = sb.toString();
        // The mode number, for example 4, is reported as the error correction level metadata.
        String ecLevel = String.valueOf(mode);
        Result result = new Result(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
