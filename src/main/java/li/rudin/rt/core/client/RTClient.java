/*
 * Per-client outbox that combines events from the handler's shared event list, read through a
 * tracker, with events sent directly to this client. Producers call send, which appends under the
 * write lock and wakes any thread blocked in waitForChange. Consumers check available, then drain
 * both sources with copyAndClear. getOrCreate registers one client per id and fires the listeners'
 * connect callbacks.
 */
package li.rudin.rt.core.client;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import li.rudin.rt.api.filter.RTFilter;
import li.rudin.rt.api.handler.RTSender;
import li.rudin.rt.api.listener.RTListener;
import li.rudin.rt.core.container.ObjectContainer;
import li.rudin.rt.core.filter.NoOpFilter;
import li.rudin.rt.core.handler.RTHandlerImpl;
import li.rudin.rt.core.queue.list.NodeTracker;

public class RTClient implements RTSender {
	private final String clientId;

	public RTClient(RTHandlerImpl rt, String clientId) {
		this.clientId = clientId;
		this.tracker = new NodeTracker<>(rt.getEventList());
	}

	private final List<ObjectContainer> localEvents = new LinkedList<>();
	private final ReadWriteLock localEventLock = new ReentrantReadWriteLock();

	private final NodeTracker<ObjectContainer> tracker;

	private long count = 0;

	public void waitForChange(long delay) {
		synchronized (this) {
			try {this.wait(delay);} catch (Exception ignore) {}
		}
	}

	private boolean closed = false;

	public void onClose() {
		this.closed = true;
	}

	public boolean available() {
		// The tracker is checked first, so the read lock is taken only when no shared events are
		// pending.
		if (this.tracker.available()) return true;
		this.localEventLock.readLock().lock();
		boolean available = !this.localEvents.isEmpty();
		this.localEventLock.readLock().unlock();
		return available;
	}

	public List<ObjectContainer> copyAndClear() {
		return copyAndClear(new NoOpFilter());
	}

	public List<ObjectContainer> copyAndClear(RTFilter filter) {
		List<ObjectContainer> ret = new ArrayList<>();

		// Shared events come first and local ones after, so the result keeps that order.
		for (ObjectContainer o : this.tracker.track()) {
			if (filter.accept(o.getType(), o.getData())) ret.add(o);
		}

		this.localEventLock.writeLock().lock();
		try {
			for (ObjectContainer o : this.localEvents) {
				if (filter.accept(o.getType(), o.getData())) ret.add(o);
			}
			// Local events the filter rejects are cleared too, so they are dropped rather than
			// kept for a later call.
			this.localEvents.clear();
		} finally {
			this.localEventLock.writeLock().unlock();
		}

		return ret;
	}

	@Override
	public void send(String type, Object o) {
		// After onClose, sends fail instead of queuing events.
		if (this.closed) throw new IllegalArgumentException("client closed");
		this.localEventLock.writeLock().lock();
		this.localEvents.add(new ObjectContainer(type, o));
		this.count++;
		this.localEventLock.writeLock().unlock();
		// Notifying this monitor wakes a waitForChange caller before its delay runs out.
		synchronized (this) {
			this.notifyAll();
		}
	}

	public long getCount() {
		return this.count;
	}

	public String getId() {
		return this.clientId;
	}

	public boolean isActive() {
		return !this.closed;
	}

	/**
	 * Synchronized on the class, so two callers with the same id cannot both create and register a
	 * client. Only a newly created client triggers onConnect, and its numeric id is stored in
	 * string form.
	 */
	public static synchronized RTClient getOrCreate(RTHandlerImpl handler, int clientId) {
		RTClient queue = handler.get(clientId);

		if (queue == null) {
			queue = new RTClient(handler, ""+clientId);
			handler.register(clientId, queue);
			for (RTListener l : handler.getListeners()) {
				l.onConnect(queue, handler);
			}
		}

		return queue;

	}
}
