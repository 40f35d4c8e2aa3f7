/*
 * Static holder for the emerald heart count that EmeraldHeartRenderer reads; starts at 0.
 */
package com.example.morevanillaarmor.client;

public class ClientEmeraldHeartData {
    private static float emeraldHearts = 0f;

    public static void set(float value) {
        emeraldHearts = value;
    }

    public static float get() {
        return emeraldHearts;
    }
}
