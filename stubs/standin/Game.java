// The host: plays Forge's and the game's part around the mod, since the game is not available here.
package standin;

import com.example.codarmormod.*;
import com.example.codarmormod.client.*;
import com.example.codarmormod.network.UavHighlightPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    public static RegisterGuiOverlaysEvent overlays;

    public final Level level = new Level();
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft mc = Minecraft.m_91087_();

    public Game() {
        mc.f_91073_ = new ClientLevel(level);
        mc.f_91074_ = null;
        // Mod setup and bus registration happen only for the first Game in a process; later ones
        // reuse them.
        if (overlays != null) return;
        new CodMod();
        for (Class<?> subscriber : List.of(ArmorGameHandler.class, ClientHudOverlay.class, UavRenderHandler.class)) MinecraftForge.EVENT_BUS.register(subscriber);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(overlays = new RegisterGuiOverlaysEvent(CodMod.MOD_ID));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_().roots));
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level, name, server);
        level.entities.add(player);
        server.m_6846_().players.add(player);
        if (mc.f_91074_ == null) mc.f_91074_ = new LocalPlayer(mc.f_91073_, player);
        return player;
    }

    public LivingEntity spawn(String name, double x, double z) {
        LivingEntity entity = new LivingEntity(level, name);
        entity.x = x; entity.z = z;
        level.entities.add(entity);
        return entity;
    }

    public static void team(Player... members) {
        Team team = new Team();
        for (Player member : members) { member.team = team; team.m_6809_().add(member.name); }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.time++;
            for (Entity entity : level.entities) { entity.f_19854_ = entity.x; entity.f_19855_ = entity.y; entity.f_19856_ = entity.z; entity.f_19797_++; }
            for (ServerPlayer player : server.m_6846_().players) {
                player.m_36335_().m_41518_();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            LocalPlayer client = mc.f_91074_;
            // The client copies the first joined player's position and yaw each tick rather than
            // receiving updates from a server.
            if (client != null) { Player joined = server.m_6846_().players.get(0); client.x = joined.x; client.y = joined.y; client.z = joined.z; client.yRot = joined.yRot; }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    public boolean use(Player player, ItemStack stack) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, stack));
    }

    public float hurt(LivingEntity target, String type, Entity attacker, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(type, attacker), amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return 0;
        // The full event amount comes off health, with no armor or absorption step after the hurt
        // event as in the game.
        target.health -= event.getAmount();
        return event.getAmount();
    }

    public float fall(LivingEntity entity, float distance) {
        LivingFallEvent event = new LivingFallEvent(entity, distance);
        // Only the adjusted distance is returned; no fall damage follows.
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDistance();
    }

    public void dieAndRespawn(ServerPlayer player) {
        // Respawn reuses the same player object, with items cleared and health set to 20.
        player.items.clear();
        player.health = 20;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, true));
    }

    public void wear(Player player, Item chest) {
        if (chest == null) player.items.remove(EquipmentSlot.CHEST);
        else player.items.put(EquipmentSlot.CHEST, new ItemStack(chest, 1));
    }

    public BufferedImage frame(int width, int height) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 1.0f));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, width, height, 0xFF6F8FAF);
        graphics.m_280509_(width / 2 - 91, height - 22, width / 2 + 91, height, 0xFF303030);
        List<NamedGuiOverlay> drawn = new ArrayList<>(overlays.above.getOrDefault(VanillaGuiOverlay.HOTBAR.id(), List.of()));
        // Hotbar and armor bar are flat rectangles; the armor bar is drawn first, then overlays
        // registered above the hotbar.
        drawn.add(0, new NamedGuiOverlay(VanillaGuiOverlay.ARMOR_LEVEL.id(), (gui, g, partialTick, w, h) -> g.m_280509_(w / 2 - 91, h - 49, w / 2 - 10, h - 40, 0xFFAAAAAA)));
        for (NamedGuiOverlay overlay : drawn) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) overlay.overlay().render(new ForgeGui(), graphics, 1.0f, width, height);
        }
        return image;
    }

    public static void main(String[] args) throws IOException {
        Game game = new Game();
        ServerPlayer alex = game.join("Alex"), steve = game.join("Steve");
        team(alex, steve);
        game.wear(alex, ModItems.BODY_ARMOR.get());
        game.use(alex, new ItemStack(ModItems.ARMOR_PLATE.get(), 1));
        game.report("Alex puts on the vest and a plate", alex);
        game.report("A zombie hits Alex for 14, " + game.hurt(alex, "mob", game.spawn("zombie", 6, -3), 14) + " of it to health", alex);
        game.use(alex, new ItemStack(ModItems.SPRINTER_PERK.get(), 1));
        game.tick(50);
        game.use(alex, new ItemStack(ModItems.ARMOR_PLATE.get(), 1));
        game.use(alex, new ItemStack(ModItems.UAV_ITEM.get(), 1));
        game.report("Alex takes sprinter, a plate after 50 ticks and a UAV, which Steve sees too (" + steve.received.stream().filter(UavHighlightPacket.class::isInstance).count() + " highlight)", alex);
        BufferedImage hud = game.frame(427, 240);
        System.out.println("UAV outlines: " + game.mc.m_91269_().m_110109_().drawn);
        File file = new File(args.length > 0 ? args[0] : "target/hud.png");
        ImageIO.write(hud, "png", file);
        System.out.println("HUD written to " + file);
    }

    private void report(String what, Player player) {
        System.out.println(what + ": armor " + ArmorGameHandler.getData(player).getArmorHealth() + ", health " + player.health + ", chat " + player.messages + ", sounds " + level.sounds);
    }
}
