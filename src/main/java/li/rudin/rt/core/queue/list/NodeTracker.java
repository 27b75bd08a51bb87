/*
 * Cursor that sees only nodes appended after it was created; track collects all newer values in
 * order and moves the cursor onto the last one read.
 */
package li.rudin.rt.core.queue.list;

import java.util.ArrayList;
import java.util.List;

public class NodeTracker<T> {
	private NodeList.Node<T> node;

	public NodeTracker(NodeList<T> list) {
		this.node = list.getLast();
	}

	public boolean available() {
		return this.node.next != null;
	}

	public List<T> track() {
		List<T> ret = new ArrayList<>();
		for (NodeList.Node<T> n = this.node.next; n != null; n = n.next) {
			ret.add(n.value);
			this.node = n;
		}
		return ret;
	}
}
