/*
 * Decides for each event, given its type string and data, whether it passes.
 */
package li.rudin.rt.api.filter;

public interface RTFilter {
	boolean accept(String type, Object data);
}
