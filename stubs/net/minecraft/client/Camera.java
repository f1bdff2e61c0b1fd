// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * Fixed 1.62 above the player, ignoring third-person view and pose.
     */
    public Vec3 m_90583_() {
        Entity player = Minecraft.m_91087_().f_91074_;
        return new Vec3(player.m_20185_(), player.m_20186_() + 1.62, player.m_20189_());
    }
}
