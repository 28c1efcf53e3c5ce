// The start: a short example that plays Minecraft's part, as far as the stand-ins in stubs/ go,
// and runs the mod through it. Not part of the mod.
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_446;
import net.minecraft.class_636;
import net.minecraft.class_746;

public class FenreBexStart {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        // Fabric Loader runs each client entry point itself when the game starts; here main calls
        // them by hand instead.
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        // In a world, a block item in hand and a block under the crosshair, the use key held.
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        client.field_1724.mainHand = new class_1799(new class_1747());
        client.field_1765 = new class_239(class_239.class_240.field_1332);
        client.field_1690.field_1904.pressed = true;
        // Twenty ticks are one second of game time at Minecraft's normal rate of 20 ticks per
        // second.
        for (int tick = 0; tick < 20; tick++) {
            int uses = client.uses;
            int blocks = client.placedBlocks;
            client.tick();
            if (client.uses > uses) {
                System.out.println("tick " + tick + ": item used" + (client.placedBlocks > blocks ? ", block placed" : ""));
            }
        }
        client.field_1690.field_1904.pressed = false;

        client.method_1507(new class_446(null, client.field_1690));
        print(client);
        if (loader.isModLoaded("modmenu")) {
            System.out.println("Mod Menu installed: opening FenreBex's settings through it");
            ModMenuApi api = loader.getEntrypoints("modmenu", ModMenuApi.class).get(0);
            client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
        } else {
            client.field_1755.button("Open FenreBex Settings").press();
        }
        print(client);
        client.field_1755.button("Repeat Delay").press();
        print(client);
        client.field_1755.button("Done").press();
        System.out.println("current screen: " + client.field_1755.title);
    }

    private static void print(class_310 client) {
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        System.out.println("== screen");
        context.lines.forEach(line -> System.out.println("   " + line));
    }
}
