package com.valdato.libcommon.utils;

import com.valdato.libcommon.ktx.StringKtKt;

import java.math.BigDecimal;

/**
 * Null-safe string checks shared by the screens.
 */
public class StringUtils {

    /**
     * True for null, "" and text that is only whitespace.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * The input, or emptyValue when the input is empty.
     */
    public static String isEmptyStr(String input, String emptyValue) {
        return isEmpty(input) ? emptyValue : input;
    }

    public static boolean checkNewPwd(String pwd) {
        return pwd != null && StringKtKt.checkNewPwd(pwd);
    }

    /**
     * 0 for text that is not a number.
     */
    public static BigDecimal convertToDouble(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
