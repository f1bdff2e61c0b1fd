/*
 * Hides the vanilla armor-level HUD element while the local player wears body armor, and registers
 * a custom overlay above the hotbar that draws the mod's HUD. The overlay first draws the damage
 * indicators, then reads the player's PlayerArmorData from ArmorGameHandler each frame. It draws
 * one bar per armor slot to the left of the hotbar and perk badges to its right. Both the cancel
 * handler and the overlay check isWearingBodyArmor, so the custom bars appear exactly when the
 * vanilla armor row is suppressed.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.ArmorGameHandler;
import com.example.codarmormod.CodMod;
import com.example.codarmormod.PlayerArmorData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CodMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientHudOverlay {

    /**
     * Runs before every GUI overlay is drawn and cancels only the vanilla armor-level one, and
     * only while a local player exists and wears body armor; other overlays are left untouched.
     */
    @SubscribeEvent
    public static void onRenderGuiOverlayPre(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && ArmorGameHandler.isWearingBodyArmor(mc.f_91074_)) {
            if (event.getOverlay().id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id())) {
                event.setCanceled(true);
            }
        }
    }

    public static class Register {
        @SubscribeEvent
        public static void registerOverlays(RegisterGuiOverlaysEvent event) {
            // Registered above the hotbar layer under the id "armor_and_perks", so it draws after
            // the hotbar.
            event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "armor_and_perks", HUD_ARMOR_AND_PERKS);
        }
    }

    public static final IGuiOverlay HUD_ARMOR_AND_PERKS = (gui, guiGraphics, partialTick, width, height) -> {
        
        // 1. Degats
        DamageIndicatorHandler.renderIndicators(guiGraphics, width, height);
        
        // 2. Armure
        Minecraft mc = Minecraft.m_91087_();
        // Damage indicators are drawn before this return, so they still show when there is no
        // armor or the f_92062_ flag is set.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        LocalPlayer player = mc.f_91074_;
        if (!ArmorGameHandler.isWearingBodyArmor(player)) return;

        PlayerArmorData data = ArmorGameHandler.getData(player);
        
        int centerX = width / 2;
        // Every row below is placed relative to this line, which sits 22 units above the bottom
        // edge.
        int y = height - 22; 

        // --- BARRES ARMURE ---
        int barsWidth = 85; 
        // Bars end 91 units left of centre and start 85 further left; for a width of 400, centerX
        // is 200 and xStart is 24.
        int xStart = centerX - 91 - barsWidth; 
        int yStart = y + 8;

        int maxSlots = data.getMaxSlots(); 
        float hpPerSlot = data.getHpPerSlot();
        float currentArmor = data.getArmorHealth();

        for (int i = 0; i < maxSlots; i++) {
            // Armor fills slots from the first one upward; with hpPerSlot 10 and armor 15 over 3
            // slots, the slots get 10, 5 and 0, so the ratios are 1, 0.5 and 0.
            float slotHp = Math.max(0, Math.min(hpPerSlot, currentArmor - (i * hpPerSlot)));
            float ratio = slotHp / hpPerSlot;
            
            // Both layouts take the same 74 units: two bars give 35+4+35, and three give
            // 22+4+22+4+22, which stays inside barsWidth.
            int barW = (maxSlots == 2) ? 35 : 22; 
            int barH = 6;
            int offsetX = i * (barW + 4);

            int finalX = xStart + offsetX;

            guiGraphics.m_280509_(finalX - 1, yStart - 1, finalX + barW + 1, yStart + barH + 1, 0xFF000000); // Bordure noire
            guiGraphics.m_280509_(finalX, yStart, finalX + barW, yStart + barH, 0xFF333333); // Fond

            if (ratio > 0) {
                // The fill width is truncated toward zero, so a 22-wide bar at ratio 0.5 gets 11
                // and a tiny ratio may draw nothing. Tempered armor is orange, otherwise blue.
                int fillWidth = (int)(barW * ratio);
                int color = data.isTempered() ? 0xFFFF9900 : 0xFF00CCFF;
                guiGraphics.m_280509_(finalX, yStart, finalX + fillWidth, yStart + barH, color);
            }
        }

        // --- PERKS ---
        int perkX = centerX + 95; 
        int perkY = y + 4;
        int slotCount = 0;

        // A specialist shows a single 36x12 "SPEC" tab in place of the individual perk badges.
        if (data.isSpecialist()) {
            int tabWidth = 36;
            int tabHeight = 12;
            guiGraphics.m_280509_(perkX - 1, perkY - 1, perkX + tabWidth + 1, perkY + tabHeight + 1, 0xFF000000);
            guiGraphics.m_280509_(perkX, perkY, perkX + tabWidth, perkY + tabHeight, 0xFF444444);
            guiGraphics.m_280056_(mc.f_91062_, "SPEC", perkX + 6, perkY + 2, 0xFFFFCC00, true);
        } else {
            for (String perk : data.getActivePerks()) {
                // Each perk takes an 18-unit column: a 12-wide box plus its border and spacing.
                int iconX = perkX + (slotCount * 18);
                String icon = "";
                int color = 0xFFFFFFFF;

                // Names match exactly and are case-sensitive. An unknown perk leaves icon empty
                // and draws nothing.
                if (perk.equals("tempered")) { icon = "T"; color = 0xFFFF9900; }
                else if (perk.equals("sprinter")) { icon = "S"; color = 0xFF55FF55; }
                else if (perk.equals("medic")) { icon = "M"; color = 0xFFFF5555; }
                else if (perk.equals("climber")) { icon = "C"; color = 0xFF55FFFF; }
                else if (perk.equals("ghost")) { icon = "G"; color = 0xFFAAAAAA; }
                else if (perk.equals("scout")) { icon = "R"; color = 0xFFFFFF55; }

                if (!icon.isEmpty()) {
                    // Fond Perks Opaque
                    guiGraphics.m_280509_(iconX - 1, perkY - 1, iconX + 13, perkY + 13, 0xFF000000);
                    guiGraphics.m_280509_(iconX, perkY, iconX + 12, perkY + 12, 0xFF444444);
                    
                    // Centres the glyph in the 12-wide box; a glyph 5 wide gives 6 - 2 = 4, so the
                    // glyph is drawn at iconX + 4.
                    int w = mc.f_91062_.m_92895_(icon);
                    guiGraphics.m_280056_(mc.f_91062_, icon, iconX + (6 - w/2), perkY + 2, color, true);
                }
                // Counted even when the perk was unknown, so unknown perks leave an empty 18-unit
                // gap.
                slotCount++;
            }
        }
    };
}
