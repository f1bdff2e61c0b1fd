/*
 * Holds mutable per-player state: armor points clamped between 0 and 30, up to three chosen perks,
 * and tempered and specialist flags, with an NBT round trip used to mirror it to the client.
 * Specialist overrides the rest by passing every perk check and implying tempered. Tempered lowers
 * slots from three to two and so raises the points each plate gives.
 */
package com.example.codarmormod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class PlayerArmorData {
    /**
     * setArmorHealth clamps this between 0 and getMaxArmorHealth, but loadNBT and copyFrom write
     * it directly without clamping.
     */
    private float armorHealth = 0;
    private boolean isTempered = false;
    private boolean isSpecialist = false;
    private final Set<String> activePerks = new HashSet<>();
    private int armorCooldown = 0;

    public float getArmorHealth() { return armorHealth; }
    /**
     * For example, adding 15 to 20 gives 30, and a negative result becomes 0.
     */
    public void setArmorHealth(float health) { this.armorHealth = Math.max(0, Math.min(getMaxArmorHealth(), health)); }
    public void addArmorHealth(float amount) { setArmorHealth(armorHealth + amount); }

    /**
     * A specialist counts as tempered even when the tempered flag is off.
     */
    public boolean isTempered() { return isTempered || isSpecialist; }
    public void setTempered(boolean tempered) { this.isTempered = tempered; }

    public boolean isSpecialist() { return isSpecialist; }
    public void setSpecialist(boolean specialist) {
        this.isSpecialist = specialist;
        if(specialist) {
            this.activePerks.clear();
            this.isTempered = true;
            this.activePerks.add("sprinter"); this.activePerks.add("medic"); this.activePerks.add("climber");
            this.activePerks.add("ghost"); this.activePerks.add("scout"); this.activePerks.add("tempered");
        }
    }

    public Set<String> getActivePerks() { return activePerks; }

    /**
     * For a specialist this returns true for any id, including names never added.
     */
    public boolean hasPerk(String id) {
        if (this.isSpecialist) return true;
        return activePerks.contains(id);
    }

    /**
     * Returns true only when the id is newly added. A duplicate returns false even when slots are
     * free, and a fourth distinct perk is rejected.
     */
    public boolean addPerk(String id) {
        if (isSpecialist) return false;
        if (activePerks.size() >= 3 && !activePerks.contains(id)) return false;
        return activePerks.add(id);
    }
    public void resetPerks() { activePerks.clear(); isTempered = false; isSpecialist = false; }

    public int getMaxSlots() { return isTempered() ? 2 : 3; }
    public float getMaxArmorHealth() { return 30.0f; }
    /**
     * The 30 points split over the slots, giving 10 per plate normally and 15 when tempered.
     */
    public float getHpPerSlot() { return getMaxArmorHealth() / getMaxSlots(); }
    public void tick() { if(armorCooldown > 0) armorCooldown--; }

    /**
     * Copies every field except armorCooldown.
     */
    public void copyFrom(PlayerArmorData other) {
        this.armorHealth = other.armorHealth;
        this.isTempered = other.isTempered;
        this.isSpecialist = other.isSpecialist;
        this.activePerks.clear(); this.activePerks.addAll(other.activePerks);
    }
    public void saveNBT(CompoundTag nbt) {
        nbt.m_128350_("armorHealth", armorHealth); nbt.m_128379_("isTempered", isTempered); nbt.m_128379_("isSpecialist", isSpecialist);
        ListTag perks = new ListTag(); for(String perk : activePerks) perks.add(StringTag.m_129297_(perk)); nbt.m_128365_("activePerks", perks);
    }
    public void loadNBT(CompoundTag nbt) {
        armorHealth = nbt.m_128457_("armorHealth"); isTempered = nbt.m_128471_("isTempered"); isSpecialist = nbt.m_128471_("isSpecialist");
        // Replaces the perk set instead of merging into it, so a sync also removes perks the
        // sender no longer has.
        activePerks.clear(); ListTag perks = nbt.m_128437_("activePerks", 8);
        for(int i=0; i<perks.size(); i++) activePerks.add(perks.m_128778_(i));
    }
}
