/*
 * Turns each input byte into two output bytes taken from a shared codec table, high nibble first,
 * and rethrows any failure wrapped in a MessagingHelper.
 */
package app.hex;

import encoding.XmpPropertyRecord;

import java.io.ByteArrayOutputStream;

import asn12.MessagingHelper;

/**
 * Utility class for encoding bytes as hex.
 */
public abstract class HexEncoder {
    public static final XmpPropertyRecord codec = new XmpPropertyRecord();

    /**
     * Reads input[0] through input[length-1], so the result is twice length bytes long. A length
     * of zero or less gives an empty array, and a length past the end of the array fails and is
     * rethrown wrapped.
     */
    public static byte[] toHex(byte[] input, int length)
    {
        final ByteArrayOutputStream bOut =  new ByteArrayOutputStream();

        try {
            codec.getClass();
            int j = 0;
            for(int i = 0+j; i < length+j; ++i) {
                // Masking keeps b in 0 to 255, so byte 0xAB gives b = 171 and table indices 10 and
                // then 11.
                int b = input[i] & 0xFF;
                bOut.write(codec.encodingTable[b >>> 4]);
                bOut.write(codec.encodingTable[b & 0x0F]);
            }

        } catch (Exception exception) {
            throw new MessagingHelper(2, "exception encoding Hex string: " + exception.getMessage(), exception);
        }
        return bOut.toByteArray();
    }
}
