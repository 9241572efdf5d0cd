// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Empty here, while Forge's event names one registry and offers register methods.
 */
public class RegisterEvent extends Event {
}
