/* Stand-in for the MitaVio mediation SDK's AppLovin adapter helper (com.mitavio.sdk.mobileads.ALMaxUtil): two decimals, e.g. 2.456 gives "2.46". */
package com.mitavio.sdk.mobileads;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ALMaxUtil {
    public static String getDecimalFormat(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
