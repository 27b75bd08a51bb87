/*
 * Adds listener registration to the plain typed send operation of RTSender.
 */
package li.rudin.rt.api.handler;

import li.rudin.rt.api.listener.RTListener;

public interface RTHandler extends RTSender {
	void addListener(RTListener listener);
}
