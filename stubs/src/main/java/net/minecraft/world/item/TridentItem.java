// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;

public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Throws at once with no durability cost, while Minecraft charges first and then damages
        // the trident by 1.
        ThrownTrident trident = new ThrownTrident(level, player, player.getItemInHand(hand));
        trident.m_20256_(player.m_20154_().m_82490_(2.5));
        if (level.m_7967_(trident) && !player.m_7500_()) player.setItemInHand(hand, ItemStack.EMPTY);
        return InteractionResult.CONSUME;
    }
}
