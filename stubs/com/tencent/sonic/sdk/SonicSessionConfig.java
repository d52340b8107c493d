// Stands in for Tencent VasSonic (com.tencent.sonic.sdk), which is not served: a session's settings (none are set).
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    private SonicSessionConfig() {
    }

    public static class Builder {
        /**
         * In this stub the built config holds no settings, unlike VasSonic, whose config carries
         * timeout and cache options.
         */
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
