/*
 * Computes an MD5 digest of a string's UTF-8 bytes and returns it as 32 uppercase hex characters.
 */
package com.obdeno.bookkeeping.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *   Md5加密工具
 *
 */
public class Md5Util {
    /**
     * 返回md5的加密数据
     **/
    public static String md5(String Message) {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            md5.update(Message.getBytes("utf-8"));
            byte b[] = md5.digest();
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF maps a negative byte into the range 0 to 255. A value under 16
                // gives one hex digit, so a leading "0" keeps two digits per byte; for example, 10
                // becomes "0A" after uppercasing.
                int t = b[i] & 0xFF;
                if (Integer.toHexString(t).length() == 1) {
                    buf.append("0");
                    buf.append(Integer.toHexString(t & 0xFF));
                } else {
                    buf.append(Integer.toHexString(t & 0xFF));
                }
            }
            return buf.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions give an empty string, but a null Message still throws
            // NullPointerException.
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
