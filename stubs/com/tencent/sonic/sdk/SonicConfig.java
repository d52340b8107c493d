// Stands in for Tencent VasSonic (com.tencent.sonic.sdk), which is not served: the engine's settings (none are set).
package com.tencent.sonic.sdk;

public class SonicConfig {
    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
