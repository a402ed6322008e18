// Stand-in for Mod Menu's ModMenuApi: the entrypoint "modmenu".
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
