/*
 * Holds one shared copy-on-write listener list, created when the class loads, so each iteration
 * sees a snapshot that later changes do not affect.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
	public CopyOnWriteArrayList listeners;

	public static final ListenerRegistry2 INSTANCE;

	static { 
		INSTANCE = new ListenerRegistry2();
		CopyOnWriteArrayList l = new CopyOnWriteArrayList();
		INSTANCE.listeners = l;
	}
}
