/*
 * A single operation that sends an object tagged with a type string.
 */
package li.rudin.rt.api.handler;

public interface RTSender {
	void send(String type, Object o);
}
