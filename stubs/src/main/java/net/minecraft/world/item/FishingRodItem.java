// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack rod = player.getItemInHand(hand);
        if (player.fishing != null) {
            rod.m_41622_(player.fishing.retrieve(rod), player, p -> p.m_21190_(hand));
        } else {
            // The hook gets plain look velocity here, while Minecraft's hook sets its own throw
            // speed, lure and luck.
            FishingHook hook = new FishingHook(player, level);
            hook.m_20256_(player.m_20154_().m_82490_(1.0));
            level.m_7967_(hook);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
