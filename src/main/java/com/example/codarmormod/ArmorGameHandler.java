/*
 * Keeps a per-player armor and perk record, uses armor points to absorb incoming hits, applies
 * perk effects each tick and mirrors the record to clients as NBT packets. All handlers share
 * static maps keyed by player UUID, and getData picks which map to use from a flag on the player's
 * level. Right-click items add perks, armor plates or a scan. Hurt events drain armor and store
 * the game time of the hit, which the tick handler reads to delay medic regeneration. Changes to
 * the record are followed by sync so the client copy matches.
 */
package com.example.codarmormod;

import com.example.codarmormod.network.DamagePacket;
import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.SyncArmorDataPacket;
import com.example.codarmormod.network.UavHighlightPacket;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CodMod.MOD_ID)
public class ArmorGameHandler {
    /**
     * Records for players whose level reports m_5776_ as false, created lazily by getData.
     */
    private static final Map<UUID, PlayerArmorData> playerDataMap = new HashMap<>();
    /**
     * A separate map for the side where m_5776_ is true, so the same UUID in one JVM can hold two
     * independent records.
     */
    private static final Map<UUID, PlayerArmorData> clientDataMap = new HashMap<>();
    /**
     * Game time from m_46467_ of each player's last hurt event. A missing entry reads as 0.
     */
    private static final Map<UUID, Long> lastDamageTime = new HashMap<>();
    /**
     * A fixed ID lets the tick handler detect, avoid re-adding and remove the same speed modifier
     * across ticks.
     */
    private static final UUID SPRINTER_SPEED_MODIFIER_ID = UUID.fromString("d610704e-1345-4c4b-b6e6-1d7cc294b503");

    /**
     * Creates an empty record on first access, so callers never get null. The map is chosen on
     * every call.
     */
    public static PlayerArmorData getData(Player player) {
        return (player.m_9236_().m_5776_() ? clientDataMap : playerDataMap).computeIfAbsent(player.m_20148_(), id -> new PlayerArmorData());
    }

