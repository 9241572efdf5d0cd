// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketItem extends Item {
    public FireworkRocketItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!player.m_21255_()) return InteractionResult.PASS;
        // Applies one boost step directly, while Minecraft spawns a rocket entity that boosts the
        // player each tick.
        Vec3 look = player.m_20154_(), v = player.m_20184_();
        player.m_20256_(v.m_82549_(look.m_82490_(0.1)).m_82549_(look.m_82490_(1.5).m_82546_(v).m_82490_(0.5)));
        if (!player.m_7500_()) player.getItemInHand(hand).m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
