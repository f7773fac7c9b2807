/*
 * Reports fixed identifiers for this SDK build (its SDK type, platform and version) as static
 * strings that need no instance.
 */
package com.wellato.cms.client;

public class KonyCMSVersion {
    private static final String KONY_SDK_TYPE = "android-native";
    private static final String KONY_PLATFORM_TYPE = "android";
    private static final String KONY_SDK_VERSION = "8.4.113";

    public KonyCMSVersion() {
    }

    /**
     * The getters return literals rather than the constants above, so changing a value means
     * editing both places.
     */
    public static String getSdkType() {
        return "android-native";
    }

    public static String getPlatformType() {
        return "android";
    }

    public static String getSdkVersion() {
        return "8.4.113";
    }
}
