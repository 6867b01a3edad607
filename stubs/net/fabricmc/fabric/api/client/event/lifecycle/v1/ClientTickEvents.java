// Stand-in for Fabric API's ClientTickEvents: the end-of-tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientTickEvents {
    Event<EndTick> END_CLIENT_TICK = new Event<>();

    interface EndTick {
        void onEndTick(class_310 client);
    }
}
