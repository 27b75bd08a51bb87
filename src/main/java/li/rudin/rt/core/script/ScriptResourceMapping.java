/*
 * Concrete ResourceMapping subclass that adds no members of its own.
 */
package li.rudin.rt.core.script;

import li.rudin.rt.api.resource.ResourceMapping;

public class ScriptResourceMapping extends ResourceMapping {
}
