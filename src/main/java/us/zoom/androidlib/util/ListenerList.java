package us.zoom.androidlib.util;

import java.util.Vector;

/**
 * utility class to manage the Listener list
 */
public class ListenerList {
	
	private Vector listeners = new Vector();
	
	/**
	 * register a Listener
	 * @param listener the listener to add
	 * @return the listener count
	 */
	public int addListener(Listener listener) {
		synchronized (listeners) {
			// Null and already registered listeners are ignored, so the returned count stays the
			// same.
			if (listener != null && !listeners.contains(listener))
				listeners.add(listener);
			return listeners.size();
		}
	}
	
	/**
	 * get a listener list
	 * @return a copy of the registered listeners
	 */
	public Listener[] getListeners() {
		synchronized (listeners) {
			// A snapshot lets callers notify listeners without holding the lock while others
			// register or remove.
			Listener[] array = new Listener[listeners.size()];
			listeners.toArray(array);
			return array;		
		}
	}
	
	/**
	 * get a listener count
	 * @return the listener count
	 */
	public int getListenerCount() {
		synchronized (listeners) {
			return listeners.size();
		}
	}
	
	/**
	 * remove a listener
	 * @param listener the listener to remove
	 * @return the listener count
	 */
	public int removeListener(Listener listener) {
		synchronized (listeners) {
			if (listener != null)
				listeners.remove(listener);
			return listeners.size();
		}
	}

}
