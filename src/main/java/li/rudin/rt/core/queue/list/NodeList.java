/*
 * Append-only singly linked list that keeps only its tail; it starts at a null-valued sentinel, so
 * a tracker always has a node to start from.
 */
package li.rudin.rt.core.queue.list;

public class NodeList<T> {
	static class Node<T> {
		final T value;
		volatile Node<T> next;

		Node(T value) {
			this.value = value;
		}
	}

	private volatile Node<T> last = new Node<>(null);

	public synchronized void add(T value) {
		Node<T> node = new Node<>(value);
		this.last.next = node;
		this.last = node;
	}

	Node<T> getLast() {
		return this.last;
	}
}
