// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) { this.values = values; this.comments = comments; }

    public boolean isLoaded() { return config != null; }

    /**
     * A value is reset to its default only when it is missing or its class differs from the
     * default's class; Forge's spec also corrects values its validators reject.
     */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> v : values) {
            if (v.def.getClass() != (config.get(v.path) == null ? null : config.get(v.path).getClass())) config.set(v.path, v.def);
        }
        comments.forEach(config::setComment);
        this.config = config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder push(String name) {
            path.add(name);
            if (comment != null) comments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String name, boolean def) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            BooleanValue v = new BooleanValue(p, def);
            values.add(v);
            if (comment != null) comments.put(p, comment);
            comment = null;
            return v;
        }
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values, comments);
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T def;
        ForgeConfigSpec spec;
        ConfigValue(List<String> path, T def) { this.path = path; this.def = def; }
        public T get() {
            T v = spec.config == null ? null : spec.config.get(path);
            return v == null ? def : v;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def); }
    }

}
