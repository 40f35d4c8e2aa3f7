package com.example.morevanillaarmor.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Client-side copy of which players have the stick mother set active, keyed by player UUID.
 */
public class ClientStickMotherData {
    private static final Map<UUID, Boolean> ACTIVE = new HashMap<>();

    /**
     * False is stored rather than removed, so a player seen once keeps an entry after the set
     * comes off.
     */
    public static void set(UUID player, boolean active) {
        ACTIVE.put(player, active);
    }

    // 未知玩家返回 false
    public static boolean isActive(UUID player) {
        return ACTIVE.getOrDefault(player, false);
    }
}
