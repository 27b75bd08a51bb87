/*
 * JUnit 4 tests for handler lookup, per-client delivery and filtering, blocking waits and closing.
 * Each test uses its own handler id, so clients and events do not carry over between tests.
 */
package li.rudin.rt;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import li.rudin.rt.api.config.RTConfig;
import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;
import li.rudin.rt.core.RT;
import li.rudin.rt.core.client.RTClient;
import li.rudin.rt.core.container.ObjectContainer;
import li.rudin.rt.core.handler.RTHandlerImpl;

import org.junit.Test;

public class RTTest {
	private static String text(List<ObjectContainer> events) {
		// Renders events as a list of type-and-data strings, such as [all x, own a].
		return events.stream().map(o -> o.getType() + " " + o.getData()).toList().toString();
	}

	private static RTClient client(String handlerId, int clientId) {
		return RTClient.getOrCreate((RTHandlerImpl) RT.getInstance(handlerId), clientId);
	}

	@Test
	public void handlers() {
		RTHandler handler = RT.getInstance("handlers", new RTConfig(5));
		// A repeated id returns the first handler, so the delay of 9 is ignored.
		assertSame(handler, RT.getInstance("handlers", new RTConfig(9)));
		assertEquals(5, ((RTHandlerImpl) handler).getConfig().getDelay());
		assertSame(RT.getInstance(), RT.getInstance(null));
	}

	@Test(timeout = 5000)
	public void delivery() throws Exception {
		RTHandler handler = RT.getInstance("delivery");
		List<RTSender> told = new ArrayList<>();
		handler.addListener((client, h) -> told.add(client));
		RTClient a = client("delivery", 1);
		RTClient b = client("delivery", 2);
		a.send("own", "a");
		handler.send("all", "x");
		handler.send("skip", "y");
		a.send("skip", "z");
		// Created after every send, so it must see none of those events.
		RTClient late = client("delivery", 3);
		assertSame(a, client("delivery", 1));
		assertEquals(List.of(a, b, late), told);
		// Broadcast x is expected before own a, though a was sent first; the filter drops skip y
		// and skip z.
		assertEquals("[all x, own a]", text(a.copyAndClear((type, data) -> !type.equals("skip"))));
		assertFalse(a.available());
		assertEquals("[all x, skip y]", text(b.copyAndClear()));
		assertFalse(late.available());
		a.send("own", "kept");
		// A throwing filter must leave the pending event in place.
		Thread thread = new Thread(() -> a.copyAndClear((type, data) -> {throw new RuntimeException();}));
		thread.start();
		thread.join();
		assertTrue(a.available());
	}

	@Test(timeout = 5000)
	public void waiting() throws Exception {
		RTClient client = client("waiting", 1);
		Thread thread = new Thread(() -> client.waitForChange(60000));
		thread.start();
		while (thread.getState() != Thread.State.TIMED_WAITING) Thread.sleep(10);
		RT.getInstance("waiting").send("all", 1);
		thread.join();
	}

	@Test(expected = IllegalArgumentException.class)
	public void closing() {
		RTClient client = client("closing", 1);
		client.onClose();
		assertFalse(client.isActive());
		client.send("own", 1);
	}
}
