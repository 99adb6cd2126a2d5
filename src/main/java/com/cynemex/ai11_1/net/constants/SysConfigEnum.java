package com.cynemex.ai11_1.net.constants;

/**
 * Numeric settings of the server's config, each under its config key.
 */
public enum SysConfigEnum {
    AITOOL_CONTINUOUS_CHAT_COUNT("aitool_continuous_chat_count");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
