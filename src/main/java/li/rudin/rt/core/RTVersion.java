/*
 * Reads the version key from the rt.properties classpath resource and returns unknown when loading
 * throws, as with a missing resource.
 */
package li.rudin.rt.core;

import java.util.Properties;

public class RTVersion {
	public static String getVersion() {
		Properties properties = new Properties();
		try {
			properties.load(RTVersion.class.getResourceAsStream("/rt.properties"));
		} catch (Exception e) {
			return "unknown";
		}
		// Null when the file loads but has no version key.
		return properties.getProperty("version");
	}
}
