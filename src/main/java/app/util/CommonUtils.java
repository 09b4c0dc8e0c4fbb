/*
 * Static helpers for hashing, hex encoding, quiet closing and deciding whether a payload should be
 * compressed. md5Hex builds its lowercase hex string inline, while hmacMd5Hex hands its MAC bytes
 * to toHex. needsCompression shares the MBYTE threshold with isLargeSize and logs the parsed media
 * type before deciding.
 */
package app.util;

import android.text.TextUtils;

import java.io.Closeable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.log.core.Logger;

import okhttp3.MediaType;

public class CommonUtils {

    /**
     * Threshold shared by isLargeSize, which needs a length strictly above it, and
     * needsCompression, which accepts a length equal to it: a length of 10000 fails the first but
     * passes the second.
     */
    private static final int MBYTE = 10000;


    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();

            }
        } catch (RuntimeException rethrown) {
            // Runtime exceptions still propagate; only checked exceptions from close are
            // swallowed.
            throw rethrown;
        } catch (Exception ignored) {
        }
    }


    public static String md5Hex(final String value) {
        // An empty input returns an empty string instead of the digest of zero bytes, and a null
        // input throws here.
        if (value.equals("")) {
            return "";
        }
        final MessageDigest message;
        try {
            message = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on different platforms.
            final byte[] md = message.digest(value.getBytes());
            final StringBuffer sb = new StringBuffer();
            for (final byte element : md) {
                // Masking with 0xFF maps a negative byte to 0..255, and single-digit results get a
                // leading zero, so byte 0x0A becomes "0a".
                final String subStr = Integer.toHexString(((int) element) & 0xFF);
                if (subStr.length() == 1) {
                    sb.append("0");
                }
                sb.append(subStr);
            }
            String md5Value = sb.toString();
            return md5Value;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String hmacMd5Hex(byte[] data, byte[] key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "HmacMD5");
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(secretKey);
            byte[] data1 = mac.doFinal(data);
            return CommonUtils.toHex(data1);
        } catch (Exception e) {
            // Any failure, such as a rejected key, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static String toHex(byte[] input) {
        final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        final StringBuilder buffer = new StringBuilder();

        for (final byte element : input) {
            // The high nibble is written first, so byte 0xA3 gives 'a' then '3'.
            buffer.append(digits[(element & 0xf0) >>> 4]);
            buffer.append(digits[element & 0x0f]);
        }

        return buffer.toString();
    }

    public static StringBuilder newStringBuilder(String value) {
        final StringBuilder buffer = new StringBuilder().append(value);
        return buffer;
    }

    public static boolean isLargeSize(int length) {
        return length > MBYTE;
    }


    /**
     * Returns true for payloads of at least MBYTE bytes whose media type
     * is neither text nor has an xml or json subtype.
     */
    public static boolean needsCompression(String mediaTypeStr, int length) {
        if(TextUtils.isEmpty(mediaTypeStr)){
            return false;
        }
        if(length < MBYTE){
            return false;
        }
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        if (mediaType == null) {
            return false;
        }
        Logger.log(newStringBuilder("segment mediaType ").append(
                mediaType.type()).append(" subtype ").append(mediaType.subtype()).toString());
        // "application/json" returns false because of its subtype, while "image/png" at or above
        // the threshold returns true.
        if (!mediaType.type().equalsIgnoreCase("text") &&
                !mediaType.subtype().equalsIgnoreCase("xml") &&
                !mediaType.subtype().equalsIgnoreCase("json")) {
            return true;
        }
        return false;
    }

}
