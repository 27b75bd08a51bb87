/*
 * Immutable pair of an event type string and its payload, queued by the handler and handed back to
 * clients.
 */
package li.rudin.rt.core.container;

public class ObjectContainer {
	private final String type;
	private final Object data;

	public ObjectContainer(String type, Object data) {
		this.type = type;
		this.data = data;
	}

	public String getType() {
		return this.type;
	}

	public Object getData() {
		return this.data;
	}
}
