/*
 * Drives the mod through the class_310 client: the client entry point loading saved settings, how
 * the held use key repeats with and without the mod, the settings screen's buttons, and the two
 * ways to reach that screen. Each test starts from resetDefaults, which also rewrites
 * config/fenrebex.json, so the tests share that file and the static INSTANCE and rely on that
 * reset. Use is simulated by calling tick and reading the uses, placedBlocks and field_1752
 * counters.
 */
package com.fenrebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrebex.config.RightClickConfig;
import com.fenrebex.config.RightClickConfigScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_446;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod as the loader stand-in joins it: entry points from fabric.mod.json, mixins woven by the agent. */
class FenreBexTest {
    /**
     * Written to directly, so that load can be tried against a broken file and a missing one.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("fenrebex.json");

    @BeforeEach
    void defaults() {
        // Resets INSTANCE and saves it, so every test begins with defaults both in memory and on
        // disk.
        RightClickConfig.resetDefaults();
    }

    @Test
    void clientEntryPointReadsSavedSettings() {
        RightClickConfig.INSTANCE.clickDelayTicks = 7;
        RightClickConfig.save();
        // A blank INSTANCE holds the default 2, so the assertion passes only if the client entry
        // point loads 7 back from the file.
        RightClickConfig.INSTANCE = new RightClickConfig();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        assertEquals(7, RightClickConfig.INSTANCE.clickDelayTicks);
    }

    @Test
    void loadFallsBackToDefaults() throws Exception {
        RightClickConfig.INSTANCE.clickDelayTicks = 7;
        // Invalid JSON makes load log the error and keep fresh defaults, so the 7 held in memory
        // is lost and 2 comes back.
        Files.writeString(FILE, "{ not json");
        RightClickConfig.load();
        assertEquals(2, RightClickConfig.INSTANCE.clickDelayTicks);

        // With no file the defaults are written, so there is one to edit.
        Files.delete(FILE);
        RightClickConfig.load();
        assertTrue(Files.exists(FILE));
    }

    @Test
    void heldUseKeyUsesEveryRepeatDelay() {
        RightClickConfig.INSTANCE.clickDelayTicks = 3;
        // Vanilla's 4-tick cooldown alone would give uses at 0, 4 and 8 within these 12 ticks.
        assertEquals(List.of(0, 3, 6, 9), useTicks(holdingUseInWorld(), 12));
    }

    @Test
    void firstBlockDelayIsOnlyTheGapBetweenBlocksOneAndTwo() {
        RightClickConfig.INSTANCE.clickDelayTicks = 1;
        RightClickConfig.INSTANCE.firstBlockDelayTicks = 3;
        class_310 client = holdingUseInWorld();
        // A block item in the off hand counts as well, and with the crosshair on a block every use
        // places one: block 2 waits the first-block delay of 3 (tick 3), and blocks 3 to 5 come at
        // the repeat delay of 1.
        client.field_1724.offHand = new class_1799(new class_1747());
        client.field_1765 = new class_239(class_239.class_240.field_1332);
        assertEquals(List.of(0, 3, 4, 5, 6), useTicks(client, 7));
        assertEquals(5, client.placedBlocks);
    }

    @Test
    void vanillaCooldownStandsWhereTheModStepsAside() throws Exception {
        // Each of these cases expects vanilla's 3: no player, a screen open while workInScreens is
        // off, and the use key released.
        assertEquals(3, cooldownAfterOneUse(client -> client.field_1724 = null));
        assertEquals(3, cooldownAfterOneUse(client -> client.field_1755 = new RightClickConfigScreen(null)));
        assertEquals(3, cooldownAfterOneUse(client -> client.field_1690.field_1904.pressed = false));
        // With workInScreens on, the same open screen no longer stops the mod, so the cooldown
        // drops to 1.
        RightClickConfig.INSTANCE.workInScreens = true;
        assertEquals(1, cooldownAfterOneUse(client -> client.field_1755 = new RightClickConfigScreen(null)));
        RightClickConfig.INSTANCE.enableFastRightClick = false;
        assertEquals(3, cooldownAfterOneUse(client -> { }));
    }

    @Test
    void settingsButtonsChangeSaveAndRelabel() {
        // An anonymous subclass is used because the screen constructor is protected; it only needs
        // to be a distinct parent to return to.
        class_437 parent = new class_437(class_2561.method_43470("Parent")) { };
        class_310 client = new class_310();
        client.method_1507(new RightClickConfigScreen(parent));
        class_437 screen = client.field_1755;
        class_332 context = new class_332();
        // Drawing collects the text into context.lines, and the title comes first.
        screen.method_25394(context, 0, 0, 0);
        assertEquals("FenreBex Settings", context.lines.get(0));
        // One press each: ON to OFF, 2 to 3 ticks, 4 to 5 ticks, and disabled to ENABLED; 20 ticks
        // a second divided by 3 gives the 6.7 clicks/sec in the label.
        for (String button : List.of("Fast Right Click", "Repeat Delay", "First Block Delay", "Work In GUIs")) {
            screen.button(button).press();
        }
        assertEquals(List.of("Fast Right Click: OFF", "Repeat Delay: 3 ticks (6.7 clicks/sec)",
                "First Block Delay: 5 ticks before block #2", "Work In GUIs: ENABLED"), labels(screen).subList(0, 4));
        // Loading the file back shows that every press also saved.
        RightClickConfig.load();
        assertFalse(RightClickConfig.INSTANCE.enableFastRightClick);
        assertEquals(3, RightClickConfig.INSTANCE.clickDelayTicks);
        assertEquals(5, RightClickConfig.INSTANCE.firstBlockDelayTicks);
        assertTrue(RightClickConfig.INSTANCE.workInScreens);

        // From 10, one press takes each delay back to 1, and 1 tick shows as 20.0 clicks/sec.
        RightClickConfig.INSTANCE.clickDelayTicks = 10;
        RightClickConfig.INSTANCE.firstBlockDelayTicks = 10;
        screen.button("Repeat Delay").press();
        screen.button("First Block Delay").press();
        assertEquals(List.of("Repeat Delay: 1 tick (20.0 clicks/sec)", "First Block Delay: 1 tick before block #2"),
                labels(screen).subList(1, 3));

        // Reset relabels the buttons at once and saves, so a fresh load also sees the defaults.
        screen.button("Reset Defaults").press();
        assertEquals("Fast Right Click: ON", labels(screen).get(0));
        RightClickConfig.load();
        assertEquals(2, RightClickConfig.INSTANCE.clickDelayTicks);
        assertTrue(RightClickConfig.INSTANCE.enableFastRightClick);

        screen.button("Done").press();
        assertSame(parent, client.field_1755);
    }

    @Test
    void videoSettingsWithoutModMenuOpensTheSettings() {
        class_310 client = new class_310();
        client.method_1507(new class_446(null, client.field_1690));
        class_437 video = client.field_1755;
        List<String> labels = labels(video);
        assertTrue(labels.size() > 1);
        // The mod's button must come after every vanilla row, as the last label.
        assertEquals(labels.size() - 1, labels.indexOf("Open FenreBex Settings"));

        video.button("Open FenreBex Settings").press();
        assertInstanceOf(RightClickConfigScreen.class, client.field_1755);
        client.field_1755.button("Done").press();
        // Done returning to the video screen shows that the settings screen was given that screen
        // as its parent.
        assertSame(video, client.field_1755);
    }

    @Test
    void modMenuFactoryOpensTheSettingsOverItsScreen() {
        class_437 modMenu = new class_437(class_2561.method_43470("Mods")) { };
        class_310 client = new class_310();
        // The loader builds this from the modmenu entry point in fabric.mod.json.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(api.getModConfigScreenFactory().create(modMenu));
        assertInstanceOf(RightClickConfigScreen.class, client.field_1755);
        client.field_1755.button("Done").press();
        assertSame(modMenu, client.field_1755);
    }

    private static class_310 holdingUseInWorld() {
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        client.field_1690.field_1904.pressed = true;
        return client;
    }

    private static List<Integer> useTicks(class_310 client, int ticks) {
        List<Integer> useTicks = new ArrayList<>();
        for (int tick = 0; tick < ticks; tick++) {
            // A tick counts as a use tick when client.uses rose during it; the list holds tick
            // indexes counted from 0.
            int uses = client.uses;
            client.tick();
            if (client.uses > uses) {
                useTicks.add(tick);
            }
        }
        return useTicks;
    }

    // One use sets vanilla's cooldown of 4. After the change, one more tick: vanilla alone counts
    // down to 3, and the mod at the repeat delay of 2 first lowers it to 2, so 1.
    private static int cooldownAfterOneUse(Consumer<class_310> change) throws Exception {
        class_310 client = holdingUseInWorld();
        client.tick();
        change.accept(client);
        client.tick();
        // field_1752 is private in class_310, so it is read by reflection.
        Field cooldown = class_310.class.getDeclaredField("field_1752");
        cooldown.setAccessible(true);
        return cooldown.getInt(client);
    }

    private static List<String> labels(class_437 screen) {
        // The labels follow the order of the screen's buttons(), which for an options screen puts
        // the list rows before any other children.
        return screen.buttons().stream().map(button -> button.label.toString()).toList();
    }
}
