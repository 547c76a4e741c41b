// Stand-in for the InMobi ad service: its log level.
package com.inmobi.commons.internal;

import com.inmobi.commons.InMobi;

public class IMCommonUtil {
    public static InMobi.LOG_LEVEL logLevel = InMobi.LOG_LEVEL.NONE;

    public static void setLogLevel(InMobi.LOG_LEVEL level) {
        logLevel = level;
    }
}
