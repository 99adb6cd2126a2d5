package com.cynemex.ai11_1.net.constants;

/**
 * Features behind the use rule. Each names the config key that holds its number of free uses.
 */
public enum FeatureEnum {
    AI_TOOL("aitool_free_count");

    private final String freeCountKey;

    FeatureEnum(String freeCountKey) {
        this.freeCountKey = freeCountKey;
    }

    public String getFreeCountKey() {
        return freeCountKey;
    }
}
