/*
 * Maps a wind direction angle in degrees to one of eight Russian compass abbreviations, each
 * covering a 45-degree sector centred on its direction.
 */
package ru.jalremex.hydrometcenter.utils;

public class WindToText {
    public static String convertWindToText(Double angle) {
        String out;
        // Angles below 22.5 or from 337.5 up, including negatives and values past 360, fall
        // through to north, e.g. both 350 and 10 give "С".
        if(angle >= 22.5 && angle < 67.5) out = "СВ";
        else if(angle >= 67.5 && angle < 112.5) out = "В";
        else if(angle >= 112.5 && angle < 157.5) out = "ЮВ";
        else if(angle >= 157.5 && angle < 202.5) out = "Ю";
        else if(angle >= 202.5 && angle < 247.5) out = "ЮЗ";
        else if(angle >= 247.5 && angle < 292.5) out = "З";
        else if(angle >= 292.5 && angle < 337.5) out = "СЗ";
        else out = "С";

        return out;
    }
}
