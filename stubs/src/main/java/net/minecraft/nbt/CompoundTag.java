// Stand-in for Minecraft's CompoundTag; the game is not rebuilt.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Keeps each value as put: String, Byte, Short, Integer or a Tag. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }

    public Tag m_128365_(String key, Tag value) {
        // A key that held a string or number gives null here, where the game returns the old tag
        // it held.
        return values.put(key, value) instanceof Tag old ? old : null;
    }

    public void m_128376_(String key, short value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void m_128405_(String key, int value) { values.put(key, value); }

    /** getList: the stored list when it is empty or holds that type, else a new detached one. */
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public boolean m_128456_() { return values.isEmpty(); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }
    public void m_128473_(String key) { values.remove(key); }

    @Override
    public byte getId() { return 10; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override
    public String toString() {
        // Keys are never quoted here, unlike the game, which quotes keys with characters other
        // than letters, digits and ._+-.
        return values.entrySet().stream().map(e -> e.getKey() + ":" + format(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static String format(Object value) {
        return value instanceof String s ? '"' + s + '"' : value instanceof Byte ? value + "b" : value instanceof Short ? value + "s" : value.toString();
    }
}
