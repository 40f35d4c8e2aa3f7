// Stand-in for Minecraft's MobEffectInstance; the game is not rebuilt.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;

    /**
     * Ambient, visible and showIcon are dropped here; the game's instance keeps them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }

    /** getAmplifier */
    public int m_19564_() { return amplifier; }

    @Override
    public String toString() {
        return effect + " " + (amplifier + 1);
    }
}
