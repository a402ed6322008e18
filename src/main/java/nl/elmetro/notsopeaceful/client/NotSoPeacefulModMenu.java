/*
 * Gives Mod Menu a factory that opens the settings screen with the current screen as its parent.
 */
package nl.elmetro.notsopeaceful.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class NotSoPeacefulModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return NotSoPeacefulConfigScreen::create;
    }
}
