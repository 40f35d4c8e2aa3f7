// Stand-in for Minecraft's Registry; the game is not rebuilt.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    /** getKey */
    public ResourceLocation m_7981_(T value) {
        // Unknown values give null; the game's item registry gives air's key.
        return ids.get(value);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    /** The entries in registration order. */
    public Map<ResourceLocation, T> entries() {
        return byId;
    }
}
