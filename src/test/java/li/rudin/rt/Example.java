/*
 * Walks through the basic flow: take the default handler, register a greeting listener, create
 * client 1, broadcast every argument, send a private message, wait with the configured delay if
 * nothing is pending, then print each event.
 */
package li.rudin.rt;

import li.rudin.rt.core.RT;
import li.rudin.rt.core.client.RTClient;
import li.rudin.rt.core.container.ObjectContainer;
import li.rudin.rt.core.handler.RTHandlerImpl;

public class Example {
	public static void main(String[] args) {
		RTHandlerImpl handler = (RTHandlerImpl) RT.getInstance();
		handler.addListener((client, h) -> client.send("greeting", "welcome"));
		RTClient client = RTClient.getOrCreate(handler, 1);
		for (String arg : args) handler.send("broadcast", arg);
		client.send("own", "for client 1 only");
		if (!client.available()) client.waitForChange(handler.getConfig().getDelay());
		for (ObjectContainer o : client.copyAndClear()) System.out.println(o.getType() + ": " + o.getData());
	}
}
