// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    public final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAccepts;
    private final List<Message<?>> messages = new ArrayList<>();
    public final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepts) { this.name = name; this.version = version; this.clientAccepts = clientAccepts; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message<>(id, type, encoder, decoder, handler));
    }

    public List<Class<?>> messageTypes() { return messages.stream().<Class<?>>map(Message::type).toList(); }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> out = (Message<M>) messages.stream().filter(m -> m.type == message.getClass()).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(out.id);
        out.encoder.accept(message, buf);
        sent.add(message);
        // Instead of sending over a network, the stub ignores the target, records the message and,
        // on the CLIENT dist with an accepted version, decodes it and runs the handler at once;
        // Forge delivers the packet to the target's connection.
        if (FMLEnvironment.dist != Dist.CLIENT || !clientAccepts.test(version)) return;
        int id = buf.m_130242_();
        Message<Object> in = (Message<Object>) messages.stream().filter(m -> m.id == id).findFirst().orElseThrow();
        Object decoded = in.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        in.handler.accept(decoded, () -> context);
    }
}
