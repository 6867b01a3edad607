/*
 * Mod setup that does no work beyond writing one greeting line to a logger named by MOD_ID when
 * the mod initializes.
 */
package com.rensavel;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Ghit implements ModInitializer {
    public static final String MOD_ID = "ghit";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello from Vexa <3");
    }
}
