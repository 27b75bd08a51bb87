/*
 * Callback handed the sender of a newly connected client and its owning handler.
 */
package li.rudin.rt.api.listener;

import li.rudin.rt.api.handler.RTHandler;
import li.rudin.rt.api.handler.RTSender;

public interface RTListener {
	void onConnect(RTSender client, RTHandler handler);
}
