// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Fires at once with no ammo check, while Minecraft charges first and shoots on release.
        Arrow arrow = new Arrow(level, player);
        arrow.m_20256_(player.m_20154_().m_82490_(3.0));
        level.m_7967_(arrow);
        player.getItemInHand(hand).m_41622_(1, player, p -> p.m_21190_(hand));
        return InteractionResult.CONSUME;
    }
}
