/*
 * Keeps one shared handler per id in a static map, so repeated lookups with the same id return the
 * same handler. The static block logs the version and registers the script resource mapping before
 * any lookup runs.
 */
package li.rudin.rt.core;

import java.util.HashMap;
import java.util.Map;

import li.rudin.rt.api.config.RTConfig;
import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.resource.ResourceMapping;
import li.rudin.rt.core.handler.RTHandlerImpl;
import li.rudin.rt.core.script.ScriptResourceMapping;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RT {
	private static final Logger logger = LoggerFactory.getLogger(RT.class);

	private static final Map<String, RTHandler> map;

	static {
		logger.info("RT Version {}", RTVersion.getVersion());
		ResourceMapping.add(new ScriptResourceMapping());
		map = new HashMap<>();
	}

	public static RTHandler getInstance() {
		return getInstance("default");
	}

	public static RTHandler getInstance(String id) {
		return getInstance(id, null);
	}

	public static synchronized RTHandler getInstance(String id, RTConfig config) {
		// A null id resolves to the "default" handler.
		if (id == null) return getInstance();
		RTHandler handler = map.get(id);
		if (handler == null) {
			// The config is used only when the handler is first created, and later calls with a
			// different config get the existing handler unchanged.
			if (config == null) config = new RTConfig(60000L);
			handler = new RTHandlerImpl(id, config);
			map.put(id, handler);
		}
		return handler;
	}


}
