/*
 * Filter that accepts every event, whatever its type or data.
 */
package li.rudin.rt.core.filter;

import li.rudin.rt.api.filter.RTFilter;

public class NoOpFilter implements RTFilter {
	@Override
	public boolean accept(String type, Object data) {
		return true;
	}
}
