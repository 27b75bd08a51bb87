/*
 * Broadcasts events to registered clients: send appends each event to one shared linked list, then
 * wakes each client that may be waiting on its own monitor. Clients sit in a concurrent map keyed
 * by integer id and listeners in a copy-on-write list, so registering, adding listeners and
 * sending can happen on different threads while sends iterate.
 */
package li.rudin.rt.core.handler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import li.rudin.rt.api.config.RTConfig;
import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.listener.RTListener;
import li.rudin.rt.core.client.RTClient;
import li.rudin.rt.core.container.ObjectContainer;
import li.rudin.rt.core.queue.list.NodeList;

public class RTHandlerImpl implements RTHandler {
	private final RTConfig config;
	private final NodeList<ObjectContainer> eventList = new NodeList<>();
	private final Map<Integer, RTClient> clients = new ConcurrentHashMap<>();
	private final List<RTListener> listeners = new CopyOnWriteArrayList<>();

	public RTHandlerImpl(String id, RTConfig config) {
		this.config = config;
	}

	public NodeList<ObjectContainer> getEventList() {
		return this.eventList;
	}

	public RTClient get(int clientId) {
		return this.clients.get(clientId);
	}

	public void register(int clientId, RTClient client) {
		// A second registration under the same id replaces the earlier client.
		this.clients.put(clientId, client);
	}

	public List<RTListener> getListeners() {
		return this.listeners;
	}

	public RTConfig getConfig() {
		return this.config;
	}

	@Override
	public void addListener(RTListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public void send(String type, Object o) {
		// Appended before the wake-up, so a woken client can already reach the new node.
		this.eventList.add(new ObjectContainer(type, o));
		for (RTClient client : this.clients.values()) {
			// notifyAll needs the client's monitor held; without this block it throws
			// IllegalMonitorStateException.
			synchronized (client) {
				client.notifyAll();
			}
		}
	}
}
