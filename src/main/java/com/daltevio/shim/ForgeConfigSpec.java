/*
 * A flat TOML config: a Builder collects typed entries, each with its comment, default and range,
 * and build() turns them into a spec. load(path) reads the file and hands each entry its value; a
 * missing file, a missing key or a value of the wrong type or out of range gets the default, and
 * the file is then written back with every entry, its comment and its range. A value read before
 * the spec is loaded throws, as in Forge; callers test isLoaded() first.
 */
package com.daltevio.shim;

import com.daltevio.DalteVio;
import com.moandjiezana.toml.Toml;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Forge's ForgeConfigSpec, holding single-level keys only. */
public final class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reads the file at path, writing it with defaults and comments where it is missing or incomplete. */
    public void load(Path path) {
        Map<String, Object> read = Map.of();
        if (Files.exists(path)) {
            try {
                read = new Toml().read(Files.readString(path, StandardCharsets.UTF_8)).toMap();
            } catch (IOException | RuntimeException e) {
                DalteVio.LOGGER.warn("Config {} could not be read, using defaults", path, e);
            }
        }
        boolean rewrite = !Files.exists(path);
        for (ConfigValue<?> value : values) {
            Object raw = read.get(value.key);
            if (!value.accept(raw)) {
                if (raw != null) {
                    DalteVio.LOGGER.warn("Config {}: {} = {} is not valid, using {}", path, value.key, raw, value.defaultValue);
                }
                value.reset();
                rewrite = true;
            }
        }
        loaded = true;
        if (rewrite) {
            save(path);
        }
    }

    private void save(Path path) {
        StringBuilder out = new StringBuilder();
        for (ConfigValue<?> value : values) {
            for (String line : value.comment) {
                out.append("# ").append(line).append('\n');
            }
            if (value.min != null) {
                out.append("# Range: ").append(value.min).append(" ~ ").append(value.max).append('\n');
            }
            out.append(value.key).append(" = ").append(value.value).append("\n\n");
        }
        try {
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            Files.writeString(path, out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            DalteVio.LOGGER.error("Config {} could not be written", path, e);
        }
    }

    /** Collects entries in definition order; each comment applies to the next entry defined. */
    public static final class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = new String[0];

        public Builder comment(String... lines) {
            this.comment = lines;
            return this;
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(key, defaultValue, min, max, take()));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(key, defaultValue, min, max, take()));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, defaultValue, take()));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private String[] take() {
            String[] lines = comment;
            comment = new String[0];
            return lines;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            for (ConfigValue<?> other : values) {
                if (other.key.equals(value.key)) {
                    throw new IllegalArgumentException("Config key defined twice: " + value.key);
                }
            }
            values.add(value);
            return value;
        }
    }

    /** One entry; get() hands out the loaded value. */
    public abstract static class ConfigValue<T> {

        final String key;
        final T defaultValue;
        final T min;
        final T max;
        final String[] comment;
        T value;

        ConfigValue(String key, T defaultValue, T min, T max, String[] comment) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
        }

        void reset() {
            value = defaultValue;
        }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value " + key + " before config is loaded");
            }
            return value;
        }

        /** Takes the raw TOML value when it has the right type and lies in range. */
        abstract boolean accept(Object raw);
    }

    public static final class DoubleValue extends ConfigValue<Double> {

        DoubleValue(String key, double defaultValue, double min, double max, String[] comment) {
            super(key, defaultValue, min, max, comment);
        }

        @Override
        boolean accept(Object raw) {
            if (!(raw instanceof Number number)) return false;
            double d = number.doubleValue();
            if (d < min || d > max) return false;
            value = d;
            return true;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {

        IntValue(String key, int defaultValue, int min, int max, String[] comment) {
            super(key, defaultValue, min, max, comment);
        }

        @Override
        boolean accept(Object raw) {
            if (!(raw instanceof Long || raw instanceof Integer)) return false;
            long l = ((Number) raw).longValue();
            if (l < min || l > max) return false;
            value = (int) l;
            return true;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(String key, boolean defaultValue, String[] comment) {
            super(key, defaultValue, null, null, comment);
        }

        @Override
        boolean accept(Object raw) {
            if (!(raw instanceof Boolean b)) return false;
            value = b;
            return true;
        }
    }
}
