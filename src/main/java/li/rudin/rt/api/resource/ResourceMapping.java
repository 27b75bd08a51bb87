/*
 * Gathers every added mapping in one static copy-on-write list shared by all ResourceMapping
 * instances and subclasses.
 */
package li.rudin.rt.api.resource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ResourceMapping {
	private static final List<ResourceMapping> mappings = new CopyOnWriteArrayList<>();

	public static void add(ResourceMapping mapping) {
		mappings.add(mapping);
	}
}
