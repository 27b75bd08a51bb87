/*
 * Holds one immutable long delay, fixed at construction and read back unchanged.
 */
package li.rudin.rt.api.config;

public class RTConfig {
	private final long delay;

	public RTConfig(long delay) {
		this.delay = delay;
	}

	public long getDelay() {
		return this.delay;
	}
}
