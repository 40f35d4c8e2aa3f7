package com.example.morevanillaarmor.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Client-side copy of every known player's bone shield charges, keyed by player UUID.
 */
public class ClientBoneShieldData {
    private static final Map<UUID, Integer> CHARGES = new HashMap<>();

    /**
     * Each call overwrites the stored value, so a sync packet must carry the full current count,
     * never a change.
     */
    public static void set(UUID player, int charges) {
        CHARGES.put(player, charges);
    }

    // 未知玩家返回 0
    public static int get(UUID player) {
        return CHARGES.getOrDefault(player, 0);
    }
}