    /**
     * Serializes the whole record into a fresh tag and sends it to that player only. Calls with
     * any other Player type do nothing.
     */
    public static void sync(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            CompoundTag nbt = new CompoundTag();
            getData(player).saveNBT(nbt);
            ModMessages.sendToPlayer(new SyncArmorDataPacket(nbt), serverPlayer);
        }
    }

    /**
     * Sends one packet of entity ids to each team member whose name resolves through m_11255_,
     * which includes the source if it is on the team. Names that resolve to null are skipped, and
     * a source with no team receives the packet alone.
     */
    private static void sendHighlightToTeam(Player source, List<Integer> targetIds) {
        if (source instanceof ServerPlayer serverPlayer) {
            UavHighlightPacket packet = new UavHighlightPacket(targetIds);
            Team team = source.m_5647_();
            if (team != null) {
                for (String name : team.m_6809_()) {
                    ServerPlayer mate = serverPlayer.m_20194_().m_6846_().m_11255_(name);
                    if (mate != null) ModMessages.sendToPlayer(packet, mate);
                }
            } else {
                ModMessages.sendToPlayer(packet, serverPlayer);
            }
        }
    }

    /**
     * Only the chest slot is checked, so any other item there counts as unarmored.
     */
    public static boolean isWearingBodyArmor(Player player) {
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        return chest.m_150930_(ModItems.BODY_ARMOR.get());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick in the END phase, and only where m_5776_ is false.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;
        PlayerArmorData data = getData(player);
        // Advances the record's countdown before any early return, so it runs even without armor.
        data.tick();

        // A periodic full resync every 20 ticks of f_19797_, in addition to the immediate syncs
        // that follow changes.
        if (player.f_19797_ % 20 == 0) sync(player);

        // Without the chest armor, stored points drop to 0, so plates must be reapplied later, and
        // the sprint modifier is removed. The extra sync fires only when points were above 0.
        if (!isWearingBodyArmor(player)) {
            if (data.getArmorHealth() > 0) { data.setArmorHealth(0); sync(player); }
            AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
            if (attr != null && attr.m_22111_(SPRINTER_SPEED_MODIFIER_ID) != null) attr.m_22120_(SPRINTER_SPEED_MODIFIER_ID);
            return;
        }

        long lastDmg = lastDamageTime.getOrDefault(player.m_20148_(), 0L);
        // Medic restores 1 point every 20 ticks once more than 100 game ticks have passed since
        // the last hit, until the maximum is reached. For example, after a hit at time 1000,
        // regeneration can begin at 1101 or later, and refilling 30 points from empty takes about
        // 600 ticks.
        if (data.hasPerk("medic") && player.m_9236_().m_46467_() - lastDmg > 100 && data.getArmorHealth() < data.getMaxArmorHealth()) {
            if (player.f_19797_ % 20 == 0) { data.addArmorHealth(1.0f); sync(player); }
        }

        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            // The modifier is added once and kept while both the sprinter perk and m_20142_ hold,
            // then removed as soon as either fails. MULTIPLY_TOTAL with 0.2 scales the final speed
            // by 1.2.
            if (data.hasPerk("sprinter") && player.m_20142_()) {
                if (speed.m_22111_(SPRINTER_SPEED_MODIFIER_ID) == null) {
                    speed.m_22118_(new AttributeModifier(SPRINTER_SPEED_MODIFIER_ID, "Sprinter Perk Speed", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
                player.m_5634_(0.01f);
            } else {
                if (speed.m_22111_(SPRINTER_SPEED_MODIFIER_ID) != null) speed.m_22120_(SPRINTER_SPEED_MODIFIER_ID);
            }
        }
        if (data.hasPerk("climber") && player.f_19797_ % 80 == 0) player.m_5634_(0.5f);
    }

    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity(); ItemStack stack = event.getItemStack(); PlayerArmorData data = getData(player);
        if (player.m_9236_().m_5776_()) return;

        // The UAV cancels the event, uses one item, and collects the ids of living entities in the
        // user's bounding box grown by 64.0. It skips the user, ghost-perk players and players
        // whose team passes m_83536_ against the user's team, and it always includes non-player
        // entities.
        if (stack.m_150930_(ModItems.UAV_ITEM.get())) {
            event.setCanceled(true); stack.m_41774_(1);
            player.m_213846_(Component.m_237113_("БПЛА активирован. Сканирование...").m_130940_(ChatFormatting.AQUA));
            AABB area = player.m_20191_().m_82400_(64.0);
            Team team = player.m_5647_();
            List<Integer> targets = player.m_9236_().m_6443_(LivingEntity.class, area, (entity) -> {
                if (entity == player) return false;
                if (entity instanceof Player targetPlayer) {
                    if (getData(targetPlayer).hasPerk("ghost")) return false;
                    // A user with no team does no alliance check, so every other non-ghost player
                    // is marked.
                    if (team != null && team.m_83536_(targetPlayer.m_5647_())) return false;
                    return true;
                }
                return true;
            }).stream().map(Entity::m_19879_).collect(Collectors.toList());
            sendHighlightToTeam(player, targets);
        }
        else if (stack.m_150930_(ModItems.TEMPERED_PERK.get())) {
            // addPerk returns false when the perk is already held, three perks are held, or the
            // player is a specialist, and in those cases the item is not used up.
            if (data.addPerk("tempered")) { data.setTempered(true); stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("Закалка активна!").m_130940_(ChatFormatting.GOLD)); }
        }
        else if (stack.m_150930_(ModItems.SPRINTER_PERK.get())) { if (data.addPerk("sprinter")) { stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("Спринтер активен!").m_130940_(ChatFormatting.GREEN)); } }
        else if (stack.m_150930_(ModItems.MEDIC_PERK.get())) { if (data.addPerk("medic")) { stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("Медик активен!").m_130940_(ChatFormatting.GREEN)); } }
        else if (stack.m_150930_(ModItems.CLIMBER_PERK.get())) { if (data.addPerk("climber")) { stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("Альпинист активен!").m_130940_(ChatFormatting.GREEN)); } }
        else if (stack.m_150930_(ModItems.GHOST_PERK.get())) { if (data.addPerk("ghost")) { stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("Призрак активен!").m_130940_(ChatFormatting.GREEN)); } }
        else if (stack.m_150930_(ModItems.SCOUT_PERK.get())) { if (data.addPerk("scout")) { stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("Разведчик активен!").m_130940_(ChatFormatting.YELLOW)); } }
        else if (stack.m_150930_(ModItems.SPECIALIST_PERK.get())) { if (!data.isSpecialist()) { data.setSpecialist(true); stack.m_41774_(1); sync(player); player.m_213846_(Component.m_237113_("РЕЖИМ СПЕЦИАЛИСТА!").m_130940_(ChatFormatting.LIGHT_PURPLE)); } }
        else if (stack.m_150930_(ModItems.STIM.get())) { stack.m_41774_(1); player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, false, false)); player.m_5634_(4.0f); }
        else if (stack.m_150930_(ModItems.ARMOR_PLATE.get())) {
            // A plate does nothing without the chest armor or while the plate item is on cooldown,
            // and it is also kept when armor is already full.
            if (!isWearingBodyArmor(player)) return;
            if (player.m_36335_().m_41519_(ModItems.ARMOR_PLATE.get())) return;
            if (data.getArmorHealth() < data.getMaxArmorHealth()) {
                // One plate adds max divided by slots, which is 30/3 = 10 points, or 30/2 = 15
                // when tempered or specialist, capped at 30.
                data.addArmorHealth(data.getHpPerSlot()); sync(player);
                // The cooldown is 40 ticks with sprinter and 50 otherwise. Specialists always get
                // 40 because hasPerk returns true for them.
                player.m_36335_().m_41524_(ModItems.ARMOR_PLATE.get(), data.hasPerk("sprinter") ? 40 : 50);
                stack.m_41774_(1);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.PLATE_PLACE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        Entity source = event.getSource().m_7639_();

        // 1. РАЗВЕДЧИК: Если игрок-разведчик атакует кого-то — показываем его товарищам
        if (source instanceof Player attacker && !attacker.m_9236_().m_5776_()) {
            if (getData(attacker).hasPerk("scout")) {
                sendHighlightToTeam(attacker, Collections.singletonList(entity.m_19879_()));
            }
        }

        if (!(entity instanceof Player player)) return;
        // Recorded for every hurt player before the damage-type filter, so filtered damage such as
        // falling still restarts the medic delay.
        lastDamageTime.put(player.m_20148_(), player.m_9236_().m_46467_());
        PlayerArmorData data = getData(player);

        // Отправляем направление удара обратно на клиент
        if (source != null && !player.m_9236_().m_5776_()) {
            ModMessages.sendToPlayer(new DamagePacket(source.m_20182_()), (ServerPlayer) player);
        }

        String type = event.getSource().m_19385_();
        // Damage types with these m_19385_ names skip armor and reach health unchanged.
        if (type.equals("fall") || type.equals("inWall") || type.equals("onFire") || type.equals("lava") || type.equals("drown") || type.equals("starve") || type.equals("magic") || type.equals("wither") || type.equals("outOfWorld")) return;

        if (isWearingBodyArmor(player) && data.getArmorHealth() > 0) {
            float dmg = event.getAmount();
            float arm = data.getArmorHealth();
            // Armor absorbs the hit up to its remaining points and the rest passes through. For
            // example, 12 damage on 10 armor leaves 0 armor, passes 2 damage and plays the break
            // sound, while 6 damage on 10 armor leaves 4 armor and passes 0.
            if (dmg >= arm) {
                data.setArmorHealth(0); event.setAmount(dmg - arm);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.ARMOR_BREAK.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            } else {
                data.setArmorHealth(arm - dmg); event.setAmount(0);
            }
            sync(player);
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // The climber perk halves the fall distance the event reports.
        if (event.getEntity() instanceof Player player && getData(player).hasPerk("climber")) event.setDistance(event.getDistance() * 0.5f);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only a clone caused by death clears perks, the tempered and specialist flags, and armor.
        // Because records are keyed by UUID, the new player entity reuses the same record, and a
        // clone without death keeps everything.
        if (event.isWasDeath()) {
            getData(event.getEntity()).resetPerks();
            getData(event.getEntity()).setArmorHealth(0f);
            sync(event.getEntity());
        }
    }
}
