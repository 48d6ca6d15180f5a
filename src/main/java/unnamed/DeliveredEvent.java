/*
 * Wraps one Intent in a final field; the constructor stores it as given, which may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

public final class DeliveredEvent
{
	public final Intent intent;
	
	public DeliveredEvent(final Intent intent) {
		Intrinsics.checkNotNull("MESSAGE_DELIVERED", "evenType must be non-null");
		this.intent = intent;
	}
}
