// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        // Reads a compound keyed by id, while Minecraft stores a list of id/lvl compounds, so
        // saved stacks differ.
        CompoundTag tag = stack.getTag() == null ? new CompoundTag() : stack.getTag().m_128469_("Enchantments");
        for (String id : tag.getAllKeys()) {
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id));
            if (e != null) map.put(e, tag.m_128451_(id));
        }
        return map;
    }

    /**
     * Writes every stack to Enchantments, while Minecraft writes enchanted books to
     * StoredEnchantments.
     */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        CompoundTag tag = new CompoundTag();
        enchantments.forEach((e, level) -> { if (level > 0) tag.m_128405_(ForgeRegistries.ENCHANTMENTS.getKey(e).toString(), level); });
        if (tag.getAllKeys().isEmpty()) { if (stack.getTag() != null) stack.getTag().remove("Enchantments"); }
        else stack.getOrCreateTag().put("Enchantments", tag);
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.m_41619_() ? 0 : m_44831_(stack).getOrDefault(enchantment, 0);
    }

    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        return enchantment.getSlotItems(entity).values().stream().mapToInt(s -> m_44843_(enchantment, s)).max().orElse(0);
    }

    public static int getDamageProtection(Iterable<ItemStack> stacks, DamageSource source) {
        int sum = 0;
        for (ItemStack stack : stacks) for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet()) sum += e.getKey().m_7205_(e.getValue(), source);
        return sum;
    }
}
