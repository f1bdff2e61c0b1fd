/*
 * Drives the mod through a simulated Game. Each test starts with player Alex joined and holds
 * Alex's armor data. Tests use items, advance ticks, deal damage and render frames. They then
 * check armor health, stack counts, sounds, chat messages, sent packets, entity outlines and HUD
 * pixels. Helpers wrap one-item use, count received packets and reduce a rendered frame's outlines
 * to entity names.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.codarmormod.network.*;
import java.awt.image.BufferedImage;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class CodModTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own game, its own Alex and
     * that player's data.
     */
    final Game game = new Game();
    final ServerPlayer alex = game.join("Alex");
    final PlayerArmorData data = ArmorGameHandler.getData(alex);

    /**
     * Uses a one-item stack and returns its count afterwards. The result is 0 when the use
     * consumed the item and 1 when the use was refused or spent nothing.
     */
    int use(ServerPlayer player, RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get(), 1);
        game.use(player, stack);
        return stack.count;
    }

    /**
     * Equips the vest and applies one plate, which leaves Alex at 10 armor health according to the
     * plate test.
     */
    void vestAndPlate() { game.wear(alex, ModItems.BODY_ARMOR.get()); use(alex, ModItems.ARMOR_PLATE); }

    long received(ServerPlayer player, Class<?> type) { return player.received.stream().filter(type::isInstance).count(); }

    /**
     * The outline record is shared across frames, so it is cleared before one 427 by 240 frame is
     * rendered. Each entry is cut down to the text between entity/ and .png, for example Rival.
     * Sorting makes the result independent of render order.
     */
    List<String> outlines() {
        List<String> drawn = game.mc.m_91269_().m_110109_().drawn;
        drawn.clear();
        game.frame(427, 240);
        return drawn.stream().map(outline -> outline.replaceAll(".*entity/|\\.png.*", "")).sorted().toList();
    }

    @Test
    void modLoads() {
        List<Item> shown = new ArrayList<>();
        // Null parameters work here because the tab's generator only uses the output.
        ModCreativeTabs.CODMOD_TAB.get().displayItems.accept(null, shown::add);
        // Eleven entries means the vest plus ten plain items. The tab must show them in the same
        // order as the register's entries.
        assertEquals(List.of(11, shown), List.of(shown.size(), ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList()));
        assertEquals("codmod:armor_and_perks", Game.overlays.above.get(VanillaGuiOverlay.HOTBAR.id()).get(0).id().toString());
        assertNotNull(getClass().getResource("/assets/codmod/sounds/" + ModSounds.ARMOR_BREAK.get().location().path() + ".ogg"));
    }

    @Test
    void platesNeedTheVestAndACooldownUpToThirty() {
        ItemStack plates = new ItemStack(ModItems.ARMOR_PLATE.get(), 5);
        game.use(alex, plates);
        game.wear(alex, ModItems.BODY_ARMOR.get());
        game.use(alex, plates);
        game.tick(49);
        game.use(alex, plates);
        // One plate has landed, so health is 10 and 4 plates remain. The single place sound shows
        // that the use before the vest and the use after 49 ticks were both refused silently.
        assertEquals(List.of(10f, 4, "[codmod:plate_place]"), List.of(data.getArmorHealth(), plates.count, game.level.sounds.toString()));
        game.tick(1);
        game.use(alex, plates);
        assertEquals(20, data.getArmorHealth());
        // The first pass uses a third plate and reaches 30. The second pass is refused at that cap
        // and keeps its plate, so 2 remain.
        for (int i = 0; i < 2; i++) { game.tick(50); game.use(alex, plates); }
        assertEquals(List.of(30f, 2), List.of(data.getArmorHealth(), plates.count));
    }

    @Test
    void temperedPlatesHoldHalfAndSprinterCutsTheCooldown() {
        use(alex, ModItems.TEMPERED_PERK);
        use(alex, ModItems.SPRINTER_PERK);
        vestAndPlate();
        game.tick(40);
        use(alex, ModItems.ARMOR_PLATE);
        // Two plates now reach 30, and the second plate was accepted 40 ticks after the first, a
        // gap the 50-tick cooldown above refuses.
        assertEquals(30, data.getArmorHealth());
    }

    @Test
    void armorTakesHitsFirstAndTheClientSeesFromWhere() {
        vestAndPlate();
        LivingEntity zombie = game.spawn("zombie", 0, 5);
        // The plate gives 10 armor. A hit of 2 is fully absorbed, leaving 8. A hit of 12 then
        // spends those 8 and passes 4 to the player.
        assertEquals(List.of(0f, 4f), List.of(game.hurt(alex, "mob", zombie, 2), game.hurt(alex, "mob", zombie, 12)));
        assertEquals(List.of(0f, ModSounds.ARMOR_BREAK.get()), List.of(data.getArmorHealth(), game.level.sounds.get(1)));
        // An opaque red pixel above the centre of the frame is the indicator for the zombie's hit.
        assertEquals(0xFFFF0000, game.frame(427, 240).getRGB(213, 80));
        game.tick(50);
        use(alex, ModItems.ARMOR_PLATE);
        // Fall and out-of-world damage pass through in full, 5 and 3, and the fresh plate's 10
        // armor stays untouched.
        assertEquals(List.of(5f, 3f, 10f), List.of(game.hurt(alex, "fall", null, 5), game.hurt(alex, "outOfWorld", null, 3), data.getArmorHealth()));
    }

    @Test
    void perksAreTakenOnceAtMostThreeOrAllAsSpecialist() {
        // A second medic is refused. Ghost and scout then make three perks, so climber is refused
        // as a fourth. Only accepted perks send a chat message.
        assertEquals(List.of(0, 1), List.of(use(alex, ModItems.MEDIC_PERK), use(alex, ModItems.MEDIC_PERK)));
        use(alex, ModItems.GHOST_PERK);
        use(alex, ModItems.SCOUT_PERK);
        assertEquals(1, use(alex, ModItems.CLIMBER_PERK));
        assertEquals("[Медик активен!, Призрак активен!, Разведчик активен!]", alex.messages.toString());
        use(alex, ModItems.SPECIALIST_PERK);
        // Specialist grants the six other perks, but the set holds only those six and not
        // specialist itself.
        assertEquals(Set.of("tempered", "sprinter", "medic", "climber", "ghost", "scout"), data.getActivePerks());
    }

    @Test
    void sprinterSpeedsOnlySprintingInTheVest() {
        game.wear(alex, ModItems.BODY_ARMOR.get());
        use(alex, ModItems.SPRINTER_PERK);
        List<Double> speeds = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The four ticks cover sprinting, walking, sprinting, and sprinting with the vest off.
            // Only sprinting in the vest raises the rounded attribute value from 0.1 to 0.12.
            alex.sprinting = i != 1;
            if (i == 3) game.wear(alex, null);
            game.tick(1);
            speeds.add(Math.round(alex.m_21051_(Attributes.f_22279_).m_22135_() * 100) / 100.0);
        }
        assertEquals(List.of(0.12, 0.1, 0.12, 0.1), speeds);
    }

    @Test
    void medicMendsAfterQuietTicksAndClimberHalvesFalls() {
        use(alex, ModItems.MEDIC_PERK);
        vestAndPlate();
        game.tick(40);
        game.hurt(alex, "mob", null, 4);
        game.tick(100);
        // After a hit of 4, armor drops from 10 to 6 and is still 6 after 100 quiet ticks. Within
        // the next 20 ticks medic restores 1, giving 7.
        assertEquals(6, data.getArmorHealth());
        game.tick(20);
        assertEquals(7, data.getArmorHealth());
        // A 10-block fall costs 10, and climber halves it to 5.
        assertEquals(10, game.fall(alex, 10));
        use(alex, ModItems.CLIMBER_PERK);
        assertEquals(5, game.fall(alex, 10));
    }

    @Test
    void uavShowsEnemiesInRangeToTheTeamForTwoHundredTicks() {
        ServerPlayer steve = game.join("Steve"), ghost = game.join("Ghost"), rival = game.join("Rival");
        use(ghost, ModItems.GHOST_PERK);
        game.spawn("zombie", 0, 64);
        game.spawn("far", 0, 65);
        // The UAV is consumed. After 200 ticks Rival, Steve and the zombie at 64 are outlined.
        // Ghost is hidden by its perk, the entity at 65 is out of range, and Alex is excluded.
        assertEquals(0, use(alex, ModItems.UAV_ITEM));
        game.tick(200);
        assertEquals(List.of("Rival", "Steve", "zombie"), outlines());
        game.tick(1);
        assertEquals(List.of(), outlines());
        Game.team(alex, steve);
        // An offline name on the team must not break the send, and teammate Steve drops out of the
        // outlines.
        alex.team.m_6809_().add("Offline");
        use(alex, ModItems.UAV_ITEM);
        assertEquals(List.of("Rival", "zombie"), outlines());
        // Only Steve, who is an online teammate, gets the highlight packet, and only once, from
        // the second UAV.
        assertEquals(List.of(1L, 0L), List.of(received(steve, UavHighlightPacket.class), received(rival, UavHighlightPacket.class)));
    }

    @Test
    void scoutMarksWhatItHitsForOneHundredTicksAndStimHeals() {
        use(alex, ModItems.SCOUT_PERK);
        game.hurt(game.spawn("zombie", 3, 3), "player", alex, 1);
        game.tick(100);
        // Alex, holding scout, hit the zombie, so it stays outlined for 100 ticks and is gone on
        // the 101st.
        assertEquals(List.of("zombie"), outlines());
        game.tick(1);
        assertEquals(List.of(), outlines());
        alex.health = 10;
        // The stim is consumed, raises health from 10 to 14 and applies an effect.
        assertEquals(List.of(0, 14f, MobEffects.f_19596_), List.of(use(alex, ModItems.STIM), alex.health, alex.effects.get(0).effect()));
    }

    @Test
    void vestOffAndDeathWipeWhatTheClientIsSent() {
        vestAndPlate();
        use(alex, ModItems.MEDIC_PERK);
        game.tick(20);
        // Exactly three syncs reach Alex by this point, and the third is kept for replaying later.
        assertEquals(3, received(alex, SyncArmorDataPacket.class));
        SyncArmorDataPacket sent = (SyncArmorDataPacket) alex.received.get(2);
        game.wear(alex, null);
        game.tick(1);
        assertEquals(0, data.getArmorHealth());
        game.dieAndRespawn(alex);
        sent.handle(NetworkEvent.Context::new);
        // Replaying the saved sync into the client's data brings back medic there, while the
        // server data is empty after the death and respawn.
        assertEquals(List.of(Set.of("medic"), Set.of()), List.of(ArmorGameHandler.getData(game.mc.f_91074_).getActivePerks(), data.getActivePerks()));
    }

    @Test
    void hudDrawsBarsAndPerkTabsInPlaceOfTheArmorRow() {
        // Before the vest is worn, the probe point shows plain grey.
        assertEquals(0xFFAAAAAA, game.frame(427, 240).getRGB(130, 195));
        vestAndPlate();
        use(alex, ModItems.SPRINTER_PERK);
        BufferedImage hud = game.frame(427, 240);
        // With 10 of 30 armor the bar is cyan at x 50 and dark at x 70 and x 100. The probe point
        // above the bar turns a blue-grey.
        assertEquals(List.of(0xFF00CCFF, 0xFF333333, 0xFF333333, 0xFF6F8FAF), List.of(hud.getRGB(50, 228), hud.getRGB(70, 228), hud.getRGB(100, 228), hud.getRGB(130, 195)));
        assertTrue(shows(hud, 0xFF55FF55));
        use(alex, ModItems.SPECIALIST_PERK);
        hud = game.frame(427, 240);
        // Specialist turns the bar colour orange and adds a yellow mark in the perk area.
        assertEquals(0xFFFF9900, hud.getRGB(50, 228));
        assertTrue(shows(hud, 0xFFFFCC00));
    }

    boolean shows(BufferedImage hud, int color) {
        // Scans the 36 by 12 block at 308, 222 for an exact ARGB match.
        return Arrays.stream(hud.getRGB(308, 222, 36, 12, null, 0, 36)).anyMatch(pixel -> pixel == color);
    }

    @Test
    void vestModelIsBakedFromTheRegisteredLayer() {
        List<IClientItemExtensions> extensions = new ArrayList<>();
        ModItems.BODY_ARMOR.get().initializeClient(extensions::add);
        // The nulls work because the extension ignores the stack and the original model.
        // assertSame proves the model wraps the registered definition itself.
        assertSame(game.mc.m_167973_().roots.get(ClientArmorEvents.BODY_ARMOR_LAYER), extensions.get(0).getHumanoidArmorModel(alex, null, EquipmentSlot.CHEST, null).root.layer());
    }
}
